// PLACEHOLDER: replaced by the legacy-services helper's version at merge
package com.renvolia.framework.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OnDemandItem implements Parcelable, Serializable {

    public String id, title, description, hqUrl, lqUrl, imageUrl, mimeType;

    public OnDemandItem() {}

    public OnDemandItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        hqUrl = in.readString();
        lqUrl = in.readString();
        imageUrl = in.readString();
        mimeType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeString(description);
        out.writeString(hqUrl);
        out.writeString(lqUrl);
        out.writeString(imageUrl);
        out.writeString(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
