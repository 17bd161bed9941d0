// Stand-in for the Didomi SDK's notice-hidden event (io.didomi.sdk:android is not served).
package io.didomi.sdk.events;

public class HideNoticeEvent {
}
