/*
 * A Gson model for one game; it is Serializable so it can be stored or passed whole.
 */
package com.renvolia.apptemplate.model.mgs;

import java.io.Serializable;

/** A game from the mobile game service. */
public class ATMGSGame implements Serializable {

    public String id;
    public String title;
    public String description;
    public String imageUrl;
    public String url;
}
