/*
 * Holds data only: callers fill the button fields and the two lists. Nothing here stops one button
 * from being in both lists.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.options;

import android.widget.ImageButton;

import java.util.ArrayList;

/** The option buttons of a theme-2 hero: the visible ones and those moved to the overflow sheet. */
public class ATHeroOptions {
    public ImageButton imgBtShare, imgBtLike, imgBtCallUs, imgBtTextUs, imgBtEmailUs, imgBtRecordMessage, imgBtWhatsApp, imgBtMore;
    public ArrayList<ImageButton> optionButtons = new ArrayList<>();
    public ArrayList<ImageButton> overFlowButtons = new ArrayList<>();
}
