/*
 * Connects the second-level home layout to its view model: four search tabs forward clicks to
 * MainSecondLevelViewModel.click, and the included title layout is kept in step. The constructor
 * maps the view tree into an 11-slot array, wires the fields, creates one click callback per tab
 * and calls invalidateAll. State lives in the mDirtyFlags bit mask, which invalidateAll,
 * setSecondLevel and the change handlers set under the object lock. executeBindings then takes and
 * clears it. Listeners are attached only on a full invalidation; clicks read mSecondLevel when
 * they happen, so replacing the view model needs no rewiring.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.xiaotuan.BR;

public class ActivityHomeSecondLevelBindingImpl extends ActivityHomeSecondLevelBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 5 of the 11-slot array holds the binding of normal_layout_title, included under the
        // root in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {5},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // Views found by id go into slots 6 to 10; slots 1 to 4, the four tabs, are not listed
        // here and are filled by mapBindings through the tags the layout gives bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.smartLayout, 6);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_bg, 7);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_search, 8);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_line, 9);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rv_brand, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;

    public ActivityHomeSecondLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the array at the slot numbers set by
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHomeSecondLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 is the included title binding, 1 the view model; onFieldChange
        // dispatches on the same numbers.
        super(bindingComponent, root, 2
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Links the include to this binding, so rebind requests from it are handled here.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find these views; the root then receives this
        // binding through setRootTag.
        this.mboundView0.setTag(null);
        this.tvSearchFiltrate.setTag(null);
        this.tvSearchPrice.setTag(null);
        this.tvSearchSales.setTag(null);
        this.tvSearchSynthesis.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        mCallback84 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 4);
        mCallback81 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        mCallback82 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x4, so the first executeBindings attaches the tab listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setSecondLevel((com.valrarel.xiaotuan.main.viewmodel.MainSecondLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondLevel(@Nullable com.valrarel.xiaotuan.main.viewmodel.MainSecondLevelViewModel SecondLevel) {
        // Moves observation from the previous view model to this one under local field 1; passing
        // null only drops the old registration.
        updateRegistration(1, SecondLevel);
        this.mSecondLevel = SecondLevel;
        synchronized(this) {
            // ORs bit 0x2 so a pending full rebind survives: right after invalidateAll the mask
            // becomes 0x4 | 0x2 = 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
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
            case 1 :
                return onChangeSecondLevel((com.valrarel.xiaotuan.main.viewmodel.MainSecondLevelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; a single property change
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLevel(com.valrarel.xiaotuan.main.viewmodel.MainSecondLevelViewModel SecondLevel, int fieldId) {
        // Same rule for the view model: bit 0x2 is set only on BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock, so flags raised while binding wait for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valrarel.xiaotuan.main.viewmodel.MainSecondLevelViewModel secondLevel = mSecondLevel;

        // With mask 0x6 the listeners are attached; with 0x2 alone, a new view model, they are
        // left as they are, since clicks read mSecondLevel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvSearchFiltrate.setOnClickListener(mCallback84);
            this.tvSearchPrice.setOnClickListener(mCallback83);
            this.tvSearchSales.setOnClickListener(mCallback82);
            this.tvSearchSynthesis.setOnClickListener(mCallback81);
        }
        // Runs the include's pending bindings in the same pass, after this layout's own.
        executeBindingsOn(include);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.MainSecondLevelViewModel secondLevel = mSecondLevel;
                // secondLevel != null
                boolean secondLevelJavaLangObjectNull = false;



                secondLevelJavaLangObjectNull = (secondLevel) != (null);
                // With no view model set, the click is dropped.
                if (secondLevelJavaLangObjectNull) {




                    // The clicked view is passed on; all four cases make this same call, so the
                    // view is the only thing that differs between tabs.
                    secondLevel.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.MainSecondLevelViewModel secondLevel = mSecondLevel;
                // secondLevel != null
                boolean secondLevelJavaLangObjectNull = false;



                secondLevelJavaLangObjectNull = (secondLevel) != (null);
                if (secondLevelJavaLangObjectNull) {




                    secondLevel.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.MainSecondLevelViewModel secondLevel = mSecondLevel;
                // secondLevel != null
                boolean secondLevelJavaLangObjectNull = false;



                secondLevelJavaLangObjectNull = (secondLevel) != (null);
                if (secondLevelJavaLangObjectNull) {




                    secondLevel.click(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.main.viewmodel.MainSecondLevelViewModel secondLevel = mSecondLevel;
                // secondLevel != null
                boolean secondLevelJavaLangObjectNull = false;



                secondLevelJavaLangObjectNull = (secondLevel) != (null);
                if (secondLevelJavaLangObjectNull) {




                    secondLevel.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): secondLevel
        flag 2 (0x4L): null
    flag mapping end*/
}
