/*
 * Connects fragment_person to a MineViewModel through click handling. setPerson stores the model,
 * registers it as observed field 0 and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings takes a snapshot of the bits and clears them under the lock, and only bit 0x2
 * leads to work: attaching four click listeners that the constructor built with source ids 1 to 4.
 * Each click reaches _internalCallbackOnClick, which reads the current mPerson and passes the view
 * to it when it is not null. Model change events set only bit 0x1, so the pass they schedule
 * updates no view.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Binds fragment_person. The avatar, the name, the settings icon and the order row (tags
 * binding_1 to binding_4) route clicks through _internalCallbackOnClick to person.click(view).
 */
public class FragmentPersonBindingImpl extends FragmentPersonBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 4 are the views with binding tags; the views
        // found by id follow them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 11 is the highest index used, which is why mapBindings below is given a size of 12.
        sViewsWithIds.put(R.id.smart_layout, 5);
        sViewsWithIds.put(R.id.tv_invite_code, 6);
        sViewsWithIds.put(R.id.tv_copy, 7);
        sViewsWithIds.put(R.id.rv_person, 8);
        sViewsWithIds.put(R.id.rv_person_address, 9);
        sViewsWithIds.put(R.id.rv_person_common_fun, 10);
        sViewsWithIds.put(R.id.rv_guess_you_like, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept here because executeBindings must attach a listener to this view and the base class has
     * no field for it.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback55;

    public FragmentPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: 0 is person.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // circlePerson and tvPersonName were set by the super constructor just above, so their
        // binding tags can be cleared here like those of the other tagged views.
        this.circlePerson.setTag(null);
        this.tvPersonName.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        mCallback55 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 4);
        // Runs last so that every field and listener exists before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces every bit, including the all-ones starting value, with 0x2 alone,
                // the one bit that makes executeBindings attach the listeners.
                mDirtyFlags = 0x2L;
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
        // Variable id 11 is person. Other ids return false.
        if (11 == variableId) {
            setPerson((com.valrarel.xiaotuan.person.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPerson(@Nullable com.valrarel.xiaotuan.person.viewmodel.MineViewModel Person) {
        // Moves the field 0 observer to the new model. Passing null removes it.
        updateRegistration(0, Person);
        // The field is written outside the lock, and each click handler reads it afresh at click
        // time.
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 11, person, changed, then asks for a pass.
        // A pass with only 0x1 set changes no view.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because setPerson registers only a MineViewModel under field 0.
                return onChangePerson((com.valrarel.xiaotuan.person.viewmodel.MineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePerson(com.valrarel.xiaotuan.person.viewmodel.MineViewModel Person, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change reported for a single named property is ignored; only fieldId 0 marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setPerson that runs during the pass
            // sets bits that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll. They read mPerson at click time, so a
        // later setPerson needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            // Callback numbers follow source ids: mCallback52 to mCallback55 carry 1 to 4, for the
            // avatar (1), the name (2), the settings icon in mboundView3 (3) and the order row in
            // mboundView4 (4).
            this.circlePerson.setOnClickListener(mCallback52);
            this.mboundView3.setOnClickListener(mCallback54);
            this.mboundView4.setOnClickListener(mCallback55);
            this.tvPersonName.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source calls the same person.click(view), which tells the views apart by id.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.person.viewmodel.MineViewModel person = mPerson;
                // person != null
                boolean personJavaLangObjectNull = false;

                personJavaLangObjectNull = (person) != (null);
                // A click that comes before setPerson, or after setPerson(null), does nothing.
                if (personJavaLangObjectNull) {

                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 2 is the name view, handled like the avatar.
            case 2: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.person.viewmodel.MineViewModel person = mPerson;
                // person != null
                boolean personJavaLangObjectNull = false;

                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {

                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 3 is the settings icon in mboundView3.
            case 3: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.person.viewmodel.MineViewModel person = mPerson;
                // person != null
                boolean personJavaLangObjectNull = false;

                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {

                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 4 is the order row in mboundView4.
            case 4: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.person.viewmodel.MineViewModel person = mPerson;
                // person != null
                boolean personJavaLangObjectNull = false;

                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {

                    // The view itself is passed, so MineViewModel can tell which of the four views
                    // was clicked from its id.
                    person.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): null
    flag mapping end*/
}
