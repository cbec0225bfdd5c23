/*
 * Concrete binding for the account-setting layout that connects nine clickable rows and the logout
 * button to the view model's click method. The constructor collects the views into an array
 * through mapBindings, passes them to the parent constructor, registers the title include, creates
 * ten numbered click listeners and calls invalidateAll. Bits in mDirtyFlags record what changed.
 * executeBindings consumes those bits under a lock, sets the listeners only after a full
 * invalidation, and always lets the include bind as well. Every listener calls back into
 * _internalCallbackOnClick, which reads the current view model at click time, so swapping the
 * model needs no new listeners.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.xiaotuan.BR;

public class ActivityAccountSettingBindingImpl extends ActivityAccountSettingBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots: index 0 is the root, 1 to 9 the clickable rows, 10 the logout button, 11 the
        // title include and 12 to 24 the views listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The title layout is a direct child of the root (slot 0), and its binding is placed in
        // slot 11, which the constructor reads back as include.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {11},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // Maps view ids to their slot in the bindings array, so mapBindings can place views that
        // carry no binding expression; for example, tv_version goes to slot 24 and becomes
        // tvVersion.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_bind_right, 12);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_bind_dy_right, 13);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_certification, 14);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_logout, 15);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_logout_arrow, 16);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_protocol_left_name, 17);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_protocol_arrow, 18);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_privacy_left_name, 19);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_catch_left_name, 20);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_catch_arrow, 21);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_clear_catch, 22);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_version, 23);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_version, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * One listener for each clickable view, each carrying its number; that number, 1 to 10, is the
     * sourceId passed to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAccountSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 25-slot array using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: index 0 is the include and index 1 is the view
        // model, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tags that marked these views for binding, once they have been mapped into the
        // array.
        this.btLogout.setTag(null);
        // Registers the title binding as a child, so it is rebound and managed together with this
        // one.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBindDy.setTag(null);
        this.rlBindWx.setTag(null);
        this.rlCertification.setTag(null);
        this.rlClearCatch.setTag(null);
        this.rlCurrentVersion.setTag(null);
        this.rlLogout.setTag(null);
        this.rlReback.setTag(null);
        this.rlUserPrivacy.setTag(null);
        this.rlUserProtocol.setTag(null);
        // Stores this binding as the root view's tag, so bind() and DataBindingUtil can find it
        // again later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which is the pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them, leaving only the bit that makes
                // executeBindings attach all listeners; the include is invalidated on its own.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because mDirtyFlags is initialised to all ones before invalidateAll
            // narrows it.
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
        // Only id 1 (accountSet) is recognised; for any other id the method changes nothing and
        // returns false.
        boolean variableSet = true;
        // variable id of accountSet
        if (1 == variableId) {
            setAccountSet((com.valrarel.xiaotuan.person.viewmodel.AccountSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccountSet(@Nullable com.valrarel.xiaotuan.person.viewmodel.AccountSettingViewModel AccountSet) {
        // Moves the observation held in local field 1 from the old model to the new one, so change
        // notifications from the model reach onFieldChange with id 1.
        updateRegistration(1, AccountSet);
        this.mAccountSet = AccountSet;
        synchronized(this) {
            // Marks the model as changed; no view displays it, so this bit alone does not
            // re-attach listeners, and clicks simply pick up the new model.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its accountSet property changed, using property id
        // 1 as in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title layout uses the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration, 0 for the include and 1 for the
        // view model; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeAccountSet((com.valrarel.xiaotuan.person.viewmodel.AccountSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; notifications about a
        // single property return false and leave the binding as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountSet(com.valrarel.xiaotuan.person.viewmodel.AccountSettingViewModel AccountSet, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
            // during binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valrarel.xiaotuan.person.viewmodel.AccountSettingViewModel accountSet = mAccountSet;

        // Listeners are set only when the 0x4 bit is present, which only invalidateAll sets. The
        // sources are 1 rlBindWx, 2 rlBindDy, 3 rlCertification, 4 rlLogout, 5 rlUserProtocol, 6
        // rlUserPrivacy, 7 rlClearCatch, 8 rlCurrentVersion, 9 rlReback and 10 btLogout.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btLogout.setOnClickListener(mCallback10);
            this.rlBindDy.setOnClickListener(mCallback2);
            this.rlBindWx.setOnClickListener(mCallback1);
            this.rlCertification.setOnClickListener(mCallback3);
            this.rlClearCatch.setOnClickListener(mCallback7);
            this.rlCurrentVersion.setOnClickListener(mCallback8);
            this.rlLogout.setOnClickListener(mCallback4);
            this.rlReback.setOnClickListener(mCallback9);
            this.rlUserPrivacy.setOnClickListener(mCallback6);
            this.rlUserProtocol.setOnClickListener(mCallback5);
        }
        // Runs the include's own pending bindings after this layout's bindings are done.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All ten sources share one branch, so telling the rows apart is left to the model's click
        // method, which receives the clicked View.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                // localize variables for thread safety
                // accountSet
                com.valrarel.xiaotuan.person.viewmodel.AccountSettingViewModel accountSet = mAccountSet;
                // accountSet != null
                boolean accountSetJavaLangObjectNull = false;



                // A click that comes before setAccountSet, or after the model was set to null, is
                // dropped.
                accountSetJavaLangObjectNull = (accountSet) != (null);
                if (accountSetJavaLangObjectNull) {



                    accountSet.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): accountSet
        flag 2 (0x4L): null
    flag mapping end*/
}
