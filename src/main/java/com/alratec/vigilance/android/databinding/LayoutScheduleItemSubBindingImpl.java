/*
 * The concrete binding for the schedule row layout, whose root is a FrameLayout. A static table
 * gives each child id a slot. The constructor has mapBindings fill a nine-element array from the
 * tree, passes slots 1 to 8 to the parent constructor as typed fields, keeps slot 0 as the root
 * and schedules a first pass. With no variables or observable fields, every pass only resets the
 * dirty flag.
 */
package com.alratec.vigilance.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alratec.vigilance.android.R;

public class LayoutScheduleItemSubBindingImpl extends LayoutScheduleItemSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, in layout order; slot 0 is the
        // root (tag layout/layout_schedule_item_sub_0), hence 9 slots in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mc_view, 1);
        sViewsWithIds.put(R.id.view_start, 2);
        sViewsWithIds.put(R.id.iv_status_bg, 3);
        sViewsWithIds.put(R.id.tv_usr_id, 4);
        sViewsWithIds.put(R.id.tv_usr_status, 5);
        sViewsWithIds.put(R.id.txt_clockedin, 6);
        sViewsWithIds.put(R.id.tv_usr_description, 7);
        sViewsWithIds.put(R.id.tv_usr_time, 8);
    }
    /**
     * Starts with every bit set so bindings count as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutScheduleItemSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must be one more than the highest slot in sViewsWithIds, here 8 + 1, so that slot
        // 8 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class in the layout, or a ClassCastException follows. For
     * example, ivStatusBg is the first field parameter, but iv_status_bg holds slot 3, so
     * bindings[3] is passed first.
     */
    private LayoutScheduleItemSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor (field order); slots follow the layout order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (MaterialCardView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (View) bindings[2]
            );
        // The root FrameLayout from slot 0, kept only here because the parent class has no field
        // for it.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on root so later bind calls on the same view return it.
        setRootTag(root);
        // Leaves one dirty bit set so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variables need their own flags.
                mDirtyFlags = 0x1L;
        }
        // Requested after the flag is set, so the scheduled pass finds work pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass has been requested and not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The eight views get no values from this binding, so executing only resets the flags
            // to zero.
            mDirtyFlags = 0;
        }
    }
}
