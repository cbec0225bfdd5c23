/*
 * Implements the apply-goods binding: a static table maps the layout to eight binding slots, the
 * constructor fills them from the inflated tree, and executeBindings attaches four click
 * listeners. Their source ids 1 to 4 route through _internalCallbackOnClick to
 * CouponApplyGoodsViewModel.click. Bits in mDirtyFlags record what must be rebound: a full
 * invalidation, a new view model, or a change reported by the nested title binding. Setters and
 * change events request a rebind, and the library later runs executeBindings, which also rebinds
 * the nested title layout.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.xiaotuan.R;

public class ActivityCouponApplyGoodsBindingImpl extends ActivityCouponApplyGoodsBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; slot 0, the root, contains the title include, whose nested binding
        // is stored in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {5},
            new int[] {R.layout.normal_layout_title});
        // Views with ids but no expressions get fixed slots 6 and 7, while slots 1 to 4 are the
        // tagged text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_search, 6);
        sViewsWithIds.put(R.id.rv_search_goods, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback108;

    public ActivityCouponApplyGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCouponApplyGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which is the title binding that onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Links the nested title binding to this one as its container.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvSearchFiltrate.setTag(null);
        this.tvSearchPrice.setTag(null);
        this.tvSearchSales.setTag(null);
        this.tvSearchSynthesis.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        mCallback107 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        mCallback105 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        mCallback108 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 4);
        // Leaves only the 0x4 bit set, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit covers any bits already
                // pending.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested title binding too, since executeBindings rebinds it on every
        // pass.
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
        // Pending work in the nested binding also counts, though its flags are kept separately.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the applyGoods variable, is accepted; any other id returns false and stores
        // nothing, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setApplyGoods((com.valrarel.xiaotuan.search.viewmodel.CouponApplyGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is not registered for observation, so only replacing it sets bit 0x2. Clicks read
     * the field when they fire, so a new model takes effect without reattaching the listeners.
     */
    public void setApplyGoods(@Nullable com.valrarel.xiaotuan.search.viewmodel.CouponApplyGoodsViewModel ApplyGoods) {
        this.mApplyGoods = ApplyGoods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Field id 0 marks bit 0x1 and returns true, which makes the library schedule a rebind;
        // other ids are ignored.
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
        // Snapshots and clears the flags under the lock, so bits set by another thread during
        // binding survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valrarel.xiaotuan.search.viewmodel.CouponApplyGoodsViewModel applyGoods = mApplyGoods;
        // Listeners are attached only on a full invalidation; for example, setApplyGoods alone
        // leaves dirtyFlags at 0x2 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvSearchFiltrate.setOnClickListener(mCallback108);
            this.tvSearchPrice.setOnClickListener(mCallback107);
            this.tvSearchSales.setOnClickListener(mCallback106);
            this.tvSearchSynthesis.setOnClickListener(mCallback105);
        }
        // Runs the nested title binding's pending work on every pass.
        executeBindingsOn(include);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mApplyGoods into a local before the null check, so a concurrent
        // setApplyGoods cannot null it between check and call; with no model the click is dropped.
        // All four cases call the same click method, so the View argument is the only thing that
        // differs between them.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.search.viewmodel.CouponApplyGoodsViewModel applyGoods = mApplyGoods;
                // applyGoods != null
                boolean applyGoodsJavaLangObjectNull = false;



                applyGoodsJavaLangObjectNull = (applyGoods) != (null);
                if (applyGoodsJavaLangObjectNull) {




                    applyGoods.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.search.viewmodel.CouponApplyGoodsViewModel applyGoods = mApplyGoods;
                // applyGoods != null
                boolean applyGoodsJavaLangObjectNull = false;



                applyGoodsJavaLangObjectNull = (applyGoods) != (null);
                if (applyGoodsJavaLangObjectNull) {




                    applyGoods.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.search.viewmodel.CouponApplyGoodsViewModel applyGoods = mApplyGoods;
                // applyGoods != null
                boolean applyGoodsJavaLangObjectNull = false;



                applyGoodsJavaLangObjectNull = (applyGoods) != (null);
                if (applyGoodsJavaLangObjectNull) {




                    applyGoods.click(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.search.viewmodel.CouponApplyGoodsViewModel applyGoods = mApplyGoods;
                // applyGoods != null
                boolean applyGoodsJavaLangObjectNull = false;



                applyGoodsJavaLangObjectNull = (applyGoods) != (null);
                if (applyGoodsJavaLangObjectNull) {




                    applyGoods.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): applyGoods
        flag 2 (0x4L): null
    flag mapping end*/
}
