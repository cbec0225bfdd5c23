/*
 * Binds the search goods result layout: the views are resolved once through mapBindings, the two
 * included layouts become child bindings, and etSearch gets a click listener that forwards taps to
 * the view model's click method. Shared state is mDirtyFlags, a bit set guarded by
 * synchronized(this). Setters and change callbacks OR bits into it and request a rebind;
 * executeBindings takes and clears the bits, then runs the pending bindings of both children. The
 * constructor must end with invalidateAll, so the first pass sees bit 0x8 and attaches the
 * listener.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public class ActivitySearchGoodsResultBindingImpl extends ActivitySearchGoodsResultBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the size of the bindings array that mapBindings fills; the two include entries
        // below put each included binding at index 4 and index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include in the view at index 1 is normal_layout_title, which is stored at index 4.
        sIncludes.setIncludes(1, 
            new String[] {"normal_layout_title"},
            new int[] {4},
            new int[] {R.layout.normal_layout_title});
        // The include in the view at index 2 (rlIncludeCoupon) is item_coupon_list, which is
        // stored at index 5.
        sIncludes.setIncludes(2, 
            new String[] {"item_coupon_list"},
            new int[] {5},
            new int[] {R.layout.item_coupon_list});
        // Maps view ids to slots 6 to 11, so mapBindings places each view found by id at that
        // index of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 6);
        sViewsWithIds.put(R.id.normal_title_back, 7);
        sViewsWithIds.put(R.id.tv_search_content, 8);
        sViewsWithIds.put(R.id.group, 9);
        sViewsWithIds.put(R.id.rankView, 10);
        sViewsWithIds.put(R.id.rv_search_goods, 11);
    }
    /**
     * The view at index 1 is kept only as the parent of the first include; it has no public field.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Created once in the constructor and reused on every pass; it is set on etSearch when bit 0x8
     * is dirty.
     */
    private final android.view.View.OnClickListener mCallback68;

    public ActivitySearchGoodsResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array whose indexes match sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySearchGoodsResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots are include (0), searchResult (1) and includeCoupon (2), the same
        // ids that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[4]
            , (com.valrarel.xiaotuan.databinding.ItemCouponListBinding) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.valrarel.xiaotuan.group.view.SalesPriceFiltrateRankView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        // Views that were found through binding tags get those tags cleared once they are looked
        // up.
        this.etSearch.setTag(null);
        // Registers each included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.include);
        setContainedBinding(this.includeCoupon);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlIncludeCoupon.setTag(null);
        this.smartLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // The 1 passed here comes back as sourceId in _internalCallbackOnClick.
        mCallback68 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        // Must run last, because the first binding pass reads mCallback68 and the child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced, which is enough because
                // executeBindings tests only 0x8.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        includeCoupon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either child still has work; either child alone can keep this
        // true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeCoupon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 12 return false, so callers can tell that the variable was not applied.
        boolean variableSet = true;
        // 12 is the binding id of searchResult
        if (12 == variableId) {
            setSearchResult((com.valrarel.xiaotuan.search.viewmodel.SearchGoodsResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchResult(@Nullable com.valrarel.xiaotuan.search.viewmodel.SearchGoodsResultViewModel SearchResult) {
        // Slot 1 starts observing the new model and drops the old one, so its changes reach
        // onFieldChange case 1.
        updateRegistration(1, SearchResult);
        this.mSearchResult = SearchResult;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings reads only 0x8; a new model still takes effect
            // because the click handler reads mSearchResult when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        includeCoupon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks for a rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeSearchResult((com.valrarel.xiaotuan.search.viewmodel.SearchGoodsResultViewModel) object, fieldId);
            case 2 :
                return onChangeIncludeCoupon((com.valrarel.xiaotuan.databinding.ItemCouponListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks the bit; a change to one named
        // property returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchResult(com.valrarel.xiaotuan.search.viewmodel.SearchGoodsResultViewModel SearchResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCoupon(com.valrarel.xiaotuan.databinding.ItemCouponListBinding IncludeCoupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valrarel.xiaotuan.search.viewmodel.SearchGoodsResultViewModel searchResult = mSearchResult;
        // For example, the constructor's invalidateAll sets 0x8, so the listener is attached here;
        // a later setSearchResult sets only 0x2, so it is not attached again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.etSearch.setOnClickListener(mCallback68);
        }
        // The children are bound on every pass, whichever bits were dirty.
        executeBindingsOn(include);
        executeBindingsOn(includeCoupon);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, because mCallback68 is the only callback that leads here.
        com.valrarel.xiaotuan.search.viewmodel.SearchGoodsResultViewModel searchResult = mSearchResult;
        boolean searchResultJavaLangObjectNull = false;



        searchResultJavaLangObjectNull = (searchResult) != (null);
        // A tap that comes before any model is set does nothing, rather than failing on null.
        if (searchResultJavaLangObjectNull) {




            searchResult.click(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): searchResult
        flag 2 (0x4L): includeCoupon
        flag 3 (0x8L): null
    flag mapping end*/
}
