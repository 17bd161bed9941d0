/*
 * Binds a settings screen made of fifteen included setting rows to an ATSettingsVM. It keeps each
 * row's title, visibility and switch state in step with the view model, and sends row clicks and
 * switch toggles back to it. setViewModel registers the view model for change events, and
 * onFieldChange turns those events into bits in mDirtyFlags. executeBindings later reads and
 * clears those bits, copies the matching view-model fields onto the rows, then runs each row's own
 * bindings. Three inverse listeners write a switch row's checked state back into a view-model
 * field, and numbered callback objects route clicks and toggles into two dispatch methods keyed by
 * source id.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.viewmodel.activity.ATSettingsVM;

/**
 * Implements both callback Listener interfaces so that each numbered OnClickListener or
 * OnCheckedChangeListener object can call back into this binding with its own id. The row bindings
 * and mViewModel are held by the base class; this class adds the dirty bits, the inverse listeners
 * and the callbacks.
 */
public class ActivityAtsettingsBindingImpl extends ActivityAtsettingsBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener, com.renvolia.apptemplate.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Include table that mapBindings uses to find the rows: slots 2, 3 and 4 are LinearLayouts,
     * and each holds included row layouts that land in binding slots 5 to 19.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression and must still be located; only the app bar
     * is listed, in slot 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Inverse listener last registered on lytAutoPlay. It is null until the first full binding
     * pass, and afterwards it lets setBindingInverseListener swap the old registration for the new
     * one.
     */
    private androidx.databinding.InverseBindingListener mOldEventChecked1640170533;
    /**
     * Same role as the field above, for lytNotifications.
     */
    private androidx.databinding.InverseBindingListener mOldEventChecked847325764;
    /**
     * Same role as the field above, for lytUseHQStream.
     */
    private androidx.databinding.InverseBindingListener mOldEventChecked438252219;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback carries the id it reports to the dispatch methods, and that id is the number
     * in the field name minus 19. For example, mCallback23 reports 4 and mCallback31 reports 12.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback25;
    /**
     * The three OnCheckedChangeListener callbacks use ids 1 to 3 and reach
     * _internalCallbackOnCheckedChanged; click ids 4 to 12 reach _internalCallbackOnClick.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback21;
    private final android.view.View.OnClickListener mCallback29;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback22;

    static {
        // 21 is the total number of binding slots (0 to 20). It matches the count passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Slot 2's layout holds three setting_row rows in slots 5, 6 and 7, which the base
        // constructor receives as lytAutoPlay, lytUseHQStream and lytNotifications.
        sIncludes.setIncludes(2
            , new String[] {"setting_row", "setting_row", "setting_row"}
            , new int[] {5, 6, 7}
            , new int[] {R.layout.setting_row, R.layout.setting_row, R.layout.setting_row});
        // Slot 3's layout holds three setting_row rows in slots 8 to 10 and one setting_link_row
        // in slot 11.
        sIncludes.setIncludes(3
            , new String[] {"setting_row", "setting_row", "setting_row", "setting_link_row"}
            , new int[] {8, 9, 10, 11}
            , new int[] {R.layout.setting_row, R.layout.setting_row, R.layout.setting_row, R.layout.setting_link_row});
        // Slot 4's layout holds eight setting_link_row rows in slots 12 to 19.
        sIncludes.setIncludes(4
            , new String[] {"setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row"}
            , new int[] {12, 13, 14, 15, 16, 17, 18, 19}
            , new int[] {R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row});
        sViewsWithIds = new android.util.SparseIntArray();
        // lytAppBar has no expression but still needs a reference, so it gets slot 20 and is
        // handed to the base constructor as the AppBarLayout.
        sViewsWithIds.put(R.id.lytAppBar, 20);
    }

    /**
     * Watches lytAutoPlay's checked property once setBindingInverseListener registers it in a full
     * pass. Each time the row reports a new checked value, onChange copies it into
     * viewModel.autoPlayState.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener lytAutoPlaychecked = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.checked) {
        @Override
        public void onChange() {
            // Writes the row's checked state back to viewModel.autoPlayState
            boolean checked = lytAutoPlay.getChecked();
            // viewModel
            ATSettingsVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model the new checked value is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The field is assigned directly, and the next executeBindings pass that runs the
                // view-model block passes the same value back to the row through setChecked.
                viewModel.autoPlayState = (checked);
            }
        }
    };
    /**
     * Same pattern as lytAutoPlaychecked, copying lytNotifications' checked value into
     * viewModel.notifEnabledState.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener lytNotificationschecked = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.checked) {
        @Override
        public void onChange() {
            // Writes the row's checked state back to viewModel.notifEnabledState
            boolean checked = lytNotifications.getChecked();
            // viewModel
            ATSettingsVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A null view model means the toggle is not recorded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.notifEnabledState = (checked);
            }
        }
    };
    /**
     * Same pattern again, copying lytUseHQStream's checked value into viewModel.useHQState.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener lytUseHQStreamchecked = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.checked) {
        @Override
        public void onChange() {
            // Writes the row's checked state back to viewModel.useHQState
            boolean checked = lytUseHQStream.getChecked();
            // viewModel
            ATSettingsVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Skips the write when no view model is set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.useHQState = (checked);
            }
        }
    };

    /**
     * Bit set of pending work. Bits 0x1 to 0x4000 mark the fifteen rows, 0x8000 the whole view
     * model, 0x10000 defaultStationTitle, 0x20000 isLoggedIn, and 0x40000 a full rebind that also
     * attaches listeners. It starts as -1 so every bit reads as pending until the constructor's
     * invalidateAll replaces it with 0x40000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and fills a 21-slot array using the include and id
     * tables; the private constructor then takes that array.
     */
    public ActivityAtsettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base class expects and finishes the wiring. Slot 0 is the
     * root LinearLayout and slot 1 the Toolbar.
     */
    private ActivityAtsettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observed local fields: ids 0 to 14 for the row bindings and 15 for
        // the view model, the same ids onFieldChange switches on.
        super(bindingComponent, root, 16
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (com.renvolia.apptemplate.databinding.SettingLinkRowBinding) bindings[12]
            , (com.renvolia.apptemplate.databinding.SettingRowBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.renvolia.apptemplate.databinding.SettingLinkRowBinding) bindings[15]
            , (com.renvolia.apptemplate.databinding.SettingLinkRowBinding) bindings[13]
            , (com.renvolia.apptemplate.databinding.SettingLinkRowBinding) bindings[14]
            , (com.renvolia.apptemplate.databinding.SettingRowBinding) bindings[10]
            , (com.renvolia.apptemplate.databinding.SettingRowBinding) bindings[8]
            , (com.renvolia.apptemplate.databinding.SettingLinkRowBinding) bindings[11]
            , (com.renvolia.apptemplate.databinding.SettingLinkRowBinding) bindings[18]
            , (com.renvolia.apptemplate.databinding.SettingLinkRowBinding) bindings[19]
            , (com.renvolia.apptemplate.databinding.SettingRowBinding) bindings[7]
            , (com.renvolia.apptemplate.databinding.SettingLinkRowBinding) bindings[16]
            , (com.renvolia.apptemplate.databinding.SettingLinkRowBinding) bindings[17]
            , (com.renvolia.apptemplate.databinding.SettingRowBinding) bindings[9]
            , (com.renvolia.apptemplate.databinding.SettingRowBinding) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // setContainedBinding registers each included row binding as a child of this one; it is
        // done for all fifteen rows.
        setContainedBinding(this.lytAreas);
        setContainedBinding(this.lytAutoPlay);
        // mapBindings has already found this view through its tag, so the tag is cleared. The
        // three group layouts and the toolbar below are treated the same way.
        this.lytBackground.setTag(null);
        setContainedBinding(this.lytCMPPreferences);
        setContainedBinding(this.lytCategories);
        setContainedBinding(this.lytDefaultStation);
        setContainedBinding(this.lytEnableFMOnlyOnMobile);
        setContainedBinding(this.lytEnableFMPlayback);
        setContainedBinding(this.lytFMAdvSettingsScreen);
        setContainedBinding(this.lytLoginLogout);
        setContainedBinding(this.lytLogoutAimRadio);
        setContainedBinding(this.lytNotifications);
        setContainedBinding(this.lytPrivacy);
        setContainedBinding(this.lytTerms);
        setContainedBinding(this.lytUseFMOnStartUp);
        setContainedBinding(this.lytUseHQStream);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 8);
        // The callbacks are built once and kept in final fields. They reach the rows only in the
        // full pass under bit 0x40000.
        mCallback23 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 11);
        mCallback28 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 9);
        mCallback24 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 5);
        mCallback31 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 12);
        mCallback25 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 6);
        // Checked-change ids 1, 2 and 3 are attached to the autoPlay, HQ stream and notifications
        // rows respectively.
        mCallback21 = new com.renvolia.apptemplate.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback29 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 10);
        mCallback20 = new com.renvolia.apptemplate.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback26 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 7);
        mCallback22 = new com.renvolia.apptemplate.generated.callback.OnCheckedChangeListener(this, 3);
        // Must stay last. It sets the full-rebind bit and schedules the first pass, and that pass
        // attaches the callbacks above, which therefore have to exist already.
        invalidateAll();
    }

    /**
     * Assigns 0x40000 instead of OR-ing it in, because that single bit already satisfies every
     * mask in executeBindings. It then invalidates each row so each one redoes its own bindings,
     * and requests a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        lytAutoPlay.invalidateAll();
        lytUseHQStream.invalidateAll();
        lytNotifications.invalidateAll();
        lytEnableFMPlayback.invalidateAll();
        lytUseFMOnStartUp.invalidateAll();
        lytEnableFMOnlyOnMobile.invalidateAll();
        lytFMAdvSettingsScreen.invalidateAll();
        lytAreas.invalidateAll();
        lytCategories.invalidateAll();
        lytDefaultStation.invalidateAll();
        lytCMPPreferences.invalidateAll();
        lytPrivacy.invalidateAll();
        lytTerms.invalidateAll();
        lytLoginLogout.invalidateAll();
        lytLogoutAimRadio.invalidateAll();
        // requestRebind schedules the pass instead of running executeBindings inline.
        requestRebind();
    }

    /**
     * Returns true when this binding has any pending bit or any row reports pending work. The
     * checks stop at the first hit, so their order only affects cost.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, under the same lock the writers take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Rows are then asked one by one, and each row reports its own pending state.
        if (lytAutoPlay.hasPendingBindings()) {
            return true;
        }
        if (lytUseHQStream.hasPendingBindings()) {
            return true;
        }
        if (lytNotifications.hasPendingBindings()) {
            return true;
        }
        if (lytEnableFMPlayback.hasPendingBindings()) {
            return true;
        }
        if (lytUseFMOnStartUp.hasPendingBindings()) {
            return true;
        }
        if (lytEnableFMOnlyOnMobile.hasPendingBindings()) {
            return true;
        }
        if (lytFMAdvSettingsScreen.hasPendingBindings()) {
            return true;
        }
        if (lytAreas.hasPendingBindings()) {
            return true;
        }
        if (lytCategories.hasPendingBindings()) {
            return true;
        }
        if (lytDefaultStation.hasPendingBindings()) {
            return true;
        }
        if (lytCMPPreferences.hasPendingBindings()) {
            return true;
        }
        if (lytPrivacy.hasPendingBindings()) {
            return true;
        }
        if (lytTerms.hasPendingBindings()) {
            return true;
        }
        if (lytLoginLogout.hasPendingBindings()) {
            return true;
        }
        if (lytLogoutAimRadio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by a BR id. Only BR.viewModel is accepted, and a false result tells the
     * caller this binding has no such variable. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.activity.ATSettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the observed view model. updateRegistration with local id 15 moves the listener
     * from the old object to the new one, so its later property events arrive as case 15 of
     * onFieldChange. Bit 0x8000 then makes the view-model blocks rerun. Null is accepted: the next
     * pass hides every row with a visibility binding, clears their titles and unchecks the
     * switches.
     */
    @Override
    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.ATSettingsVM ViewModel) {
        updateRegistration(15, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells anything observing this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every row so each row observes with this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytAutoPlay.setLifecycleOwner(lifecycleOwner);
        lytUseHQStream.setLifecycleOwner(lifecycleOwner);
        lytNotifications.setLifecycleOwner(lifecycleOwner);
        lytEnableFMPlayback.setLifecycleOwner(lifecycleOwner);
        lytUseFMOnStartUp.setLifecycleOwner(lifecycleOwner);
        lytEnableFMOnlyOnMobile.setLifecycleOwner(lifecycleOwner);
        lytFMAdvSettingsScreen.setLifecycleOwner(lifecycleOwner);
        lytAreas.setLifecycleOwner(lifecycleOwner);
        lytCategories.setLifecycleOwner(lifecycleOwner);
        lytDefaultStation.setLifecycleOwner(lifecycleOwner);
        lytCMPPreferences.setLifecycleOwner(lifecycleOwner);
        lytPrivacy.setLifecycleOwner(lifecycleOwner);
        lytTerms.setLifecycleOwner(lifecycleOwner);
        lytLoginLogout.setLifecycleOwner(lifecycleOwner);
        lytLogoutAimRadio.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observed object reports a change. localFieldId is the
     * registration id (0 to 14 for rows, 15 for the view model) and fieldId is the BR id of the
     * changed property. It returns true only when the change maps to a dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytNotifications((com.renvolia.apptemplate.databinding.SettingRowBinding) object, fieldId);
            case 1 :
                return onChangeLytCategories((com.renvolia.apptemplate.databinding.SettingLinkRowBinding) object, fieldId);
            case 2 :
                return onChangeLytLoginLogout((com.renvolia.apptemplate.databinding.SettingLinkRowBinding) object, fieldId);
            case 3 :
                return onChangeLytTerms((com.renvolia.apptemplate.databinding.SettingLinkRowBinding) object, fieldId);
            case 4 :
                return onChangeLytEnableFMPlayback((com.renvolia.apptemplate.databinding.SettingRowBinding) object, fieldId);
            case 5 :
                return onChangeLytFMAdvSettingsScreen((com.renvolia.apptemplate.databinding.SettingLinkRowBinding) object, fieldId);
            case 6 :
                return onChangeLytAutoPlay((com.renvolia.apptemplate.databinding.SettingRowBinding) object, fieldId);
            case 7 :
                return onChangeLytDefaultStation((com.renvolia.apptemplate.databinding.SettingLinkRowBinding) object, fieldId);
            case 8 :
                return onChangeLytEnableFMOnlyOnMobile((com.renvolia.apptemplate.databinding.SettingRowBinding) object, fieldId);
            case 9 :
                return onChangeLytAreas((com.renvolia.apptemplate.databinding.SettingLinkRowBinding) object, fieldId);
            case 10 :
                return onChangeLytPrivacy((com.renvolia.apptemplate.databinding.SettingLinkRowBinding) object, fieldId);
            case 11 :
                return onChangeLytUseHQStream((com.renvolia.apptemplate.databinding.SettingRowBinding) object, fieldId);
            case 12 :
                return onChangeLytLogoutAimRadio((com.renvolia.apptemplate.databinding.SettingLinkRowBinding) object, fieldId);
            case 13 :
                return onChangeLytCMPPreferences((com.renvolia.apptemplate.databinding.SettingLinkRowBinding) object, fieldId);
            case 14 :
                return onChangeLytUseFMOnStartUp((com.renvolia.apptemplate.databinding.SettingRowBinding) object, fieldId);
            case 15 :
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.activity.ATSettingsVM) object, fieldId);
        }
        return false;
    }
    /**
     * Each row handler reacts only to BR._all, meaning the whole object changed, and sets bit 1 <<
     * localFieldId. Here id 0 gives 0x1; id 5 (lytFMAdvSettingsScreen) gives 0x20 and id 14 gives
     * 0x4000. Any other property id returns false.
     */
    private boolean onChangeLytNotifications(com.renvolia.apptemplate.databinding.SettingRowBinding LytNotifications, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytCategories(com.renvolia.apptemplate.databinding.SettingLinkRowBinding LytCategories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytLoginLogout(com.renvolia.apptemplate.databinding.SettingLinkRowBinding LytLoginLogout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytTerms(com.renvolia.apptemplate.databinding.SettingLinkRowBinding LytTerms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytEnableFMPlayback(com.renvolia.apptemplate.databinding.SettingRowBinding LytEnableFMPlayback, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytFMAdvSettingsScreen(com.renvolia.apptemplate.databinding.SettingLinkRowBinding LytFMAdvSettingsScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytAutoPlay(com.renvolia.apptemplate.databinding.SettingRowBinding LytAutoPlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytDefaultStation(com.renvolia.apptemplate.databinding.SettingLinkRowBinding LytDefaultStation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytEnableFMOnlyOnMobile(com.renvolia.apptemplate.databinding.SettingRowBinding LytEnableFMOnlyOnMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytAreas(com.renvolia.apptemplate.databinding.SettingLinkRowBinding LytAreas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytPrivacy(com.renvolia.apptemplate.databinding.SettingLinkRowBinding LytPrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytUseHQStream(com.renvolia.apptemplate.databinding.SettingRowBinding LytUseHQStream, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytLogoutAimRadio(com.renvolia.apptemplate.databinding.SettingLinkRowBinding LytLogoutAimRadio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytCMPPreferences(com.renvolia.apptemplate.databinding.SettingLinkRowBinding LytCMPPreferences, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytUseFMOnStartUp(com.renvolia.apptemplate.databinding.SettingRowBinding LytUseFMOnStartUp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * View-model events are narrowed. BR._all marks everything the view model feeds (0x8000),
     * while defaultStationTitle and isLoggedIn get their own bits so a change to either reruns
     * only the blocks that read it.
     */
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.activity.ATSettingsVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.defaultStationTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.isLoggedIn) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works from a snapshot of the dirty bits, reads only the view-model fields those bits call
     * for, applies them to the rows, and finally runs each row's own bindings. 0x48000 means the
     * view model changed or a full rebind was asked for; 0x58000 adds defaultStationTitle, 0x68000
     * adds isLoggedIn, and 0x40000 on its own selects the listener setup.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read in this pass goes through this one local, even if mViewModel is reassigned
        // meanwhile.
        ATSettingsVM viewModel = mViewModel;
        // These defaults are what the rows get when no view model is present or the strings object
        // is null: null titles and false states.
        java.lang.String viewModelDefaultStationTitle = null;
        java.lang.String viewModelStringsSettingsMenuOptionAutoplay = null;
        boolean viewModelAutoPlayState = false;
        com.renvolia.apptemplate.model.languages.ATLanguages.Language.Strings viewModelStrings = null;
        java.lang.String viewModelStringsSettingsMenuOptionTerms = null;
        java.lang.String viewModelStringsNotificationSwitchSettings = null;
        java.lang.String viewModelStringsSettingsMenuOptionMobilehq = null;
        java.lang.String viewModelStringsSettingsMenuOptionPrivacy = null;
        int viewModelDefaultStationVisibleViewGONEViewVISIBLE = 0;
        int viewModelCategoriesVisibleViewGONEViewVISIBLE = 0;
        int viewModelAreasVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelStringsSettingsMenuOptionFmUseFmOnStartup = null;
        java.lang.String viewModelCategoriesTitle = null;
        boolean viewModelCMPPreferencesVisible = false;
        boolean viewModelNotifEnabledState = false;
        boolean viewModelUseHQState = false;
        java.lang.String viewModelStringsSettingsMenuOptionFmAdvSettings = null;
        int viewModelNotificationsVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelStringsSettingsPrivacyPreferences = null;
        java.lang.String viewModelLogout = null;
        int viewModelLoginLogoutVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelAreasTitle = null;
        java.lang.String viewModelStringsSettingsMenuOptionFmOnlyOnMobile = null;
        boolean viewModelPrivacyVisible = false;
        int viewModelLogoutAimRadioVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelStringsSettingsMenuOptionLogin = null;
        int viewModelTermsVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsLoggedIn = null;
        java.lang.String viewModelStringsSettingsMenuOptionEnableFm = null;
        java.lang.String viewModelStringsSettingsPageTitle = null;
        java.lang.String viewModelIsLoggedInViewSettingsMenuOptionLogoutViewSettingsMenuOptionLogin = null;
        java.lang.String viewModelStringsSettingsMenuOptionLogout = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedIn = false;
        int viewModelCMPPreferencesVisibleViewGONEViewVISIBLE = 0;
        int viewModelPrivacyVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelDefaultStationVisible = false;
        boolean viewModelTermsVisible = false;
        boolean viewModelLogoutAimRadioVisible = false;
        boolean viewModelCategoriesVisible = false;
        boolean viewModelLoginLogoutVisible = false;
        boolean viewModelAreasVisible = false;
        boolean viewModelNotificationsVisible = false;


        // 0x78000 is the union of 0x8000, 0x10000, 0x20000 and 0x40000. Without any of them no
        // view-model field is read.
        if ((dirtyFlags & 0x78000L) != 0) {
            // Covers every field not tied to defaultStationTitle or isLoggedIn: strings, switch
            // states, visibilities and the other titles.
            if ((dirtyFlags & 0x48000L) != 0) {

                // With a null view model every local keeps its default, so each visibility
                // computed below becomes View.GONE.
                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.strings;
                    // read viewModel.autoPlayState
                    viewModelAutoPlayState = viewModel.autoPlayState;
                    // read viewModel.notifEnabledState
                    viewModelNotifEnabledState = viewModel.notifEnabledState;
                    // read viewModel.useHQState
                    viewModelUseHQState = viewModel.useHQState;
                    // read viewModel.logoutAimRadioVisible
                    viewModelLogoutAimRadioVisible = viewModel.logoutAimRadioVisible;
                    // read viewModel.areasVisible
                    viewModelAreasVisible = viewModel.areasVisible;
                    // read viewModel.notificationsVisible
                    viewModelNotificationsVisible = viewModel.notificationsVisible;
                    // read viewModel.privacyVisible
                    viewModelPrivacyVisible = viewModel.privacyVisible;
                    // read viewModel.cmpPreferencesVisible
                    viewModelCMPPreferencesVisible = viewModel.cmpPreferencesVisible;
                    // read viewModel.categoriesVisible
                    viewModelCategoriesVisible = viewModel.categoriesVisible;
                    // read viewModel.categoriesTitle
                    viewModelCategoriesTitle = viewModel.categoriesTitle;
                    // read viewModel.areasTitle
                    viewModelAreasTitle = viewModel.areasTitle;
                    // read viewModel.termsVisible
                    viewModelTermsVisible = viewModel.termsVisible;
                    // read viewModel.loginLogoutVisible
                    viewModelLoginLogoutVisible = viewModel.loginLogoutVisible;
                    // read viewModel.defaultStationVisible
                    viewModelDefaultStationVisible = viewModel.defaultStationVisible;
                    // read viewModel.logout
                    viewModelLogout = viewModel.logout;
                }
                // Each pair of bits records which side of a visibility choice was taken, for
                // example 0x400000000 when cmpPreferencesVisible is true and 0x200000000 when it
                // is false. These bits are set on the local copy only.
                if((dirtyFlags & 0x48000L) != 0) {
                    if(viewModelCMPPreferencesVisible) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x48000L) != 0) {
                    if(viewModelDefaultStationVisible) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x48000L) != 0) {
                    if(viewModelPrivacyVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x48000L) != 0) {
                    if(viewModelTermsVisible) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x48000L) != 0) {
                    if(viewModelLogoutAimRadioVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x48000L) != 0) {
                    if(viewModelCategoriesVisible) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x48000L) != 0) {
                    if(viewModelLoginLogoutVisible) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x48000L) != 0) {
                    if(viewModelAreasVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x48000L) != 0) {
                    if(viewModelNotificationsVisible) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.cmpPreferencesVisible ? View.VISIBLE : View.GONE
                    viewModelCMPPreferencesVisibleViewGONEViewVISIBLE = ((viewModelCMPPreferencesVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.defaultStationVisible ? View.VISIBLE : View.GONE
                    viewModelDefaultStationVisibleViewGONEViewVISIBLE = ((viewModelDefaultStationVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.privacyVisible ? View.VISIBLE : View.GONE
                    viewModelPrivacyVisibleViewGONEViewVISIBLE = ((viewModelPrivacyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.termsVisible ? View.VISIBLE : View.GONE
                    viewModelTermsVisibleViewGONEViewVISIBLE = ((viewModelTermsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.logoutAimRadioVisible ? View.VISIBLE : View.GONE
                    viewModelLogoutAimRadioVisibleViewGONEViewVISIBLE = ((viewModelLogoutAimRadioVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.categoriesVisible ? View.VISIBLE : View.GONE
                    viewModelCategoriesVisibleViewGONEViewVISIBLE = ((viewModelCategoriesVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loginLogoutVisible ? View.VISIBLE : View.GONE
                    viewModelLoginLogoutVisibleViewGONEViewVISIBLE = ((viewModelLoginLogoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.areasVisible ? View.VISIBLE : View.GONE
                    viewModelAreasVisibleViewGONEViewVISIBLE = ((viewModelAreasVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.notificationsVisible ? View.VISIBLE : View.GONE
                    viewModelNotificationsVisibleViewGONEViewVISIBLE = ((viewModelNotificationsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // If the view model has no strings object, every row label read from it stays
                // null.
                if (viewModelStrings != null) {
                    // read viewModel.strings.settings_page_title
                    viewModelStringsSettingsPageTitle = viewModelStrings.settings_page_title;
                    // read viewModel.strings.settings_menu_option_enable_fm
                    viewModelStringsSettingsMenuOptionEnableFm = viewModelStrings.settings_menu_option_enable_fm;
                    // read viewModel.strings.notification_switch_settings
                    viewModelStringsNotificationSwitchSettings = viewModelStrings.notification_switch_settings;
                    // read viewModel.strings.settings_menu_option_fm_adv_settings
                    viewModelStringsSettingsMenuOptionFmAdvSettings = viewModelStrings.settings_menu_option_fm_adv_settings;
                    // read viewModel.strings.settings_menu_option_autoplay
                    viewModelStringsSettingsMenuOptionAutoplay = viewModelStrings.settings_menu_option_autoplay;
                    // read viewModel.strings.settings_privacy_preferences
                    viewModelStringsSettingsPrivacyPreferences = viewModelStrings.settings_privacy_preferences;
                    // read viewModel.strings.settings_menu_option_fm_only_on_mobile
                    viewModelStringsSettingsMenuOptionFmOnlyOnMobile = viewModelStrings.settings_menu_option_fm_only_on_mobile;
                    // read viewModel.strings.settings_menu_option_privacy
                    viewModelStringsSettingsMenuOptionPrivacy = viewModelStrings.settings_menu_option_privacy;
                    // read viewModel.strings.settings_menu_option_mobilehq
                    viewModelStringsSettingsMenuOptionMobilehq = viewModelStrings.settings_menu_option_mobilehq;
                    // read viewModel.strings.settings_menu_option_fm_use_fm_on_startup
                    viewModelStringsSettingsMenuOptionFmUseFmOnStartup = viewModelStrings.settings_menu_option_fm_use_fm_on_startup;
                    // read viewModel.strings.settings_menu_option_terms
                    viewModelStringsSettingsMenuOptionTerms = viewModelStrings.settings_menu_option_terms;
                }
            }
            // defaultStationTitle is read on its own mask so that a change to that property alone
            // avoids rereading the others.
            if ((dirtyFlags & 0x58000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.defaultStationTitle
                    viewModelDefaultStationTitle = viewModel.defaultStationTitle;
                }
            }
            // isLoggedIn is a Boolean that may be null. safeUnbox turns null into false, so an
            // unknown state or a missing view model selects the login label.
            if ((dirtyFlags & 0x68000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoggedIn
                    viewModelIsLoggedIn = viewModel.isLoggedIn;
                }
                // read safeUnbox(viewModel.isLoggedIn)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoggedIn);
                // 0x40000000 marks the logged-in branch and 0x20000000 the logged-out one; each
                // time this block runs, exactly one of them is set.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedIn) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // strings is reread here because when only isLoggedIn changed (bit 0x20000) the 0x48000
        // block was skipped and viewModelStrings is still null. Example: isLoggedIn becomes true,
        // so 0x40000000 is set and only settings_menu_option_logout is read.
        if ((dirtyFlags & 0x60000000L) != 0) {

            if (viewModel != null) {
                // read viewModel.strings
                viewModelStrings = viewModel.strings;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {

                if (viewModelStrings != null) {
                    // read viewModel.strings.settings_menu_option_login
                    viewModelStringsSettingsMenuOptionLogin = viewModelStrings.settings_menu_option_login;
                }
            }
            if ((dirtyFlags & 0x40000000L) != 0) {

                if (viewModelStrings != null) {
                    // read viewModel.strings.settings_menu_option_logout
                    viewModelStringsSettingsMenuOptionLogout = viewModelStrings.settings_menu_option_logout;
                }
            }
        }
        // Uses the same mask as the isLoggedIn read, so the unboxed flag and the chosen label come
        // from this pass. A logged-in user gets the logout string; otherwise the login string, or
        // null if strings is missing.
        if ((dirtyFlags & 0x68000L) != 0) {

                // read safeUnbox(viewModel.isLoggedIn) ? viewModel.strings.settings_menu_option_logout : viewModel.strings.settings_menu_option_login
                viewModelIsLoggedInViewSettingsMenuOptionLogoutViewSettingsMenuOptionLogin = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedIn) ? (viewModelStringsSettingsMenuOptionLogout) : (viewModelStringsSettingsMenuOptionLogin));
        }
        // Applies everything the 0x48000 block read: visibility for rows with a visibility
        // binding, titles, the three switch states and the toolbar title.
        if ((dirtyFlags & 0x48000L) != 0) {

            this.lytAreas.getRoot().setVisibility(viewModelAreasVisibleViewGONEViewVISIBLE);
            this.lytAreas.setTitle(viewModelAreasTitle);
            this.lytAutoPlay.setChecked(viewModelAutoPlayState);
            this.lytAutoPlay.setTitle(viewModelStringsSettingsMenuOptionAutoplay);
            this.lytCMPPreferences.getRoot().setVisibility(viewModelCMPPreferencesVisibleViewGONEViewVISIBLE);
            this.lytCMPPreferences.setTitle(viewModelStringsSettingsPrivacyPreferences);
            this.lytCategories.getRoot().setVisibility(viewModelCategoriesVisibleViewGONEViewVISIBLE);
            this.lytCategories.setTitle(viewModelCategoriesTitle);
            this.lytDefaultStation.getRoot().setVisibility(viewModelDefaultStationVisibleViewGONEViewVISIBLE);
            this.lytEnableFMOnlyOnMobile.setTitle(viewModelStringsSettingsMenuOptionFmOnlyOnMobile);
            this.lytEnableFMPlayback.setTitle(viewModelStringsSettingsMenuOptionEnableFm);
            this.lytFMAdvSettingsScreen.setTitle(viewModelStringsSettingsMenuOptionFmAdvSettings);
            this.lytLoginLogout.getRoot().setVisibility(viewModelLoginLogoutVisibleViewGONEViewVISIBLE);
            this.lytLogoutAimRadio.getRoot().setVisibility(viewModelLogoutAimRadioVisibleViewGONEViewVISIBLE);
            this.lytLogoutAimRadio.setTitle(viewModelLogout);
            this.lytNotifications.getRoot().setVisibility(viewModelNotificationsVisibleViewGONEViewVISIBLE);
            this.lytNotifications.setTitle(viewModelStringsNotificationSwitchSettings);
            this.lytNotifications.setChecked(viewModelNotifEnabledState);
            this.lytPrivacy.getRoot().setVisibility(viewModelPrivacyVisibleViewGONEViewVISIBLE);
            this.lytPrivacy.setTitle(viewModelStringsSettingsMenuOptionPrivacy);
            this.lytTerms.getRoot().setVisibility(viewModelTermsVisibleViewGONEViewVISIBLE);
            this.lytTerms.setTitle(viewModelStringsSettingsMenuOptionTerms);
            this.lytUseFMOnStartUp.setTitle(viewModelStringsSettingsMenuOptionFmUseFmOnStartup);
            this.lytUseHQStream.setChecked(viewModelUseHQState);
            this.lytUseHQStream.setTitle(viewModelStringsSettingsMenuOptionMobilehq);
            this.toolbar.setTitle(viewModelStringsSettingsPageTitle);
        }
        // Runs only when bit 0x40000 is set, which only invalidateAll does. It attaches the click
        // and checked callbacks and registers the three inverse listeners, each time passing in
        // the listener stored by the previous full pass as the old one.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.lytAreas.setOnClickListener(mCallback24);
            this.lytAutoPlay.setOnCheckedChangedListener(mCallback20);
            // On the first pass the stored old listener is null, so there is nothing to remove.
            setBindingInverseListener(this.lytAutoPlay, mOldEventChecked1640170533, lytAutoPlaychecked);
            this.lytCMPPreferences.setOnClickListener(mCallback27);
            this.lytCategories.setOnClickListener(mCallback25);
            this.lytDefaultStation.setOnClickListener(mCallback26);
            this.lytFMAdvSettingsScreen.setOnClickListener(mCallback23);
            this.lytLoginLogout.setOnClickListener(mCallback30);
            this.lytLogoutAimRadio.setOnClickListener(mCallback31);
            this.lytNotifications.setOnCheckedChangedListener(mCallback22);
            setBindingInverseListener(this.lytNotifications, mOldEventChecked847325764, lytNotificationschecked);
            this.lytPrivacy.setOnClickListener(mCallback28);
            this.lytTerms.setOnClickListener(mCallback29);
            this.lytUseHQStream.setOnCheckedChangedListener(mCallback21);
            setBindingInverseListener(this.lytUseHQStream, mOldEventChecked438252219, lytUseHQStreamchecked);
        }
        // The default station title gets its own mask, so it updates when only defaultStationTitle
        // changed.
        if ((dirtyFlags & 0x58000L) != 0) {

            this.lytDefaultStation.setTitle(viewModelDefaultStationTitle);
        }
        // Login row title, using the label chosen in the 0x68000 block.
        if ((dirtyFlags & 0x68000L) != 0) {

            this.lytLoginLogout.setTitle(viewModelIsLoggedInViewSettingsMenuOptionLogoutViewSettingsMenuOptionLogin);
        }
        // Stored only after the registrations above, so on the next full pass each call receives
        // the listener currently attached as its old value.
        if ((dirtyFlags & 0x40000L) != 0) {
            mOldEventChecked1640170533 = lytAutoPlaychecked;
            mOldEventChecked847325764 = lytNotificationschecked;
            mOldEventChecked438252219 = lytUseHQStreamchecked;
        }
        // Rows run their own bindings at the end of the same pass, so the titles, visibility and
        // checked values just set reach their views now.
        executeBindingsOn(lytAutoPlay);
        executeBindingsOn(lytUseHQStream);
        executeBindingsOn(lytNotifications);
        executeBindingsOn(lytEnableFMPlayback);
        executeBindingsOn(lytUseFMOnStartUp);
        executeBindingsOn(lytEnableFMOnlyOnMobile);
        executeBindingsOn(lytFMAdvSettingsScreen);
        executeBindingsOn(lytAreas);
        executeBindingsOn(lytCategories);
        executeBindingsOn(lytDefaultStation);
        executeBindingsOn(lytCMPPreferences);
        executeBindingsOn(lytPrivacy);
        executeBindingsOn(lytTerms);
        executeBindingsOn(lytLoginLogout);
        executeBindingsOn(lytLogoutAimRadio);
    }
    /**
     * Single entry point for all click callbacks. sourceId is the id given to the callback object
     * in the constructor; for example, mCallback30 sends 11. Ids without a case, and any id while
     * no view model is set, do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ATSettingsVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 8 comes from mCallback27, attached to lytCMPPreferences.
            case 8: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onCMPPreferencesClick()
                    viewModel.onCMPPreferencesClick();
                }
                break;
            }
            // Id 11 comes from mCallback30, attached to lytLoginLogout.
            case 11: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onLoginLogoutClick()
                    viewModel.onLoginLogoutClick();
                }
                break;
            }
            // Id 9 comes from mCallback28, attached to lytPrivacy.
            case 9: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onPrivacyClick()
                    viewModel.onPrivacyClick();
                }
                break;
            }
            // Id 5 comes from mCallback24, attached to lytAreas.
            case 5: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onAreasClick()
                    viewModel.onAreasClick();
                }
                break;
            }
            // Id 12 comes from mCallback31, attached to lytLogoutAimRadio.
            case 12: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onAimRadioLogoutClick()
                    viewModel.onAimRadioLogoutClick();
                }
                break;
            }
            case 6: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onNotificationsClick()
                    viewModel.onNotificationsClick();
                }
                break;
            }
            // Id 10 comes from mCallback29, attached to lytTerms.
            case 10: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onTermsClick()
                    viewModel.onTermsClick();
                }
                break;
            }
            // Id 7 comes from mCallback26, attached to lytDefaultStation.
            case 7: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onDefaultStationsClick()
                    viewModel.onDefaultStationsClick();
                }
                break;
            }
            // Id 4 comes from mCallback23, attached to lytFMAdvSettingsScreen.
            case 4: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onAdvancedFMSettingsClick()
                    viewModel.onAdvancedFMSettingsClick();
                }
                break;
            }
        }
    }
    /**
     * Entry point for the three checked callbacks. callbackArg_1 is the new checked state from the
     * CompoundButton and is forwarded unchanged. As on the click path, a missing view model or an
     * unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        ATSettingsVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 2 comes from mCallback21 on lytUseHQStream.
            case 2: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onUseHQStreamSettingChanged(boolean)
                    viewModel.onUseHQStreamSettingChanged(callbackArg_1);
                }
                break;
            }
            // Id 3 comes from mCallback22 on lytNotifications.
            case 3: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onNotificationsEnabledChanged(boolean)
                    viewModel.onNotificationsEnabledChanged(callbackArg_1);
                }
                break;
            }
            // Id 1 comes from mCallback20 on lytAutoPlay.
            case 1: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onAutoPlaySettingChanged(boolean)
                    viewModel.onAutoPlaySettingChanged(callbackArg_1);
                }
                break;
            }
        }
    }
}
