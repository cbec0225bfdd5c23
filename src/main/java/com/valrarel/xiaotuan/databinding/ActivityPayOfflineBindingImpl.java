/*
 * Concrete binding for activity_pay_offline. When the class loads, it records that slot 1 holds
 * the included title layout and that each id'd view maps to a slot. mapBindings then fills an
 * array from the view tree in a single walk, and the private constructor casts those slots into
 * the parent's fields. The layout declares no variables, so the dirty state is just one bit for
 * the include and one general bit. executeBindings clears that state and forwards to the include,
 * and invalidation, pending checks and the lifecycle owner are all passed on to the included
 * binding as well.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valrarel.xiaotuan.BR;
import com.valrarel.xiaotuan.R;

public class ActivityPayOfflineBindingImpl extends ActivityPayOfflineBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots: 0 is the root ConstraintLayout, 1 is the include, and 2 to 12 are
        // the id'd views listed below.
        sIncludes = new IncludedLayouts(13);
        // The include sits under the view in slot 0, and its binding is stored in slot 1 of the
        // array.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {R.layout.normal_layout_title});
        // Keys are view ids and values are array slots; for example, bt_submit lands in slot 12,
        // which the constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.tv_pay_account, 3);
        sViewsWithIds.put(R.id.iv_pay_account, 4);
        sViewsWithIds.put(R.id.rv_pay_account, 5);
        sViewsWithIds.put(R.id.view_line_pic, 6);
        sViewsWithIds.put(R.id.tv_pay_voucher, 7);
        sViewsWithIds.put(R.id.iv_pay_voucher, 8);
        sViewsWithIds.put(R.id.tv_limit_pic, 9);
        sViewsWithIds.put(R.id.view_limit, 10);
        sViewsWithIds.put(R.id.rv_limit_pic, 11);
        sViewsWithIds.put(R.id.bt_submit, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPayOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array passed here is complete before the private constructor reads any slot from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPayOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class the layout declares for that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Links include to this binding as its container, which must happen before invalidateAll
        // below touches include.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find it, before setRootTag stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here; the include is refreshed through its own invalidateAll
                // call rather than through bit 0.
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
        // Reports pending when either this binding or the included one has unapplied changes.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include, the only observed field, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and asks for a rebind; any other field
        // id is ignored.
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
            // There are no expressions to evaluate, so the flags are cleared and then the include
            // applies its own pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
