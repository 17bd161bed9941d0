/*
 * Sends a logout request authenticated by a cookie and ignores the response body; once it arrives,
 * observers are always notified with null.
 */
package com.renvolia.apptemplate.model.websso;

import com.google.gson.Gson;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.InputStream;

/**
 * ATWebSSOLogoutFeed - Single Sign-On
 *
 */
public class ATWebSSOLogoutFeed extends JSONFeed {

	private Gson gson;
	private String token;

	public void setToken(String token) {
		// The token is sent as the value of the _nine_login cookie.
		addHeader("Cookie", "_nine_login=" + token);
	}
	
	@Override
	public void parseData(final InputStream is) {
		
		RefreshResponse response = null;

		setChanged();
		notifyObservers(response);

	
	}

}
