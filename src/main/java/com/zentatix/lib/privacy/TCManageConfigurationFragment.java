/*
 * Abstract base that, in onCreate, stores the host activity as a TCPrivacyCenter and copies its
 * privacy JSON, so subclasses can use both afterwards.
 */
package com.zentatix.lib.privacy;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zentatix.lib.privacy.models.json.privacy.PrivacyJson;

public abstract class TCManageConfigurationFragment extends Fragment {
    protected PrivacyJson mPrivacyJson;
    protected TCPrivacyCenter parentActivity;
    protected View.OnClickListener clickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a TCPrivacyCenter, or this cast fails.
        parentActivity = (TCPrivacyCenter) getActivity();
        getPrivacyJson();
    }

    private void getPrivacyJson(){
        mPrivacyJson = parentActivity.getPrivacyJson();
    }

    /**
     * The listener is only stored here; subclasses decide when to call it.
     */
    public void setPopListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
