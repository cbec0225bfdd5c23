/*
 * Connects the registration screen's views to typed fields and keeps the included title binding in
 * step with this one. Its constructor fills a 32-slot array from the root, passes the title
 * binding and 30 cast views to the superclass, links the title as a contained binding and marks
 * the whole binding dirty. No expression is bound, so each pass clears mDirtyFlags and flushes the
 * title. Pending-state checks and the lifecycle owner reach the title as well.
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
 * Binds activity_rigister. The root RelativeLayout sits in slot 0 and the included title binding in
 * slot 1. The form views follow in layout order; none is bound by expression.
 */
public class ActivityRigisterBindingImpl extends ActivityRigisterBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // 32 slots: slot 0 is the root RelativeLayout, slot 1 the included title binding and slots
        // 2 to 31 the 30 views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Parent index 0 places the normal_layout_title include directly under the root, with its
        // binding stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {R.layout.normal_layout_title});
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: ll_register takes 2 and btn_register, the last entry, takes
        // 31.
        sViewsWithIds.put(R.id.ll_register, 2);
        sViewsWithIds.put(R.id.iv_login_banner, 3);
        sViewsWithIds.put(R.id.tv_app_name, 4);
        sViewsWithIds.put(R.id.rl_phone_num, 5);
        sViewsWithIds.put(R.id.tv_phone_num, 6);
        sViewsWithIds.put(R.id.et_phone_num, 7);
        sViewsWithIds.put(R.id.rl_net_code, 8);
        sViewsWithIds.put(R.id.tv_code_title, 9);
        sViewsWithIds.put(R.id.iv_net_code, 10);
        sViewsWithIds.put(R.id.et_net_code, 11);
        sViewsWithIds.put(R.id.rl_phone_code, 12);
        sViewsWithIds.put(R.id.tv_phone_code, 13);
        sViewsWithIds.put(R.id.tv_gain_code, 14);
        sViewsWithIds.put(R.id.et_phone_code, 15);
        sViewsWithIds.put(R.id.rl_name, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.et_name, 18);
        sViewsWithIds.put(R.id.rl_city_picker, 19);
        sViewsWithIds.put(R.id.tv_kefu_phone, 20);
        sViewsWithIds.put(R.id.et_kefu_phone, 21);
        sViewsWithIds.put(R.id.tv_content, 22);
        sViewsWithIds.put(R.id.et_content, 23);
        sViewsWithIds.put(R.id.tv_photo, 24);
        sViewsWithIds.put(R.id.iv_front_photo, 25);
        sViewsWithIds.put(R.id.image1, 26);
        sViewsWithIds.put(R.id.tv_front_photo, 27);
        sViewsWithIds.put(R.id.iv_back_photo, 28);
        sViewsWithIds.put(R.id.image2, 29);
        sViewsWithIds.put(R.id.tv_back_photo, 30);
        sViewsWithIds.put(R.id.btn_register, 31);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRigisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings walks root once and fills all 32 slots from sViewsWithIds and sIncludes
        // before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityRigisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the
        // Button from slot 31 comes first and the title binding from slot 1 is tenth. The 1 is the
        // local field count, with the title at index 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[31]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            );
        // The root must stay a RelativeLayout, since slot 0 is cast to it here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the title's container, so rebind requests from the title go
        // through this one.
        setContainedBinding(this.include);
        setRootTag(root);
        // Starts fully dirty so the first pass flushes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces the all-ones starting value and any earlier bits
                // with flag 1, which the mapping ties to no property.
                mDirtyFlags = 0x2L;
        }
        // The title has its own dirty flags, so it needs its own invalidate.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the title still makes this return true.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so any id is accepted and true returned without
        // storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title runs under the same owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title, is registered; any other id returns false.
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Field id 0 means all of the title's properties changed; a single-property change returns
        // false and sets no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps flag 1 if a full invalidate is still pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the flush means a change reported during it leaves
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        // With nothing bound here, flushing the title is the whole pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
