/*
 * Binds a privacy-consent screen's views to one ATPrivacyPolicyFragmentVM: a header logo, a
 * location icon, heading and body texts with their colors, fonts and sizes, and two link texts
 * whose visibility and taps follow the view model. Setting the view model, or a change notice on
 * one of its properties, sets a bit in the shared long mDirtyFlags under a lock on this object and
 * asks for a rebind. executeBindings later takes and clears those bits, reads only the properties
 * whose bits are set, and pushes them into the matching views. A property is also read when the
 * whole-model bit 0x1 or the full-refresh bit 0x80000 is set. Taps on the two links come back
 * through _internalCallbackOnClick with source id 1 or 2 and are forwarded to the current view
 * model.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;

/**
 * Besides binding, this class receives clicks from the two link listeners, each of which carries
 * its own source id back here.
 */
public class FragmentAtprivacyPolicyBindingImpl extends FragmentAtprivacyPolicyBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    /**
     * Neither included layouts nor extra id-only views are declared, so both lookup tables handed
     * to mapBindings are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAtprivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the tagged views under root into an array of ten slots, 0 to 9, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAtprivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, which matches the single registration slot 0
        // used for the view model. Each cast must match the slot its view was collected into, and
        // the third view argument is passed as null.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , null
            , (com.renvolia.apptemplate.views.ATTextView) bindings[7]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[6]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[3]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[2]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[5]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[8]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[9]
            );
        // mapBindings has already located each view, so its binding tag is cleared here instead of
        // staying on the view.
        this.imgVwHeader.setTag(null);
        this.imgVwLocationIcon.setTag(null);
        // The root LinearLayout in slot 0 is not passed to super, so this field is the only
        // reference to it in the binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtVwContentAccept.setTag(null);
        this.txtVwContentLocation.setTag(null);
        this.txtVwHeadingContent.setTag(null);
        this.txtVwHeadingData.setTag(null);
        this.txtVwHeadingLocation.setTag(null);
        this.txtVwPrivacyLink.setTag(null);
        this.txtVwTermsOfUseLink.setTag(null);
        // Links root back to this binding object so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1);
        // Listener ids 1 and 2 select the privacy branch and the terms branch in
        // _internalCallbackOnClick. Both listeners are attached to views only when the
        // full-refresh bit is set.
        mCallback3 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 2);
        // Forces a first full pass. mDirtyFlags starts as all ones, but invalidateAll replaces
        // that value with just 0x80000, and every mask in executeBindings contains that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending per-property bits are dropped.
                // 0x80000 alone is enough because every check in executeBindings includes it, so
                // all views and both click listeners are refreshed.
                mDirtyFlags = 0x80000L;
        }
        // The flag is written before the rebind is requested, so the scheduled pass is sure to see
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is the whole-model bit, a per-property bit
            // or the full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id leaves all state untouched and
        // returns false, so the caller can tell the variable was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM ViewModel) {
        // Registers the model as observed object 0, replacing any earlier registration in that
        // slot, so its property-change notices reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every per-view mask in executeBindings, so a new model refreshes
            // every view. The click listeners are the exception, because they need 0x80000.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change of this binding's own viewModel property to anyone observing the
        // binding itself.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered. Any other local field id falls through and reports no
        // change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                // Returning true here tells the binding base class that a rebind is needed.
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM ViewModel, int fieldId) {
        // Maps each changed property id to its own bit, following the flag mapping at the end of
        // the class; BR._all maps to the whole-model bit 0x1. An unknown property id returns false
        // and causes no rebind. For example, a primaryColor notice sets 0x800, and then only the
        // executeBindings blocks masked with 0x80801 run, recoloring the location icon and both
        // link texts.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // stationLogoUrl and stationLogoRes have separate bits but share the mask 0x80007. A
            // change to either one reloads the header image using both values.
            case BR.stationLogoUrl: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.stationLogoRes: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.privacyConsentTitle: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.privacyHeaderTextColor: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.privacyHeaderFontName: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.privacyHeaderFontSize: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.privacyConsentMessage: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.privacyBodyTextColor: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.privacyBodyFontName: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.privacyBodyFontSize: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.primaryColor: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.privacyConsentLocationTitle: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.privacyConsentLocationMessage: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case BR.privacyConsentAcceptFollowing: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            // hasPrivacyPage (0x8000) drives only the privacy link's visibility. The link title
            // has its own bit, 0x10000, so either can change without touching the other.
            case BR.hasPrivacyPage: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case BR.privacyLinkTitle: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case BR.hasTermsPage: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case BR.termsLinkTitle: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A notice that arrives while views are
        // being updated therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false. When the view model is null, the reads below
        // keep those values: colors become 0, strings become null, and both links end up GONE.
        java.lang.String viewModelStationLogoUrl = null;
        java.lang.Integer viewModelPrivacyBodyTextColor = null;
        int safeUnboxViewModelPrivacyBodyTextColor = 0;
        java.lang.Integer viewModelStationLogoRes = null;
        int safeUnboxViewModelStationLogoRes = 0;
        java.lang.String viewModelPrivacyHeaderFontName = null;
        java.lang.Integer viewModelPrimaryColor = null;
        int safeUnboxViewModelPrimaryColor = 0;
        int viewModelHasTermsPageViewVISIBLEViewGONE = 0;
        java.lang.Float viewModelPrivacyBodyFontSize = null;
        java.lang.String viewModelPrivacyConsentMessage = null;
        java.lang.Integer viewModelPrivacyHeaderTextColor = null;
        int safeUnboxViewModelPrivacyHeaderTextColor = 0;
        java.lang.String viewModelPrivacyLinkTitle = null;
        // mViewModel is read once, so every property in this pass comes from the same instance
        // even if setViewModel replaces it meanwhile.
        com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM viewModel = mViewModel;
        java.lang.String viewModelPrivacyConsentTitle = null;
        java.lang.String viewModelPrivacyBodyFontName = null;
        java.lang.Boolean viewModelHasTermsPage = null;
        boolean safeUnboxViewModelHasTermsPage = false;
        java.lang.String viewModelPrivacyConsentAcceptFollowing = null;
        java.lang.String viewModelTermsLinkTitle = null;
        int viewModelHasPrivacyPageViewVISIBLEViewGONE = 0;
        java.lang.Float viewModelPrivacyHeaderFontSize = null;
        java.lang.String viewModelPrivacyConsentLocationTitle = null;
        java.lang.Boolean viewModelHasPrivacyPage = null;
        boolean safeUnboxViewModelHasPrivacyPage = false;
        java.lang.String viewModelPrivacyConsentLocationMessage = null;

        // 0xfffff covers bits 0 through 19: every property bit, the whole-model bit and the
        // full-refresh bit. If none of them is set, no property is read.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Each mask is the property's own bit OR 0x1 (new model) OR 0x80000 (full refresh).
            // For example, 0x80101 is 0x80000 | 0x100 | 0x1, for the body text color. safeUnbox
            // turns a null Integer into 0.
            if ((dirtyFlags & 0x80101L) != 0) {
                    // read viewModel.privacyBodyTextColor
                    viewModelPrivacyBodyTextColor = (viewModel != null) ? viewModel.privacyBodyTextColor : null;
                    // read safeUnbox(viewModel.privacyBodyTextColor)
                    safeUnboxViewModelPrivacyBodyTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacyBodyTextColor);
            }
            // The header text color uses bit 0x10, so 0x80011 is the mask. A null value unboxes to
            // 0 like the body color does.
            if ((dirtyFlags & 0x80011L) != 0) {
                    // read viewModel.privacyHeaderTextColor
                    viewModelPrivacyHeaderTextColor = (viewModel != null) ? viewModel.privacyHeaderTextColor : null;
                    // read safeUnbox(viewModel.privacyHeaderTextColor)
                    safeUnboxViewModelPrivacyHeaderTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacyHeaderTextColor);
            }
            // The logo URL and the resource id are read together because loadImage below takes
            // both. safeUnbox turns a missing resource id into 0.
            if ((dirtyFlags & 0x80007L) != 0) {

                    // read viewModel != null ? viewModel.stationLogoRes : null
                    viewModelStationLogoRes = (viewModel != null) ? viewModel.stationLogoRes : null;
                    // read viewModel != null ? viewModel.stationLogoUrl : null
                    viewModelStationLogoUrl = (viewModel != null) ? viewModel.stationLogoUrl : null;
                    // read safeUnbox(viewModel != null ? viewModel.stationLogoRes : null)
                    safeUnboxViewModelStationLogoRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStationLogoRes);
            }
            // The location message, location title and accept text each have their own bit
            // (0x2000, 0x1000, 0x4000). Strings are passed on without unboxing, so null stays
            // null.
            if ((dirtyFlags & 0x82001L) != 0) {

                    // read viewModel != null ? viewModel.privacyConsentLocationMessage : null
                    viewModelPrivacyConsentLocationMessage = (viewModel != null) ? viewModel.privacyConsentLocationMessage : null;
            }
            if ((dirtyFlags & 0x80021L) != 0) {

                    // read viewModel != null ? viewModel.privacyHeaderFontName : null
                    viewModelPrivacyHeaderFontName = (viewModel != null) ? viewModel.privacyHeaderFontName : null;
            }
            if ((dirtyFlags & 0x80041L) != 0) {

                    // read viewModel != null ? viewModel.privacyHeaderFontSize : null
                    viewModelPrivacyHeaderFontSize = (viewModel != null) ? viewModel.privacyHeaderFontSize : null;
            }
            if ((dirtyFlags & 0x80201L) != 0) {

                    // read viewModel != null ? viewModel.privacyBodyFontName : null
                    viewModelPrivacyBodyFontName = (viewModel != null) ? viewModel.privacyBodyFontName : null;
            }
            if ((dirtyFlags & 0x90001L) != 0) {

                    // read viewModel != null ? viewModel.privacyLinkTitle : null
                    viewModelPrivacyLinkTitle = (viewModel != null) ? viewModel.privacyLinkTitle : null;
            }
            if ((dirtyFlags & 0x84001L) != 0) {

                    // read viewModel != null ? viewModel.privacyConsentAcceptFollowing : null
                    viewModelPrivacyConsentAcceptFollowing = (viewModel != null) ? viewModel.privacyConsentAcceptFollowing : null;
            }
            if ((dirtyFlags & 0x80081L) != 0) {

                    // read viewModel != null ? viewModel.privacyConsentMessage : null
                    viewModelPrivacyConsentMessage = (viewModel != null) ? viewModel.privacyConsentMessage : null;
            }
            if ((dirtyFlags & 0x80009L) != 0) {

                    // read viewModel != null ? viewModel.privacyConsentTitle : null
                    viewModelPrivacyConsentTitle = (viewModel != null) ? viewModel.privacyConsentTitle : null;
            }
            if ((dirtyFlags & 0x81001L) != 0) {

                    // read viewModel != null ? viewModel.privacyConsentLocationTitle : null
                    viewModelPrivacyConsentLocationTitle = (viewModel != null) ? viewModel.privacyConsentLocationTitle : null;
            }
            // primaryColor (0x800) is unboxed once here and reused for three views below. A null
            // value becomes 0.
            if ((dirtyFlags & 0x80801L) != 0) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = (viewModel != null) ? viewModel.primaryColor : null;
                    // read safeUnbox(viewModel.primaryColor)
                    safeUnboxViewModelPrimaryColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryColor);
            }
            if ((dirtyFlags & 0x80401L) != 0) {

                    // read viewModel != null ? viewModel.privacyBodyFontSize : null
                    viewModelPrivacyBodyFontSize = (viewModel != null) ? viewModel.privacyBodyFontSize : null;
            }
            // hasTermsPage is unboxed with a null becoming false. The ternary below then maps true
            // to View.VISIBLE and false or null to View.GONE for the terms link.
            if ((dirtyFlags & 0xa0001L) != 0) {
                    // read viewModel != null ? viewModel.hasTermsPage : null
                    viewModelHasTermsPage = (viewModel != null) ? viewModel.hasTermsPage : null;
                    // read safeUnbox(viewModel != null ? viewModel.hasTermsPage : null)
                    safeUnboxViewModelHasTermsPage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasTermsPage);
                if((dirtyFlags & 0xa0001L) != 0) {
                    if(safeUnboxViewModelHasTermsPage) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModelHasTermsPage ? View.VISIBLE : View.GONE
                    viewModelHasTermsPageViewVISIBLEViewGONE = ((safeUnboxViewModelHasTermsPage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc0001L) != 0) {

                    // read viewModel != null ? viewModel.termsLinkTitle : null
                    viewModelTermsLinkTitle = (viewModel != null) ? viewModel.termsLinkTitle : null;
            }
            // The privacy link follows the same rule with hasPrivacyPage: for example, a value of
            // true gives VISIBLE, while false or a missing model gives GONE.
            if ((dirtyFlags & 0x88001L) != 0) {
                    // read viewModel != null ? viewModel.hasPrivacyPage : null
                    viewModelHasPrivacyPage = (viewModel != null) ? viewModel.hasPrivacyPage : null;
                    // read safeUnbox(viewModel != null ? viewModel.hasPrivacyPage : null)
                    safeUnboxViewModelHasPrivacyPage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPrivacyPage);
                if((dirtyFlags & 0x88001L) != 0) {
                    if(safeUnboxViewModelHasPrivacyPage) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read viewModelHasPrivacyPage ? View.VISIBLE : View.GONE
                    viewModelHasPrivacyPageViewVISIBLEViewGONE = ((safeUnboxViewModelHasPrivacyPage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80007L) != 0) {

            // Hands both the logo URL and the resource id to loadImage, which decides how the two
            // are used for the header image.
            com.renvolia.apptemplate.views.ATGlideImageView.loadImage(this.imgVwHeader, viewModelStationLogoUrl, safeUnboxViewModelStationLogoRes);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            // primaryColor tints the location icon and colors both link texts. All three update
            // together under one mask.
            com.renvolia.apptemplate.utils.ATDataBindingComponent.setImageIconColor(this.imgVwLocationIcon, safeUnboxViewModelPrimaryColor);
            this.txtVwPrivacyLink.setTextColor(safeUnboxViewModelPrimaryColor);
            this.txtVwTermsOfUseLink.setTextColor(safeUnboxViewModelPrimaryColor);
        }
        if ((dirtyFlags & 0x84001L) != 0) {

            // Goes through TextViewBindingAdapter.setText rather than calling TextView.setText
            // directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwContentAccept, viewModelPrivacyConsentAcceptFollowing);
        }
        if ((dirtyFlags & 0x80101L) != 0) {

            // Body text color, font and size are each applied to the same three views: the accept
            // text, the location text and the content heading.
            this.txtVwContentAccept.setTextColor(safeUnboxViewModelPrivacyBodyTextColor);
            this.txtVwContentLocation.setTextColor(safeUnboxViewModelPrivacyBodyTextColor);
            this.txtVwHeadingContent.setTextColor(safeUnboxViewModelPrivacyBodyTextColor);
        }
        if ((dirtyFlags & 0x80201L) != 0) {

            // Font names go through the static ATTextView.setTypeface helper, one call per view.
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwContentAccept, viewModelPrivacyBodyFontName);
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwContentLocation, viewModelPrivacyBodyFontName);
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwHeadingContent, viewModelPrivacyBodyFontName);
        }
        if ((dirtyFlags & 0x80401L) != 0) {

            // TextView.setTextSize with a single float treats the number as scaled pixels.
            this.txtVwContentAccept.setTextSize(viewModelPrivacyBodyFontSize);
            this.txtVwContentLocation.setTextSize(viewModelPrivacyBodyFontSize);
            this.txtVwHeadingContent.setTextSize(viewModelPrivacyBodyFontSize);
        }
        if ((dirtyFlags & 0x82001L) != 0) {

            // The location message, content message and consent title are each set only when their
            // own bit, 0x1 or 0x80000 is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwContentLocation, viewModelPrivacyConsentLocationMessage);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingContent, viewModelPrivacyConsentMessage);
        }
        if ((dirtyFlags & 0x80009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingData, viewModelPrivacyConsentTitle);
        }
        if ((dirtyFlags & 0x80011L) != 0) {

            // Header color, font and size go only to the two heading views, the data heading and
            // the location heading.
            this.txtVwHeadingData.setTextColor(safeUnboxViewModelPrivacyHeaderTextColor);
            this.txtVwHeadingLocation.setTextColor(safeUnboxViewModelPrivacyHeaderTextColor);
        }
        if ((dirtyFlags & 0x80021L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwHeadingData, viewModelPrivacyHeaderFontName);
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwHeadingLocation, viewModelPrivacyHeaderFontName);
        }
        if ((dirtyFlags & 0x80041L) != 0) {

            this.txtVwHeadingData.setTextSize(viewModelPrivacyHeaderFontSize);
            this.txtVwHeadingLocation.setTextSize(viewModelPrivacyHeaderFontSize);
        }
        if ((dirtyFlags & 0x81001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingLocation, viewModelPrivacyConsentLocationTitle);
        }
        if ((dirtyFlags & 0x88001L) != 0) {

            // The privacy link's visibility and its title are refreshed independently, under masks
            // 0x88001 and 0x90001.
            this.txtVwPrivacyLink.setVisibility(viewModelHasPrivacyPageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwPrivacyLink, viewModelPrivacyLinkTitle);
        }
        // Only the full-refresh bit attaches the click listeners. A new model does not need to
        // reattach them, because each tap reads mViewModel at click time.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.txtVwPrivacyLink.setOnClickListener(mCallback2);
            this.txtVwTermsOfUseLink.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {

            // The terms link's visibility and its title are likewise independent, under masks
            // 0xa0001 and 0xc0001.
            this.txtVwTermsOfUseLink.setVisibility(viewModelHasTermsPageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTermsOfUseLink, viewModelTermsLinkTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for the privacy link and
        // 2 for the terms link. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = (viewModel != null);
                // If no model is set, the tap is ignored rather than throwing.
                if (viewModelNotNull) {
                    // viewModel.onPrivacyClick()
                    viewModel.onPrivacyClick();
                }
                break;
            }
            // The terms branch mirrors the privacy branch and forwards the tap to onTermsClick.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // viewModel.onTermsClick()
                    viewModel.onTermsClick();
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are created once per binding and reused across every rebind.
     */
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.stationLogoUrl
        flag 2 (0x4L): viewModel.stationLogoRes
        flag 3 (0x8L): viewModel.privacyConsentTitle
        flag 4 (0x10L): viewModel.privacyHeaderTextColor
        flag 5 (0x20L): viewModel.privacyHeaderFontName
        flag 6 (0x40L): viewModel.privacyHeaderFontSize
        flag 7 (0x80L): viewModel.privacyConsentMessage
        flag 8 (0x100L): viewModel.privacyBodyTextColor
        flag 9 (0x200L): viewModel.privacyBodyFontName
        flag 10 (0x400L): viewModel.privacyBodyFontSize
        flag 11 (0x800L): viewModel.primaryColor
        flag 12 (0x1000L): viewModel.privacyConsentLocationTitle
        flag 13 (0x2000L): viewModel.privacyConsentLocationMessage
        flag 14 (0x4000L): viewModel.privacyConsentAcceptFollowing
        flag 15 (0x8000L): viewModel.hasPrivacyPage
        flag 16 (0x10000L): viewModel.privacyLinkTitle
        flag 17 (0x20000L): viewModel.hasTermsPage
        flag 18 (0x40000L): viewModel.termsLinkTitle
        flag 19 (0x80000L): null
        flag 20 (0x100000L): viewModel.hasTermsPage ? View.VISIBLE : View.GONE
    flag mapping end
    */
}
