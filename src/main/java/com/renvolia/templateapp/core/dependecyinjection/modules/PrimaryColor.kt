package com.renvolia.templateapp.core.dependecyinjection.modules

/**
 * Primary color named class for DI
 */
class PrimaryColor(val color: String)
