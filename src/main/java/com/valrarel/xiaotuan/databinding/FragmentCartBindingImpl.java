/*
 * Connects the views of fragment_cart to a ShopCartViewModel held in mShopCart and sends their
 * clicks to it. The public constructor has mapBindings fill a 24-slot array of views. The private
 * constructor clears the views' tags, builds eleven click listeners with source ids 1 to 11, and
 * ends with invalidateAll, which sets flag 0x2 and schedules a rebind. executeBindings takes and
 * clears mDirtyFlags under the object's lock, and it attaches the listeners only when 0x2 is set;
 * setShopCart and whole-model changes set only 0x1. A click comes back through
 * _internalCallbackOnClick, which reads mShopCart at that moment and passes the view on when the
 * model is non-null.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Binds fragment_cart. The eleven views tagged binding_1 to binding_11 route clicks through
 * _internalCallbackOnClick to shopCart.click(view).
 */
public class FragmentCartBindingImpl extends FragmentCartBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    /**
     * Null because fragment_cart includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds twelve id entries, in slots 12 to 23. Together with the root and the eleven tagged
     * views they give the array size of 24 that the public constructor passes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 11 are the views with binding tags; the views
        // found by id follow them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the cast in the private constructor; for example, slot 12 is
        // read as a SmartRefreshLayout, so moving an id to another slot means changing both
        // places.
        sViewsWithIds.put(R.id.smart_layout, 12);
        sViewsWithIds.put(R.id.tv_have_coupon, 13);
        sViewsWithIds.put(R.id.group, 14);
        sViewsWithIds.put(R.id.rv_cart_order, 15);
        sViewsWithIds.put(R.id.tv_num, 16);
        sViewsWithIds.put(R.id.rv_cart_order_invalid, 17);
        sViewsWithIds.put(R.id.group_invalid, 18);
        sViewsWithIds.put(R.id.rv_guess_you_like, 19);
        sViewsWithIds.put(R.id.tv_total_price, 20);
        sViewsWithIds.put(R.id.tv_include_tax, 21);
        sViewsWithIds.put(R.id.group_shop, 22);
        sViewsWithIds.put(R.id.group_delete, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The tagged TextViews in slots 6, 7, 10 and 11 are not passed to the superclass constructor.
     * They are kept here so executeBindings can attach listeners to them.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Each listener is built in the constructor with a source id, from 1 for mCallback69 through
     * 11 for mCallback79, and that id picks the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback79;

    /**
     * mapBindings walks root and fills the 24-slot array from the binding tags and the id map, and
     * the private constructor then reads that array by slot.
     */
    public FragmentCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments after the local-field count follow the superclass parameter order, not slot
     * order: slot 14 comes first and slot 1 comes ninth.
     */
    private FragmentCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: 0 is shopCart.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            );
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has placed the view in its slot, its binding tag has served its
        // purpose, so it is cleared.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvEdit.setTag(null);
        this.tvCommon.setTag(null);
        this.tvCross.setTag(null);
        this.tvDirect.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvSelectAll.setTag(null);
        this.tvShop.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        // Stores this binding on the root view, so later DataBindingUtil lookups on the same root
        // return this instance instead of binding again.
        setRootTag(root);
        // listeners
        mCallback69 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 11 belong, in order, to tvAddress, tvEdit, tvCommon, tvCross, tvDirect,
        // mboundView6, mboundView7, tvSelectAll, tvShop, mboundView10 and mboundView11, as
        // executeBindings wires them.
        mCallback70 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        mCallback72 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 4);
        mCallback73 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 5);
        mCallback74 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 6);
        mCallback75 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 7);
        mCallback76 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 8);
        mCallback77 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 9);
        mCallback78 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 10);
        mCallback79 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 11);
        // Runs last so that all eleven listeners exist before the first executeBindings pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, so a pending 0x1 from setShopCart is
                // dropped; nothing is lost because executeBindings does no work for 0x1.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, and several requests made before
        // that pass lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction (0x2) and after setShopCart or a whole-model change
            // (0x1), until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is shopCart. Other ids return false.
        if (14 == variableId) {
            // For an object of another type, this cast throws ClassCastException instead of
            // returning false.
            setShopCart((com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCart(@Nullable com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel ShopCart) {
        // Moves the field 0 observer to the new model. Passing null removes it.
        updateRegistration(0, ShopCart);
        // Clicks read this field, so the new model receives the next click even before any rebind
        // runs.
        this.mShopCart = ShopCart;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells the callbacks registered on this binding that variable 14 changed.
        notifyPropertyChanged(14);
        // The pass this triggers clears flag 0x1 without touching any view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, by setShopCart; any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShopCart((com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopCart(com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel ShopCart, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind. A change reported for one
            // specific property id returns false and schedules nothing.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a flag that another thread sets while
        // this pass runs stays set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll. They read mShopCart at click time, so a
        // later setShopCart needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only flag 0x2 leads here: the first pass after construction, or any pass after
            // invalidateAll, attaches the same eleven listeners again.
            this.mboundView10.setOnClickListener(mCallback78);
            this.mboundView11.setOnClickListener(mCallback79);
            this.mboundView6.setOnClickListener(mCallback74);
            this.mboundView7.setOnClickListener(mCallback75);
            this.tvAddress.setOnClickListener(mCallback69);
            this.tvCommon.setOnClickListener(mCallback71);
            this.tvCross.setOnClickListener(mCallback72);
            this.tvDirect.setOnClickListener(mCallback73);
            this.tvEdit.setOnClickListener(mCallback70);
            this.tvSelectAll.setOnClickListener(mCallback76);
            this.tvShop.setOnClickListener(mCallback77);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source calls the same shopCart.click(view), which tells the views apart by id.
        switch(sourceId) {
            // Source 1 comes from tvAddress. A click while mShopCart is null does nothing, and a
            // source id with no case is ignored.
            case 1: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart != null
                boolean shopCartJavaLangObjectNull = false;

                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {

                    shopCart.click(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from tvEdit.
            case 2: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart != null
                boolean shopCartJavaLangObjectNull = false;

                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {

                    shopCart.click(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from tvCommon.
            case 3: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart != null
                boolean shopCartJavaLangObjectNull = false;

                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {

                    shopCart.click(callbackArg_0);
                }
                break;
            }
            // Source 4 comes from tvCross.
            case 4: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart != null
                boolean shopCartJavaLangObjectNull = false;

                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {

                    shopCart.click(callbackArg_0);
                }
                break;
            }
            // Source 5 comes from tvDirect.
            case 5: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart != null
                boolean shopCartJavaLangObjectNull = false;

                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {

                    shopCart.click(callbackArg_0);
                }
                break;
            }
            // Source 6 comes from mboundView6.
            case 6: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart != null
                boolean shopCartJavaLangObjectNull = false;

                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {

                    shopCart.click(callbackArg_0);
                }
                break;
            }
            // Source 7 comes from mboundView7.
            case 7: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart != null
                boolean shopCartJavaLangObjectNull = false;

                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {

                    shopCart.click(callbackArg_0);
                }
                break;
            }
            // Source 8 comes from tvSelectAll.
            case 8: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart != null
                boolean shopCartJavaLangObjectNull = false;

                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {

                    shopCart.click(callbackArg_0);
                }
                break;
            }
            // Source 9 comes from tvShop.
            case 9: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart != null
                boolean shopCartJavaLangObjectNull = false;

                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {

                    shopCart.click(callbackArg_0);
                }
                break;
            }
            // Source 10 comes from mboundView10.
            case 10: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart != null
                boolean shopCartJavaLangObjectNull = false;

                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {

                    shopCart.click(callbackArg_0);
                }
                break;
            }
            // Source 11 comes from mboundView11.
            case 11: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart != null
                boolean shopCartJavaLangObjectNull = false;

                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {

                    shopCart.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopCart
        flag 1 (0x2L): null
    flag mapping end*/
}
