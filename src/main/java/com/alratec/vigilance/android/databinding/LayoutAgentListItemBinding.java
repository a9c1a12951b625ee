/*
 * Binds a list-item layout with a ConstraintLayout root to its two text views. inflate builds the
 * tree and passes it to bind, which fills the fields. bind throws a NullPointerException naming
 * the first child id it cannot find.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

/**
 * View binding for layout_agent_list_item (AgentListAdapter). The root carries the id
 * cl_agent_list_item, so it is also the field clAgentListItem.
 */
public final class LayoutAgentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so either field reaches the item's root.
   */
  @NonNull
  public final ConstraintLayout clAgentListItem;

  @NonNull
  public final TextView tvAgentType;

  @NonNull
  public final TextView tvAgentname;

  private LayoutAgentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAgentListItem, @NonNull TextView tvAgentType,
      @NonNull TextView tvAgentname) {
    this.rootView = rootView;
    this.clAgentListItem = clAgentListItem;
    this.tvAgentType = tvAgentType;
    this.tvAgentname = tvAgentname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is passed to parent.addView.
   */
  @NonNull
  public static LayoutAgentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_agent_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast rather than searched for. This step cannot fail with a missing id, but it
      // needs the root to be a ConstraintLayout.
      ConstraintLayout clAgentListItem = (ConstraintLayout) rootView;

      // Only the two text views are looked up. The first absent one leaves its id in id for the
      // message below.
      id = R.id.tv_agent_type;
      TextView tvAgentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentType == null) {
        break missingId;
      }

      id = R.id.tv_agentname;
      TextView tvAgentname = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentname == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as clAgentListItem.
      return new LayoutAgentListItemBinding((ConstraintLayout) rootView, clAgentListItem,
          tvAgentType, tvAgentname);
    }
    // Reached only through a break, so id names tv_agent_type or tv_agentname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
