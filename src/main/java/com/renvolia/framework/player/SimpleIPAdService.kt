package com.renvolia.framework.player

/**
 * Adds nothing to SimpleIPService; only the type marks the service as an advert.
 */
class SimpleIPAdService(
    override var theId: String? = null,
    override var theImageUrl: String? = null,
    override var theTitle: String? = null,
    override var theDescription: String? = null,
    override var theDuration: Long? = -1L
) : SimpleIPService(
    theId, theImageUrl, theTitle, theDescription, theDuration
)
