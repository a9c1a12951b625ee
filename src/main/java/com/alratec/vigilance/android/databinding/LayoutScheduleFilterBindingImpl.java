/*
 * The concrete binding for the schedule filter layout, whose root is a LinearLayout and which has
 * no variables or observable fields. The constructor maps the tree into a one-slot array, keeps
 * the root, tags it and marks the binding dirty. executeBindings then has nothing to write and
 * only clears the dirty flag.
 */
package com.alratec.vigilance.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutScheduleFilterBindingImpl extends LayoutScheduleFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id; the only slot is the root (tag layout/layout_schedule_filter_0).
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set so bindings count as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutScheduleFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With sViewsWithIds null, mapBindings fills a single slot, the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutScheduleFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root. It must be a LinearLayout, or this cast fails.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on root so later bind calls on the same view return it.
        setRootTag(root);
        // Marks a pending rebind immediately, so the first binding pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because there are no variables that would need their own
                // bits.
                mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the rebind is requested, so the scheduled pass
        // sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still pending.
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
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only resets the flags to zero, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
