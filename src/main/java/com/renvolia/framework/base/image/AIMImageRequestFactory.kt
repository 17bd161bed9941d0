package com.renvolia.framework.base.image

// Smallest form, only so that the player configuration can name the type; the image owner's full
// interface replaces it.
interface AIMImageRequestFactory
