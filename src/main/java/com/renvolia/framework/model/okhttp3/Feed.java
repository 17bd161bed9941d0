/*
 * Each startFeed replaces any running executor with a fresh single thread, which runs load() once
 * or repeatedly with a fixed delay. Every network call, parse and cache read happens on that
 * thread, so subclass hooks and their observer notifications run there too. load() turns any
 * exception from loadFeed into handleError(-1) followed by a cache fallback. The cache file and
 * the stored Last-Modified date are both keyed by an md5 of the url, so changing the url switches
 * to a separate cache.
 */
package com.renvolia.framework.model.okhttp3;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvolia.framework.utils.extensions.StringExtensionsKt;

import org.xml.sax.InputSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A feed loaded with OkHttp on a thread of its own, once or every updateInterval seconds. The
 * subclass parses the body (parseData) and tells its observers. With a cache (setCache) the parsed
 * result (getResultForCache, Serializable) is kept on disk: a failed load or a 304 hands it back
 * through onCachedResult (null when there is none), and its Last-Modified date goes out as
 * If-Modified-Since.
 */
public abstract class Feed<T> extends Observable {

    protected String url;
    protected Response response;

    /**
     * Any value of 0 or below means load once; see startFeed.
     */
    private int updateInterval = -1;
    private int readTimeout = 10000;
    private int writeTimeout = 10000;
    private int connectTimeout = 10000;
    /**
     * Applied as OkHttp's call timeout, which bounds the whole call, while the other three bound
     * single phases.
     */
    private int loadTimeout = 10000;
    private boolean backgroundUpdate = true;
    /**
     * Null means no disk cache: cacheFile() and lastModifiedDates() return null, and the
     * Last-Modified date lives only in the lastModified field.
     */
    private Context cacheContext;
    private String lastModified;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final Map<String, String> headers = new HashMap<>();
    private ScheduledExecutorService executor;

    public abstract void parseData(InputSource inputSource);

    protected void onCachedResult(T result) {}

    protected T getResultForCache() {
        return null;
    }

    public void handleError(int errorCode) {}

    protected void setContentType() {}

    public void loadFromResource() {}

    protected boolean bundledFileExists(String fileName) {
        return false;
    }

    public void errorLoadingFromCache(Exception e) {}

    public void errorSavingToCache(Exception e) {}

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Seconds between loads; 0 or -1 loads once. */
    public void setUpdateInterval(int updateInterval) {
        this.updateInterval = updateInterval;
    }

    public int getUpdateInterval() {
        return updateInterval;
    }

    /** When false the feed loads once per start instead of every updateInterval. */
    public void setBackgroundUpdate(boolean backgroundUpdate) {
        this.backgroundUpdate = backgroundUpdate;
    }

