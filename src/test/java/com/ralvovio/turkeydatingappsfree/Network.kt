package com.ralvovio.turkeydatingappsfree

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

/** Connects or disconnects the Wi-Fi and mobile networks, named as a device names them. */
fun setOnline(online: Boolean) {
    val cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val state = if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
    for ((type, name) in listOf(ConnectivityManager.TYPE_WIFI to "WIFI", ConnectivityManager.TYPE_MOBILE to "MOBILE")) {
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name), type, 0, true, state)
        ReflectionHelpers.setField(info, "mTypeName", name)
        cm.setNetworkInfo(type, info)
    }
}
