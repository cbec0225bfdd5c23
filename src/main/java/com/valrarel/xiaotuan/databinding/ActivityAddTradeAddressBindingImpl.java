/*
 * Concrete binding for the add-trade-address layout, which has no binding variables or expressions
 * of its own. The constructor maps the view tree into an 18-slot array, passes the views to the
 * parent constructor, registers the title include and invalidates. Nothing in this layout is bound
 * to data, so executeBindings only clears the dirty flags and forwards to the include. The flags
 * therefore matter only for hasPendingBindings and for scheduling the include's binding.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.xiaotuan.BR;

public class ActivityAddTradeAddressBindingImpl extends ActivityAddTradeAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 is the root ConstraintLayout, 1 the title include, and 2 to 17 the views
        // listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The title layout is a direct child of the root (slot 0), and its binding is placed in
        // slot 1, which the constructor reads back as include.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // Maps view ids to slots; for example, bt_save goes to slot 17, which the constructor
        // casts to Button for btSave.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_top, 2);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_name, 3);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.et_name, 4);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_name, 5);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_phone, 6);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.et_phone, 7);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_phone, 8);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_location_left, 9);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_location, 10);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_location, 11);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_location_detail, 12);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.et_location_detail, 13);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_default, 14);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_default, 15);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_set_default, 16);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.bt_save, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddTradeAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 18-slot array from the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddTradeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which is the title include.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            );
        // Registers the title binding as a child, so it is rebound along with this one.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view's tag, so bind() can find it again later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit so that a pass is pending; executeBindings clears it without
                // checking it, since nothing here besides the include needs binding.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first binding pass, because mDirtyFlags starts as all ones.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the included title layout.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) of the include counts; other notifications return
        // false and leave the binding as it is.
        if (fieldId == BR._all) {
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
            // Clears every bit without reading them; the only work left is the include's own
            // binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
