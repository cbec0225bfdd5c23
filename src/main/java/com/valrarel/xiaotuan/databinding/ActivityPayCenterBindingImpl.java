/*
 * Maps the inflated pay-center layout into a 10-slot array and hands its views to
 * ActivityPayCenterBinding, including the title binding from the included normal_layout_title
 * layout. The binding has no variables and no click listeners, so a binding pass only clears
 * mDirtyFlags and runs the included title binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach that included binding.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.xiaotuan.R;

public class ActivityPayCenterBindingImpl extends ActivityPayCenterBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 1 under the root holds the included title binding and slots 2 to 9 come from
    // sViewsWithIds, so a size of 10 covers the highest slot, 9.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"normal_layout_title"},
        new int[] {1},
        new int[] {R.layout.normal_layout_title});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_pay_top, 2);
    sViewsWithIds.put(R.id.tv_pay_price, 3);
    sViewsWithIds.put(R.id.tv_pay_time_left, 4);
    sViewsWithIds.put(R.id.tv_count_down, 5);
    sViewsWithIds.put(R.id.tv_pay_time_right, 6);
    sViewsWithIds.put(R.id.tv_pay_way, 7);
    sViewsWithIds.put(R.id.rv_pay_way, 8);
    sViewsWithIds.put(R.id.bt_pay, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  private long mDirtyFlags = -1L;

  public ActivityPayCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityPayCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 1, for the included title binding, which onFieldChange handles as
    // case 0.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[9]
        , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (cn.iwgang.countdownview.CountdownView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[2]
        );
    this.setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 triggers no view update; executeBindings tests no bit, so any nonzero value only
      // marks work as pending.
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
    // Work pending in the included title binding counts as pending here, because executeBindings
    // runs it.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for any id and stores nothing, as this binding keeps no variable fields.
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Sets bit 0x1 only when fieldId is 0; that bit keeps hasPendingBindings true until the next
   * binding pass clears it.
   */
  private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include,
      int fieldId) {
    // 0 means any property changed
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
      // The flags are cleared without being read, because no view in this layout is updated from
      // them.
      mDirtyFlags = 0;
    }
    // Running the title binding here is the whole binding pass for this screen.
    executeBindingsOn(include);
  }

  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): null
  flag mapping end*/
}
