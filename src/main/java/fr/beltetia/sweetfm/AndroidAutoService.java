/*
 * When Android Auto connects, deactivates the shared MediaSessionHandler, clears its enabled flag
 * and stops both live streaming and on-demand playback before the base handler runs. When it
 * disconnects, the flag is set back to true first.
 */
package fr.beltetia.sweetfm;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.framework.utils.MediaSessionHandler;
import com.renvolia.templateapp.androidauto.ATAndroidAutoService;

public class AndroidAutoService extends ATAndroidAutoService {

    @Override
    public void onAndroidAutoConnected() {

        MediaSessionHandler.getInstance(ATApplication.getInstance()).setInactive();

        MediaSessionHandler.enabled = false;

        ATApplication.getInstance().stopStreaming();
        ATApplication.getInstance().stopOnDemand();

        super.onAndroidAutoConnected();

    }

    @Override
    public void onAndroidAutoDisconnected() {

        MediaSessionHandler.enabled = true;

        super.onAndroidAutoDisconnected();

    }

}
