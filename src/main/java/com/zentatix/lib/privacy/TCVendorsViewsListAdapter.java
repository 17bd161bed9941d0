/*
 * Shows a vendors list where each IABVendor gets a consent card and every other element gets a
 * plain text label. getItemViewType picks a view type from the element's class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the element to that holder's bindItem.
 * Colors from Customisation are applied once when a holder is created, while text and state are
 * set again on every bind because holders are recycled. Consent switch changes go to the shared UI
 * manager. Whether a card's details are open is stored on the vendor object itself, so it survives
 * recycling.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.lib.privacy.models.TCSettingsViewElement;
import com.zentatix.lib.privacy.models.TCSimpleLabelElement;
import com.zentatix.lib.privacy.models.json.iab.IABFeature;
import com.zentatix.lib.privacy.models.json.iab.IABPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABVendor;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;

import java.util.List;

/**
 * Vendors view recycler adapter
 */
class TCVendorsViewsListAdapter extends RecyclerView.Adapter<TCVendorsViewsListAdapter.TCViewHolder> {

    /**
     * The caller's list object, not a copy; a position indexes straight into it, so the list must
     * not change size without the adapter being notified.
     */
    private List<TCSettingsViewElement> elements;
    /**
     * These view type codes link getItemViewType to onCreateViewHolder; both must use the same
     * values.
     */
    private static final int VENDOR_TYPE = 1;
    private static final int SIMPLE_LABEL_TYPE = 2;
    private final LayoutInflater mInflater;
    private final Customisation customisation;
    /**
     * Accent color read once in the constructor and used as the default text color of every card's
     * legal button.
     */
    private final int color;
    /**
     * Used to write consent changes and to look up the purposes, features and legitimate interests
     * shown for each vendor.
     */
    private final TCPrivacyUIManager uiManager;
    /**
     * Supplies mPrivacyJson, from which the consent label, legal button and privacy policy label
     * texts are read.
     */
    private TCVendorsFragment parent;

    TCVendorsViewsListAdapter(Context context, List<TCSettingsViewElement> elements, TCVendorsFragment parent,
                              Customisation customisation) {
        mInflater = LayoutInflater.from(context);
        this.elements = elements;
        this.parent = parent;
        this.customisation = customisation;
        // Taken from the TCPrivacy singleton, and also used right away to get the accent color.
        uiManager = TCPrivacy.getInstance().getUiManager();
        color = uiManager.getSystemColorAccent(context);
    }

