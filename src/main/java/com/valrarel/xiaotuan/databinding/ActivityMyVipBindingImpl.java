/*
 * Maps an inflated layout tree onto the fourteen view fields declared by ActivityMyVipBinding,
 * plus the root kept in mboundView0. The static block records one included title layout and
 * thirteen id-bearing views. mapBindings uses that table to fill a fifteen-slot array that the
 * private constructor unpacks. No variables are declared, so state is a single dirty-flag word
 * guarded by the instance lock. Invalidation, pending-work checks, lifecycle owner and execution
 * are each forwarded to the included title binding.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.BR;
import com.valrarel.xiaotuan.R;

public class ActivityMyVipBindingImpl extends ActivityMyVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 the included title, and 2 to 14 the views below. Adding
        // a view means raising this count and the matching count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The root (slot 0) contains a single include, placed in slot 1 and inflated from
        // normal_layout_title.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // Each id gets the array slot mapBindings writes its view into. The constructor's casts
        // read the same indexes back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.tv_vip_num, 3);
        sViewsWithIds.put(R.id.tv_vip_num_bottom, 4);
        sViewsWithIds.put(R.id.cons_layout, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_new_vip_num, 7);
        sViewsWithIds.put(R.id.tv_today_new_vip_num, 8);
        sViewsWithIds.put(R.id.tv_vip_msg, 9);
        sViewsWithIds.put(R.id.tv_staff, 10);
        sViewsWithIds.put(R.id.tv_withdraw_rule, 11);
        sViewsWithIds.put(R.id.smartLayout, 12);
        sViewsWithIds.put(R.id.rv_vip, 13);
        sViewsWithIds.put(R.id.tab_view, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits start set and are narrowed by the constructor's invalidateAll. 0x1 flags an include
     * change and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMyVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the include at local id 0. The slots are read in the
        // superclass's alphabetical parameter order rather than slot order: consLayout comes from
        // slot 5, include from slot 1, and viewBg from slot 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (com.valrarel.xiaotuan.group.view.BottomTwoTabView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[2]
            );
        // Registers the include as a child binding of this one before any rebind is requested.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that identified the root during mapping. setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here. The include is invalidated separately so the title rebinds
                // along with this layout.
                mDirtyFlags = 0x2L;
        }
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
        // True if either this binding or the include has work. For example, flags of 0 with a
        // dirty include still return true.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field. Other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only BR._all, a change to the whole include, sets 0x1. Other field ids return false
        // without touching the flags.
        if (fieldId == BR._all) {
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
            // Clearing every bit is enough, since no bit is read individually. The remaining work
            // is the include's own bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    /**
     * No variables exist in this layout. The argument is not stored, and true is returned whatever
     * the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
