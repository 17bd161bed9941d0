/*
 * Stand-in for the Triton Digital mobile SDK's sync banner view (com.tritondigital.ads.SyncBannerView),
 * which no public registry serves. It reserves the banner's size; no companion ads are fetched.
 */
package com.tritondigital.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SyncBannerView extends FrameLayout {

    public SyncBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerSize(int width, int height) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (width * density));
        setMinimumHeight((int) (height * density));
    }
}
