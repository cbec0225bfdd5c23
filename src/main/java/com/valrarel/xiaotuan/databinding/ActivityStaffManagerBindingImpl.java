/*
 * Wires the activity_staff_manager view tree to its binding. The static tables tell mapBindings
 * which of 8 slots each view fills, and the private constructor casts those slots into the
 * superclass fields and then marks everything dirty. The layout declares no variables, so the only
 * dirty state is one bit for a full pass and one for the nested title binding. Each binding pass
 * clears the flags and hands execution to the include, and invalidation and the lifecycle owner
 * are passed down so both bindings refresh together.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Binds activity_staff_manager. The root ConstraintLayout sits in slot 0 and the included title
 * binding in slot 1. The id'd views follow in layout order.
 */
public class ActivityStaffManagerBindingImpl extends ActivityStaffManagerBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // 8 slots: the root is 0, the include is 1 and the id'd views are 2 to 7; setIncludes(0,
        // ...) places the title include directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {R.layout.normal_layout_title});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings[] indices read in the constructor, or the
        // wrong view is cast into a field.
        sViewsWithIds.put(R.id.tv_top, 2);
        sViewsWithIds.put(R.id.tv_set, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.smartLayout, 5);
        sViewsWithIds.put(R.id.rv_address, 6);
        sViewsWithIds.put(R.id.bt_add_address, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStaffManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The array size of 8 must be the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStaffManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example bindings[7] (bt_add_address) comes first, as a TextView. The count of 1 reserves
        // local field 0 for the include.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        // Makes this binding the container of include, so rebind requests from the include are
        // routed up to this one.
        setContainedBinding(this.include);
        setRootTag(root);
        // Runs last because it touches include, which must already be assigned, and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing sets only the full-refresh bit, replacing a pending
                // include bit, since the whole tree is redone anyway.
                mDirtyFlags = 0x2L;
        }
        // Dirtying the include before requestRebind lets the scheduled pass flush it through
        // executeBindingsOn.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding or the include has unflushed changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the include's observers follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only fieldId 0, meaning the whole include changed, sets bit 0x1 and returns true to ask
        // for a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work, so a change during the pass sets
            // fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // This layout has nothing of its own to bind; this only runs the include's pending
        // bindings.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
