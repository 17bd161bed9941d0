/*
 * Remote URLs are plain Strings, while the local copies are Uris with setters, so a download can
 * fill them in once the files are stored. getContentSpecificExtras returns a HashMap of
 * Serializable values.
 */
package com.renvolia.framework.base.download;

import android.net.Uri;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Something that can be downloaded for offline use (an episode, ...), and where its downloaded file
 * and thumbnail are once stored.
 */
public interface AIMDownloadableContentType {
    String getDownloadTitle();

    String getDownloadDescription();

    String getDownloadImageUrl();

    String getDownloadFileUrl();

    Uri getDownloadFileUri();

    void setDownloadFileUri(Uri uri);

    Uri getDownloadImageUri();

    void setDownloadImageUri(Uri thumbnailUri);

    /**
     * Extra values kept with the download's metadata.
     */
    HashMap<String, Serializable> getContentSpecificExtras();
}
