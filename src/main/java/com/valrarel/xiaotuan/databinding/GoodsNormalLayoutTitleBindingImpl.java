/*
 * Builds the binding for the goods tab header from an inflated tree and records whether a rebind
 * is due. mapBindings fills a five-slot array: the root RelativeLayout in slot 0, then the ids
 * below in slots 1 to 4. The private constructor passes slots 4, 2, 1 and 3 to the superclass and
 * keeps the root. mDirtyFlags starts as all ones; invalidateAll sets bit 0 and asks for a rebind,
 * and hasPendingBindings reports whether any bit is set.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Binds goods_normal_layout_title. It declares no variables, so a binding pass only clears
 * the dirty flag; the view models attach the tab listeners.
 */
public class GoodsNormalLayoutTitleBindingImpl extends GoodsNormalLayoutTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array; slot 0 is the root, so ids start at 1.
        sViewsWithIds.put(R.id.tv_goods, 1);
        sViewsWithIds.put(R.id.tv_detail, 2);
        sViewsWithIds.put(R.id.tv_recommend, 3);
        sViewsWithIds.put(R.id.normal_right, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public GoodsNormalLayoutTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, the root plus the four ids, and must track sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsNormalLayoutTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, the alphabetical order of the field names:
        // normal_right (4), tv_detail (2), tv_goods (1), tv_recommend (3).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookups on that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mean a rebind is due, since no variable needs a flag of its
                // own.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is accepted and true returned, though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once this has run, hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
