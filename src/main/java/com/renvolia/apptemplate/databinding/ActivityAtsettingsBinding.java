/*
 * Typed handle for the activity_atsettings layout that exposes the app bar, the toolbar, a
 * background LinearLayout and a set of settings rows, and carries an ATSettingsVM that the layout
 * can bind to. Each row field is itself the binding of an included layout, either
 * SettingRowBinding or SettingLinkRowBinding, so a row's inner views are reached through that
 * nested binding. The subclass's setViewModel stores the view model in mViewModel, and
 * getViewModel reads it back. The static inflate and bind methods create or locate the binding for
 * R.layout.activity_atsettings.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public abstract class ActivityAtsettingsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout lytAppBar;
    /**
     * Rows of type SettingLinkRowBinding and SettingRowBinding are interleaved, and the field's
     * declared type, not its name, decides which row binding it holds.
     */
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytAreas;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingRowBinding lytAutoPlay;
    @NonNull
    public final android.widget.LinearLayout lytBackground;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytCMPPreferences;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytCategories;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytDefaultStation;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingRowBinding lytEnableFMOnlyOnMobile;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingRowBinding lytEnableFMPlayback;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytFMAdvSettingsScreen;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytLoginLogout;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytLogoutAimRadio;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingRowBinding lytNotifications;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytPrivacy;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytTerms;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingRowBinding lytUseFMOnStartUp;
    @NonNull
    public final com.renvolia.apptemplate.databinding.SettingRowBinding lytUseHQStream;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected com.renvolia.apptemplate.viewmodel.activity.ATSettingsVM mViewModel;

    /**
     * Arguments follow the field order, sorted by name with uppercase letters before lowercase
     * (lytCMPPreferences before lytCategories). Several share a type, so swapping two row bindings
     * still compiles but wires the wrong rows.
     */
    protected ActivityAtsettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout lytAppBar,
        com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytAreas,
        com.renvolia.apptemplate.databinding.SettingRowBinding lytAutoPlay,
        android.widget.LinearLayout lytBackground,
        com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytCMPPreferences,
        com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytCategories,
        com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytDefaultStation,
        com.renvolia.apptemplate.databinding.SettingRowBinding lytEnableFMOnlyOnMobile,
        com.renvolia.apptemplate.databinding.SettingRowBinding lytEnableFMPlayback,
        com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytFMAdvSettingsScreen,
        com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytLoginLogout,
        com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytLogoutAimRadio,
        com.renvolia.apptemplate.databinding.SettingRowBinding lytNotifications,
        com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytPrivacy,
        com.renvolia.apptemplate.databinding.SettingLinkRowBinding lytTerms,
        com.renvolia.apptemplate.databinding.SettingRowBinding lytUseFMOnStartUp,
        com.renvolia.apptemplate.databinding.SettingRowBinding lytUseHQStream,
        androidx.appcompat.widget.Toolbar toolbar) {
        // _localFieldCount goes to ViewDataBinding unchanged; the subclass decides how many
        // observable fields it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.lytAppBar = lytAppBar;
        this.lytAreas = lytAreas;
        this.lytAutoPlay = lytAutoPlay;
        this.lytBackground = lytBackground;
        this.lytCMPPreferences = lytCMPPreferences;
        this.lytCategories = lytCategories;
        this.lytDefaultStation = lytDefaultStation;
        this.lytEnableFMOnlyOnMobile = lytEnableFMOnlyOnMobile;
        this.lytEnableFMPlayback = lytEnableFMPlayback;
        this.lytFMAdvSettingsScreen = lytFMAdvSettingsScreen;
        this.lytLoginLogout = lytLoginLogout;
        this.lytLogoutAimRadio = lytLogoutAimRadio;
        this.lytNotifications = lytNotifications;
        this.lytPrivacy = lytPrivacy;
        this.lytTerms = lytTerms;
        this.lytUseFMOnStartUp = lytUseFMOnStartUp;
        this.lytUseHQStream = lytUseHQStream;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the concrete subclass; whatever it stores in mViewModel is what getViewModel
     * returns.
     */
    public abstract void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.ATSettingsVM viewModel);

    @Nullable
    public com.renvolia.apptemplate.viewmodel.activity.ATSettingsVM getViewModel() {
        // Reads the field directly without triggering a rebind.
        return mViewModel;
    }

    @NonNull
    public static ActivityAtsettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(); attachToRoot true adds the view to root, and
        // false only borrows root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtsettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAtsettingsBinding>inflateInternal(inflater, R.layout.activity_atsettings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtsettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtsettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parentless inflation: the view comes back detached and without parent layout params.
        return ViewDataBinding.<ActivityAtsettingsBinding>inflateInternal(inflater, R.layout.activity_atsettings, null, false, bindingComponent);
    }

    public static ActivityAtsettingsBinding bind(@NonNull View view) {
        // Same as the two-argument form with the default component, which is null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtsettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from activity_atsettings, which is the
        // id the lookup uses.
        return (ActivityAtsettingsBinding) bind(bindingComponent, view, R.layout.activity_atsettings);
    }
}
