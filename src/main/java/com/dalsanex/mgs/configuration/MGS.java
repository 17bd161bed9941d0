/*
 * Fetches the list of games from a remote games service and starts a chosen game on the device by
 * dialing, texting or opening a web form. It is a lazily created singleton over HCNXBase, whose
 * inherited context, credentials and test flags drive each request. Credentials are set through
 * configure or enableTestEnvironment. getGames then downloads and parses the games off the main
 * thread and hands them to the callback with the device's HN id and a status code. play and
 * showRules turn a game into an Android intent started from the given activity.
 */
package com.dalsanex.mgs.configuration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dalsanex.hcnxbase.HCNXBase;
import com.dalsanex.hcnxbase.HNHttpRequest;
import com.dalsanex.mgs.callbacks.GetGamesCallback;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MGS extends HCNXBase {

    /**
     * The single shared instance, created on the first getInstance call and returned by every
     * later call.
     */
    private static MGS instance;


    private MGS(Context context) {
        super(context);
    }

    public void enableTestEnvironment() {
        if (isNotStoreApp()) {
            // Sets mIsTesting before configuring, so any later configure call also keeps the test
            // key and secret.
            mIsTesting = true;
            super.configure("TEST_APP_KEY", "TEST_APP_SECRET");
        }
    }

    @Override
    public void configure(String key, String pass) {
        // Either test flag replaces the caller's key and secret with the test pair.
        if (mIsTesting || isSuperTestingModeEnabled(mContext))
            super.configure("TEST_APP_KEY", "TEST_APP_SECRET");
        else
            super.configure(key, pass);
    }

    public static MGS getInstance(final Context context) {
        // The instance keeps the context from the first call, and contexts passed later are
        // ignored.
        if (instance == null)
            instance = new MGS(context);
        return instance;

    }

    public void getGames(final GetGamesCallback gamesCallback) {
        // Re-applies the test credentials just before the request, so super testing mode also
        // takes effect if it was turned on after configure.
        if (isSuperTestingModeEnabled(mContext))
            super.configure("TEST_APP_KEY", "TEST_APP_SECRET");
        // Without manifest metadata nothing is fetched and the callback is never called.
        if (hasManifestMetadata()) {
            new AsyncTask<Void, Void, Void>() {

                // -1 marks a parse or connection failure; otherwise this holds 200 or the HTTP
                // code the server returned.
                int statusCode = -1;
                ArrayList<MgsGame> games;

                @Override
                protected Void doInBackground(Void... params) {

                    String url = "https://api.games-service.example/games/";
                    try {
                        HNHttpRequest request = HNHttpRequest.get(url);

                        if (mShowLog) log("MGS", "getGames : " + url);
                        Map<String, String> attributes = new HashMap<String, String>();
                        // Adds authentication headers built from the inherited key, consumer id
                        // and HMAC.
                        addHeader(mContext, "MGS", mApiKey, mConsumerId, mHmac, request, attributes);


                        if (request.ok()) {
                            InputStream is = request.stream();
                            try {
                                Reader r = new InputStreamReader(is, "UTF-8");
                                // Dates in the JSON must match this pattern; a mismatch throws,
                                // and the catch turns that into a null list and status -1.
                                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                                // The TypeToken keeps the generic element type, so Gson builds
                                // MgsGame objects instead of plain maps.
                                Type t = new TypeToken<List<MgsGame>>() {
                                }.getType();

                                games = gson.fromJson(r, t);

                                r.close();
                                is.close();
                                statusCode = 200;
                            } catch (Exception e) {
                                games = null;
                                statusCode = -1;
                                e.printStackTrace();
                            }

                        } else {
                            games = null;
                            // The list stays null and the HTTP code is reported unless the
                            // redirect handling below succeeds.
                            statusCode = request.code();

                            if (statusCode != HttpURLConnection.HTTP_OK) {
                                // Follow a single redirect manually
                                if (statusCode == HttpURLConnection.HTTP_MOVED_TEMP || statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == HttpURLConnection.HTTP_SEE_OTHER) {
                                    String location = request.getConnection().getHeaderField("Location");
                                    // Resolves the Location header against the original URL, so a
                                    // relative value such as /v2/games/ keeps the original scheme
                                    // and host.
                                    URL target = new URL(new URL(url), location);
                                    String newUrl = target.toString();

                                    request = HNHttpRequest.get(newUrl);
                                    if (mShowLog) log("MGS", "getGames : " + newUrl);
                                    // Credentials are only sent back to the same host over https
                                    if (isSameSecureOrigin(new URL(url), target))
                                        addHeader(mContext, "MGS", mApiKey, mConsumerId, mHmac, request, new HashMap<String, String>());


                                    // Only one redirect is followed. If this second request is not
                                    // ok, games stays null and statusCode keeps the redirect code,
                                    // such as 302.
                                    if (request.ok()) {
                                        InputStream is = request.stream();
                                        try {
                                            Reader r = new InputStreamReader(is, "UTF-8");
                                            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                                            Type t = new TypeToken<List<MgsGame>>() {
                                            }.getType();

                                            games = gson.fromJson(r, t);

                                            r.close();
                                            is.close();
                                            statusCode = 200;
                                        } catch (Exception e) {
                                            games = null;
                                            statusCode = -1;
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure outside the parse blocks, including a malformed Location
                        // value, also ends with a null list and -1.
                        games = null;
                        statusCode = -1;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);

                    // onPostExecute runs on the main thread after the download, so the callback
                    // may update the UI. A null callback drops the result.
                    if (gamesCallback != null)
                        gamesCallback.onGamesReceived(games, getHnId(mContext), statusCode);
                }
            }.execute();
        }
    }

    /**
     * Treats the target as the same origin only when it uses https and its scheme, host (ignoring
     * case) and port all match the origin. A missing port becomes the scheme default, so an https
     * URL without a port equals one with port 443.
     */
    private static boolean isSameSecureOrigin(URL origin, URL target) {
        int originPort = origin.getPort() == -1 ? origin.getDefaultPort() : origin.getPort();
        int targetPort = target.getPort() == -1 ? target.getDefaultPort() : target.getPort();
        return "https".equalsIgnoreCase(target.getProtocol())
                && origin.getProtocol().equalsIgnoreCase(target.getProtocol())
                && origin.getHost().equalsIgnoreCase(target.getHost())
                && originPort == targetPort;
    }

    public void play(final Activity context, final MgsGame game) {
        this.play(context, game, null);
    }

    public void play(final Activity context, final MgsGame game, String message) {
        if (context != null && game != null) {
            switch (game.getGameFormat()) {
                case AUDIOTEL:
                    // Opens the dialer with the number filled in rather than placing the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + game.getPhoneNumber()));
                    context.startActivity(callIntent);
                    break;
                case SMS:
                    // Without a shortcode the SMS case starts nothing.
                    if (game.getShortcode() != null) {
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                        smsIntent.setData(Uri.parse("sms:" + game.getShortcode()));

                        String hnCode = getHnCode(context);
                        String composedMessage = "";
                        // The body is the game's SMS text, then the caller's message if there is
                        // one, then the participation code if known. For example, text PLAY,
                        // message 42 and code 123 give "PLAY 42 - Votre code de participation
                        // mobile : #123".
                        if (message == null || message.isEmpty()) {
                            composedMessage = game.getSmsContent().getMessage() + (hnCode != null ? " - Votre code de participation mobile : #" + hnCode : "");
                        } else {
                            composedMessage = game.getSmsContent().getMessage() + " " + message + (hnCode != null ? " - Votre code de participation mobile : #" + hnCode : "");
                        }
                        // sms_body is the extra that SMS apps read to prefill the message.
                        smsIntent.putExtra("sms_body", composedMessage);
                        context.startActivity(smsIntent);
                    }
                    break;
                case FORM:
                    if (game.getUrl() != null) {
                        String hnCode = getHnCode(context);
                        String url = game.getUrl();
                        if (hnCode != null) {
                            String param = "hncode=";
                            // Uses & when the URL already has a query, so form?a=1 becomes
                            // form?a=1&hncode=123 and form becomes form?hncode=123.
                            if (url.contains("?"))
                                param = "&" + param;
                            else
                                param = "?" + param;

                            url += param + hnCode;
                        }
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(browserIntent);
                    }
                    break;
            }
        } else
            Log.d("MGS", "Context or game must not be null");
    }

    public void showRules(final Activity context, final MgsGame game) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Wraps the rules PDF address in an online document viewer URL, typed as text/html so that
        // a browser handles it.
        browserIntent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url=" + game.getPdfGameRules()), "text/html");
        context.startActivity(browserIntent);
    }
}
