/*
 * Concrete binding for the brand detail list layout. The constructor maps the inflated tree into a
 * 23-slot array, stores the typed views, clears the tags of the root and of the five search-bar
 * text views, and creates five click listeners numbered 1 to 5. executeBindings attaches those
 * listeners whenever bit 0x2 is set, which invalidateAll does. Each listener routes back into
 * _internalCallbackOnClick, which forwards the click to the current mBrand's click method if one
 * is set. setBrand and changes reported by the observed model set bit 0x1, which schedules a
 * rebind but changes no view.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.classification.viewmodel.BrandListViewModel;
import com.valrarel.xiaotuan.generated.callback.OnClickListener;

public class ActivityBrandDetailListBindingImpl extends ActivityBrandDetailListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts here, so mapBindings receives null for includes.
        sIncludes = null;
        // Maps views with no binding expression to slots 6 to 22; slots 1 to 5 are the five search
        // text views, which mapBindings finds by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartLayout, 6);
        sViewsWithIds.put(R.id.scroll, 7);
        sViewsWithIds.put(R.id.view_white_top_bg, 8);
        sViewsWithIds.put(R.id.iv_brand_bg, 9);
        sViewsWithIds.put(R.id.view_logo_bg, 10);
        sViewsWithIds.put(R.id.iv_brand_logo, 11);
        sViewsWithIds.put(R.id.tv_brand_name, 12);
        sViewsWithIds.put(R.id.tv_brand_dec, 13);
        sViewsWithIds.put(R.id.expand_text_view, 14);
        sViewsWithIds.put(R.id.expandable_text, 15);
        sViewsWithIds.put(R.id.expand_collapse, 16);
        sViewsWithIds.put(R.id.view_search, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.rv_brand, 19);
        sViewsWithIds.put(R.id.ct_search, 20);
        sViewsWithIds.put(R.id.normal_title_back, 21);
        sViewsWithIds.put(R.id.et_search, 22);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback22;

    public ActivityBrandDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus slots 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityBrandDetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type of the matching parent parameter; for example slot 1
        // becomes tvSearchSynthesis and slot 5 becomes tvSearch. The 1 is the observed-field
        // count, used for the brand model as local field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[20]
            , (EditText) bindings[22]
            , (ImageButton) bindings[16]
            , (ExpandableTextView) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[21]
            , (RecyclerView) bindings[19]
            , (NestedScrollView) bindings[7]
            , (SmartRefreshLayout) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[18]
            , (View) bindings[10]
            , (View) bindings[17]
            , (View) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the views that carry click expressions, now that mapping has
        // read them.
        this.tvSearch.setTag(null);
        this.tvSearchFiltrate.setTag(null);
        this.tvSearchPrice.setTag(null);
        this.tvSearchSales.setTag(null);
        this.tvSearchSynthesis.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 4);
        mCallback23 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 5);
        mCallback24 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 1);
        // Sets the full-bind flag so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending brand bit with 0x2, which covers it because a full bind
                // re-reads everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 3, the same id setBrand passes to notifyPropertyChanged; any other
     * id returns false and leaves state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // A non-null value that is not a BrandListViewModel throws ClassCastException at this
            // cast.
            setBrand((BrandListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrand(@Nullable BrandListViewModel Brand) {
        // Registers the model as observed local field 0, dropping the old registration, so its
        // property changes reach onFieldChange; null removes observation.
        updateRegistration(0, Brand);
        this.mBrand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3 changed, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the brand model registered in setBrand.
        switch (localFieldId) {
            case 0 :
                return onChangeBrand((BrandListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrand(BrandListViewModel Brand, int fieldId) {
        switch (fieldId) {
            // fieldId 0, the all-properties id, sets bit 0x1 and returns true so a rebind is
            // requested; notifications for a specific property id return false and trigger none.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes arriving during this
        // pass set fresh bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandListViewModel brand = mBrand;
        // Only a full invalidation (bit 0x2) attaches the listeners; a brand change alone (0x1)
        // leaves them in place, which still works because they look up mBrand on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvSearch.setOnClickListener(mCallback26);
            this.tvSearchFiltrate.setOnClickListener(mCallback25);
            this.tvSearchPrice.setOnClickListener(mCallback24);
            this.tvSearchSales.setOnClickListener(mCallback23);
            this.tvSearchSynthesis.setOnClickListener(mCallback22);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor; every case
        // passes the clicked view to the same brand.click, so the model tells the buttons apart by
        // that view.
        switch(sourceId) {
            // Case 1 comes from tvSearchSynthesis through mCallback22.
            case 1: {
                // localize variables for thread safety
                // brand != null
                boolean brandJavaLangObjectNull = false;
                // brand
                BrandListViewModel brand = mBrand;

                // With no brand set, the click is ignored.
                brandJavaLangObjectNull = (brand) != (null);
                if (brandJavaLangObjectNull) {
                    brand.click(callbackArg_0);
                }
                break;
            }
            // Case 2 comes from tvSearchSales through mCallback23.
            case 2: {
                // localize variables for thread safety
                // brand
                BrandListViewModel brand = mBrand;
                // brand != null
                boolean brandJavaLangObjectNull = false;

                brandJavaLangObjectNull = (brand) != (null);
                if (brandJavaLangObjectNull) {
                    brand.click(callbackArg_0);
                }
                break;
            }
            // Case 3 comes from tvSearchPrice through mCallback24.
            case 3: {
                // localize variables for thread safety
                // brand
                BrandListViewModel brand = mBrand;
                // brand != null
                boolean brandJavaLangObjectNull = false;

                brandJavaLangObjectNull = (brand) != (null);
                if (brandJavaLangObjectNull) {
                    brand.click(callbackArg_0);
                }
                break;
            }
            // Case 4 comes from tvSearchFiltrate through mCallback25.
            case 4: {
                // localize variables for thread safety
                // brand != null
                boolean brandJavaLangObjectNull = false;
                // brand
                BrandListViewModel brand = mBrand;

                brandJavaLangObjectNull = (brand) != (null);
                if (brandJavaLangObjectNull) {
                    brand.click(callbackArg_0);
                }
                break;
            }
            // Case 5 comes from tvSearch through mCallback26.
            case 5: {
                // localize variables for thread safety
                // brand
                BrandListViewModel brand = mBrand;
                // brand != null
                boolean brandJavaLangObjectNull = false;

                brandJavaLangObjectNull = (brand) != (null);
                if (brandJavaLangObjectNull) {
                    brand.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): null
    flag mapping end*/
}
