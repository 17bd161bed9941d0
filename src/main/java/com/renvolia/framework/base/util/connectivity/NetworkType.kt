package com.renvolia.framework.base.util.connectivity

/**
 * The kind of network the device is connected through.
 */
enum class NetworkType { WIFI, ETHERNET, CELLULAR, BLUETOOTH, VPN, OTHER }
