/*
 * Connects the certification screen's inflated view tree to its binding object. A static table
 * gives each view with an id, and the included title layout, a slot index. The constructor fills
 * those slots from the tree and passes them to the superclass. After that, the rebind cycle only
 * forwards work to the included title binding. The only state is mDirtyFlags, guarded by this
 * object's lock: invalidateAll, onChangeInclude and executeBindings write it, and
 * hasPendingBindings reads it together with the child's pending state.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCertificationBindingImpl extends ActivityCertificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 18 slots: index 0 is the root ConstraintLayout, 1 is the title include and 2
        // through 17 are the id'd views below. The count must match the 18 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The title layout is included directly under the root (index 0), and its binding lands in
        // slot 1, which the constructor casts to NormalLayoutTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // Each put maps a view id to its slot index in the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_id, 2);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_id_title, 3);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_name, 4);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.et_name, 5);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_id_bottom, 6);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_id_num, 7);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.et_id_num, 8);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_id_num_bottom, 9);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_card, 10);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_card, 11);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.card_msg, 12);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_card_front, 13);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_crad_back, 14);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_why, 15);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_why_msg, 16);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.bt_save, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCertificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object[18] holding each mapped view and the
        // included binding at the indices set above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because only the include is observed, as local field 0.
        // The casts follow the superclass parameter order, not slot order: the first argument is
        // slot 17 (bt_save) and the second is slot 12 (card_msg).
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        // Registers the title binding as contained in this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones. It narrows the
        // flags to 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the whole-binding flag. The include is reset by its own
                // invalidateAll below, not through flag 0.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        // Schedules a later executeBindings pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either flag, 0x1 or 0x2, means a rebind is due even when the child has nothing
            // pending.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the title binding. Any other id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // fieldId 0 is the library's id for a change to the whole object. Only that id sets flag
        // 0x1 and returns true to ask for a rebind.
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
            // The flags are cleared under the lock before the child runs, so flags set by changes
            // during execution survive for the next pass.
            mDirtyFlags = 0;
        }
        // This is the only work done: the title binding runs its own pending bindings, because
        // this layout has no expressions of its own.
        executeBindingsOn(include);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout defines no variables, so nothing is stored, yet every variable id is reported
        // as accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
