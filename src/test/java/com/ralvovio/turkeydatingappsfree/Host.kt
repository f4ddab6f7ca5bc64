package com.ralvovio.turkeydatingappsfree

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.MobileAds
import com.mopub.common.MoPub
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Connects or disconnects the Wi-Fi and mobile networks, named as a device names them. */
fun setOnline(online: Boolean) {
    val cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val state = if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
    // Both network types change together, so a check of either one sees the same state.
    for ((type, name) in listOf(ConnectivityManager.TYPE_WIFI to "WIFI", ConnectivityManager.TYPE_MOBILE to "MOBILE")) {
        // CONNECTED and DISCONNECTED are names in both State and DetailedState, so valueOf maps
        // one onto the other.
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name), type, 0, true, state)
        // newInstance takes no type name, so it is written into the field that getTypeName reads.
        ReflectionHelpers.setField(info, "mTypeName", name)
        cm.setNetworkInfo(type, info)
    }
}

/** The view below this one whose text is the given text. */
fun View.withText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

/**
 * Toast texts: OFFLINE when there is no network, WAIT when a tap comes before any banner result.
 */
const val OFFLINE = "We need network connection to proceed!"
const val WAIT = "Please wait while the app is processing!"

/** What the tests share: online, ads unfilled, and a few shortcuts into the host. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app = RuntimeEnvironment.getApplication()

    @Before
    fun resetHost() {
        setOnline(true)
        // fill is static, so it is reset here; a test that wants ads loaded sets it after this.
        MobileAds.fill = false
        MoPub.fill = false
    }

    inline fun <reified T : Activity> start(intent: Intent? = null): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** Runs what is due on the main thread, after ms of its time. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the ad loads that are under way report. */
    fun loadAds() = idle(maxOf(MobileAds.LOAD_MILLIS, MoPub.LOAD_MILLIS))

    /**
     * Takes the next started activity off Robolectric's queue, so a second call gives null;
     * ".MainActivity" becomes "MainActivity".
     */
    fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.shortClassName?.removePrefix(".")

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun privacyChoice(): String? = app.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("priv", null)

    /**
     * commit writes at once, so an activity started next reads the choice.
     */
    fun savePrivacyChoice() = app.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString("priv", "accepted").commit()
}
