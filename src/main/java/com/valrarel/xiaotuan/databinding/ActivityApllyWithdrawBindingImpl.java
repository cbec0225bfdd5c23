/*
 * Binds the withdraw layout by slot index: mapBindings walks the root view and fills a 25-slot
 * array using the two static tables. The constructor hands the typed slots to the base class. The
 * only watched local field is the included title binding, and the dirty flags track it.
 * invalidateAll and onChangeInclude set flags. executeBindings clears them and runs the include's
 * own pending bindings.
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
 * Binds activity_aplly_withdraw. The root RelativeLayout sits in slot 0. The header and its two
 * texts fill slots 1 to 3, the included title binding slot 4, and the form views follow in layout
 * order. Nothing is bound by expression, so the only dirty work is the include.
 */
public class ActivityApllyWithdrawBindingImpl extends ActivityApllyWithdrawBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // 25 is the full slot count, the root plus 24 others. The include is declared as a direct
        // child of slot 0, tagged with its layout name and stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0,
            new String[] {"normal_layout_title"},
            new int[] {4},
            new int[] {R.layout.normal_layout_title});
        // Views that are only looked up by id; their slot numbers decide which constructor
        // argument receives each one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_income_layout, 1);
        sViewsWithIds.put(R.id.tv_can_withdraw, 2);
        sViewsWithIds.put(R.id.tv_my_earnings, 3);
        sViewsWithIds.put(R.id.rl_amount, 5);
        sViewsWithIds.put(R.id.tv_withdraw_amount, 6);
        sViewsWithIds.put(R.id.tv_withdraw_yuan, 7);
        sViewsWithIds.put(R.id.et_amount, 8);
        sViewsWithIds.put(R.id.tv_withdraw_all, 9);
        sViewsWithIds.put(R.id.tv_sm, 10);
        sViewsWithIds.put(R.id.view_zfb, 11);
        sViewsWithIds.put(R.id.rl_zhifub, 12);
        sViewsWithIds.put(R.id.tv_to_zhifubao, 13);
        sViewsWithIds.put(R.id.tv_zfb, 14);
        sViewsWithIds.put(R.id.et_zfb_name, 15);
        sViewsWithIds.put(R.id.view_line_zfb, 16);
        sViewsWithIds.put(R.id.tv_zfb_phone, 17);
        sViewsWithIds.put(R.id.et_zfb_phone, 18);
        sViewsWithIds.put(R.id.view_line_zfb_phone, 19);
        sViewsWithIds.put(R.id.tv_safe_title, 20);
        sViewsWithIds.put(R.id.et_verification_code, 21);
        sViewsWithIds.put(R.id.tv_gain_code, 22);
        sViewsWithIds.put(R.id.view_line_code, 23);
        sViewsWithIds.put(R.id.bt_apply, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityApllyWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The count 25 must match the size the static tables assume, or mapBindings would fill the
        // wrong slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityApllyWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local fields watched for changes: the include. The arguments must
        // follow the base constructor's order, and each cast must match the view type in the
        // layout.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[24]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[18]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This makes the include a contained binding of this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.include);
        // This stores the binding on the root view so that DataBindingUtil.getBinding can find it
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1, the whole-rebind flag, is set; the include is invalidated through
                // its own call just below.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported when either this binding or the include still has flags
            // set.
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed to the include as well, so both bindings use the same
        // owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include, the only watched field.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only field id 0, the data binding id for "all properties", marks flag 0; other ids are
        // ignored here.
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
            // Flags are cleared before the work runs, so a change made during the pass sets them
            // again and causes another pass.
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
