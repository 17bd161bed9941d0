/*
 * A contact entry that pairs one of five channel kinds with a display title; both fields are
 * public and mutable.
 */
package com.renvolia.apptemplate.model.contact;

/** A way to reach the station, shown in the contact list. */
public class Contact {

    public enum Type { CALL, WHATSAPP, EMAIL, SMS, RECORD }

    public Type type;
    public String title;

    public Contact(Type type, String title) {
        this.type = type;
        this.title = title;
    }
}
