/*
 * Loads a bundled JSON table, the raw resource resource_map, that maps keys to entries holding a
 * raw resource name and a last-modified string, then answers lookups against it. init parses it on
 * a new background thread and reports through java.util.Observable. On success observers get the
 * parsed HashMap; they get an Exception when the application is null or the JSON is malformed.
 * Those callbacks run on that background thread. The lookup methods return null or 0 for every
 * missing piece, including before parsing finishes, and cleanUp empties the table.
 */
package com.renvolia.apptemplate.manager.resource;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Observable;

public class ATResourceManager extends Observable {

    public class Resource implements Serializable {

        public String name;
        public String lastModified;

        Resource(String name, String lastModified) {
            this.name = name;
            this.lastModified = lastModified;
        }

    }

    private static ATResourceManager mInstance;

    /**
     * Lazily created singleton: atApplication is used only on the first call, and later calls
     * return the existing instance whatever they pass.
     */
    public static ATResourceManager getInstance(ATApplication atApplication) {

        if (mInstance == null) {
            mInstance = new ATResourceManager(atApplication);
        }

        return mInstance;

    }

    private final ATApplication atApp;

    public ATResourceManager(ATApplication atApp) {

        this.atApp = atApp;

    }

    private Gson gson;

    /**
     * Starts empty so lookups made before init finishes find nothing. init replaces the whole
     * object, and Gson yields null for an empty resource, which the null checks in the lookups
     * allow for.
     */
    public HashMap<String, Resource> resourceMap = new HashMap<>();

    /**
     * Set only after a successful parse and reset by cleanUp.
     */
    private boolean resourceMapLoaded;

    public boolean isResourceMapLoaded() {
        return resourceMapLoaded;
    }

    public void init() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                if (atApp == null) {

                    setChanged();
                    // Reported to observers rather than thrown, since an exception on this thread
                    // would reach no caller.
                    notifyObservers(new Exception("Application context cannot be null"));
                    return;

                }

                gson = new Gson();

                try {

                    InputStream inputStream = atApp.getResources().openRawResource(R.raw.resource_map);

                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                    resourceMap = gson.fromJson(bufferedReader, new TypeToken<HashMap<String, Resource>>(){}.getType());

                    // The flag is set before observers are notified, so an observer that calls
                    // isResourceMapLoaded sees true.
                    resourceMapLoaded = true;

                    setChanged();
                    notifyObservers(resourceMap);

                } catch (JsonSyntaxException jse) {

                    setChanged();
                    notifyObservers(jse);
                    return;

                }

                gson = null;

            }
        }).start();

    }

    public String getBundledResourceLastModifiedForName(Context context, String resourceName) {

        if (context == null) {
            return null;
        }

        if (resourceName == null) {
            return null;
        }

        if (resourceMap == null) {
            return null;
        }

        Resource resource = resourceMap.get(resourceName);
        if (resource == null) {
            return null;
        }

        String lastModified = resource.lastModified;
        if (lastModified == null) {
            return null;
        }

        return lastModified;

    }

    public int getBundledResourceIdForName(Context context, String resourceName) {

        if (context == null) {
            return 0;
        }

        if (resourceName == null) {
            return 0;
        }

        if (resourceMap == null) {
            return 0;
        }

        Resource resource = resourceMap.get(resourceName);
        if (resource == null) {
            return 0;
        }

        String name = resource.name;
        if (name == null) {
            return 0;
        }

        // Resolves the entry's name as a raw resource in the app's package. For example, an entry
        // with name intro gives the id of R.raw.intro, and getIdentifier returns 0 when no such
        // resource exists.
        return context.getResources().getIdentifier(name, "raw", context.getApplicationContext().getPackageName());

    }

    /**
     * Clears the map in place, so any caller holding the same HashMap sees it empty; lookups then
     * return null or 0 until init runs again.
     */
    public void cleanUp() {

        if (resourceMap != null) {
            resourceMap.clear();
        }

        resourceMapLoaded = false;

    }

}
