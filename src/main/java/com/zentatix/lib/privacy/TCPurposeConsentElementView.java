/*
 * Renders one purpose row for a single consent element and its IAB category, and sends the row's
 * interactions to the owning TCPurposesFragment. The constructor inflates the row layout and looks
 * up every child view. It then calls init, which fills the texts from the category and from the
 * parent's privacy JSON, attaches the switch and link listeners, and applies colours last. A user
 * toggle writes the new state into the shared TCConsentElement and passes it up to the parent. The
 * parent calls refresh on resume, so the switch re-reads that element's state.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.lib.privacy.models.TCConsentElement;
import com.zentatix.lib.privacy.models.json.iab.IABCategory;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;

class TCPurposeConsentElementView extends ConstraintLayout
{
	private SwitchCompat consentSwitch;
	private TextView consentLabelTv;
	private TextView legalesTv;
	private final TextView descriptionTv;
	private final TextView relatedVendorsTv;
	/**
	 * Shared with the parent's element list. The switch listener writes into it and refresh reads
	 * from it, so it holds the row's checked state.
	 */
	private TCConsentElement consentElement;
	private TextView titleTv;
	private final TCPurposesFragment parent;
	private final TCPrivacyUIManager uiManager;
	private IABCategory cat;
	private Customisation customisation;
  
  /**
   * Every child view must be found before init runs, because init dereferences each one. The UI
   * manager's privacy JSON must already be loaded, since its customisation is read here.
   */
  public TCPurposeConsentElementView(Context context, TCConsentElement element, TCPurposesFragment mPurposesFragment)
	{
		super(context);
		inflate(context, R.layout.tc_pc_consent_element_view, this);
		this.consentElement = element;
    this.cat = this.consentElement.getCategory();
    this.uiManager = TCPrivacy.getInstance().getUiManager();
    this.customisation = this.uiManager.getPrivacyJson().getCustomisation();
    this.parent = mPurposesFragment;
    this.titleTv = findViewById(R.id.header_tv);
    this.consentLabelTv = findViewById(R.id.consent_switch_label_tv);
    this.consentSwitch = findViewById(R.id.consent_interests_switch);
    this.legalesTv = findViewById(R.id.legales_button);
    this.descriptionTv = findViewById(R.id.consent_view_description);
    this.relatedVendorsTv = findViewById(R.id.related_vendors_tv);
    init();
	}
  
  private void init()
  {
    // Elements without a switch hide both the switch and its label, but the hidden switch still
    // gets the checked state and the listener below.
    if (!this.consentElement.doesHaveConsentSwitch())
    {
      this.consentSwitch.setVisibility(GONE);
      this.consentLabelTv.setVisibility(GONE);
    }
    if (this.consentElement.isConsentSwitchChecked()) {
      this.consentSwitch.setChecked(true);
    }
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
      {
        // isPressed is true only during a user touch. Programmatic setChecked calls, such as the
        // one in refresh, therefore do not write back into the element or notify the parent.
        if (TCPurposeConsentElementView.this.consentSwitch.isPressed())
        {
          TCPurposeConsentElementView.this.consentElement.setConsentSwitchChecked(isChecked);
          TCPurposeConsentElementView.this.parent.setPurposeConsentState(isChecked, TCPurposeConsentElementView.this.cat);
        }
      }
    };
    this.consentSwitch.setOnCheckedChangeListener(checkedChangeListener);
    SpannableString spannableString = new SpannableString(this.parent.mPrivacyJson.getTexts().getGeneric().getLegalButton());
    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
    this.legalesTv.setText(spannableString);
    this.legalesTv.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        TCPurposeConsentElementView.this.parent.popDetailsFragment(TCPurposeConsentElementView.this.consentElement);
      }
    });
    SpannableString spannableString2 = new SpannableString(this.parent.mPrivacyJson.getTexts().getGeneric().getRelatedVendorsButton());
    spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 0);
    this.relatedVendorsTv.setText(spannableString2);
    // append keeps any text the inflated header already holds and adds the category name after it.
    this.titleTv.append(this.cat.getName());
    this.consentLabelTv.setText(this.parent.mPrivacyJson.getTexts().getGeneric().getConsentDef());
    if ((this.cat.getDescription() != null) && (!this.cat.getDescription().isEmpty())) {
      this.descriptionTv.setText(this.cat.getDescription());
    } else {
      this.descriptionTv.setVisibility(View.GONE);
    }
    this.relatedVendorsTv.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        TCPurposeConsentElementView.this.parent.popRelatedVendorFragmentTo(TCPurposeConsentElementView.this.cat);
      }
    });
    bindCustomisation();
  }
  
  private void bindCustomisation()
  {
    // When customisation is present, only the colours it defines are applied. When it is absent,
    // only the two link texts are tinted with the system accent colour.
    if (this.customisation != null)
    {
      ConstraintLayout layout = findViewById(R.id.consent_view_layout_container);
      ConstraintLayout layout1 = findViewById(R.id.items_container);
      GradientDrawable shape = (GradientDrawable)layout1.getBackground();
      // mutate gives this view its own drawable state, so changing the stroke or fill does not
      // alter other views that share the same background resource.
      shape.mutate();
      GradientDrawable drawable = (GradientDrawable)layout.getBackground();
      drawable.mutate();
      if (this.customisation.getContent() != null)
      {
        if (this.customisation.getContent().getBordercolor() != null)
        {
          // The stroke is 3 pixels wide. Color.parseColor throws IllegalArgumentException for
          // strings it cannot parse, so each configured colour must be a valid colour string.
          shape.setStroke(3, Color.parseColor(this.customisation.getContent().getBordercolor()));
          shape.invalidateSelf();
        }
        if (this.customisation.getContent().getBackgroundcolor() != null)
        {
          drawable.setColor(Color.parseColor(this.customisation.getContent().getBackgroundcolor()));
          drawable.invalidateSelf();
        }
        if (this.customisation.getContent().getFontcolor() != null)
        {
          // One font colour covers the title, the switch label and the description; the two link
          // texts get the separate link colour below.
          int fontColor = Color.parseColor(this.customisation.getContent().getFontcolor());
          this.titleTv.setTextColor(fontColor);
          this.consentLabelTv.setTextColor(fontColor);
          this.descriptionTv.setTextColor(fontColor);
        }
      }
      if ((this.customisation.getButton() != null) && (this.customisation.getButton().getLinkcolor() != null))
      {
        int linkColor = Color.parseColor(this.customisation.getButton().getLinkcolor());
        this.legalesTv.setTextColor(linkColor);
        this.legalesTv.setLinkTextColor(linkColor);
        this.relatedVendorsTv.setTextColor(linkColor);
      }
    }
    else
    {
      int colorAccent = TCPrivacy.getInstance().getUiManager().getSystemColorAccent(getContext());
      this.legalesTv.setTextColor(colorAccent);
      this.relatedVendorsTv.setTextColor(colorAccent);
    }
  }
  
  /**
   * Called by the parent on resume; the listener ignores this unpressed change.
   */
  public void refresh()
  {
    this.consentSwitch.setChecked(this.consentElement.isConsentSwitchChecked());
  }
}
