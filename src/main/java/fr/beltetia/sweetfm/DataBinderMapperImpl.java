/*
 * Supplies the androidx data binding runtime with this package's lookups: layout ids to bindings,
 * tag strings to layout ids, and binding-variable ids to names. The two name tables sit in nested
 * holder classes whose static initializers run on first access. The layout tables hold no entries
 * in this class, so getDataBinder returns null and getLayoutId returns 0. Only convertBrIdToString
 * resolves real values. collectDependencies hands back mappers from other packages for the runtime
 * to consult as well.
 */
package fr.beltetia.sweetfm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Maps a layout id to a local index, and a positive result turns on the tag check below. It is
     * created with capacity 0 and nothing in this class adds entries, so get returns its default 0
     * for every id.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an unknown key, and the > 0 test treats that as a layout
        // this mapper does not bind.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A matched layout needs a tagged root, so an untagged view is rejected with a
            // RuntimeException instead of getting a null binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that gets past the check ends here, so the caller gets no binding from this
        // mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards the views[0] access below, so null or zero-length input returns null instead of
        // throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked; the other views in the array are not
            // inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, which is the same result as an unknown
        // tag.
        if (tag == null) {
            return 0;
        }
        // A missing key gives null, and the code maps it to 0 instead of unboxing it into a
        // NullPointerException. The map is empty, so any string, such as "x", returns 0.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The first call initializes InnerBrLookup and fills its table. Ids 0 to 107 resolve, so
        // 107 gives "viewModel" and 0 gives "_all". Any other id, such as 108 or -1, gets null
        // from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 20 matches the 20 mappers added below, so the list never grows. Each call
        // builds fresh instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
        // The first entry is the androidx base adapters mapper, and the other 19 come from other
        // packages the app uses.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renvolia.apptemplate.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.androidauto.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.audioplayer.exo.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.download.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.download.android.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.firebaseauth.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.player.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.youtube.DataBinderMapperImpl());
        result.add(new com.renvolia.templateapp.autmotiveservicelib.DataBinderMapperImpl());
        result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: its static block runs only when sKeys is first read, so the 108 names are not
     * built until convertBrIdToString needs them.
     */
    private static class InnerBrLookup {
        /**
         * Keys run from 0 to 107 without gaps, so a capacity of 108 holds every entry without
         * resizing.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(108);

        static {
            // Id 0 is the catch-all "_all". From id 1 on, the names are in ascending character
            // order, so adding a name in order shifts the ids of every name after it.
            sKeys.put(0, "_all");
            sKeys.put(1, "accent");
            sKeys.put(2, "ageFormat");
            sKeys.put(3, "ageVisible");
            sKeys.put(4, "agreeToTermsOfService");
            sKeys.put(5, "band");
            sKeys.put(6, "category");
            sKeys.put(7, "checkColor");
            sKeys.put(8, "checked");
            sKeys.put(9, "dB");
            sKeys.put(10, "decibels");
            sKeys.put(11, "declined");
            sKeys.put(12, "defaultStationTitle");
            sKeys.put(13, "dob");
            sKeys.put(14, "dobError");
            sKeys.put(15, "email");
            sKeys.put(16, "emailError");
            sKeys.put(17, "emailVerificationDeadlineExpired");
            sKeys.put(18, "firstName");
            sKeys.put(19, "firstNameError");
            sKeys.put(20, "font");
            sKeys.put(21, "frequencyBand");
            sKeys.put(22, "genderError");
            sKeys.put(23, "genderVisible");
            sKeys.put(24, "genders");
            sKeys.put(25, "hasPrivacyPage");
            sKeys.put(26, "hasTermsPage");
            sKeys.put(27, "iconifiedByDefault");
            sKeys.put(28, "isLoggedIn");
            sKeys.put(29, "isSelected");
            sKeys.put(30, "lastName");
            sKeys.put(31, "lastNameError");
            sKeys.put(32, "loginBackgroundColor");
            sKeys.put(33, "loginButtonFontName");
            sKeys.put(34, "loginButtonFontSize");
            sKeys.put(35, "loginButtonTextColor");
            sKeys.put(36, "loginIdpButtonColor");
            sKeys.put(37, "loginIdpButtonFontName");
            sKeys.put(38, "loginIdpButtonFontSize");
            sKeys.put(39, "loginIdpButtonTextColor");
            sKeys.put(40, "loginIdpEmailVisible");
            sKeys.put(41, "loginIdpFacebookVisible");
            sKeys.put(42, "loginIdpGoogleVisible");
            sKeys.put(43, "loginImageRes");
            sKeys.put(44, "loginImageUrl");
            sKeys.put(45, "loginIntroText");
            sKeys.put(46, "loginPrivacyPolicyFontSize");
            sKeys.put(47, "loginRequired");
            sKeys.put(48, "loginTermsOfServiceFontSize");
            sKeys.put(49, "loginTextFieldColor");
            sKeys.put(50, "loginTextHeadingOneColor");
            sKeys.put(51, "loginTextHeadingOneFontName");
            sKeys.put(52, "loginTextHeadingOneSize");
            sKeys.put(53, "loginTextHeadingTwoColor");
            sKeys.put(54, "loginTextHeadingTwoFontName");
            sKeys.put(55, "loginTextHeadingTwoSize");
            sKeys.put(56, "loginTextTermsColor");
            sKeys.put(57, "loginTextTermsFontName");
            sKeys.put(58, "loginTextTermsFontSize");
            sKeys.put(59, "marketingText");
            sKeys.put(60, "marketingVisible");
            sKeys.put(61, "maxDB");
            sKeys.put(62, "minDB");
            sKeys.put(63, "negativeButtonText");
            sKeys.put(64, "notification");
            sKeys.put(65, "onCheckedChangedListener");
            sKeys.put(66, "onClickListener");
            sKeys.put(67, "onItemSelectedListener");
            sKeys.put(68, "onProgressChangeListener");
            sKeys.put(69, "password");
            sKeys.put(70, "passwordError");
            sKeys.put(71, "positiveButtonText");
            sKeys.put(72, "primaryColor");
            sKeys.put(73, "privacyBodyFontName");
            sKeys.put(74, "privacyBodyFontSize");
            sKeys.put(75, "privacyBodyTextColor");
            sKeys.put(76, "privacyButtonFontName");
            sKeys.put(77, "privacyButtonFontSize");
            sKeys.put(78, "privacyButtonTextColor");
            sKeys.put(79, "privacyConsentAcceptFollowing");
            sKeys.put(80, "privacyConsentDeclineMessage");
            sKeys.put(81, "privacyConsentDeclineTitle");
            sKeys.put(82, "privacyConsentLocationMessage");
            sKeys.put(83, "privacyConsentLocationTitle");
            sKeys.put(84, "privacyConsentMessage");
            sKeys.put(85, "privacyConsentTitle");
            sKeys.put(86, "privacyHeaderFontName");
            sKeys.put(87, "privacyHeaderFontSize");
            sKeys.put(88, "privacyHeaderTextColor");
            sKeys.put(89, "privacyLinkTitle");
            sKeys.put(90, "privacyPolicyLink");
            sKeys.put(91, "privacyPolicyPlaceholders");
            sKeys.put(92, "privacyPrimaryBackground");
            sKeys.put(93, "privacySecondaryBackground");
            sKeys.put(94, "selectedGender");
            sKeys.put(95, "selectedTypePosition");
            sKeys.put(96, "sendNewsletter");
            sKeys.put(97, "showProgress");
            sKeys.put(98, "stationLogoRes");
            sKeys.put(99, "stationLogoUrl");
            sKeys.put(100, "strings");
            sKeys.put(101, "subTitle");
            sKeys.put(102, "termsError");
            sKeys.put(103, "termsLinkTitle");
            sKeys.put(104, "termsOfServiceLink");
            sKeys.put(105, "termsOfServicePlaceholders");
            sKeys.put(106, "title");
            sKeys.put(107, "viewModel");
        }
    }

    /**
     * Tag-to-layout-id table read only by getLayoutId. It is built with capacity 0 and given no
     * entries, so every lookup misses.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
