/*
 * Concrete binding for the goods-management layout that wires eleven clickable views to one
 * GoodsManageViewModel. The constructor locates views through a 23-slot array built by
 * mapBindings, clears their tags and creates one click listener per source id. It then calls
 * invalidateAll to schedule the first pass. executeBindings attaches the listeners only when the
 * full-invalidation bit 0x4 is set, and on every pass it forwards to the nested title binding.
 * Each click reaches _internalCallbackOnClick, which reads mGoodsManager at that moment and calls
 * its click method with the tapped view, so replacing the model needs no rebinding of listeners.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback listener interface lets each OnClickListener created below route back
 * into _internalCallbackOnClick with its source id.
 */
public class ActivityGoodsManageBindingImpl extends ActivityGoodsManageBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included title layout so that mapBindings can create its nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no expressions to their slot numbers, so mapBindings can
     * still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 matches the slot count passed to mapBindings. Slots 0 to 22 cover the root, the
        // include host, the clickable views, the included binding and the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include host sits at slot 1, and the nested normal_layout_title binding is stored at
        // slot 13.
        sIncludes.setIncludes(1, 
            new String[] {"normal_layout_title"},
            new int[] {13},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // Slots 14 to 22 go to views that are only looked up by id; these numbers must match the
        // indices read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rg_top_bar, 14);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rb_platform_recommend, 15);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rb_bar_sales, 16);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rb_sold_out, 17);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.smartLayout, 18);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rv_goods_manage, 19);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_bottom, 20);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rl_act, 21);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.goodsFiltrate, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback59;
    /**
     * Each listener field is attached to one view in executeBindings. The number in a field's name
     * differs from the source id it is built with; for example, mCallback59 carries source id 3.
     */
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback61;

    public ActivityGoodsManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 23 slots once, then delegates to the private constructor, which casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the included binding and slot 1 for
        // the view model, matching onFieldChange. Index 0 of bindings is the DrawerLayout root.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.valrarel.xiaotuan.group.view.GoodsFiltrateView) bindings[22]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            );
        // Each located view's tag is reset to null here, after lookup, so mapping leaves no tag
        // behind on these views.
        this.btAddGoods.setTag(null);
        this.btBack.setTag(null);
        this.btManage.setTag(null);
        this.drawerLayout.setTag(null);
        // Registers the title binding as a child so that its pending work is reported and executed
        // along with this binding.
        setContainedBinding(this.include);
        // The include host ConstraintLayout is kept in a private field only; no public field
        // exposes it.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rbBarFiltrate.setTag(null);
        this.tvDelete.setTag(null);
        this.tvEarnings.setTag(null);
        this.tvOnSale.setTag(null);
        this.tvRecommend.setTag(null);
        this.tvRemove.setTag(null);
        this.tvSearch.setTag(null);
        this.tvSelectAll.setTag(null);
        // Tags the root with this binding so that later lookups through DataBindingUtil on that
        // view can find it.
        setRootTag(root);
        // listeners
        mCallback59 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 11 are the case labels in _internalCallbackOnClick; each listener
        // forwards its id there when clicked.
        mCallback67 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 11);
        mCallback57 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        mCallback65 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 9);
        mCallback64 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 8);
        mCallback62 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 6);
        mCallback60 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 4);
        mCallback58 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 10);
        mCallback63 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 7);
        mCallback61 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 5);
        // Replaces the all-ones initial dirty value with just the full-invalidation bit, so the
        // first executeBindings attaches every listener.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of ORing it in, which drops any pending include or view-model bits;
     * executeBindings does no work for those bits beyond what a full pass does. The nested binding
     * is invalidated too before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when any dirty bit is set here or the title binding still has pending work; the
     * lock guards only the read of the local flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 7 is handled, the same id setGoodsManager passes to notifyPropertyChanged.
     * Any other id returns false so the caller knows the variable was not set; a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setGoodsManager((com.valrarel.xiaotuan.group.viewmodel.GoodsManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(1, ...) moves the observation at local field slot 1 to the new model.
     * Then bit 0x2 is set and property 7 is announced. Because executeBindings acts only on 0x4
     * and the include, the rebind changes no views here; clicks pick up the new model when they
     * read mGoodsManager.
     */
    @Override
    public void setGoodsManager(@Nullable com.valrarel.xiaotuan.group.viewmodel.GoodsManageViewModel GoodsManager) {
        updateRegistration(1, GoodsManager);
        this.mGoodsManager = GoodsManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner gives the title binding the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot numbers match those used in updateRegistration and the constructor's count of 2.
     * Returning true requests a rebind, and false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeGoodsManager((com.valrarel.xiaotuan.group.viewmodel.GoodsManageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; any other property id returns false and causes no rebind.
     */
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the view model: field id 0 sets bit 0x2, and any other id is
     * ignored.
     */
    private boolean onChangeGoodsManager(com.valrarel.xiaotuan.group.viewmodel.GoodsManageViewModel GoodsManager, int fieldId) {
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
        // Flags are copied and zeroed inside one lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valrarel.xiaotuan.group.viewmodel.GoodsManageViewModel goodsManager = mGoodsManager;
        // Listener wiring happens only on a full invalidation, as after construction where
        // invalidateAll set 0x4; a view-model change alone (0x2) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btAddGoods.setOnClickListener(mCallback59);
            this.btBack.setOnClickListener(mCallback67);
            this.btManage.setOnClickListener(mCallback60);
            this.rbBarFiltrate.setOnClickListener(mCallback58);
            this.tvDelete.setOnClickListener(mCallback66);
            this.tvEarnings.setOnClickListener(mCallback65);
            this.tvOnSale.setOnClickListener(mCallback64);
            this.tvRecommend.setOnClickListener(mCallback62);
            this.tvRemove.setOnClickListener(mCallback63);
            this.tvSearch.setOnClickListener(mCallback57);
            this.tvSelectAll.setOnClickListener(mCallback61);
        }
        // Runs on every pass so the title binding flushes its own pending changes.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // goodsManager != null
        boolean goodsManagerJavaLangObjectNull = false;
        // goodsManager
        com.valrarel.xiaotuan.group.viewmodel.GoodsManageViewModel goodsManager = mGoodsManager;

        // In all eleven cases the tapped view is passed to click, so the view model tells the
        // controls apart by that view; a null model turns a click into a no-op.
        switch(sourceId) {
            // Source id 1 comes from tvSearch.
            case 1: {
                // goodsManager != null
                goodsManagerJavaLangObjectNull = (goodsManager) != (null);
                if (goodsManagerJavaLangObjectNull) {
                    goodsManager.click(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from rbBarFiltrate.
            case 2: {
                // goodsManager != null
                goodsManagerJavaLangObjectNull = (goodsManager) != (null);
                if (goodsManagerJavaLangObjectNull) {
                    goodsManager.click(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from btAddGoods.
            case 3: {
                // goodsManager != null
                goodsManagerJavaLangObjectNull = (goodsManager) != (null);
                if (goodsManagerJavaLangObjectNull) {
                    goodsManager.click(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from btManage.
            case 4: {
                // goodsManager != null
                goodsManagerJavaLangObjectNull = (goodsManager) != (null);
                if (goodsManagerJavaLangObjectNull) {
                    goodsManager.click(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from tvSelectAll.
            case 5: {
                // goodsManager != null
                goodsManagerJavaLangObjectNull = (goodsManager) != (null);
                if (goodsManagerJavaLangObjectNull) {
                    goodsManager.click(callbackArg_0);
                }
                break;
            }
            // Source id 6 comes from tvRecommend.
            case 6: {
                // goodsManager != null
                goodsManagerJavaLangObjectNull = (goodsManager) != (null);
                if (goodsManagerJavaLangObjectNull) {
                    goodsManager.click(callbackArg_0);
                }
                break;
            }
            // Source id 7 comes from tvRemove.
            case 7: {
                // goodsManager != null
                goodsManagerJavaLangObjectNull = (goodsManager) != (null);
                if (goodsManagerJavaLangObjectNull) {
                    goodsManager.click(callbackArg_0);
                }
                break;
            }
            // Source id 8 comes from tvOnSale.
            case 8: {
                // goodsManager != null
                goodsManagerJavaLangObjectNull = (goodsManager) != (null);
                if (goodsManagerJavaLangObjectNull) {
                    goodsManager.click(callbackArg_0);
                }
                break;
            }
            // Source id 9 comes from tvEarnings.
            case 9: {
                // goodsManager != null
                goodsManagerJavaLangObjectNull = (goodsManager) != (null);
                if (goodsManagerJavaLangObjectNull) {
                    goodsManager.click(callbackArg_0);
                }
                break;
            }
            // Source id 10 comes from tvDelete.
            case 10: {
                // goodsManager != null
                goodsManagerJavaLangObjectNull = (goodsManager) != (null);
                if (goodsManagerJavaLangObjectNull) {
                    goodsManager.click(callbackArg_0);
                }
                break;
            }
            // Source id 11 comes from btBack.
            case 11: {
                // goodsManager != null
                goodsManagerJavaLangObjectNull = (goodsManager) != (null);
                if (goodsManagerJavaLangObjectNull) {
                    goodsManager.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): goodsManager
        flag 2 (0x4L): null
    flag mapping end*/
}
