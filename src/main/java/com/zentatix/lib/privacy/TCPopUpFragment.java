/*
 * Shows the first consent pop-up. When the view is created, it reads the privacy JSON through the
 * shared TCPrivacy UI manager and assigns the detail, accept-all and refuse-all roles to three
 * layout buttons. It then fills the scrolling container with IAB category views and a text area,
 * and applies colors. The accept and refuse buttons stay disabled, with a disabled background,
 * until the user scrolls to the bottom or the content already fits on screen; bottomReached
 * records this and bindButtonsBg repaints from it. Accept or refuse records the choice through the
 * UI manager and finishes the activity. The detail button and the partners link ask the hosting
 * TCPrivacyCenter to show another screen.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zentatix.lib.privacy.models.ScrollViewListener;
import com.zentatix.lib.privacy.models.TCScrollView;
import com.zentatix.lib.privacy.models.json.iab.IABFeature;
import com.zentatix.lib.privacy.models.json.iab.IABPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;
import com.zentatix.lib.privacy.models.json.privacy.PrivacyJson;
import com.zentatix.lib.privacy.models.json.privacy.Texts;

import java.util.Arrays;
import java.util.List;

public class TCPopUpFragment extends Fragment {

    /**
     * Receives the category views; its last child is measured to decide whether the user has to
     * scroll before the buttons are enabled.
     */
    private LinearLayout mMainContainer;
    /**
     * The three role buttons are assigned in bindButtonsOrder; a role the first-layer
     * configuration leaves out stays null, which is why every use is null-checked.
     */
    private Button acceptAllButton;
    private Button refuseAllButton;
    private Button configureButton;
    private TCScrollView purposes_scroll_view;
    /**
     * Becomes true once the end of the content has been seen, and decides whether bindButtonsBg
     * paints the active or the disabled colors.
     */
    private boolean bottomReached = false;
    private TextView titleTv;
    /**
     * Context handed to the category views; it is only set through setAppContext, whereas the text
     * area view uses getContext().
     */
    private Context appContext;
    /**
     * Customisation block of the privacy JSON; when it is null, the title and buttons fall back to
     * the system accent color.
     */
    private Customisation customisation;
    private TCPrivacyUIManager mUIManager;
    private TCPrivacy mTCPrivacy;

    public TCPopUpFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tc_pc_home_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTCPrivacy = TCPrivacy.getInstance();
        mUIManager = mTCPrivacy.getUiManager();
        // getView() is only available from onViewCreated onward, so every view lookup happens here
        // and not in onCreate.
        mMainContainer = getView().findViewById(R.id.tc_categories_container);
        // constructViews must run first, because setViewsListeners attaches to the buttons and the
        // scroll view that it binds.
        constructViews();
        setViewsListeners();
    }


    /**
     * Enables or disables the accept and refuse buttons, then repaints their backgrounds; enabling
     * also sets bottomReached so later repaints keep the active colors.
     */
    public void setButtonsState(boolean state){
        if (state) {
            if (acceptAllButton != null) {
                acceptAllButton.setEnabled(true);
            }
            if (refuseAllButton != null) {
                refuseAllButton.setEnabled(true);
            }
            bottomReached = true;
        } else {
            if (acceptAllButton != null) {
                acceptAllButton.setEnabled(false);
            }
            if (refuseAllButton != null) {
                refuseAllButton.setEnabled(false);
            }
        }
        bindButtonsBg();
    }


    /** private methods */

    private void constructViews() {
        // Button roles have to be settled before the texts and colors below are applied to them.
        bindButtonsOrder();
        purposes_scroll_view = getView().findViewById(R.id.purposes_scroll_view);

        PrivacyJson privacy = mUIManager.getPrivacyJson();
        customisation = privacy.getCustomisation();
        Texts texts = privacy.getTexts();
        // Category views are only built when IAB is enabled; otherwise nothing is added to the
        // container here.
        if (mTCPrivacy.enableIAB) {
            constructIabViews(texts);
        }

        if (acceptAllButton != null) {
            acceptAllButton.setText(texts.getGeneric().getAcceptAllButton());
        }

        if (refuseAllButton != null) {
            refuseAllButton.setText(texts.getGeneric().getRefuseAllButton());
        }

        if (configureButton != null) {
            configureButton.setText(texts.getGeneric().getDetailButton());
        }


        titleTv = getView().findViewById(R.id.title_tv);
        titleTv.setText(texts.getPopup().getTitle());

        // Colors are applied last because they touch titleTv and the buttons bound above.
        bindCustomisation();
    }

    /**
     * Maps the configured firstLayerButton names onto the left, center and right buttons by list
     * position. For example, ["Detail","AcceptAll"] puts detail on the left and accept-all in the
     * center, and leaves refuseAllButton null with the right button's visibility unchanged. With
     * no list, the default order is used: detail left, accept center, refuse right.
     */
    private void bindButtonsOrder(){
        Button leftBtn = getView().findViewById(R.id.tc_left_button);
        Button centerBtn = getView().findViewById(R.id.tc_center_button);
        Button rightBtn = getView().findViewById(R.id.tc_right_button);

        if(mUIManager.getPrivacyJson().getComponents() == null ||
                mUIManager.getPrivacyJson().getComponents().getFirstLayerButton() == null){
            configureButton = leftBtn;
            configureButton.setVisibility(View.VISIBLE);
            acceptAllButton = centerBtn;
            acceptAllButton.setVisibility(View.VISIBLE);
            refuseAllButton = rightBtn;
            refuseAllButton.setVisibility(View.VISIBLE);
        }else {
            List<String> buttons = mUIManager.getPrivacyJson().getComponents().getFirstLayerButton();
            List<Button> allButtons = Arrays.asList(leftBtn,centerBtn,rightBtn);
            int acceptAllIndex = buttons.indexOf("AcceptAll");
            int refuseAllIndex = buttons.indexOf("RefuseAll");
            int detailIndex = buttons.indexOf("Detail");
            // Custom positions only apply when "Detail" is listed; a list without it falls back to
            // the default order, even if it names the other buttons.
            if(detailIndex >-1){
                configureButton = allButtons.get(detailIndex);
                configureButton.setVisibility(View.VISIBLE);
                if(acceptAllIndex >-1){
                    acceptAllButton = allButtons.get(acceptAllIndex);
                    acceptAllButton.setVisibility(View.VISIBLE);
                }
                if(refuseAllIndex >-1){
                    refuseAllButton = allButtons.get(refuseAllIndex);
                    refuseAllButton.setVisibility(View.VISIBLE);
                }
            }else {
                configureButton = leftBtn;
                configureButton.setVisibility(View.VISIBLE);
                acceptAllButton = centerBtn;
                acceptAllButton.setVisibility(View.VISIBLE);
                refuseAllButton = rightBtn;
                refuseAllButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds one section per non-empty IAB list in a fixed order (purposes, special purposes,
     * features, special features), followed by the popup content text. All of them share one span
     * whose click opens the vendors screen.
     */
    private void constructIabViews(Texts texts){
        List<IABPurpose> purposesIAB = mUIManager.getPurposesIAB();
        List<IABSpecialPurpose> spePurposesIAB = mUIManager.getSpecialPurposesIAB();
        List<IABFeature> featuresIAB = mUIManager.getFeaturesIAB();
        List<IABSpecialFeature> speFeaturesIAB = mUIManager.getSpecialFeaturesIAB();
        String link = texts.getGeneric().getPartnersLinkText();
        String purposeTitle = texts.getPopup().getPurposeTitle();
        String spePurposeTitle = texts.getPopup().getSpecialPurposeTitle();
        String featureTitle = texts.getPopup().getFeatureTitle();
        String spePurposeFeature = texts.getPopup().getSpecialFeatureTitle();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                popManageVendorsFragment();
            }
        };

        addPurposesView(purposesIAB, purposeTitle, link, clickableSpan);
        addSpecialPurposesView(spePurposesIAB, spePurposeTitle, link, clickableSpan);
        addFeaturesView(featuresIAB, featureTitle, link, clickableSpan);
        addSpecFeaturesView(speFeaturesIAB, spePurposeFeature, link, clickableSpan);
        addSimpleView(texts.getPopup().getContent(), link, clickableSpan);

    }

    /**
     * Applies the JSON colors. The content background goes to the main layout and to the buttons
     * bar drawable; the button background goes to the title and the detail button; the font color
     * goes to the title and all three buttons. Without customisation, the title and the detail
     * button get the system accent color. Accept and refuse backgrounds are left to bindButtonsBg
     * because they depend on the scroll state.
     */
    private void bindCustomisation() {
        if (customisation != null) {
            ConstraintLayout mainView = getView().findViewById(R.id.tc_home_layout_container);
            ConstraintLayout buttonsView = getView().findViewById(R.id.buttons_view);
            Drawable bgDrawable = getResources().getDrawable(R.drawable.tc_stroke_top_only);
            // mutate() gives this drawable its own state, so recoloring it does not change other
            // places that load the same resource.
            bgDrawable.mutate();
            if (customisation.getContent() != null) {
                if (customisation.getContent().getBackgroundcolor() != null) {
                    int parsedColor = Color.parseColor(customisation.getContent().getBackgroundcolor());
                    mainView.setBackgroundColor(parsedColor);
                    ((GradientDrawable) bgDrawable).setColor(parsedColor);
                }

                if (customisation.getContent().getBackgroundcolor() != null) {
                    int parsedColor = Color.parseColor(customisation.getContent().getBackgroundcolor());
                    ((GradientDrawable) bgDrawable).setStroke(3, parsedColor);
                }
            }

            if (customisation.getButton() != null) {
                if (customisation.getButton().getBackgroundcolor() != null) {
                    int parsedColor = Color.parseColor(customisation.getButton().getBackgroundcolor());
                    titleTv.setBackgroundColor(parsedColor);

                    if (configureButton != null) {
                        configureButton.setBackgroundColor(parsedColor);
                    }

                }
                if (customisation.getButton().getFontcolor() != null) {
                    int parsedColor = Color.parseColor(customisation.getButton().getFontcolor());
                    titleTv.setTextColor(parsedColor);
                    if (acceptAllButton != null) {
                        acceptAllButton.setTextColor(parsedColor);
                    }
                    if (refuseAllButton != null) {
                        refuseAllButton.setTextColor(parsedColor);
                    }
                    if (configureButton != null) {
                        configureButton.setTextColor(parsedColor);
                    }

                }
            }

            ((GradientDrawable) bgDrawable).invalidateSelf();
            // The recolored drawable is set only after all color changes, so the buttons bar shows
            // the final state.
            buttonsView.setBackground(bgDrawable);
        } else {
            int accentColor = TCPrivacy.getInstance().getUiManager().getSystemColorAccent(getContext());
            if (configureButton != null) {
                configureButton.setBackgroundColor(accentColor);
            }
            titleTv.setBackgroundColor(accentColor);
        }

        bindButtonsBg();
    }

    /**
     * Paints the accept and refuse backgrounds from the scroll state. After bottomReached they
     * take the customised button background, or the system accent if none is set. Before that they
     * take the customised disabled background, or a fixed fallback color.
     */
    private void bindButtonsBg(){
        if (bottomReached) {
            if (customisation != null && customisation.getButton() != null && customisation.getButton().getBackgroundcolor() != null) {
                int parsedColor = Color.parseColor(customisation.getButton().getBackgroundcolor());
                if (acceptAllButton!= null) {
                    acceptAllButton.setBackgroundColor(parsedColor);
                }
                if (refuseAllButton!= null) {
                    refuseAllButton.setBackgroundColor(parsedColor);
                }
            }else {
                int accentColor = TCPrivacy.getInstance().getUiManager().getSystemColorAccent(getContext());
                if (acceptAllButton!= null) {
                    acceptAllButton.setBackgroundColor(accentColor);
                }
                if (refuseAllButton!= null) {
                    refuseAllButton.setBackgroundColor(accentColor);
                }
            }
        } else {
            int disabledColor;
            if (customisation != null && customisation.getButton() != null && customisation.getButton().getDisabledBackground() != null) {
                disabledColor = Color.parseColor(customisation.getButton().getDisabledBackground());
            } else {
                disabledColor = Color.parseColor("#EEEEEE");
            }
            if (acceptAllButton!= null) {
                acceptAllButton.setBackgroundColor(disabledColor);
            }
            if (refuseAllButton!= null) {
                refuseAllButton.setBackgroundColor(disabledColor);
            }
        }
    }


    private void addSpecFeaturesView(List<IABSpecialFeature> purposes, String title, String link, ClickableSpan clickableSpan) {
        if (purposes != null && !purposes.isEmpty()) {
            TCCategoriesView<IABSpecialFeature> spePurView = new TCCategoriesView<>(appContext, purposes, title, link, clickableSpan, customisation);
            mMainContainer.addView(spePurView);
        }
    }

    private void addFeaturesView(List<IABFeature> purposes, String title, String link, ClickableSpan clickableSpan) {
        if (purposes != null && !purposes.isEmpty()) {
            TCCategoriesView<IABFeature> spePurView = new TCCategoriesView<>(appContext, purposes, title, link, clickableSpan, customisation);
            mMainContainer.addView(spePurView);
        }
    }

    /**
     * A null or empty list adds nothing, so a section with no entries gets no title block; the
     * three sibling methods follow the same rule for their own types.
     */
    private void addPurposesView(List<IABPurpose> purposes, String title, String link, ClickableSpan clickableSpan) {
        if (purposes != null && !purposes.isEmpty()) {
            TCCategoriesView<IABPurpose> spePurView = new TCCategoriesView<IABPurpose>(appContext, purposes, title, link, clickableSpan, customisation);
            mMainContainer.addView(spePurView);
        }
    }

    private void addSpecialPurposesView(List<IABSpecialPurpose> purposes, String title, String link, ClickableSpan clickableSpan) {
        if (purposes != null && !purposes.isEmpty()) {
            TCCategoriesView<IABSpecialPurpose> spePurView = new TCCategoriesView<>(appContext, purposes, title, link, clickableSpan, customisation);
            mMainContainer.addView(spePurView);
        }
    }

    /**
     * Unlike the category sections, this view is always added, so with IAB enabled the container
     * has at least one child for isLayoutFullyDisplayed to measure.
     */
    private void addSimpleView( String text, String link, ClickableSpan clickableSpan) {
        TCSimpleTextAreaView spePurView = new TCSimpleTextAreaView(getContext(), text, link, clickableSpan, customisation);
        mMainContainer.addView(spePurView);
    }

    /**
     * Category views are built from this context during onViewCreated, so it has to be set before
     * the view is created to reach them.
     */
    public void setAppContext(Context context){
        appContext = context;
    }


    private void setViewsListeners() {
        purposes_scroll_view.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onBottomReached() {
                if (acceptAllButton != null) {
                    acceptAllButton.setEnabled(true);
                }
                if (refuseAllButton != null) {
                    refuseAllButton.setEnabled(true);
                }
                bottomReached = true;
                bindButtonsBg();
            }
        });

        if(configureButton != null){
            configureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popManagePurposesFragment();
                }
            });
        }

        if(acceptAllButton != null){
            acceptAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The consent choice is recorded before the activity finishes, so it is saved
                    // whether or not anything runs after finish.
                    mUIManager.onAcceptAll();
                    exitPrivacyCenter();
                }
            });
        }

        if(refuseAllButton != null){
            refuseAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUIManager.onRefuseAll();
                    exitPrivacyCenter();
                }
            });
        }

        // Runs after the listeners are in place, so content that needs no scrolling still enables
        // the buttons without a scroll event.
        isLayoutFullyDisplayed();
    }

    /**
     * If the bottom was already reached, it only re-applies the enabled state. Otherwise it waits
     * for the next layout pass of the last container child and compares that child's bottom edge
     * with the scroll view height. For example, a last child at y=400 with height 200 ends at 600:
     * a 700-pixel scroll view enables the buttons, while a 500-pixel one keeps them disabled until
     * the user scrolls.
     */
    private void isLayoutFullyDisplayed(){
        if(bottomReached){
            setButtonsState(true);
            return;
        }
        Rect scrollBounds = new Rect();
        purposes_scroll_view.getDrawingRect(scrollBounds);

        final View lastView = mMainContainer.getChildAt(mMainContainer.getChildCount() -1);
        // A one-element array lets the anonymous listener change the flag; it starts true and is
        // cleared when the content overflows.
        final boolean[] bail = {true};

        // Enable the buttons right away if the whole content fits without scrolling
        lastView.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first callback, so the check runs once rather than on
                        // every later layout pass.
                        lastView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        float yBottomView = lastView.getY() + lastView.getHeight();

                        boolean loaded = purposes_scroll_view.getHeight() >= yBottomView;
                        if (!loaded) {
                            bail[0] = false;
                        }

                        setButtonsState(bail[0]);

                    }
                });
    }

    /**
     * Assumes the host activity is TCPrivacyCenter; the cast throws ClassCastException under any
     * other activity.
     */
    private void popManageVendorsFragment() {
        ((TCPrivacyCenter) getActivity()).popVendorsFragment();
    }

    private void popManagePurposesFragment() {
        ((TCPrivacyCenter) getActivity()).popPurposesFragment();
    }

    /**
     * Finishing the host activity closes the whole privacy center, not just this fragment.
     */
    private void exitPrivacyCenter() {
        getActivity().finish();
    }
}
