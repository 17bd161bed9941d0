/*
 * Base for feeds whose JSON body Gson reads into the given type. Both a fresh body and a cached
 * copy pass through onParsed, which subclasses override to keep the value in their own fields.
 * Observers then receive result, so whatever onParsed leaves there is what they get. Only a
 * Serializable result is offered to the cache.
 */
package com.renvolia.apptemplate.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * A template feed whose JSON body Gson reads into T. Observers get the result (after onParsed),
 * or the exception when the body can't be read or no cached copy exists.
 */
public abstract class ATGsonFeed<T> extends JSONFeed<T> implements ATFeedUtils.FeedType {

    private final Type type;
    protected T result;

    protected ATGsonFeed(Type type) {
        this.type = type;
    }

    /** Takes a freshly parsed or cached result; the default keeps it as is. */
    protected void onParsed(T parsed) {
        result = parsed;
    }

    @Override
    protected void setContentType() {
        addHeader("Accept", "application/json");
    }

    @Override
    public void parseData(InputStream is) {
        T parsed;
        try {
            // The body is read as UTF-8; an empty body makes Gson return null, and that null still
            // goes through onParsed and reaches observers.
            parsed = new Gson().fromJson(new InputStreamReader(is, StandardCharsets.UTF_8), type);
        } catch (JsonParseException e) {
            setChanged();
            notifyObservers(e);
            return;
        }
        onParsed(parsed);
        setChanged();
        // Sends result rather than parsed, so a subclass's onParsed decides what observers see.
        notifyObservers(result);
    }

    @Override
    protected void onCachedResult(T cached) {
        if (cached == null) {
            setChanged();
            notifyObservers(new Exception("No cached copy of " + url));
            return;
        }
        onParsed(cached);
        setChanged();
        notifyObservers(result);
    }

    @Override
    protected T getResultForCache() {
        // A result that is not Serializable is offered as null, the same as having no result.
        return result instanceof Serializable ? result : null;
    }

    @Override
    public Feed getFeed() {
        return this;
    }

    @Override
    public int getBundledResource(Context context) {
        return 0;
    }

    @Override
    public void cleanUp(ATApplication app) {
        stopFeed();
        deleteObservers();
    }
}
