/*
 * Parses a JSON response into an AuthCodeResponse with Gson. Observers receive either the parsed
 * object or the JsonSyntaxException. Requests accept JSON and send form-encoded bodies.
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
 * ATWebSSOAuthFeed - Single Sign-On
 *
 */
public class ATWebSSOAuthFeed extends JSONFeed {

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
			// setChanged must come before notifyObservers, or the Observable skips its observers.
			this.setChanged();
			Log.d("JsonSyntaxException: " + jse.getMessage());
			this.notifyObservers(jse);
			// Returning here keeps observers from getting a second notification with a null
			// response.
			return;
		}

		gson = null;
		setChanged();
		notifyObservers(response);

	}

}
