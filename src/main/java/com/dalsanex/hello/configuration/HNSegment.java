/*
 * Holds one channel read by Gson from channel_-prefixed JSON keys, with flags for subscription,
 * visibility and default state. Segments sort by category order, then category name, then channel
 * order, and print as their code.
 */
package com.dalsanex.hello.configuration;

import com.google.gson.annotations.SerializedName;

public final class HNSegment implements Comparable<HNSegment> {

	@SerializedName("channel_name")
	private String name;

	@SerializedName("channel_code")
	private String code;

	@SerializedName("channel_category")
	private String category;

	@SerializedName("channel_color")
	private String color;

	@SerializedName("channel_category_order")
	private int categoryOrder;

	@SerializedName("channel_order")
	private int channelOrder;

	@SerializedName("channel_subscribed")
	private boolean subscribed;

	@SerializedName("channel_is_visible")
	private boolean visible;

	@SerializedName("channel_is_default")
	private boolean isDefault;


	protected HNSegment() {
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public boolean isSubscribed() {
		return subscribed;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Returns the same field as isSubscribed.
	 */
	public boolean getSubscribed() {
		return subscribed;
	}

	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public int getCategoryOrder() {
		return categoryOrder;
	}

	public void setCategoryOrder(int order) {
		this.categoryOrder = order;
	}

	public int getChannelOrder() {
		return channelOrder;
	}

	public void setChannelOrder(int channelOrder) {
		this.channelOrder = channelOrder;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean aDefault) {
		isDefault = aDefault;
	}

	@Override
	public int compareTo(HNSegment another) {
		// The numeric category order is the primary key, and any non-zero difference decides the
		// result outright.
		int n = categoryOrder - another.categoryOrder;
		if (n == 0)
		{
			// Category names are compared only when both are non-null; otherwise n stays 0 and
			// channel order decides. For example, two segments in category order 1 named News and
			// Sport give a negative n, so News sorts first.
			if(this.category != null && another.category != null)
				n = this.category.compareTo(another.category);

			// Reached only when both category order and name tie. For example, channel orders 2
			// and 5 give -3.
			if (n == 0)
				n = channelOrder - another.channelOrder;
		}
		return n;
	};
	
	@Override
	public String toString() {
		return this.code;
	}
}
