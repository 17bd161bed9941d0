// Stand-in for the Didomi SDK's event listener (io.didomi.sdk:android is not served).
package io.didomi.sdk.events;

public class EventListener {
    public void hideNotice(HideNoticeEvent event) {
    }
}
