/*
 * Implements the coupon binding: the constructor unpacks eleven slots found in the inflated tree,
 * and executeBindings attaches click listeners to the three text views. _internalCallbackOnClick
 * then forwards each click to CouponListViewModel.click. Unlike the apply-goods binding, the model
 * is observed: setCoupon registers it as local field 1, so its change events mark bit 0x2 and
 * request a rebind. Changes in the nested title binding mark bit 0x1, and every executeBindings
 * pass also rebinds that nested layout.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.xiaotuan.R;

public class ActivityCouponBindingImpl extends ActivityCouponBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all; the title include lives in slot 1, the cons container rather than
        // the root, and its binding goes in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"normal_layout_title"},
            new int[] {5},
            new int[] {R.layout.normal_layout_title});
        // Views with ids but no expressions take slots 6 to 10, while slots 0 to 4 come from
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_use, 6);
        sViewsWithIds.put(R.id.iv_un_use, 7);
        sViewsWithIds.put(R.id.iv_used, 8);
        sViewsWithIds.put(R.id.iv_out_state, 9);
        sViewsWithIds.put(R.id.rv_use, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;

    public ActivityCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the title binding and 1 is the coupon model.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings relied on; cons carries one because it holds the
        // include.
        this.cons.setTag(null);
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outDate.setTag(null);
        this.unUse.setTag(null);
        this.used.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x4 set, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so the first pass binds the title layout as well.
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
        // Pending work in the nested title binding also counts.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the coupon variable, is accepted; other ids return false and store nothing.
        if (5 == variableId) {
            setCoupon((com.valrarel.xiaotuan.person.viewmodel.CouponListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoupon(@Nullable com.valrarel.xiaotuan.person.viewmodel.CouponListViewModel Coupon) {
        // Registers the new model as local field 1 and drops any registration on the previous one.
        // Its change events then reach onFieldChange, and a null model just clears the slot.
        updateRegistration(1, Coupon);
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 events come from the title binding and slot 1 events from the coupon model; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeCoupon((com.valrarel.xiaotuan.person.viewmodel.CouponListViewModel) object, fieldId);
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
    private boolean onChangeCoupon(com.valrarel.xiaotuan.person.viewmodel.CouponListViewModel Coupon, int fieldId) {
        // Only field id 0 marks bit 0x2 and returns true to request a rebind; other ids are
        // ignored.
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
        // Flags are read and cleared under the lock, so bits set during binding stay for the next
        // pass; a coupon change alone gives 0x2 and skips the listener block.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valrarel.xiaotuan.person.viewmodel.CouponListViewModel coupon = mCoupon;
        if ((dirtyFlags & 0x4L) != 0) {

            this.outDate.setOnClickListener(mCallback36);
            this.unUse.setOnClickListener(mCallback34);
            this.used.setOnClickListener(mCallback35);
        }
        // The nested title binding runs its own pending work on every pass.
        executeBindingsOn(include);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Each case copies mCoupon into a local before the null check, so a concurrent
            // setCoupon cannot null it between check and call; with no coupon the click is
            // ignored. All three cases call click, and the View argument is the only thing that
            // differs between them.
            case 1: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.person.viewmodel.CouponListViewModel coupon = mCoupon;
                // coupon != null
                boolean couponJavaLangObjectNull = false;



                couponJavaLangObjectNull = (coupon) != (null);
                if (couponJavaLangObjectNull) {




                    coupon.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.person.viewmodel.CouponListViewModel coupon = mCoupon;
                // coupon != null
                boolean couponJavaLangObjectNull = false;



                couponJavaLangObjectNull = (coupon) != (null);
                if (couponJavaLangObjectNull) {




                    coupon.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.person.viewmodel.CouponListViewModel coupon = mCoupon;
                // coupon != null
                boolean couponJavaLangObjectNull = false;



                couponJavaLangObjectNull = (coupon) != (null);
                if (couponJavaLangObjectNull) {




                    coupon.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): coupon
        flag 2 (0x4L): null
    flag mapping end*/
}
