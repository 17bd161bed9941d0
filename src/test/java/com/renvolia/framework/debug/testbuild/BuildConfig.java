package com.renvolia.framework.debug.testbuild;

/** The BuildConfig of a debug build, whose shake opens the debug menu. */
public final class BuildConfig {
  public static final boolean SEND_DEBUG_ON_SHAKE = true;
}
