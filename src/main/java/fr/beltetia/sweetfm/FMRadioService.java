/*
 * Extends ATFmService unchanged, so every behavior is inherited from it.
 */
package fr.beltetia.sweetfm;

import com.renvolia.apptemplate.service.ATFmService;

public class FMRadioService extends ATFmService {

}
