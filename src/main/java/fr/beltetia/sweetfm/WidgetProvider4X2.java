package fr.beltetia.sweetfm;

import com.renvolia.apptemplate.widget.ATWidgetProvider4x2;

/**
 * Home Widget Provider
 */
public class WidgetProvider4X2 extends ATWidgetProvider4x2 {
}
