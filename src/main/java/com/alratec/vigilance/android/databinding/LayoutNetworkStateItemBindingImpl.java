/*
 * Concrete binding for layout_network_state_item, a layout with no variables or expressions. The
 * constructor maps the layout's views into an array, passes the four ID'd views to the base
 * constructor, tags the root and marks the binding dirty. mDirtyFlags is the only mutable state;
 * it is read and written under synchronized(this). invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it.
 */
package com.alratec.vigilance.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

public class LayoutNetworkStateItemBindingImpl extends LayoutNetworkStateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array returned by mapBindings; slot 0 holds the
        // root, so the array has five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_msg, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.pbServiceRequest, 3);
        sViewsWithIds.put(R.id.retry_button, 4);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until executeBindings
     * has run once.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutNetworkStateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root slot 0 plus slots 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNetworkStateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices must match sViewsWithIds: 1 is error_msg, 3 is pbServiceRequest, 2 is
        // progress_bar and 4 is retry_button. The 0 means there are no observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CircularProgressIndicator) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (AppCompatButton) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's own tag; setRootTag then tags the root so the view can be mapped back
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there are no variables; requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Has no expressions to evaluate, so it only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
