/*
 * Connects the views of activity_goods_warehouse to the fields of ActivityGoodsWarehouseBinding
 * and sends three views' clicks to a GoodsWarehouseViewModel. mapBindings fills an eleven-slot
 * array: the DrawerLayout root at 0, the ConstraintLayout holding the title include at 1, the
 * three clickable views at 2 to 4, the include binding at 5 and the id views at 6 to 10. The
 * private constructor casts these into the superclass, clears the bound views' tags, builds one
 * OnClickListener per clickable view with ids 1 to 3, and calls invalidateAll. mDirtyFlags uses
 * 0x1 for the include, 0x2 for the view model and 0x4 for a full invalidate; only 0x4 makes
 * executeBindings attach the listeners. A click reaches _internalCallbackOnClick, which reads
 * mGoodsWarehouse at that moment.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_goods_warehouse to a GoodsWarehouseViewModel. The three bottom-bar views send
 * their clicks to the view model's click(View).
 */
public class ActivityGoodsWarehouseBindingImpl extends ActivityGoodsWarehouseBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included title layout sits inside bindings[1] (mboundView1), and its binding is
        // stored at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"normal_layout_title"},
            new int[] {5},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 10 are views reached only by id. Slots 0 to 4 are read from bindings too, and
        // have their tags cleared in the constructor.
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rankView, 6);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.smartLayout, 7);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rv_goods_manage, 8);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_bottom, 9);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.goodsFiltrate, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    /**
     * Callback id to view: 1 tvSelectAll, 2 btChooseGoods, 3 btManage.
     */
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback71;
    /**
     * All three listeners target this binding and differ only by the int id given at construction,
     * which _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback69;

    public ActivityGoodsWarehouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 sets the array length, so every slot index used below must be under 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsWarehouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 is include and 1 is goodsWarehouse. bindings[0] is the DrawerLayout
        // root.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.valrarel.xiaotuan.group.view.GoodsFiltrateView) bindings[10]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[5]
            , (com.valrarel.xiaotuan.group.view.SalesPriceFiltrateRankView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        // Tags are cleared once the views are captured. drawerLayout is bindings[0], the root, so
        // its tag is cleared here before setRootTag stores this binding on it.
        this.btChooseGoods.setTag(null);
        this.btManage.setTag(null);
        this.drawerLayout.setTag(null);
        // The include binding comes from slot 5 and is linked here, before invalidateAll requests
        // the first rebind.
        setContainedBinding(this.include);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSelectAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        mCallback69 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        // Sets the 0x4 bit, so the first executeBindings attaches the three listeners built just
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full rebind, and it is the only bit executeBindings tests. Any
                // 0x1 or 0x2 already set is replaced rather than kept.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock. The include is asked only after it is released.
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
        // 8 is BR.goodsWarehouse.
        if (8 == variableId) {
            setGoodsWarehouse((com.valrarel.xiaotuan.group.viewmodel.GoodsWarehouseViewModel) variable);
        }
        else {
            // Any id other than 8 is reported with false and changes nothing. A null view model is
            // accepted and simply makes clicks do nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsWarehouse(@Nullable com.valrarel.xiaotuan.group.viewmodel.GoodsWarehouseViewModel GoodsWarehouse) {
        // updateRegistration moves local field 1 onto the new object, so changes from a previous
        // view model no longer reach onFieldChange.
        updateRegistration(1, GoodsWarehouse);
        // Clicks read this field when they happen, so a new view model takes effect for the next
        // click without waiting for a rebind.
        this.mGoodsWarehouse = GoodsWarehouse;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(8) tells observers of this binding that goodsWarehouse changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the include and slot 1 the view model, matching the count 2 given to the
        // superclass. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeGoodsWarehouse((com.valrarel.xiaotuan.group.viewmodel.GoodsWarehouseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only fieldId 0, meaning all properties, marks the include dirty. Specific property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsWarehouse(com.valrarel.xiaotuan.group.viewmodel.GoodsWarehouseViewModel GoodsWarehouse, int fieldId) {
        // fieldId 0 means the whole view model changed and sets bit 0x2. Any other property id
        // returns false and leaves the flags alone.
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
            // Copying and clearing in one locked step lets the pass work from a snapshot. Changes
            // arriving meanwhile set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are fixed objects, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: right after invalidateAll, dirtyFlags is 0x4 and all three listeners are
            // set. After only setGoodsWarehouse it is 0x2, the test fails, and the listeners set
            // earlier stay in place.
            this.btChooseGoods.setOnClickListener(mCallback70);
            this.btManage.setOnClickListener(mCallback71);
            this.tvSelectAll.setOnClickListener(mCallback69);
        }
        // The include is flushed on every pass, whatever bits were set.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // goodsWarehouse != null
        boolean goodsWarehouseJavaLangObjectNull = false;
        // goodsWarehouse
        com.valrarel.xiaotuan.group.viewmodel.GoodsWarehouseViewModel goodsWarehouse = mGoodsWarehouse;

        // Every id calls the same click(view); clicks are dropped while no view model is set.
        switch(sourceId) {
            // Case 1 comes from tvSelectAll. The clicked view is passed on as callbackArg_0.
            case 1: {
                // goodsWarehouse != null
                goodsWarehouseJavaLangObjectNull = (goodsWarehouse) != (null);
                // The check and the call both use the local copy read once at entry, so a
                // setGoodsWarehouse(null) in between cannot null it out mid-call.
                if (goodsWarehouseJavaLangObjectNull) {
                    goodsWarehouse.click(callbackArg_0);
                }
                break;
            }
            // Case 2 comes from btChooseGoods and is handled the same way as case 1.
            case 2: {
                // goodsWarehouse != null
                goodsWarehouseJavaLangObjectNull = (goodsWarehouse) != (null);
                if (goodsWarehouseJavaLangObjectNull) {
                    goodsWarehouse.click(callbackArg_0);
                }
                break;
            }
            // Case 3 comes from btManage. An id outside 1 to 3 matches no case and the click is
            // ignored.
            case 3: {
                // goodsWarehouse != null
                goodsWarehouseJavaLangObjectNull = (goodsWarehouse) != (null);
                if (goodsWarehouseJavaLangObjectNull) {
                    goodsWarehouse.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): goodsWarehouse
        flag 2 (0x4L): null
    flag mapping end*/
}
