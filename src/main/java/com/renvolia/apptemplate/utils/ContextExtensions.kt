/*
 * Reports how audio is routed and what network the device uses, from a Context. Each Context
 * extension property calls the top-level function of the same role, which looks up a system
 * service again on every read, so nothing is cached between calls. The network checks branch on
 * API level. Below M they read the active NetworkInfo and require it to be connected. From M on
 * they inspect the transports of the active network's capabilities. getConnectionType and
 * isDeviceConnected are built only from these per-transport checks.
 */
package com.renvolia.apptemplate.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Labels returned by getConnectionType; the NONE label is its result when no transport check
 * matches.
 */
private const val CONNECTION_TYPE_LAN   = "Lan"
private const val CONNECTION_TYPE_WIFI  = "WiFi"
private const val CONNECTION_TYPE_CELL  = "Cell"
private const val CONNECTION_TYPE_NONE  = ""

val Context.isAudioRoutedThroughHeadphones: Boolean
    get() = isHeadphonesPluggedIn(this)

/**
 * From API 23 it scans both input and output devices, so a wired headset counts whichever list it
 * appears in; older versions rely on isWiredHeadsetOn.
 */
fun isHeadphonesPluggedIn(context: Context): Boolean {

    val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    return when {
        // A null device array falls through the elvis operator to false.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> am.getDevices(AudioManager.GET_DEVICES_INPUTS or AudioManager.GET_DEVICES_OUTPUTS)?.any {
            it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
        } ?: false
        else -> am.isWiredHeadsetOn
    }

}

val Context.isAudioRoutedThroughBluetooth: Boolean
    get() = isBluetoothAudioConnected(this)

/**
 * The lint suppression only hides the warning; if a profile query throws at runtime, for example
 * for a missing permission, the catch below returns false.
 */
@SuppressLint("MissingPermission")
fun isBluetoothAudioConnected(context: Context): Boolean {

    // get an instance of the BluetoothManager
    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    // With no Bluetooth adapter, the safe calls give null, neither comparison holds, and the
    // result is false.
    return try {

        // get the adapter
        // check for any a2dp/headset being connected
        val adapter = bluetoothManager.adapter
        // Audio counts as connected when either the A2DP or the HEADSET profile is connected.
        adapter?.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED ||
        adapter?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED

    } catch (e: Exception) {
        // Any failure is printed and reported as not connected rather than propagated.
        e.printStackTrace()
        false
    }
}

val Context.networkConnectionType: String
    get() = getConnectionType(this)

/**
 * The first matching branch wins, so a network reporting both cellular and Wi-Fi transports is
 * labelled Cell. Each check queries ConnectivityManager separately, so the state can change
 * between checks.
 */
fun getConnectionType(context: Context): String = when {

    isCellular(context) -> CONNECTION_TYPE_CELL
    isWifi(context)     -> CONNECTION_TYPE_WIFI
    isEthernet(context) -> CONNECTION_TYPE_LAN

    else -> CONNECTION_TYPE_NONE

}

val Context.networkOperatorName: String
    get() = getOperatorName(this)

/**
 * Returns the TelephonyManager value unchanged; the cast assumes the telephony service is present.
 */
fun getOperatorName(context: Context): String {

    val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return telephonyManager.networkOperatorName
}

val Context.isNetworkWifiOrEthernet: Boolean
    get() = isWifiOrEthernet(this)

fun isWifiOrEthernet(context: Context): Boolean {

    val connMgr: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Only the pre-M branch checks isConnected; the M+ branch trusts that an active network with
    // the transport is usable.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        val activeNetworkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        activeNetworkInfo != null && activeNetworkInfo.isConnected && (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.type == ConnectivityManager.TYPE_ETHERNET)
    } else {
        val network: Network?                   = connMgr.activeNetwork
        val capabilities: NetworkCapabilities?  = network?.let { connMgr.getNetworkCapabilities(it) }
        // Comparing with true turns a null network or null capabilities into false instead of a
        // null Boolean.
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }

}

val Context.isNetworkWifi: Boolean
    get() = isWifi(this)

fun isWifi(context: Context): Boolean {


    val connMgr: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Same two-branch pattern as isWifiOrEthernet, narrowed to Wi-Fi alone.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

        val activeNetworkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        activeNetworkInfo != null && activeNetworkInfo.isConnected && (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI)

    } else {

        val network: Network?                   = connMgr.activeNetwork
        val capabilities: NetworkCapabilities?  = network?.let { connMgr.getNetworkCapabilities(it) }
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    }

}

val Context.isNetworkEthernet: Boolean
    get() = isEthernet(this)

fun isEthernet(context: Context): Boolean {


    val connMgr: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Same pattern, narrowed to Ethernet; a device with no active network returns false on both
    // branches.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

        val activeNetworkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        activeNetworkInfo != null && activeNetworkInfo.isConnected && (activeNetworkInfo.type == ConnectivityManager.TYPE_ETHERNET)

    } else {

        val network: Network?           = connMgr.activeNetwork
        val capabilities                = network?.let { connMgr.getNetworkCapabilities(it) }
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

    }

}

val Context.isNetworkCellular: Boolean
    get() = isCellular(this)

fun isCellular(context: Context): Boolean {


    val connMgr: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Pre-M maps cellular to TYPE_MOBILE, while M+ uses TRANSPORT_CELLULAR.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

        val activeNetworkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        activeNetworkInfo != null && activeNetworkInfo.isConnected && (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE)

    } else {

        val network: Network?                   = connMgr.activeNetwork
        val capabilities: NetworkCapabilities?  = network?.let { connMgr.getNetworkCapabilities(it) }
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    }

}

val Context.isConnected: Boolean
    get() = isDeviceConnected(this)

/**
 * Counts as connected only for Wi-Fi, Ethernet or cellular; an active network on any other
 * transport returns false.
 */
fun isDeviceConnected(context: Context): Boolean = isWifiOrEthernet(context) || isCellular(context)
