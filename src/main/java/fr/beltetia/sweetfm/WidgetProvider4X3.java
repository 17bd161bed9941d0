package fr.beltetia.sweetfm;

import com.renvolia.apptemplate.widget.ATWidgetProvider4X3;

/**
 * Home Widget Provider
 */
public class WidgetProvider4X3 extends ATWidgetProvider4X3 {
}
