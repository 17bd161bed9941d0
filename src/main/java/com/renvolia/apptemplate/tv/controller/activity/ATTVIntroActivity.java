package com.renvolia.apptemplate.tv.controller.activity;

import com.renvolia.apptemplate.controller.activity.intro.ATIntroActivity;

/** The TV launcher: the same start-up, consent and advert flow as the phone intro. */
public class ATTVIntroActivity extends ATIntroActivity {
}
