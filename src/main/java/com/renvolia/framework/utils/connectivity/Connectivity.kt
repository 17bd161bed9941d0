/*
 * Context extensions that report the active network's transport and the current audio outputs. The
 * network checks read the active network's capabilities and give false when there is no active
 * network. The audio checks list AudioManager's output devices and match their types against a
 * given set.
 */
package com.renvolia.framework.utils.connectivity

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

private fun Context.activeCapabilities(): NetworkCapabilities? =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let { cm ->
        cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
    }

/**
 * True when the active network runs over Wi-Fi, Ethernet or a cellular link.
 */
fun Context.isConnected(): Boolean = activeCapabilities()?.let {
    // Any other transport, such as a VPN-only or Bluetooth link, counts as not connected. The
    // Wi-Fi/Ethernet branch looks up the capabilities a second time.
    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || isNetworkWifiOrEthernet()
} == true

fun Context.isNetworkWifiOrEthernet(): Boolean = activeCapabilities()?.let {
    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
} == true

private fun Context.hasAudioOutput(vararg types: Int): Boolean =
    (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        .getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type in types }

fun Context.isAudioRoutedThroughHeadphones(): Boolean =
    hasAudioOutput(AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_USB_HEADSET)

fun Context.isAudioRoutedThroughBluetooth(): Boolean =
    hasAudioOutput(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
