/*
 * Unpacks the activity_staff_level view tree into the base class's fields and keeps its included
 * title binding current; the layout binds no variables of its own. mapBindings fills a 7-slot
 * array (root at 0, include at 1, id-mapped views at 2 to 6), which the private constructor
 * unpacks. mDirtyFlags uses 0x1 for an include change and 0x2 for a full invalidate, and
 * executeBindings only clears these bits before running the include.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;

public class ActivityStaffLevelBindingImpl extends ActivityStaffLevelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include's binding is placed in slot 1 of root 0. The slot count must exceed every index
    // used below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"normal_layout_title"},
        new int[] {1},
        new int[] {R.layout.normal_layout_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_top, 2);
    sViewsWithIds.put(R.id.smartLayout, 3);
    sViewsWithIds.put(R.id.rv_address, 4);
    sViewsWithIds.put(R.id.bt_add, 5);
    sViewsWithIds.put(R.id.bt_sure, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set until invalidateAll narrows the flags to 0x2 at the end of the constructor.
   */
  private long mDirtyFlags = -1L;

  public ActivityStaffLevelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityStaffLevelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, slot 0, is reserved for the include and handled in onFieldChange.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (NormalLayoutTitleBinding) bindings[1]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        , (TextView) bindings[2]
        );
    // Makes the include forward its rebind requests to this binding.
    setContainedBinding(this.include);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so later lookups on that view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is this layout's full-invalidate bit; the include's flags are reset separately
        // below.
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
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist here, so nothing is stored, yet every id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((NormalLayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(NormalLayoutTitleBinding Include, int fieldId) {
    // Only the whole-object id 0 marks 0x1 and asks for a rebind; other ids return false.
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
    // The flags are cleared without being read, since no view here depends on them. The include
    // then does its own work.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(include);
  }
}