    public void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) interceptors.add(interceptor);
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setHTTPAuthorization(String username, String password) {
        addHeader("Authorization", Credentials.basic(username, password));
    }

    public void setReadTimeout(int ms) {
        readTimeout = ms;
    }

    public void setWriteTimeout(int ms) {
        writeTimeout = ms;
    }

    public void setConnectTimeout(int ms) {
        connectTimeout = ms;
    }

    public void setLoadTimeout(int ms) {
        loadTimeout = ms;
    }

    public void setCache(Context context, boolean cache) {
        // The application context is kept, not the caller's, so a long-lived feed doesn't hold an
        // activity; passing false drops the cache.
        cacheContext = cache ? context.getApplicationContext() : null;
    }

    public synchronized void startFeed() {
        // Stopping first leaves at most one executor, and so one load loop, per feed. Being
        // synchronized with stopFeed, concurrent restarts can't leave an extra executor running.
        stopFeed();
        executor = Executors.newSingleThreadScheduledExecutor();
        if (updateInterval > 0 && backgroundUpdate) {
            // The fixed delay counts from the end of each load: with updateInterval 60 and a
            // 5-second load, loads start at 0, 65 and 130 seconds. A task that throws would cancel
            // the later runs, which is why load() catches every Exception.
            executor.scheduleWithFixedDelay(this::load, 0, updateInterval, TimeUnit.SECONDS);
        } else {
            executor.execute(this::load);
        }
    }

    public synchronized void stopFeed() {
        // shutdownNow interrupts a load in progress and drops scheduled ones; the feed stays
        // stopped until startFeed.
        if (executor != null) executor.shutdownNow();
        executor = null;
    }

    private void load() {
        try {
            loadFeed();
        } catch (Exception e) {
            // -1 marks a failure that has no HTTP status, such as a timeout, a network error or a
            // throwing parseData.
            handleError(-1);
            loadFromCache();
        }
    }

    public void loadFeed() throws Exception {
        setContentType();
        // A new client is built on every load, so changes to timeouts and interceptors apply from
        // the next load.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .callTimeout(loadTimeout, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : interceptors) client.addInterceptor(interceptor);
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
        String modified = getLastModified();
        // && binds tighter than ||: the date is sent only when a date is stored and there is
        // either a cache file on disk or a bundled file the subclass reports for that date. That
        // way a 304 has something to fall back to.
        if (modified != null && (cacheFile() != null && cacheFile().exists() || bundledFileExists(modified))) {
            request.header("If-Modified-Since", modified);
        }
        // execute() blocks the executor thread. The response stays in the protected field so
        // parseData can read its headers.
        response = client.build().newCall(request.build()).execute();
        try {
            if (response.code() == 304) {
                // On a 304 the cache is read without a null report when it is missing, and
                // loadFromResource runs when the cache is missing or unreadable.
                if (!loadFromCache(true, false)) loadFromResource();
            } else if (!response.isSuccessful()) {
                // Any other non-2xx status goes to handleError with its code, then to the cache; a
                // missing cache sends onCachedResult(null).
                handleError(response.code());
                loadFromCache();
            } else {
                parseData(new InputSource(response.body().byteStream()));
                // Stored only after a successful parse. A response without Last-Modified stores
                // null, which removes the stored date, so the next request sends no
                // If-Modified-Since.
                setLastModified(response.header("Last-Modified"));
                saveToCache();
            }
        } finally {
            // Closed even when parseData throws. That exception then reaches load(), which reports
            // -1 and falls back to the cache.
            response.close();
        }
    }

    public boolean loadFromCache() {
        return loadFromCache(false, false);
    }

    /**
     * Hands the cached result to onCachedResult and returns true. A missing cache is reported as
     * onCachedResult(null) and an unreadable one through errorLoadingFromCache, unless the
     * matching flag says to stay quiet.
     */
    @SuppressWarnings("unchecked")
    public boolean loadFromCache(boolean quietIfMissing, boolean quietOnError) {
        File file = cacheFile();
        if (file == null || !file.exists()) {
            if (!quietIfMissing) onCachedResult(null);
            return false;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            onCachedResult((T) in.readObject());
            return true;
        } catch (Exception e) {
            if (!quietOnError) errorLoadingFromCache(e);
            return false;
        }
    }

    /**
     * Runs parseData on the caller's thread from a raw resource, with no HTTP, cache or
     * Last-Modified involved. Any failure, a missing resource included, is reported as -1.
     */
    public void loadFromResourceSingleThread(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            parseData(new InputSource(in));
        } catch (Exception e) {
            handleError(-1);
        }
    }

    private void saveToCache() {
        File file = cacheFile();
        T result = getResultForCache();
        // Nothing is written when there is no cache or the subclass has no result.
        if (file == null || result == null) return;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(result);
        } catch (Exception e) {
            // A half-written file is deleted so that a later loadFromCache doesn't read a broken
            // object.
            file.delete();
            errorSavingToCache(e);
        }
    }

    private File cacheFile() {
        // One file per url under the app's files directory, named from the md5 of the url.
        return cacheContext == null || url == null ? null
                : new File(cacheContext.getFilesDir(), "feed_" + StringExtensionsKt.md5(url) + ".cache");
    }

    private SharedPreferences lastModifiedDates() {
        return cacheContext == null ? null : cacheContext.getSharedPreferences("FeedLastModified", Context.MODE_PRIVATE);
    }

    public String getLastModified() {
        SharedPreferences dates = lastModifiedDates();
        // With a cache, the stored preference is the only source, even though setLastModified also
        // fills the field; without a cache, the field is used.
        return dates == null || url == null ? lastModified : dates.getString(StringExtensionsKt.md5(url), null);
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
        SharedPreferences dates = lastModifiedDates();
        // apply() writes to disk asynchronously, but the new value is readable through the same
        // SharedPreferences at once.
        if (dates != null && url != null) dates.edit().putString(StringExtensionsKt.md5(url), lastModified).apply();
    }
}
