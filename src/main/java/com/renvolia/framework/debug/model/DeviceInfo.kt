/*
 * Holds device details as strings; toString prints a header line, then one name='value' line per
 * field in constructor order.
 */
package com.renvolia.framework.debug.model

class DeviceInfo(
    val manufacturer: String,
    val brand: String,
    val model: String,
    val api_level: String,
    val resolution: String,
    val size: String,
    val density: String
) {
    override fun toString(): String {
        return "Device Info:\nmanufacturer='$manufacturer'\nbrand='$brand'\nmodel='$model'\napi_level='$api_level'\nresolution='$resolution'\nsize='$size'\ndensity='$density'"
    }
}
