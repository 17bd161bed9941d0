/*
 * Binds a privacy-policy layout to an ATPrivacyPolicyFragmentVM, setting texts, colours, font
 * sizes, typefaces, a header image, the visibility of two links and two click handlers. The view
 * model reports property changes to onFieldChange, which sets one bit per property in mDirtyFlags,
 * while setViewModel and invalidateAll set broader bits. executeBindings later copies and clears
 * those bits under the object lock. It then reads only the view-model fields whose masks are hit
 * and pushes those values into the views. Clicks on the two link views come back through
 * _internalCallbackOnClick with a source id and are forwarded to the view model.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;

/**
 * Implements the callback listener interface so the two OnClickListener instances built in the
 * constructor can route clicks back here, each identified by its source id.
 */
public class FragmentAtprivacyPolicyBindingSw533dpLandTelevisionImpl extends FragmentAtprivacyPolicyBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression of their own are listed here so mapBindings
     * can still place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // lytLinksWrapper goes to slot 10, and the constructor hands bindings[10] to the base
        // class as the links wrapper.
        sViewsWithIds.put(R.id.lytLinksWrapper, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built with source id 2 and attached to the terms-of-use link, so its clicks reach
     * onTermsClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Built with source id 1 and attached to the privacy link, so its clicks reach onPrivacyClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Collects 11 views (slots 0 to 10) from the inflated tree into one array, then defers to the
     * private constructor that casts and stores them.
     */
    public FragmentAtprivacyPolicyBindingSw533dpLandTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAtprivacyPolicyBindingSw533dpLandTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange. The array indices decide which
        // view becomes which field, so they must agree with the slots mapBindings filled.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[7]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[6]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[3]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[2]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[4]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[8]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[9]
            );
        // Each bound view's tag is cleared once mapping is done, and setRootTag then associates
        // the root view with this binding.
        this.imgVwHeader.setTag(null);
        this.imgVwLocationIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtVwContentAccept.setTag(null);
        this.txtVwContentLocation.setTag(null);
        this.txtVwHeadingContent.setTag(null);
        this.txtVwHeadingData.setTag(null);
        this.txtVwHeadingLocation.setTag(null);
        this.txtVwPrivacyLink.setTag(null);
        this.txtVwTermsOfUseLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80000 is flag 19, and it is part of every mask tested in executeBindings. So
                // the next pass reapplies everything, including the click listeners and
                // underlines, which only this flag triggers. It also replaces the all-ones
                // starting value of mDirtyFlags with this single bit.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work. The read is made under the same lock
        // the writers use.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM ViewModel) {
        // Moves the observer in slot 0 to the new view model, so its property changes reach
        // onFieldChange from now on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask of executeBindings but not in the listener mask
            // 0x80000. A new view model therefore refreshes every value but leaves the listeners
            // and underlines as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM ViewModel, int fieldId) {
        // Each known property id maps to one bit from the flag table at the end, and returning
        // true asks the base class to rebind. BR._all sets 0x1, as if the whole view model had
        // been replaced. For example, a change to privacyHeaderTextColor sets 0x10, so the next
        // pass hits only the masks containing 0x10 (0x80011): it reads and applies just the header
        // text colour. An unknown id returns false and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.stationLogoRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.stationLogoUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.privacyConsentTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.privacyHeaderTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.privacyHeaderFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.privacyHeaderFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.privacyConsentMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.privacyBodyTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.privacyBodyFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.privacyBodyFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.privacyConsentLocationTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.primaryColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.privacyConsentLocationMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.privacyConsentAcceptFollowing) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.privacyLinkTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.hasPrivacyPage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.termsLinkTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.hasTermsPage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. Bits set by changes that arrive during this pass stay in
        // mDirtyFlags and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so the whole pass works on one instance. With a
        // null view model every field read is skipped: strings stay null, colours unbox to 0 and
        // both links get GONE.
        com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM viewModel = mViewModel;
        java.lang.Float viewModelPrivacyHeaderFontSize = null;
        int viewModelStationLogoRes = 0;
        int viewModelPrivacyHeaderTextColor = 0;
        java.lang.Boolean viewModelHasTermsPage = null;
        java.lang.Float viewModelPrivacyBodyFontSize = null;
        java.lang.String viewModelStationLogoUrl = null;
        int viewModelPrimaryColor = 0;
        java.lang.String viewModelPrivacyHeaderFontName = null;
        java.lang.String viewModelPrivacyConsentMessage = null;
        java.lang.String viewModelPrivacyLinkTitle = null;
        java.lang.String viewModelPrivacyConsentLocationTitle = null;
        java.lang.String viewModelPrivacyConsentTitle = null;
        int viewModelPrivacyBodyTextColor = 0;
        java.lang.String viewModelPrivacyBodyFontName = null;
        java.lang.Boolean viewModelHasPrivacyPage = null;
        java.lang.Integer viewModelPrimaryColor1 = null;
        java.lang.String viewModelPrivacyConsentLocationMessage = null;
        java.lang.String viewModelPrivacyConsentAcceptFollowing = null;
        java.lang.Integer viewModelPrivacyBodyTextColor1 = null;
        java.lang.Integer viewModelStationLogoRes1 = null;
        java.lang.Integer viewModelPrivacyHeaderTextColor1 = null;
        java.lang.String viewModelTermsLinkTitle = null;
        int viewModelHasPrivacyPageViewVISIBLEViewGONE = 0;
        int viewModelHasTermsPageViewVISIBLEViewGONE = 0;

        // 0xfffff covers flags 0 to 19; if none is set, no view-model field is read.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Each mask joins the property's own bit with 0x1 (view model replaced) and 0x80000
            // (full invalidation). For example, 0x82001 = 0x80000 | 0x2000 | 0x1 for
            // privacyConsentLocationMessage.
            if ((dirtyFlags & 0x82001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyConsentLocationMessage
                        viewModelPrivacyConsentLocationMessage = viewModel.privacyConsentLocationMessage;
                    }
            }
            if ((dirtyFlags & 0x80041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyHeaderFontName
                        viewModelPrivacyHeaderFontName = viewModel.privacyHeaderFontName;
                    }
            }
            if ((dirtyFlags & 0x80021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyHeaderFontSize
                        viewModelPrivacyHeaderFontSize = viewModel.privacyHeaderFontSize;
                    }
            }
            if ((dirtyFlags & 0x88001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyLinkTitle
                        viewModelPrivacyLinkTitle = viewModel.privacyLinkTitle;
                    }
            }
            if ((dirtyFlags & 0x84001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyConsentAcceptFollowing
                        viewModelPrivacyConsentAcceptFollowing = viewModel.privacyConsentAcceptFollowing;
                    }
            }
            if ((dirtyFlags & 0x80801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyConsentLocationTitle
                        viewModelPrivacyConsentLocationTitle = viewModel.privacyConsentLocationTitle;
                    }
            }
            // Both colours are read together because the focus selectors at the end use them as a
            // pair, with primaryColor boxed and privacyBodyTextColor unboxed. Mask 0x81101 joins
            // bits 0x1000 and 0x100.
            if ((dirtyFlags & 0x81101L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.primaryColor
                            viewModelPrimaryColor1 = viewModel.primaryColor;
                            // read viewModel.privacyBodyTextColor
                            viewModelPrivacyBodyTextColor1 = viewModel.privacyBodyTextColor;
                        }


                // The unboxed primary colour is used only by the 0x81001 block, so it is unboxed
                // only when that mask is hit. safeUnbox turns a null Integer into 0.
                if ((dirtyFlags & 0x81001L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.primaryColor)
                    viewModelPrimaryColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryColor1);
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.privacyBodyTextColor)
                viewModelPrivacyBodyTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacyBodyTextColor1);
            }
            if ((dirtyFlags & 0x90001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasPrivacyPage
                            viewModelHasPrivacyPage = viewModel.hasPrivacyPage;
                        }
                // safeUnbox yields false for a null hasPrivacyPage, which becomes GONE below, so
                // the privacy link stays hidden unless the view model holds true.
                boolean viewModelHasPrivacyPageViewModelHasPrivacyPageBoolean = false;


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPrivacyPage)
                viewModelHasPrivacyPageViewModelHasPrivacyPageBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPrivacyPage);
            if((dirtyFlags & 0x90001L) != 0) {
                if(viewModelHasPrivacyPageViewModelHasPrivacyPageBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPrivacyPage) ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelHasPrivacyPageViewVISIBLEViewGONE = (viewModelHasPrivacyPageViewModelHasPrivacyPageBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // A null header colour unboxes to 0 before it reaches setTextColor.
            if ((dirtyFlags & 0x80011L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.privacyHeaderTextColor
                            viewModelPrivacyHeaderTextColor1 = viewModel.privacyHeaderTextColor;
                        }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.privacyHeaderTextColor)
                viewModelPrivacyHeaderTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacyHeaderTextColor1);
            }
            // Logo resource and URL share one mask (0x80007 = 0x80000 | 0x4 | 0x2 | 0x1) because
            // both feed a single ATGlideImageView.loadImage call on the header image. A change to
            // either one reloads with both values.
            if ((dirtyFlags & 0x80007L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.stationLogoRes
                            viewModelStationLogoRes1 = viewModel.stationLogoRes;
                            // read viewModel.stationLogoUrl
                            viewModelStationLogoUrl = viewModel.stationLogoUrl;
                        }


                if ((dirtyFlags & 0x80007L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stationLogoRes)
                    viewModelStationLogoRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStationLogoRes1);
                }
            }
            if ((dirtyFlags & 0x80401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyBodyFontName
                        viewModelPrivacyBodyFontName = viewModel.privacyBodyFontName;
                    }
            }
            if ((dirtyFlags & 0x80081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyConsentMessage
                        viewModelPrivacyConsentMessage = viewModel.privacyConsentMessage;
                    }
            }
            if ((dirtyFlags & 0x80009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyConsentTitle
                        viewModelPrivacyConsentTitle = viewModel.privacyConsentTitle;
                    }
            }
            if ((dirtyFlags & 0x80201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyBodyFontSize
                        viewModelPrivacyBodyFontSize = viewModel.privacyBodyFontSize;
                    }
            }
            if ((dirtyFlags & 0xa0001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.termsLinkTitle
                        viewModelTermsLinkTitle = viewModel.termsLinkTitle;
                    }
            }
            // Same scheme as the privacy link: a null or false hasTermsPage gives GONE for the
            // terms link.
            if ((dirtyFlags & 0xc0001L) != 0) {
                boolean viewModelHasTermsPageViewModelHasTermsPageBoolean = false;
                    if (viewModel != null) {
                        // read viewModel.hasTermsPage
                        viewModelHasTermsPage = viewModel.hasTermsPage;
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasTermsPage)
                viewModelHasTermsPageViewModelHasTermsPageBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasTermsPage);
            if((dirtyFlags & 0xc0001L) != 0) {
                if(viewModelHasTermsPageViewModelHasTermsPageBoolean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasTermsPage) ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelHasTermsPageViewVISIBLEViewGONE = (viewModelHasTermsPageViewModelHasTermsPageBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80007L) != 0) {
            // api target 1
            com.renvolia.apptemplate.views.ATGlideImageView.loadImage(this.imgVwHeader, viewModelStationLogoUrl, viewModelStationLogoRes);
        }
        // The unboxed primary colour tints the location icon and colours both link texts. This
        // runs on a primaryColor change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x81001L) != 0) {
            // api target 1
            com.renvolia.apptemplate.utils.ATDataBindingComponent.setImageIconColor(this.imgVwLocationIcon, viewModelPrimaryColor);
            this.txtVwPrivacyLink.setTextColor(viewModelPrimaryColor);
            this.txtVwTermsOfUseLink.setTextColor(viewModelPrimaryColor);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwContentAccept, viewModelPrivacyConsentAcceptFollowing);
        }
        // The body colour, size and typeface (this block and the next two) each go to the same
        // three views: the accept text, the location content and the heading content.
        if ((dirtyFlags & 0x80101L) != 0) {
            // api target 1
            this.txtVwContentAccept.setTextColor(viewModelPrivacyBodyTextColor);
            this.txtVwContentLocation.setTextColor(viewModelPrivacyBodyTextColor);
            this.txtVwHeadingContent.setTextColor(viewModelPrivacyBodyTextColor);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            // api target 1
            this.txtVwContentAccept.setTextSize(viewModelPrivacyBodyFontSize);
            this.txtVwContentLocation.setTextSize(viewModelPrivacyBodyFontSize);
            this.txtVwHeadingContent.setTextSize(viewModelPrivacyBodyFontSize);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            // api target 1
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwContentAccept, viewModelPrivacyBodyFontName);
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwContentLocation, viewModelPrivacyBodyFontName);
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwHeadingContent, viewModelPrivacyBodyFontName);
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwContentLocation, viewModelPrivacyConsentLocationMessage);
        }
        if ((dirtyFlags & 0x80081L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingContent, viewModelPrivacyConsentMessage);
        }
        if ((dirtyFlags & 0x80009L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingData, viewModelPrivacyConsentTitle);
        }
        // The header colour, size and typeface go to the two heading views, data and location.
        if ((dirtyFlags & 0x80011L) != 0) {
            // api target 1
            this.txtVwHeadingData.setTextColor(viewModelPrivacyHeaderTextColor);
            this.txtVwHeadingLocation.setTextColor(viewModelPrivacyHeaderTextColor);
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            // api target 1
            this.txtVwHeadingData.setTextSize(viewModelPrivacyHeaderFontSize);
            this.txtVwHeadingLocation.setTextSize(viewModelPrivacyHeaderFontSize);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            // api target 1
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwHeadingData, viewModelPrivacyHeaderFontName);
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwHeadingLocation, viewModelPrivacyHeaderFontName);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingLocation, viewModelPrivacyConsentLocationTitle);
        }
        // Only a full invalidation attaches the listeners and underlines both links. A new view
        // model needs no reattach, since the callbacks read mViewModel when the click happens.
        if ((dirtyFlags & 0x80000L) != 0) {
            // api target 1
            this.txtVwPrivacyLink.setOnClickListener(mCallback8);
            com.renvolia.apptemplate.views.ATTextView.setUnderlined(this.txtVwPrivacyLink, true);

            this.txtVwTermsOfUseLink.setOnClickListener(mCallback9);
            com.renvolia.apptemplate.views.ATTextView.setUnderlined(this.txtVwTermsOfUseLink, true);

        }
        if ((dirtyFlags & 0x88001L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwPrivacyLink, viewModelPrivacyLinkTitle);
        }
        // Visibility follows hasPrivacyPage and was worked out above as VISIBLE or GONE.
        if ((dirtyFlags & 0x90001L) != 0) {
            // api target 1
            this.txtVwPrivacyLink.setVisibility(viewModelHasPrivacyPageViewVISIBLEViewGONE);
        }
        // Each selector gets the boxed primary colour in its first and third positions and the
        // unboxed body colour in the middle. It runs when either colour changes, the view model
        // changes or everything is invalidated.
        if ((dirtyFlags & 0x81101L) != 0) {
            // api target 1
            com.renvolia.apptemplate.views.ATTextView.setTextColorFocusSelector(this.txtVwPrivacyLink, viewModelPrimaryColor1, viewModelPrivacyBodyTextColor, viewModelPrimaryColor1);
            com.renvolia.apptemplate.views.ATTextView.setTextColorFocusSelector(this.txtVwTermsOfUseLink, viewModelPrimaryColor1, viewModelPrivacyBodyTextColor, viewModelPrimaryColor1);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTermsOfUseLink, viewModelTermsLinkTitle);
        }
        // Visibility follows hasTermsPage and was worked out above as VISIBLE or GONE.
        if ((dirtyFlags & 0xc0001L) != 0) {
            // api target 1
            this.txtVwTermsOfUseLink.setVisibility(viewModelHasTermsPageViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the privacy
        // link and 2 for the terms link. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM viewModel = mViewModel;

                boolean viewModelNotNull = false;


                // The view model is read once and null-checked, so a click while no view model is
                // set is ignored.
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onPrivacyClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // As for id 1, a click with no view model set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTermsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.stationLogoRes
        flag 2 (0x4L): viewModel.stationLogoUrl
        flag 3 (0x8L): viewModel.privacyConsentTitle
        flag 4 (0x10L): viewModel.privacyHeaderTextColor
        flag 5 (0x20L): viewModel.privacyHeaderFontSize
        flag 6 (0x40L): viewModel.privacyHeaderFontName
        flag 7 (0x80L): viewModel.privacyConsentMessage
        flag 8 (0x100L): viewModel.privacyBodyTextColor
        flag 9 (0x200L): viewModel.privacyBodyFontSize
        flag 10 (0x400L): viewModel.privacyBodyFontName
        flag 11 (0x800L): viewModel.privacyConsentLocationTitle
        flag 12 (0x1000L): viewModel.primaryColor
        flag 13 (0x2000L): viewModel.privacyConsentLocationMessage
        flag 14 (0x4000L): viewModel.privacyConsentAcceptFollowing
        flag 15 (0x8000L): viewModel.privacyLinkTitle
        flag 16 (0x10000L): viewModel.hasPrivacyPage
        flag 17 (0x20000L): viewModel.termsLinkTitle
        flag 18 (0x40000L): viewModel.hasTermsPage
        flag 19 (0x80000L): null
        flag 20 (0x100000L): viewModel.hasTermsPage ? android.view.View.VISIBLE : android.view.View.GONE
        flag 21 (0x200000L): viewModel.hasTermsPage ? android.view.View.VISIBLE : android.view.View.GONE
        flag 22 (0x400000L): viewModel.hasPrivacyPage ? android.view.View.VISIBLE : android.view.View.GONE
        flag 23 (0x800000L): viewModel.hasPrivacyPage ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
