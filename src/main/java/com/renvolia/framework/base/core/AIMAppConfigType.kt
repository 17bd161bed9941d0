package com.renvolia.framework.base.core

// Smallest form, only so that app updaters can name the type; the core owner's interface replaces
// it.
interface AIMAppConfigType
