/*
 * Concrete binding for activity_my_earnings that maps the layout's 21 slots into fields, attaches
 * seven click listeners and routes each click to the view model's click(View). The listeners are
 * created once in the constructor, each with a source id from 1 to 7. They are set on their views
 * only in a pass flagged by the full-rebind bit 0x4. On a click, _internalCallbackOnClick reads
 * the current mMyEarnings, so swapping the model needs no re-wiring. The included title and the
 * model are observed as local fields 0 and 1, and their changes set dirty bits 0x1 and 0x2.
 * executeBindings clears the bits and then runs the included binding.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMyEarningsBindingImpl extends ActivityMyEarningsBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 to 7 are the clickable views absent from the id table, 8 is the
        // included title, and 9 to 20 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The child at slot 8 is inflated from normal_layout_title and becomes a nested binding.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {8},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // Id-to-slot table; the private constructor reads these same indices, so both must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rl_income_layout, 9);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_earning_title, 10);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_my_earnings, 11);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_earning_middle, 12);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_all_income_top, 13);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_all_income, 14);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_to_enter_account_top, 15);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_to_enter_account, 16);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.smartLayout, 17);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rv_income, 18);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tab_view, 19);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_to_income, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Field numbers differ from source ids: mCallback27 carries id 1, and so on up to mCallback33
     * with id 7.
     */
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;

    public ActivityMyEarningsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMyEarningsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 for the included binding and 1 for the view model.
        super(bindingComponent, root, 2
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (com.valrarel.xiaotuan.group.view.BottomTwoTabView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            );
        // Links the included binding to this one as its child.
        setContainedBinding(this.include);
        // Tags are cleared on the root and on every view that receives a listener, before
        // setRootTag stores this binding on root.
        this.llLeft.setTag(null);
        this.llMiddle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAll.setTag(null);
        this.tvApplyWithdraw.setTag(null);
        this.tvRule.setTag(null);
        this.tvStaff.setTag(null);
        this.tvWithdrawDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        // As set in executeBindings, the source ids map to views as follows: 1 tvRule, 2
        // tvWithdrawDetail, 3 tvApplyWithdraw, 4 llLeft, 5 llMiddle, 6 tvAll, 7 tvStaff.
        mCallback33 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 7);
        mCallback29 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 6);
        mCallback31 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 5);
        // Must come after the listeners are created, because the first pass it triggers sets them
        // on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Assigning it rather than ORing drops pending 0x1 and
                // 0x2 bits, which the full pass covers.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because change callbacks write mDirtyFlags.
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
        // variable id of myEarnings
        if (9 == variableId) {
            setMyEarnings((com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel) variable);
        }
        else {
            // Any other id leaves the model untouched and returns false, so the caller knows the
            // value was not consumed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyEarnings(@Nullable com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel MyEarnings) {
        // updateRegistration observes the new model as local field 1 and drops the earlier one;
        // passing null only unregisters.
        updateRegistration(1, MyEarnings);
        this.mMyEarnings = MyEarnings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 9 matches the one setVariable accepts. Observers of this binding hear about the swap,
        // and requestRebind schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout follows the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeMyEarnings((com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEarnings(com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel MyEarnings, int fieldId) {
        // Only fieldId 0, meaning the whole model changed, sets the bit; changes to single
        // properties of the model are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel myEarnings = mMyEarnings;
        // Listeners are attached only on a full rebind. A model swap alone yields dirtyFlags 0x2,
        // which skips this block; that is enough, because the listeners look up mMyEarnings when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llLeft.setOnClickListener(mCallback30);
            this.llMiddle.setOnClickListener(mCallback31);
            this.tvAll.setOnClickListener(mCallback32);
            this.tvApplyWithdraw.setOnClickListener(mCallback29);
            this.tvRule.setOnClickListener(mCallback27);
            this.tvStaff.setOnClickListener(mCallback33);
            this.tvWithdrawDetail.setOnClickListener(mCallback28);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(include);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All seven cases do the same thing, and the source id is not passed on, so click receives
        // only the clicked View.
        switch(sourceId) {
            case 1: {
                // Copied to a local, so the null check and the call use the same reference.
                com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel myEarnings = mMyEarnings;
                if (myEarnings != null) {
                    myEarnings.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel myEarnings = mMyEarnings;
                if (myEarnings != null) {
                    myEarnings.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel myEarnings = mMyEarnings;
                if (myEarnings != null) {
                    myEarnings.click(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel myEarnings = mMyEarnings;
                if (myEarnings != null) {
                    myEarnings.click(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel myEarnings = mMyEarnings;
                if (myEarnings != null) {
                    myEarnings.click(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel myEarnings = mMyEarnings;
                if (myEarnings != null) {
                    myEarnings.click(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel myEarnings = mMyEarnings;
                if (myEarnings != null) {
                    myEarnings.click(callbackArg_0);
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): myEarnings
        flag 2 (0x4L): null
    flag mapping end*/
}
