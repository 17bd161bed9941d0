/*
 * Holds the privacy module version string as a constant; never instantiated.
 */
package com.zentatix.lib.privacy;

public final class PrivacyGenerated {

  private PrivacyGenerated() {}

  /**
   * Current privacy version.
   */
  public static final String kTCPrivacyVersion = "4.6.5";
}