    @Override
    public TCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TCViewHolder result;
        if (viewType == VENDOR_TYPE) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View mItemView = mInflater.inflate(R.layout.tc_pc_consent_element_view, parent, false);
            result = new VendorConsentViewHolder(mItemView);
        } else {
            View mItemView = mInflater.inflate(R.layout.tc_pc_simple_label_view, parent, false);
            result = new SimpleLabelViewHolder(mItemView);
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        // Only IABVendor elements become cards; everything else is shown as a label.
        if (elements.get(position) instanceof IABVendor) {
            result = VENDOR_TYPE;
        } else {
            result = SIMPLE_LABEL_TYPE;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(TCViewHolder holder, int position) {
        TCSettingsViewElement element = elements.get(position);
        // The holder does its own cast, which matches the element because the view type came from
        // this same element.
        holder.bindItem(element);
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    /**
     * Abstract base class for our view holders
     */
    abstract class TCViewHolder extends RecyclerView.ViewHolder {

        TCViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Bind UI with data contained in the element
         * @param element currently handled element
         */
        abstract void bindItem(TCSettingsViewElement element);

    }

    /**
     * Shows one line of text; its colors are set once in the constructor, not on each bind.
     */
    class SimpleLabelViewHolder extends TCViewHolder {

        private final TextView tv;

        SimpleLabelViewHolder (View parent) {
            super(parent);
            tv = itemView.findViewById(R.id.simple_label_text);
            bindCustomisation(customisation);
        }

        @Override
        void bindItem(TCSettingsViewElement element) {
            // Any element that is not an IABVendor must be a TCSimpleLabelElement, or this cast
            // throws ClassCastException.
            TCSimpleLabelElement simpleLabelElement = (TCSimpleLabelElement)element;
            tv.setText(simpleLabelElement.getText());
        }

        /**
         * Each color that is null is skipped and the layout default stays. Color.parseColor throws
         * IllegalArgumentException on a string it cannot parse, such as a missing '#'.
         */
        private void bindCustomisation(Customisation customisation) {
            if (customisation != null && customisation.getContent() != null) {
                if (customisation.getContent().getBackgroundcolor() != null) {
                    int color = Color.parseColor(customisation.getContent().getBackgroundcolor());
                    tv.setBackgroundColor(color);
                }
                if (customisation.getContent().getFontcolor() != null) {
                    int color = Color.parseColor(customisation.getContent().getFontcolor());
                    tv.setTextColor(color);
                }
            }
        }

    }

    /**
     * Consent card with a title, a consent switch, and a legal button that opens or closes a
     * drop-down listing the vendor's purposes and its privacy policy link.
     */
    class VendorConsentViewHolder extends TCViewHolder {

        private TextView titleTv;
        private final TextView consentLabelTv;
        private final SwitchCompat consentSwitch;
        private final TextView legalesTv;
        private final TextView vendorPurposesTv;
        private final TextView policyLinkTv;
        private final ConstraintLayout dropDownLayout;
        private final TextView policyLinkLabel;

        VendorConsentViewHolder (View parent) {
            super (parent);
            titleTv = (TextView)itemView.findViewById(R.id.header_tv);
            consentLabelTv = (TextView) itemView.findViewById(R.id.consent_switch_label_tv);
            consentSwitch = (SwitchCompat)itemView.findViewById(R.id.consent_interests_switch);
            legalesTv = (TextView) itemView.findViewById(R.id.legales_button);
            vendorPurposesTv = (TextView) itemView.findViewById(R.id.vendor_purposes_tv);
            policyLinkTv = (TextView) itemView.findViewById(R.id.vendor_link_tv);
            dropDownLayout = (ConstraintLayout)itemView.findViewById(R.id.drop_down_layout);
            policyLinkLabel = (TextView) itemView.findViewById(R.id.vendor_link_label);
            // Set before bindCustomisation, so a link color from Customisation can replace this
            // accent color.
            legalesTv.setTextColor(color);
            View summaryTv = itemView.findViewById(R.id.consent_view_description);
            // The description text in this shared layout is not used for vendor cards.
            summaryTv.setVisibility(View.GONE);
            bindCustomisation();
        }

        /**
         * Both backgrounds must be GradientDrawable instances, or these casts fail.
         */
        private void bindCustomisation() {
            if (customisation != null) {
                ConstraintLayout itemLayout = (ConstraintLayout)itemView.findViewById(R.id.consent_view_layout_container);
                ConstraintLayout container = (ConstraintLayout)itemView.findViewById(R.id.items_container);
                GradientDrawable layoutDrawable = (GradientDrawable) container.getBackground();
                // mutate() gives this view its own drawable state, so the stroke and fill set
                // below do not spread to other views built from the same drawable resource.
                layoutDrawable.mutate();
                GradientDrawable itemDrawable = (GradientDrawable) itemLayout.getBackground();
                itemDrawable.mutate();
                if (customisation.getContent() != null) {
                    if (customisation.getContent().getBordercolor() != null) {
                        int bordercolor = Color.parseColor(customisation.getContent().getBordercolor());
                        // The stroke width is 3 pixels.
                        layoutDrawable.setStroke (3, bordercolor);
                        layoutDrawable.invalidateSelf();
                    }
                    if (customisation.getContent().getFontcolor() != null) {
                        int fontColor = Color.parseColor(customisation.getContent().getFontcolor());
                        titleTv.setTextColor(fontColor);
                        consentLabelTv.setTextColor(fontColor);
                        policyLinkLabel.setTextColor(fontColor);
                        vendorPurposesTv.setTextColor(fontColor);
                    }
                    if (customisation.getContent().getBackgroundcolor() != null) {
                        int bgColor = Color.parseColor(customisation.getContent().getBackgroundcolor());
                        itemDrawable.setColor(bgColor);
                        itemDrawable.invalidateSelf();
                    }
                }
                if (customisation.getButton() != null) {
                    if (customisation.getButton().getLinkcolor() != null) {
                        int linkcolor = Color.parseColor(customisation.getButton().getLinkcolor());
                        legalesTv.setTextColor(linkcolor);
                        legalesTv.setLinkTextColor(linkcolor);
                        policyLinkTv.setTextColor(linkcolor);
                        policyLinkTv.setLinkTextColor(linkcolor);
                    }
                }
            }
        }

        @Override
        void bindItem(TCSettingsViewElement element) {
            // A holder is reused for many vendors, so every bind resets the switch, the listeners
            // and the texts.
            final IABVendor vendor = (IABVendor) element;
            // The listener from an earlier bind may still be attached when this call fires it; the
            // isPressed check in the listener stops that from changing any vendor's consent.
            consentSwitch.setChecked(vendor.isConsentSwitchChecked());
            consentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a change made by the user's touch reaches the UI manager; changes made
                    // in code while binding are ignored.
                    if (consentSwitch.isPressed()) {
                        uiManager.setVendorConsentState(isChecked, vendor);
                    }
                }
            });

            legalesTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The open or closed state is stored on the vendor, and the end of bindItem
                    // restores it when the holder is reused.
                    vendor.setDetailsShown(!vendor.isDetailsShown());
                    if (vendor.isDetailsShown()) {
                        dropDownLayout.setVisibility(View.VISIBLE);
                    } else {
                        dropDownLayout.setVisibility(View.GONE);
                    }
                }
            });

            titleTv.setText(vendor.getName());
            consentLabelTv.setText(parent.mPrivacyJson.getTexts().getGeneric().getConsentDef());
            SpannableString content = new SpannableString(parent.mPrivacyJson.getTexts()
                    .getGeneric().getLegalButton());
            // Underlines the whole legal button text (flags 0).
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            legalesTv.setText(content);

            // Section headings; the vendor texts come from the UI manager's privacy JSON, not from
            // the parent fragment's copy.
            String purposeDef = uiManager.getPrivacyJson().getTexts().getGeneric().getPurposeDef();
            String specialPurposeDef = uiManager.getPrivacyJson().getTexts().getGeneric().getSpecialPurposeDef();
            String featureDef = uiManager.getPrivacyJson().getTexts().getGeneric().getFeatureDef();
            String specialFeatureDef = uiManager.getPrivacyJson().getTexts().getGeneric().getSpecialFeatureDef();
            String legIntPurposeDef = uiManager.getPrivacyJson().getTexts().getGeneric().getLegIntPurposeDef();

            // The label is shown in bold, for example "<b>Privacy policy : </b>".
            policyLinkLabel.setText(Html.fromHtml("<b>"
                    + parent.mPrivacyJson.getTexts().getVendors().getPrivacyPolicyText() + " : </b>"));
            // Cleared first because the code below appends, and a reused holder would otherwise
            // keep the last vendor's list.
            vendorPurposesTv.setText("");
            policyLinkTv.setText(vendor.getPolicyUrl());

            // Up to five sections are appended in a fixed order: purposes, special purposes,
            // features, special features, then legitimate-interest purposes. A section is left out
            // when its list is empty. For example, a vendor with purposes A and B and nothing else
            // shows only the bold purposes heading with a line break, then "* A." and "* B." on
            // their own lines.
            List<IABPurpose> vendorPurposes = uiManager.getPurposesByVendor(vendor);
            if (!vendorPurposes.isEmpty()) {
                // The <br> in the HTML puts the first item on a new line after the bold heading.
                vendorPurposesTv.append(Html.fromHtml("<b>"+purposeDef+" : </b><br>"));
                for (IABPurpose purpose : vendorPurposes) {
                    vendorPurposesTv.append("* "+purpose.getName() + ".\n");
                }
            }

            List<IABSpecialPurpose> specialPurposes = uiManager.getSpecialPurposesByVendor(vendor);
            if (!specialPurposes.isEmpty()) {
                vendorPurposesTv.append(Html.fromHtml("<b>"+specialPurposeDef+" : </b><br>"));
                for (IABSpecialPurpose purpose : specialPurposes) {
                    vendorPurposesTv.append("* "+purpose.getName() + ".\n");
                }
            }

            List<IABFeature> vendorFeatures = uiManager.getFeaturesByVendor(vendor);
            if (!vendorFeatures.isEmpty()) {
                vendorPurposesTv.append(Html.fromHtml("<b>"+featureDef+" : </b><br>"));
                for (IABFeature purpose : vendorFeatures) {
                    vendorPurposesTv.append("* "+purpose.getName() + ".\n");
                }
            }

            List<IABSpecialFeature> specialFeatures = uiManager.getSpecialFeatureByVendor(vendor);
            if (!specialFeatures.isEmpty()) {
                vendorPurposesTv.append(Html.fromHtml("<b>"+specialFeatureDef+" : </b><br>"));
                for (IABSpecialFeature purpose : specialFeatures) {
                    vendorPurposesTv.append("* "+purpose.getName() + ".\n");
                }
            }

            List<IABPurpose> vendorLegPurposes = uiManager.getLegInterestsByVendorByVendor(vendor);
            if (!vendorLegPurposes.isEmpty()) {
                vendorPurposesTv.append(Html.fromHtml("<b>"+legIntPurposeDef+" : </b><br>"));
                for (IABPurpose purpose : vendorLegPurposes) {
                    vendorPurposesTv.append("* "+purpose.getName() + ".\n");
                }
            }

            // Sets the drop-down to match the vendor's stored state, so a recycled view never
            // keeps the open or closed state of a different vendor.
            if (vendor.isDetailsShown()) {
                dropDownLayout.setVisibility(View.VISIBLE);
            } else {
                dropDownLayout.setVisibility(View.GONE);
            }
        }

    }

}
