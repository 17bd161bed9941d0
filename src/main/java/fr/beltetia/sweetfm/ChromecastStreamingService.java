package fr.beltetia.sweetfm;

import com.renvolia.framework.chromecast.AimChromecastService;

/**
 * Chromecast casting.
 */
public class ChromecastStreamingService extends AimChromecastService {}
