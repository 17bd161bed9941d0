// Stand-in for the Didomi SDK's not-ready exception (io.didomi.sdk:android is not served).
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends Exception {
}
