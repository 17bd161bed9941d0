/*
 * Holds display strings for buttons, for definitions of each kind of category or consent basis,
 * and for a partners link, plus a map of extra named properties. Every field is a plain string
 * with a getter and setter pair and no checks, so any field stays null until its setter runs. The
 * additional-properties map starts empty and gathers any other named values.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

public class Generic {

    /**
     * Button labels. The related-vendors label is declared further down, and its accessors sit
     * after the map methods.
     */
    private String saveButton;
    private String detailButton;
    private String acceptAllButton;
    private String refuseAllButton;
    private String vendorButton;
    private String purposeButton;
    private String legalButton;
    private String backButton;
    /**
     * Definition texts, one each for purposes, consent, legitimate-interest purposes, flexible
     * purposes, special purposes, features and special features.
     */
    private String purposeDef;
    private String consentDef;
    private String legIntPurposeDef;
    private String flexiblePurposeDef;
    private String specialPurposeDef;
    private String featureDef;
    private String specialFeatureDef;
    /**
     * Text shown for the partners link, kept apart from the button labels.
     */
    private String partnersLinkText;
    private String relatedVendorsButton;
    /**
     * Created empty with each instance, so setAdditionalProperty never finds it null.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getSaveButton() {
        return saveButton;
    }

    public void setSaveButton(String saveButton) {
        this.saveButton = saveButton;
    }

    public String getDetailButton() {
        return detailButton;
    }

    public void setDetailButton(String detailButton) {
        this.detailButton = detailButton;
    }

    public String getAcceptAllButton() {
        return acceptAllButton;
    }

    public void setAcceptAllButton(String acceptAllButton) {
        this.acceptAllButton = acceptAllButton;
    }

    public String getRefuseAllButton() {
        return refuseAllButton;
    }

    public void setRefuseAllButton(String refuseAllButton) {
        this.refuseAllButton = refuseAllButton;
    }

    public String getVendorButton() {
        return vendorButton;
    }

    public void setVendorButton(String vendorButton) {
        this.vendorButton = vendorButton;
    }

    public String getPurposeButton() {
        return purposeButton;
    }

    public void setPurposeButton(String purposeButton) {
        this.purposeButton = purposeButton;
    }

    public String getLegalButton() {
        return legalButton;
    }

    public void setLegalButton(String legalButton) {
        this.legalButton = legalButton;
    }

    public String getBackButton() {
        return backButton;
    }

    public void setBackButton(String backButton) {
        this.backButton = backButton;
    }

    public String getPurposeDef() {
        return purposeDef;
    }

    public void setPurposeDef(String purposeDef) {
        this.purposeDef = purposeDef;
    }

    public String getConsentDef() {
        return consentDef;
    }

    public void setConsentDef(String consentDef) {
        this.consentDef = consentDef;
    }

    public String getLegIntPurposeDef() {
        return legIntPurposeDef;
    }

    public void setLegIntPurposeDef(String legIntPurposeDef) {
        this.legIntPurposeDef = legIntPurposeDef;
    }

    public String getFlexiblePurposeDef() {
        return flexiblePurposeDef;
    }

    public void setFlexiblePurposeDef(String flexiblePurposeDef) {
        this.flexiblePurposeDef = flexiblePurposeDef;
    }

    public String getSpecialPurposeDef() {
        return specialPurposeDef;
    }

    public void setSpecialPurposeDef(String specialPurposeDef) {
        this.specialPurposeDef = specialPurposeDef;
    }

    public String getFeatureDef() {
        return featureDef;
    }

    public void setFeatureDef(String featureDef) {
        this.featureDef = featureDef;
    }

    public String getSpecialFeatureDef() {
        return specialFeatureDef;
    }

    public void setSpecialFeatureDef(String specialFeatureDef) {
        this.specialFeatureDef = specialFeatureDef;
    }

    public String getPartnersLinkText() {
        return partnersLinkText;
    }

    public void setPartnersLinkText(String partnersLinkText) {
        this.partnersLinkText = partnersLinkText;
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes show up here and in any later
     * call.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        // Putting an existing name again replaces the earlier value, so each name holds at most
        // one entry at a time.
        this.additionalProperties.put(name, value);
    }

    /**
     * Accessor pair for the related-vendors label declared among the button fields, placed after
     * the map methods.
     */
    public String getRelatedVendorsButton() {
        return relatedVendorsButton;
    }

    public void setRelatedVendorsButton(String relatedVendorsButton) {
        this.relatedVendorsButton = relatedVendorsButton;
    }
}
