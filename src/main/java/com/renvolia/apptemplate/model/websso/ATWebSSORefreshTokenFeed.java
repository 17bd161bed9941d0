/*
 * Parses a token refresh response into the same AuthCodeResponse type the auth feed uses, with the
 * same form-encoded request headers. Observers receive either the parsed response or the
 * JsonSyntaxException.
 */
package com.renvolia.apptemplate.model.websso;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvolia.framework.model.okhttp3.JSONFeed;
import com.renvolia.framework.utils.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * ATWebSSORefreshTokenFeed - Single Sign-On
 *
 */
public class ATWebSSORefreshTokenFeed extends JSONFeed {

	private Gson gson;

	@Override
	protected void setContentType() {
		addHeader("Accept", "application/json");
		addHeader("Content-type", "application/x-www-form-urlencoded");
	}

	@Override
	public void parseData(final InputStream is) {

		gson = new Gson();
		AuthCodeResponse response = null;

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			response = gson.fromJson(reader, AuthCodeResponse.class);
		} catch (JsonSyntaxException jse) {
			// setChanged is required here too, or the error notification would be dropped.
			this.setChanged();
			Log.d("JsonSyntaxException: " + jse.getMessage());
			this.notifyObservers(jse);
			return;
		}

		gson = null;

		setChanged();
		notifyObservers(response);

	}

}
