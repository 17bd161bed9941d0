/*
 * Parses a JSON user profile response into UserProfileResponse with Gson. Observers receive the
 * parsed object on success, or the JsonSyntaxException if the body is not valid JSON.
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
 * ATWebSSOProfileFeed - Single Sign-On
 *
 */
public class ATWebSSOProfileFeed extends JSONFeed {

	private Gson gson;

	@Override
	protected void setContentType() {
		// Only Accept is set here, since this request sends no form-encoded body.
		addHeader("Accept", "application/json");
	}

	@Override
	public void parseData(final InputStream is) {

		gson = new Gson();
		UserProfileResponse response = null;

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			response = gson.fromJson(reader, UserProfileResponse.class);
		} catch (JsonSyntaxException jse) {
			this.setChanged();
			Log.d("JsonSyntaxException: " + jse.getMessage());
			this.notifyObservers(jse);
			// Returning here prevents a second notification carrying null.
			return;
		}

		gson = null;

		setChanged();
		notifyObservers(response);
	
	}

}
