/*
 * Maps three layouts to their binding classes for Android data binding. A layout resource id is
 * first turned into a small local id, then the view's root tag is checked before the binding is
 * built. It also maps tags back to layout ids and binding ids to names. The library's
 * base-adapters mapper is added as a dependency so its bindings are searched too.
 */
package com.alratec.vigilance.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alratec.vigilance.android.databinding.LayoutNetworkStateItemBindingImpl;
import com.alratec.vigilance.android.databinding.LayoutScheduleFilterBindingImpl;
import com.alratec.vigilance.android.databinding.LayoutScheduleItemSubBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_LAYOUTNETWORKSTATEITEM = 1;

  private static final int LAYOUT_LAYOUTSCHEDULEFILTER = 2;

  private static final int LAYOUT_LAYOUTSCHEDULEITEMSUB = 3;

  /**
   * Holds resource id to local id pairs and is filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alratec.vigilance.android.R.layout.layout_network_state_item, LAYOUT_LAYOUTNETWORKSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alratec.vigilance.android.R.layout.layout_schedule_filter, LAYOUT_LAYOUTSCHEDULEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alratec.vigilance.android.R.layout.layout_schedule_item_sub, LAYOUT_LAYOUTSCHEDULEITEMSUB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id outside the table gives 0, fails the check, and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTNETWORKSTATEITEM: {
          // Only the exact tag ending in _0 is accepted; any other tag for this layout throws and
          // names the received value.
          if ("layout/layout_network_state_item_0".equals(tag)) {
            return new LayoutNetworkStateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_network_state_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCHEDULEFILTER: {
          if ("layout/layout_schedule_filter_0".equals(tag)) {
            return new LayoutScheduleFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_schedule_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCHEDULEITEMSUB: {
          if ("layout/layout_schedule_item_sub_0".equals(tag)) {
            return new LayoutScheduleItemSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_schedule_item_sub is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case builds a binding from several views, so
      // even a known layout ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag below.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/layout_schedule_filter_0" gives R.layout.layout_schedule_filter, and
    // any other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base-adapters mapper so the library's own bindings are also looked up.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holders load their tables only when first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/layout_network_state_item_0", com.alratec.vigilance.android.R.layout.layout_network_state_item);
      sKeys.put("layout/layout_schedule_filter_0", com.alratec.vigilance.android.R.layout.layout_schedule_filter);
      sKeys.put("layout/layout_schedule_item_sub_0", com.alratec.vigilance.android.R.layout.layout_schedule_item_sub);
    }
  }
}
