/*
 * Gives fragment_home a binding with no variables. The public constructor has mapBindings fill an
 * 18-slot array: the root in slot 0 and the seventeen views with ids in slots 1 to 17. The private
 * constructor hands those views to FragmentHomeBinding, clears the root's tag, stores this binding
 * on the root, and calls invalidateAll. That sets flag 0x1 and schedules a pass in which
 * executeBindings resets the flag.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Binds fragment_home. This layout declares no variables or includes, so a binding pass only
 * clears the dirty flag.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because fragment_home includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, which has no id entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the cast in the private constructor; for example, slot 3 is
        // read as a Banner.
        sViewsWithIds.put(R.id.tv_search, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.rv_hot, 4);
        sViewsWithIds.put(R.id.rv_week_hot, 5);
        sViewsWithIds.put(R.id.iv_explosive_goods, 6);
        sViewsWithIds.put(R.id.rv_explosive_goods, 7);
        sViewsWithIds.put(R.id.view_hot_list, 8);
        sViewsWithIds.put(R.id.iv_hot_top, 9);
        sViewsWithIds.put(R.id.rv_hot_list, 10);
        sViewsWithIds.put(R.id.iv_brand_day, 11);
        sViewsWithIds.put(R.id.iv_best_select, 12);
        sViewsWithIds.put(R.id.rv_best_select, 13);
        sViewsWithIds.put(R.id.iv_best_select_brand, 14);
        sViewsWithIds.put(R.id.rv_best_select_brand, 15);
        sViewsWithIds.put(R.id.tv_like, 16);
        sViewsWithIds.put(R.id.rv_guess_you_like, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots are one root plus the seventeen ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow FragmentHomeBinding's parameter order, not slot order; for example,
     * bindings[3] (banner) comes first and bindings[1] (tvSearch) comes sixteenth.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing here is observed.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later DataBindingUtil lookup on the same view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag; it marks that a full pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and object are accepted without a cast, so passing a variable here never throws.
        boolean variableSet = true;
            // With no variables declared, every id is ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock pairs with the locked reads in hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
