/*
 * Extends ATIntroActivity without overriding anything; all behavior is inherited.
 */
package fr.beltetia.sweetfm;

import com.renvolia.apptemplate.controller.activity.intro.ATIntroActivity;

public class IntroActivity extends ATIntroActivity {

}
