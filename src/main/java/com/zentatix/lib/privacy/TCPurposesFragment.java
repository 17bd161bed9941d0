/*
 * Builds the purposes screen: one row per settings element supplied by the parent activity, above
 * a bar holding save, accept-all and refuse-all buttons and a vendors button. onViewCreated first
 * assigns the action buttons to the three layout slots, then constructViews sets texts, adds rows,
 * wires listeners and applies colours. An action button left unassigned stays null, and every
 * later step skips it. Each action calls the matching UI manager method and then finishes the
 * parent activity. Rows report toggles and link taps here, and this fragment forwards them to the
 * parent activity.
 */
package com.zentatix.lib.privacy;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.lib.privacy.models.TCConsentElement;
import com.zentatix.lib.privacy.models.TCSettingsViewElement;
import com.zentatix.lib.privacy.models.json.iab.IABCategory;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;
import com.zentatix.lib.privacy.models.json.privacy.Generic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TCPurposesFragment extends TCManageConfigurationFragment
{
  private List<TCSettingsViewElement> purposesElements;
  private LinearLayout mPurposesContainerLayout;
  private Button acceptAllButton;
  private Button refuseAllButton;
  private Button saveButton;
  private Button mSwitchButton;
  private TCPrivacyUIManager mUIManager;
  private Customisation customisation;
  /**
   * Holds the consent rows created by constructView, so onResume can refresh their switches.
   */
  private List<TCPurposeConsentElementView> consentsViews = new ArrayList<>();
  private ConstraintLayout buttons_view;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.tc_pc_manage_purposes_fragment_layout, container, false);
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.mPurposesContainerLayout = ((LinearLayout)getView().findViewById(R.id.purposes_vendors_view_container));
    this.purposesElements = this.parentActivity.getPurposesViewsElements();
    this.mSwitchButton = ((Button)getView().findViewById(R.id.vendors_purposes_button));
    this.buttons_view = ((ConstraintLayout)getView().findViewById(R.id.buttons_layout));
    this.mUIManager = TCPrivacy.getInstance().getUiManager();
    // bindButtonsOrder must assign the button fields before constructViews sets their texts,
    // listeners and colours.
    bindButtonsOrder();
    constructViews();
  }
  
  private void bindButtonsOrder()
  {
    Button left = getView().findViewById(R.id.tc_left_button);
    Button center = getView().findViewById(R.id.tc_center_button);
    Button right = getView().findViewById(R.id.tc_right_button);
    // With no components or no second-layer button list, the fixed order is used: save on the
    // left, accept-all in the center, refuse-all on the right.
    if ((this.mUIManager.getPrivacyJson().getComponents() == null) || (this.mUIManager
        .getPrivacyJson().getComponents().getSecondLayerButton() == null))
    {
      this.saveButton = left;
      this.saveButton.setVisibility(View.VISIBLE);
      this.acceptAllButton = center;
      this.acceptAllButton.setVisibility(View.VISIBLE);
      this.refuseAllButton = right;
      this.refuseAllButton.setVisibility(View.VISIBLE);
      return;
    }
    // A position in this list is a slot: index 0 is left, 1 is center, 2 is right.
    List<Button> buttons = Arrays.asList(new Button[] { left, center, right });
    List<String> buttonsOrder = this.mUIManager.getPrivacyJson().getComponents().getSecondLayerButton();
    // indexOf returns -1 for names not in the list. Example: the order RefuseAll, Save, AcceptAll
    // puts refuse-all on the left, save in the center and accept-all on the right.
    int acceptAllIndex = buttonsOrder.indexOf("AcceptAll");
    int refuseAllIndex = buttonsOrder.indexOf("RefuseAll");
    int saveIndex = buttonsOrder.indexOf("Save");
    // If the configured order lacks "Save", the whole list is ignored and the default order is
    // used.
    if (saveIndex <= -1)
    {
      this.saveButton = left;
      this.saveButton.setVisibility(View.VISIBLE);
      this.acceptAllButton = center;
      this.acceptAllButton.setVisibility(View.VISIBLE);
      this.refuseAllButton = right;
      this.refuseAllButton.setVisibility(View.VISIBLE);
      return;
    }
    // Save is present at this point, so it always gets a slot. Accept-all and refuse-all get one
    // only if listed; otherwise their fields stay null and they receive no text, listener or
    // colour.
    this.saveButton = buttons.get(saveIndex);
    this.saveButton.setVisibility(View.VISIBLE);
    if (acceptAllIndex > -1)
    {
      this.acceptAllButton = buttons.get(acceptAllIndex);
      this.acceptAllButton.setVisibility(View.VISIBLE);
    }
    if (refuseAllIndex > -1)
    {
      this.refuseAllButton = buttons.get(refuseAllIndex);
      this.refuseAllButton.setVisibility(View.VISIBLE);
    }
  }
  
  private void constructViews()
  {
    // mPrivacyJson, clickListener and parentActivity are inherited from
    // TCManageConfigurationFragment.
    this.customisation = this.mPrivacyJson.getCustomisation();
    this.mSwitchButton.setOnClickListener(this.clickListener);
    Generic generic = this.mPrivacyJson.getTexts().getGeneric();
    if (this.refuseAllButton != null) {
      this.refuseAllButton.setText(generic.getRefuseAllButton());
    }
    if (this.acceptAllButton != null) {
      this.acceptAllButton.setText(generic.getAcceptAllButton());
    }
    if (this.saveButton != null) {
      this.saveButton.setText(generic.getSaveButton());
    }
    this.mSwitchButton.setText(generic.getVendorButton());
    // Rows are added in the order the parent activity lists the elements. constructView throws for
    // vendor-type elements.
    for (TCSettingsViewElement sve : this.purposesElements) {
      this.mPurposesContainerLayout.addView(constructView(sve));
    }
    if (this.saveButton != null) {
      this.saveButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          // Each action records the choice through the UI manager first, then closes the whole
          // privacy activity.
          TCPurposesFragment.this.mUIManager.onSaveClick();
          TCPurposesFragment.this.parentActivity.finish();
        }
      });
    }
    if (this.refuseAllButton != null) {
      this.refuseAllButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          TCPurposesFragment.this.mUIManager.onRefuseAll();
          TCPurposesFragment.this.parentActivity.finish();
        }
      });
    }
    if (this.acceptAllButton != null) {
      this.acceptAllButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          TCPurposesFragment.this.mUIManager.onAcceptAll();
          TCPurposesFragment.this.parentActivity.finish();
        }
      });
    }
    bindCustomisation();
  }
  
  private void bindCustomisation()
  {
    // When customisation is present, only the configured colours are applied, and the button bar
    // always gets the top-stroke shape as its background. When it is absent, the vendors button
    // and every assigned action button get the system accent colour as their background.
    if (this.customisation != null)
    {
      ConstraintLayout frameLayout = this.getView().findViewById(R.id.tc_manage_purposes_layout_container);
      // mutate keeps the fill colour set below from changing other users of the same drawable
      // resource.
      GradientDrawable shape = (GradientDrawable)this.getResources().getDrawable(R.drawable.tc_stroke_top_only);
      shape.mutate();
      if (this.customisation.getContent() != null)
      {
        if (this.customisation.getContent().getBackgroundcolor() != null) {
          frameLayout.setBackgroundColor(Color.parseColor(this.customisation.getContent().getBackgroundcolor()));
        }
        if (this.customisation.getContent().getBackgroundcolor() != null)
        {
          frameLayout.setBackgroundColor(Color.parseColor(this.customisation.getContent().getBackgroundcolor()));
          // The content background colour is used for both the screen container and the button
          // bar's shape, so the bar matches the container.
          shape.setColor(Color.parseColor(this.customisation.getContent().getBackgroundcolor()));
        }
      }
      if (this.customisation.getButton() != null)
      {
        if (this.customisation.getButton().getFontcolor() != null)
        {
          int fontColor = Color.parseColor(this.customisation.getButton().getFontcolor());
          if (this.refuseAllButton != null) {
            this.refuseAllButton.setTextColor(fontColor);
          }
          if (this.acceptAllButton != null) {
            this.acceptAllButton.setTextColor(fontColor);
          }
          if (this.saveButton != null) {
            this.saveButton.setTextColor(fontColor);
          }
          this.mSwitchButton.setTextColor(fontColor);
        }
        // One button background colour is applied flat to all assigned action buttons and the
        // vendors button, replacing their layout backgrounds.
        if (this.customisation.getButton().getBackgroundcolor() != null)
        {
          int backgroundColor = Color.parseColor(this.customisation.getButton().getBackgroundcolor());
          if (this.acceptAllButton != null) {
            this.acceptAllButton.setBackgroundColor(backgroundColor);
          }
          if (this.refuseAllButton != null) {
            this.refuseAllButton.setBackgroundColor(backgroundColor);
          }
          if (this.saveButton != null) {
            this.saveButton.setBackgroundColor(backgroundColor);
          }
          this.mSwitchButton.setBackgroundColor(backgroundColor);
        }
      }
      this.buttons_view.setBackground(shape);
    }
    else
    {
      int colorAccent = this.mUIManager.getSystemColorAccent(getContext());
      this.mSwitchButton.setBackgroundColor(colorAccent);
      if (this.refuseAllButton != null) {
        this.refuseAllButton.setBackgroundColor(colorAccent);
      }
      if (this.acceptAllButton != null) {
        this.acceptAllButton.setBackgroundColor(colorAccent);
      }
      if (this.saveButton != null) {
        this.saveButton.setBackgroundColor(colorAccent);
      }
    }
  }
  
  public void onResume()
  {
    super.onResume();
    // Re-syncs each switch with its element, picking up state that changed while this fragment was
    // not resumed.
    for (TCPurposeConsentElementView eView : this.consentsViews) {
      eView.refresh();
    }
  }
  
  private View constructView(TCSettingsViewElement sve)
  {
    // View types: 0 is a header, 1 a consent row, and 3 a vendor, which throws. Any other type is
    // treated as a simple label, which TCSimpleTextAreaView casts to TCSimpleLabelElement.
    switch (getItemViewType(sve))
    {
    case 0: 
      return new TCHeaderView(getContext(), sve, this.mPrivacyJson.getCustomisation());
    case 3: 
      throw new RuntimeException("IABVendor Cannot be in TCManagePurposesFragment as a SettingViewElement ");
    case 1: 
      // Type 1 elements must be TCConsentElement instances, or this cast throws
      // ClassCastException.
      TCPurposeConsentElementView cev = new TCPurposeConsentElementView(getContext(), (TCConsentElement)sve, this);
      this.consentsViews.add(cev);
      return cev;
    }
    return new TCSimpleTextAreaView(getContext(), sve, this.mPrivacyJson.getCustomisation());
  }
  
  int getItemViewType(TCSettingsViewElement elem)
  {
    return elem.getViewType();
  }
  
  /**
   * Entry point for the row's switch listener, which has already updated its own element before
   * calling here.
   */
  public void setPurposeConsentState(boolean state, IABCategory cat)
  {
    this.parentActivity.setConsentState(state, cat);
  }
  
  /**
   * Both navigation calls come from row links and leave the navigation itself to the parent
   * activity.
   */
  public void popDetailsFragment(TCConsentElement element)
  {
    this.parentActivity.popPurposeDetailsFragment(element);
  }
  
  public void popRelatedVendorFragmentTo(IABCategory cat)
  {
    this.parentActivity.popRelatedVendorFragmentTo(cat);
  }
}
