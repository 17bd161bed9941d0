/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package fr.beltetia.sweetfm;

public class DataBindingTriggerClass {
}
