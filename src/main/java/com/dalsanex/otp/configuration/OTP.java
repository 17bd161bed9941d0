/*
 * Wraps a one-time-password service behind four asynchronous calls, each of which builds a GET
 * request, passes it with its parameter map to addHeader, parses the response on a background
 * thread and reports to a callback on the main thread. generate stores the returned voucher in the
 * singleton's mVoucher, and authenticate sends that voucher back with the code the user entered,
 * so authenticate depends on a finished generate. authenticate and renew persist the refresh token
 * in private SharedPreferences, and renew reads it back to get a fresh access token. getUser hands
 * back the raw response body for a token.
 */
package com.dalsanex.otp.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalsanex.hcnxbase.HCNXBase;
import com.dalsanex.hcnxbase.HNHttpRequest;
import com.dalsanex.otp.callbacks.AuthenticationCallback;
import com.dalsanex.otp.callbacks.GenerationCallback;
import com.dalsanex.otp.callbacks.UserCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLEncoder;
import java.util.HashMap;

public class OTP extends HCNXBase {

    private static final String TAG = "OTP";
    /**
     * Entry n holds 10 to the power n, for n from 0 to 9, so DIGITS_POWER[codeLength] is the
     * modulus that limits a code to codeLength digits; with codeLength 6 that is 1000000.
     */
    private static final int[] DIGITS_POWER = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000 };

    /**
     * SINGLETON
     * */
    private static OTP mInstance;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so only the
     * context given on the first call is kept and later arguments are ignored.
     */
    public static OTP getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new OTP(context);
        }

        return mInstance;
    }

    /**
     * ATTRIBUTES
     * */
    private final int codeLength = 6;

    /**
     * Constructor
     * */
    private OTP(Context context) {
        // The constructor is private, so getInstance is the only way to obtain an object.
        super(context);
    }

    /**
     * Voucher returned by the last generate call
     * */
    String mVoucher = null;

    /**
     * Requests a one-time code for the given target and, on success, keeps the voucher from the
     * response in mVoucher for a later authenticate. The callback receives null on success or the
     * exception describing the failure. It runs on the main thread from onPostExecute, or
     * synchronously on the caller's thread when manifest metadata are missing.
     */
    public void generate(final String media, final GenerationCallback callback) {
        if(hasManifestMetadata()) {
            new AsyncTask<Void, Void, Void>() {
                // Written in doInBackground and read in onPostExecute; AsyncTask's ordering makes
                // the background write visible to onPostExecute.
                Exception _error = null;

                @Override
                protected Void doInBackground(Void... voids) {
                    try {
                        // --------------------------------------------- Generate request
                        HNHttpRequest l_IR_HTTPGenerate = HNHttpRequest.get("https://highotp-api.hcnx.eu/" + "1" + "/otp/" + "generate" + "?" + "target" + "=" + URLEncoder.encode(media, "UTF-8"));
                        HashMap<String, String> p_map_Params = new HashMap<String, String>();
                        p_map_Params.put("target", media);

                        // Logs
                        if(isLoggingEnabled()) {
                            log(TAG, "--> Call generate with parameters : " + printMap(p_map_Params));
                        }

                        addHeader(mContext, "OTP", mApiKey, mConsumerId, mHmac, l_IR_HTTPGenerate, p_map_Params);

                        if (l_IR_HTTPGenerate.ok()) {
                            InputStream l_IS = l_IR_HTTPGenerate.stream();

                            try {
                                Reader l_reader = new InputStreamReader(l_IS, "UTF-8");
                                Gson gson = new Gson();

                                // Gson maps JSON keys onto GenerateResponse fields, and a missing
                                // "voucher" key leaves voucher null while still counting as
                                // success; an empty body makes fromJson return null, which leads
                                // to the parse error below.
                                GenerateResponse generateResponse = gson.fromJson(l_reader, GenerateResponse.class);

                                if(generateResponse != null) {
                                    mVoucher = generateResponse.voucher;
                                    _error = null;
                                } else {
                                    _error = new Exception("Error : Could not parse response to retreive voucher");
                                }

                                l_reader.close();
                                l_IS.close();

                                // Logs
                                if(isLoggingEnabled()) {
                                    log(TAG, "<-- Response generate code(" + l_IR_HTTPGenerate.code() + ") : " + gson.toJson(generateResponse));
                                }
                            }
                            catch (Exception e) {
                                // A read or parse failure clears mVoucher, so a later authenticate
                                // carries no voucher from an earlier generate.
                                e.printStackTrace();
                                mVoucher = null;
                                _error = e;
                            }
                        }
                        else {
                            // Logs
                            if(isLoggingEnabled()) {
                                log(TAG, "<-- Response generate code(" + l_IR_HTTPGenerate.code() + ") : " + l_IR_HTTPGenerate.body());
                            }

                            // A non-success status leaves mVoucher as it was and reports the
                            // status code and message.
                            _error = new Exception("Error : Generate request failed : " + l_IR_HTTPGenerate.code() + " " + l_IR_HTTPGenerate.message());
                        }

                        return null;
                    }
                    catch(Exception e) {
                        // Catches failures while building or sending the request, including
                        // UnsupportedEncodingException from URLEncoder, so none escapes the
                        // background thread.
                        _error = e;
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    // With a null callback the request still runs and mVoucher is still updated;
                    // only the error is lost.
                    if(callback != null) {
                        callback.onGenerated(_error);
                    }
                }
            }.execute();
        } else {
            if(callback != null) {
                callback.onGenerated(new Exception("Error : Manifest Metadata are missing"));
            }
        }
    }

    /**
     * Checks the code entered by the user against the voucher from the last generate and, on
     * success, gives the callback the user id and access token. The refresh token from the same
     * response is not passed to the callback; it is only persisted for renew.
     */
    public void authenticate(final String otp, final AuthenticationCallback callback) {
        if(hasManifestMetadata()) {
            new AsyncTask<Void, Void, Void>() {
                // The results live on the task so that doInBackground can fill them and
                // onPostExecute can pass them on; every failure path resets all three to null.
                String userId = null;
                String refreshToken = null;
                String token = null;

                Exception _error = null;

                @Override
                protected Void doInBackground(Void... voids) {
                    try {
                        // --------------------------------------------- Authenticate request
                        HNHttpRequest l_IR_HTTPAuthentication = HNHttpRequest.get("https://highotp-api.hcnx.eu/" + "1" + "/otp/" + "authenticate" + "?" + "otp" + "=" + otp + "&" + "voucher" + "=" + mVoucher);
                        HashMap<String, String> p_map_Params = new HashMap<String, String>();
                        p_map_Params.put("otp", otp);
                        p_map_Params.put("voucher", mVoucher);

                        // Logs
                        if(isLoggingEnabled()) {
                            log(TAG, "--> Call authenticate with parameters : " + printMap(p_map_Params));
                        }

                        addHeader(mContext, "OTP", mApiKey, mConsumerId, mHmac, l_IR_HTTPAuthentication, p_map_Params);

                        if (l_IR_HTTPAuthentication.ok()) {
                            InputStream l_IS = l_IR_HTTPAuthentication.stream();

                            try {
                                Reader l_reader = new InputStreamReader(l_IS, "UTF-8");
                                Gson gson = new Gson();

                                AuthenticateResponse authenticateResponse = gson.fromJson(l_reader, AuthenticateResponse.class);

                                if(authenticateResponse != null) {
                                    token = authenticateResponse.token;
                                    refreshToken = authenticateResponse.refreshToken;
                                    userId = authenticateResponse.userId;
                                    _error = null;

                                    // The refresh token is saved only when a context exists and
                                    // the response carried a non-empty userId; otherwise a token
                                    // stored by an earlier login stays in place.
                                    if (mContext != null && (userId != null && userId.length() > 0)) {
                                        SharedPreferences preferences = mContext.getSharedPreferences("com.dalsanex.otp.cache", Context.MODE_PRIVATE);
                                        // commit() writes synchronously, which runs here inside
                                        // doInBackground; renew later reads the same file and key.
                                        preferences.edit().putString("refreshToken", refreshToken).commit();
                                    }
                                } else {
                                    _error = new Exception("Error : Could not parse response");
                                }

                                l_reader.close();
                                l_IS.close();

                                // Logs
                                if(isLoggingEnabled()) {
                                    log(TAG, "<-- Response authenticate code(" + l_IR_HTTPAuthentication.code() + ") : " + gson.toJson(authenticateResponse));
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                userId = null;
                                token = null;
                                refreshToken = null;
                                _error = e;
                            }
                        }
                        else {
                            // A non-success status clears the results, so the callback gets two
                            // nulls and an error carrying the code and message.
                            userId = null;
                            token = null;
                            refreshToken = null;
                            _error = new Exception("Error : " + l_IR_HTTPAuthentication.code() + " " + l_IR_HTTPAuthentication.message());


                            // Logs
                            if(isLoggingEnabled()) {
                                log(TAG, "<-- Response authenticate code(" + l_IR_HTTPAuthentication.code() + ") : " + l_IR_HTTPAuthentication.body());
                            }
                        }

                        return null;
                    }
                    catch(Exception e) {
                        userId = null;
                        token = null;
                        refreshToken = null;
                        _error = e;

                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    if(callback != null) {
                        // On success error is null, though userId or token may still be null if
                        // the response lacked those keys.
                        callback.onAuthenticated(userId, token, _error);
                    }
                }
            }.execute();
        } else {
            if(callback != null) {
                callback.onAuthenticated(null, null, new Exception("Error : Manifest Metadata are missing"));
            }
        }
    }

    /**
     * Exchanges the refresh token stored by authenticate or an earlier renew for a new access
     * token, and replaces the stored refresh token with the one returned. Without a stored token
     * no request is made and the callback gets the preset not-found error.
     */
    public void renew(final AuthenticationCallback callback) {
        if(hasManifestMetadata()) {
            new AsyncTask<Void, Void, Void>() {
                String userId = null;
                String rToken = null;
                String token = null;

                // Starts as the not-found error and is cleared only once a non-empty refresh token
                // has been read, which is the one case in which the request below runs.
                Exception error = new Exception("Error : Impossible to renew this token, the associated refresh token is not found.");

                @Override
                protected Void doInBackground(Void... voids) {
                    // With a null context or an absent or empty stored token, error keeps its
                    // preset value and doInBackground goes straight to the return.
                    if(mContext != null) {
                        SharedPreferences preferences = mContext.getSharedPreferences("com.dalsanex.otp.cache", Context.MODE_PRIVATE);
                        if(preferences != null) {
                            rToken = preferences.getString("refreshToken", null);
                            if (rToken != null && rToken.length() > 0) {
                                error = null;
                            }
                        }
                    }

                    if (error == null) {
                        try {
                            // --------------------------------------------- Renew request
                            HNHttpRequest l_IR_HTTPRenew = HNHttpRequest.get("https://highotp-api.hcnx.eu/" + "1" + "/otp/" + "renew" + "?" + "token" + "=" + rToken);
                            HashMap<String, String> p_map_Params = new HashMap<String, String>();
                            p_map_Params.put("token", rToken);

                            // Logs
                            if(isLoggingEnabled()) {
                                log(TAG, "--> Call renew with parameters : " + printMap(p_map_Params));
                            }

                            addHeader(mContext, "OTP", mApiKey, mConsumerId, mHmac, l_IR_HTTPRenew, p_map_Params);

                            if (l_IR_HTTPRenew.ok()) {
                                InputStream l_IS = l_IR_HTTPRenew.stream();

                                try {
                                    Reader l_reader = new InputStreamReader(l_IS, "UTF-8");
                                    Gson gson = new Gson();

                                    // The renew response is parsed with the same
                                    // AuthenticateResponse class as authenticate, so it is read
                                    // for token, refreshToken and userId.
                                    AuthenticateResponse renewResponse = gson.fromJson(l_reader, AuthenticateResponse.class);

                                    if (renewResponse != null) {
                                        token = renewResponse.token;
                                        rToken = renewResponse.refreshToken;
                                        userId = renewResponse.userId;
                                        error = null;

                                        SharedPreferences preferences = mContext.getSharedPreferences("com.dalsanex.otp.cache", Context.MODE_PRIVATE);
                                        // Unlike authenticate, the new refresh token is stored
                                        // whatever userId holds; if the response lacked
                                        // refreshToken, putString with null removes the key, so
                                        // the next renew reports the not-found error.
                                        preferences.edit().putString("refreshToken", rToken).commit();
                                    } else {
                                        error = new Exception("Error : Could not parse reponse");
                                    }

                                    l_reader.close();
                                    l_IS.close();

                                    // Logs
                                    if(isLoggingEnabled()) {
                                        log(TAG, "<-- Response renew code(" + l_IR_HTTPRenew.code() + ") : " + gson.toJson(renewResponse));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    userId = null;
                                    token = null;
                                    rToken = null;
                                    error = e;
                                }
                            } else {
                                userId = null;
                                token = null;
                                rToken = null;
                                // Only the status code goes into this error, not the message.
                                error = new Exception("Error : " + l_IR_HTTPRenew.code());

                                // Logs
                                if(isLoggingEnabled()) {
                                    log(TAG, "<-- Response renew code(" + l_IR_HTTPRenew.code() + ") : " + l_IR_HTTPRenew.body());
                                }
                            }
                        }
                        catch (Exception e) {
                            userId = null;
                            token = null;
                            rToken = null;
                            error = e;
                        }
                    }

                    // A single return covers both the skipped and the completed paths; the outcome
                    // travels in the task's fields.
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    if(callback != null) {
                        callback.onAuthenticated(userId, token, error);
                    }
                }
            }.execute();
        } else {
            if(callback != null) {
                callback.onAuthenticated(null, null, new Exception("Error : Manifest Metadata are missing"));
            }
        }
    }

    /**
     * Fetches the user data for an access token and hands the response body to the callback as an
     * unparsed UTF-8 string, or null with an error. The stored refresh token is neither read nor
     * changed.
     */
    public void getUser(final String token, final UserCallback callback) {
        if(hasManifestMetadata()) {
            new AsyncTask<Void, Void, Void>() {
                Exception error = null;
                String userGraph = null;

                @Override
                protected Void doInBackground(Void... voids) {
                    if(error == null) {
                        try {
                            // --------------------------------------------- User request
                            HNHttpRequest l_IR_HTTPUser = HNHttpRequest.get("https://highotp-api.hcnx.eu/" + "1" + "/otp/" + "user" + "?" + "token" + "=" + token);
                            HashMap<String, String> p_map_Params = new HashMap<String, String>();
                            p_map_Params.put("token", token);

                            // Logs
                            if(isLoggingEnabled()) {
                                log(TAG, "--> Call getUser with parameters : " + printMap(p_map_Params));
                            }

                            addHeader(mContext, "OTP", mApiKey, mConsumerId, mHmac, l_IR_HTTPUser, p_map_Params);

                            if (l_IR_HTTPUser.ok()) {
                                InputStream l_IS = l_IR_HTTPUser.stream();

                                try {
                                    // The body is gathered as bytes and decoded once at the end,
                                    // so a multi-byte UTF-8 character split across two 1024-byte
                                    // reads is still decoded correctly.
                                    ByteArrayOutputStream bo = new ByteArrayOutputStream();

                                    byte[] buffer = new byte[1024];
                                    int i;

                                    // read returns -1 at end of stream and otherwise the number of
                                    // bytes filled, which may be fewer than 1024; writing only i
                                    // bytes keeps stale buffer content out.
                                    while((i = l_IS.read(buffer)) != -1) {
                                        bo.write(buffer, 0, i);
                                    }

                                    userGraph = bo.toString("UTF-8");

                                    l_IS.close();
                                    error = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    userGraph = null;
                                    error = e;
                                }

                                // Logs
                                if(isLoggingEnabled()) {
                                    // An empty string is logged when reading the body failed.
                                    log(TAG, "<-- Response getUser code(" + l_IR_HTTPUser.code() + ") : " + (userGraph != null ? userGraph : ""));
                                }
                            } else {
                                userGraph = null;
                                // Only the status code is reported here.
                                error = new Exception("Error : " + l_IR_HTTPUser.code());


                                // Logs
                                if(isLoggingEnabled()) {
                                    log(TAG, "<-- Response getUser code(" + l_IR_HTTPUser.code() + ") : " + l_IR_HTTPUser.body());
                                }
                            }
                        }
                        catch (Exception e) {
                            userGraph = null;
                            error = e;
                        }
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    if(callback != null) {
                        callback.onUserFetched(userGraph, error);
                    }
                }
            }.execute();
        } else {
            if(callback != null) {
                callback.onUserFetched(null, new Exception("Error : Manifest Metadata are missing"));
            }
        }
    }

    /**
     * Derives a codeLength-digit code from input by dynamic truncation: an HMAC-SHA1 digest keyed
     * with mHmac, a 4-byte window chosen by the last byte, and a remainder modulo 10 to the power
     * codeLength.
     */
    private String generateOtpCode(String input) {
        String hash = hmacDigest(input, mHmac, "HmacSHA1");

        // The digest arrives as a String and becomes bytes in the platform default charset, so the
        // offset and the window below are taken from the encoded characters of that string.
        byte[] hash_bytes = hash.getBytes();
        // Masking with 0xF gives an offset from 0 to 15; for example a last byte of 0x3A gives 10.
        int offset = hash_bytes[hash_bytes.length - 1] & 0xF;

        // Clearing the sign bit keeps the value between 0 and 2147483647, so the remainder below
        // is never negative; a window read as -1 becomes 2147483647.
        int truncatedHash = hashToInt(hash_bytes,offset) & 0x7FFFFFFF;
        // For example, 1234567890 % 1000000 gives 567890; shorter remainders are padded with zeros
        // below.
        int pinValue = truncatedHash % DIGITS_POWER[codeLength];

        return padOutput(pinValue);
    }

    /**
     * Reads 4 bytes from start as a big-endian int through DataInputStream; if fewer than 4 bytes
     * remain, readInt throws EOFException, rethrown unchecked as IllegalStateException, so with an
     * offset of up to 15 the array needs at least 19 bytes.
     */
    private int hashToInt(byte[] bytes, int start) {
        DataInput input = new DataInputStream(new ByteArrayInputStream(bytes, start, bytes.length - start));
        int val;
        try {
            val = input.readInt();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return val;
    }

    /**
     * Left-pads with zeros to codeLength characters: 42 becomes "000042" after four passes, i from
     * 2 to 5, and a value already that long comes back unchanged.
     */
    private String padOutput(int value) {
        String result = Integer.toString(value);
        for (int i = result.length(); i < codeLength; i++) {
            result = "0" + result;
        }
        return result;
    }


    /**
     * INTERNAL AUXALARY CLASSES
     * */
    private class AuthenticateResponse {
        @Expose
        @SerializedName("refreshToken")
        public String refreshToken;
        @Expose
        @SerializedName("token")
        public String token;
        @Expose
        @SerializedName("userId")
        public String userId;
    }

    /**
     * Holds the voucher that generate keeps in mVoucher for the following authenticate.
     */
    private class GenerateResponse {
        @Expose
        @SerializedName("voucher")
        public String voucher;
    }
}
