/*
 * Connects the views of an inflated activity_invite_vip layout to the fields of
 * ActivityInviteVipBinding and keeps the included title binding in step with this one. The static
 * tables tell mapBindings which include and which view ids go to which slot of a 12-entry array,
 * and the private constructor casts those slots into the superclass fields. Invalidation, pending
 * checks, the lifecycle owner and each binding pass are forwarded to the include, while
 * mDirtyFlags records whether this binding needs a pass of its own.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Binds activity_invite_vip. The root LinearLayout sits in slot 0 and the included title binding in
 * slot 1. viewBg wraps the card that is captured as the share picture.
 */
public class ActivityInviteVipBindingImpl extends ActivityInviteVipBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // Sized to match the bindings array: slot 0 is the root, slot 1 the include, and slots 2
        // to 11 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Index 0 places normal_layout_title directly under the root view, and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {R.layout.normal_layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.cons_layout, 3);
        sViewsWithIds.put(R.id.circle_person, 4);
        sViewsWithIds.put(R.id.tv_group_name, 5);
        sViewsWithIds.put(R.id.tv_invite_content, 6);
        sViewsWithIds.put(R.id.iv_code_bg, 7);
        sViewsWithIds.put(R.id.iv_code, 8);
        sViewsWithIds.put(R.id.tv_invite_code, 9);
        sViewsWithIds.put(R.id.bt_share_img, 10);
        sViewsWithIds.put(R.id.bt_share, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInviteVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityInviteVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, number 0, tracks the include, which is why onFieldChange only handles
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the parent of include; it can only run here, after super() has
        // assigned include.
        setContainedBinding(this.include);
        setRootTag(root);
        // Called last, so the first pass is scheduled only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation flag. Plain assignment also drops a pending 0x1L,
                // since a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it has to be invalidated separately for its views to
        // rebind.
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
        // The binding counts as pending if either it or the include is dirty.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is accepted without effect.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only field id 0, meaning all properties, sets the include bit. Returning true asks for a
        // rebind.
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
            // Flags are cleared before the include runs, so a change that arrives during the pass
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the include as part of this pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
