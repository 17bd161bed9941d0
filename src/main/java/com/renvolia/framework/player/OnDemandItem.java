/*
 * Carries one entry's strings and can travel in a Parcel or through Java serialization.
 */
package com.renvolia.framework.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One playable on-demand entry of a legacy playlist.
 */
public class OnDemandItem implements Parcelable, java.io.Serializable {

    public String id;
    public String title;
    public String description;
    /**
     * The Exo binder chooses lqUrl when it is set and the device is not on Wi-Fi or LAN. hqUrl
     * also keys progress reports when id is null.
     */
    public String hqUrl;
    public String lqUrl;
    public String imageUrl;
    public String mimeType;

    public OnDemandItem() {
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. Changing one order
     * without the other shifts every field.
     */
    public OnDemandItem(Parcel source) {
        id = source.readString();
        title = source.readString();
        description = source.readString();
        hqUrl = source.readString();
        lqUrl = source.readString();
        imageUrl = source.readString();
        mimeType = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(hqUrl);
        dest.writeString(lqUrl);
        dest.writeString(imageUrl);
        dest.writeString(mimeType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }
}
