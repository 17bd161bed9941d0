package fr.beltetia.sweetfm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fr.beltetia.sweetfm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "android";
  public static final int VERSION_CODE = 200101;
  public static final String VERSION_NAME = "20.5.454.0";
  public static final String PLAYER_TYPE = "exo";
  public static final boolean SEND_DEBUG_ON_SHAKE = false;
  public static final boolean CACHE_LOGS = false;
  public static final int LOG_LEVEL = 0;
}
