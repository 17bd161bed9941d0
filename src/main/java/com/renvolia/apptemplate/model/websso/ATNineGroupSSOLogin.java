/*
 * Holds the single sign-on login state in static fields that the whole process shares. init copies
 * the client id, base URL and callback URI from the startup configuration. loggedIn and
 * assignUserId store the tokens and the user id in Settings. logout clears the session flag, sends
 * a logout request carrying the stored access token, and then deletes the three stored keys. The
 * session flag lives only in memory, while the tokens persist through Settings.saveAsync.
 */
package com.renvolia.apptemplate.model.websso;

import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.utils.Utils;

import java.util.Observable;
import java.util.Observer;

/**
 * ATNineGroupSSOLogin - Single Sign-On login state
 *
 */
public class ATNineGroupSSOLogin {

	public static String clientId = "YOUR_CLIENT_ID";		
	public static String baseUrl = "";
	public static String redirectUrl = "";
	public static boolean isLoggedInForCurrentSession = false;
	
	public static ATStartup.NineGroupSSOLogin nineGroupSSOLogin;
	
	public ATNineGroupSSOLogin() {}
	
	public static void init(ATStartup.NineGroupSSOLogin groupLogin) {
		
		if (groupLogin == null) return;
		clientId = groupLogin.clientId;
		// The "#PLATFORM#" placeholder in the client id becomes "android"; the isEmpty check keeps
		// a null id from being dereferenced.
		if (!Utils.isEmpty(clientId)) clientId = clientId.replace("#PLATFORM#", "android");	
		baseUrl = groupLogin.baseUrl;
		redirectUrl = groupLogin.callbackUri;
		
	}
	
	public static void logout(final Settings settings) {
		
		// The flag is cleared before the null check, so the session ends even when no Settings is
		// given.
		isLoggedInForCurrentSession = false;
		
		if (settings == null) return;
				
		final ATWebSSOLogoutFeed feed = new ATWebSSOLogoutFeed();
		feed.setUrl(baseUrl + "/api/logout?client_id=" + clientId);
		// The token must be read before the keys are deleted below, or the request would carry no
		// token.
		feed.setToken(settings.getString("web_sso_access_token"));
		feed.addObserver(new Observer() {
			
			@Override
			public void update(Observable observable, Object data) {
				// The observer removes itself after its first notification.
				feed.deleteObserver(this);
			}
			
		});
		feed.startFeed();
		
		settings.delete("web_sso_user_id");
		settings.delete("web_sso_access_token");
		settings.delete("web_sso_refresh_token");
		settings.saveAsync();
		
	}
	
	public static void loggedIn(final Settings settings, final String accessToken, final String refreshToken) {
		isLoggedInForCurrentSession = true;
		// The in-memory flag is set even when nothing can be persisted.
		if (settings == null) return;
		settings.set("web_sso_access_token", accessToken);
		settings.set("web_sso_refresh_token", refreshToken);
		settings.saveAsync();
	}
	
	public static void assignUserId(final Settings settings, final String userId) {
		if (settings == null) return;
		settings.set("web_sso_user_id", userId);
		settings.saveAsync();
	}
	
	public static void cleanUp() {
		isLoggedInForCurrentSession = false;
	}
	
}
