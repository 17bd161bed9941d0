// PLACEHOLDER: replaced by the legacy-services helper's version at merge
package com.renvolia.framework.player;

public class AudioEvent {

    public StreamingApplication.PlayerState state;
}
