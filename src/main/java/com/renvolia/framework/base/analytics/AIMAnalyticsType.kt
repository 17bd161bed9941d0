package com.renvolia.framework.base.analytics

// Smallest form, only so that the player and Android Auto configurations can name the type; the
// analytics owner's full interface replaces it.
interface AIMAnalyticsType
