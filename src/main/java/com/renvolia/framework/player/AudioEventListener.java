// PLACEHOLDER: replaced by the legacy-services helper's version at merge
package com.renvolia.framework.player;

public interface AudioEventListener {

    void audioEventReceived(AudioEvent event);
}
