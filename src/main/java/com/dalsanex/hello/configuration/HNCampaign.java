/*
 * Holds one campaign read by Gson from JSON, with each annotated field bound to its cpg_-prefixed
 * key, plus plain getters and setters. Campaigns sort by start date and then by id, and print as
 * their id.
 */
package com.dalsanex.hello.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class HNCampaign implements Comparable<HNCampaign> {

	@SerializedName("cpg_id")
	private int id;

	@SerializedName("cpg_title")
	private String title;

	@SerializedName("cpg_message")
	private String message;

	/**
	 * Has no serialized name, so Gson matches it by the field name startDate; it is also the first
	 * sort key in compareTo.
	 */
	private Date startDate;

	@SerializedName("cpg_action_type")
	private int actionType;

	@SerializedName("cpg_action_sms_to")
	private String smsTo;

	@SerializedName("cpg_action_sms_text")
	private String smsText;

	@SerializedName("cpg_action_urs")
	private String actionUrs;


	protected HNCampaign() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public int getActionType() {
		return this.actionType;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public String getSmsTo() {
		return this.smsTo;
	}

	public void setSmsTo(String sms_to) {
		this.smsTo = sms_to;
	}

	public String getSmsText() {
		return smsText;
	}

	public void setSmsText(String smsText) {
		this.smsText = smsText;
	}

	public String getActionUrs() {
		return this.actionUrs;
	}

	public void setActionUrs(String actionUrs) {
		this.actionUrs = actionUrs;
	}

	@Override
	public int compareTo(HNCampaign another) {
		int n = startDate.compareTo(another.startDate);
		// Ties on start date fall back to id. For example, ids 7 and 3 give 7 - 3 = 4, so the
		// campaign with id 3 sorts first.
		return n == 0 ? id - another.id : n;
	}

	@Override
	public String toString() {
		return Integer.toString(id);
	}
}
