/*
 * Shows the detail page for one consent element. It inflates a layout, places a TCCategoryView for
 * the element inside a scroll view, and styles a back button that pops the fragment back stack.
 * setConsentItem and setParentActivity must both be called before the view is created, because
 * onViewCreated reads the parent activity's privacy JSON and passes both values to the category
 * view.
 */
package com.zentatix.lib.privacy;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zentatix.lib.privacy.models.TCConsentElement;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;

public class TCPurposesDetailsFragment
  extends Fragment
{
  private TCConsentElement consentCategory;
  private TCPrivacyCenter parentActivity;
  private Customisation customisation;
  private Button mBackButton;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.tc_pc_purposes_details_fragment_layout, container, false);
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.mBackButton = ((Button)getView().findViewById(R.id.back_button));
    // The back button pops the top back-stack entry, which returns to the previous screen.
    this.mBackButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        TCPurposesDetailsFragment.this.getFragmentManager().popBackStack();
      }
    });
    this.customisation = this.parentActivity.getPrivacyJson().getCustomisation();
    ScrollView frameLayout = getView().findViewById(R.id.purposes_vendors_view_container);
    // Customisation is read before the category view is built because it is passed into that
    // view's constructor.
    frameLayout.addView(new TCCategoryView(this.parentActivity, this.consentCategory, this, this.customisation));
    bindCustomisation();
  }
  
  private void bindCustomisation()
  {
    int colorAccent = TCPrivacy.getInstance().getUiManager().getSystemColorAccent(getContext());
    if (this.customisation != null)
    {
      // When customisation exists, a fresh rounded shape with a 4-pixel corner radius always
      // replaces the back button's background. This happens even if no button background colour is
      // configured, in which case no fill is set on the shape.
      GradientDrawable shape = new GradientDrawable();
      shape.setCornerRadius(4.0F);
      if (this.customisation.getButton() != null)
      {
        if (this.customisation.getButton().getBackgroundcolor() != null) {
          shape.setColor(Color.parseColor(this.customisation.getButton().getBackgroundcolor()));
        }
        if (this.customisation.getButton().getFontcolor() != null) {
          this.mBackButton.setTextColor(Color.parseColor(this.customisation.getButton().getFontcolor()));
        }
      }
      this.mBackButton.setBackground(shape);
      if ((this.customisation.getContent() != null) && (this.customisation.getContent().getBackgroundcolor() != null))
      {
        ConstraintLayout constraintLayout = this.getView().findViewById(R.id.purpose_details_container);
        constraintLayout.setBackgroundColor(Color.parseColor(this.customisation.getContent().getBackgroundcolor()));
      }
    }
    else
    {
      // Without customisation, the back button simply takes the system accent colour.
      this.mBackButton.setBackgroundColor(colorAccent);
    }
  }
  
  public void setConsentItem(TCConsentElement consentCategory)
  {
    this.consentCategory = consentCategory;
  }
  
  public void setParentActivity(TCPrivacyCenter activity)
  {
    this.parentActivity = activity;
  }
}
