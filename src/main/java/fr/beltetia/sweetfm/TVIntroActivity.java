/*
 * Extends ATTVIntroActivity with no additions; all behavior is inherited.
 */
package fr.beltetia.sweetfm;

import com.renvolia.apptemplate.tv.controller.activity.ATTVIntroActivity;

public class TVIntroActivity extends ATTVIntroActivity {
}
