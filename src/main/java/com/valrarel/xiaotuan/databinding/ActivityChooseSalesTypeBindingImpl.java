/*
 * Connects the sales-type selection layout's views to its binding. Static tables put the title
 * include in slot 1 and fifteen id'd views in slots 2 through 16. mapBindings fills those slots,
 * and the constructor passes them to the superclass in its alphabetical parameter order. At
 * runtime, rebinding only runs the included title binding, gated by mDirtyFlags under this
 * object's lock.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChooseSalesTypeBindingImpl extends ActivityChooseSalesTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots: 0 is the root RelativeLayout, 1 is the include and 2 through 16 are
        // the ids below. The count must equal the 17 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits under the root (index 0) and occupies slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // The ids are listed row by row: each row layout takes one slot, followed by its iv,
        // title, content and arrow in the next four slots (2 to 6, 7 to 11, 12 to 16).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rl_refund, 2);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_refund, 3);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_refund_title, 4);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_refund_content, 5);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_refund_arrow, 6);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rl_refund_product, 7);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_refund_product, 8);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_refund_product_title, 9);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_refund_product_content, 10);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_refund_product_arrow, 11);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rl_compensate, 12);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_compensate, 13);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_compensate_title, 14);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_compensate_content, 15);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_compensate_arrow, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChooseSalesTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object[17] laid out by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityChooseSalesTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, ivCompensateArrow is slot
        // 16 and rlRefund is slot 2, consistent with the table.
        super(bindingComponent, root, 1
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Marks the title binding as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, turning the all-ones flags into 0x2 and scheduling the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the whole-binding bit is set here; include.invalidateAll handles the child.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        // Schedules executeBindings to run later rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending regardless of the child's state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with clean flags, pending work in the title binding counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner, so any lifecycle-aware bindings in the title layout
        // follow this screen's lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed, and other ids return false without
        // dirtying anything.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // fieldId 0 means the whole included object changed; that case sets 0x1 and returns true
        // to request a rebind.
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
        synchronized(this) {
            // The flags are reset under the lock before the child runs, so changes arriving during
            // the pass re-mark it.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so any id is accepted and nothing is kept.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
