/*
 * Serializable favourite record with nullable id, title, subtitle, image and thumbnail fields,
 * plus an optional map of serializable extras.
 */
package com.renvolia.apptemplate.model.favourites

import java.io.Serializable
import java.util.HashMap

open class ATFavourite(
        var theId: String? = null,
        var theTitle: String? = null,
        var theSubTitle: String? = null,
        var theImageUrl: String? = null,
        var thumbnailUri: String? = null,
        var theExtras: HashMap<String, Serializable?>? = null) : Serializable
