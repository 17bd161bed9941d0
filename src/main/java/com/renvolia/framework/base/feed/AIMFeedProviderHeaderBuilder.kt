package com.renvolia.framework.base.feed

// Smallest form, only so that a download request can carry one; the feed owner's full class
// replaces it.
open class AIMFeedProviderHeaderBuilder
