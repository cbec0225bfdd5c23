/*
 * Connects the search layout to the data binding runtime; the layout has no variables and no
 * includes. The constructor fills an eight-slot array from the view tree, passes seven views to
 * the parent constructor and calls invalidateAll, which sets the only dirty flag and requests a
 * pass. executeBindings just clears that flag. After a pass, hasPendingBindings reports false
 * until invalidateAll runs again.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Binds activity_search. This layout declares no variables or includes, so a binding pass
 * only clears the dirty flag.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include tags, mapBindings receives null and resolves views by id alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root and the ids take slots 1 to 7, which is why mapBindings is
        // asked for 8.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.iv_delete_recent, 3);
        sViewsWithIds.put(R.id.search_list_recent_container, 4);
        sViewsWithIds.put(R.id.tv_change, 5);
        sViewsWithIds.put(R.id.search_list_hot_container, 6);
        sViewsWithIds.put(R.id.rv_common, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class is given 0 local fields, so nothing is observed and onFieldChange has no
        // slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (com.google.android.material.chip.ChipGroup) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, leaving the tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so a full invalidation and a pending pass are the same
                // state.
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
            // Any id is accepted and nothing is stored, since the layout declares no variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass does nothing but clear the flag under the
            // lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
