/*
 * Drives the splash screen and SuperMain through Robolectric against the stub ad and consent SDKs,
 * checking what each screen starts, shows or toasts as time passes. Ad and consent results only
 * arrive as the main looper runs, so each test calls loadAds() or idle() before checking what
 * followed. The consent stub keeps the chosen status in shared preferences and starts at UNKNOWN.
 * A choice made through one SuperMain is therefore seen by the next one started.
 */
package com.ralvovio.turkeydatingappsfree

import android.view.View
import app.spot.ConsentFormCallback
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.MobileAds
import com.skyfishjy.library.RippleBackground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

class StartScreensTest : AppTest() {

    @Test
    fun splashRipplesThenOpensSuperMainAfterTwoSeconds() {
        // Frames wait for time to pass, or the endless ripple would move the clock on at start.
        ShadowChoreographer.setPaused(true)
        val splash = start<Splash>()
        assertTrue(splash.findViewById<RippleBackground>(R.id.content).isRippleAnimationRunning)
        // The hand-off lands at 2000 ms in total: nothing has started at 1900 ms, and the last 100
        // ms bring SuperMain.
        idle(1900)
        assertNull(nextStarted())
        idle(100)
        assertEquals("SuperMain", nextStarted())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun superMainAsksConsentShowsTheStartDialogOnABannerResultAndGoesOn() {
        val main = start<SuperMain>()
        assertEquals(View.VISIBLE, main.progressBar.visibility)
        loadAds()
        assertEquals(View.GONE, main.progressBar.visibility)
        // With no status stored, the consent stub reports UNKNOWN, so the consent form is up
        // beside the start dialog.
        assertTrue(main.consentForm.dialog.isShowing)
        assertTrue(main.startDialog.isShowing)
        main.gotoButton.performClick()
        assertEquals("NewPrivacyPolicy", nextStarted())
    }

    @Test
    fun searchAndGoWaitForNetworkAndABannerResult() {
        val main = start<SuperMain>()
        setOnline(false)
        main.searchButton.performClick()
        assertEquals(OFFLINE, toast())
        setOnline(true)
        main.searchButton.performClick()
        assertEquals(WAIT, toast())
        main.gotoButton.performClick()
        // The third toast comes from gotoButton, which also waits for a banner result, so no
        // screen is started yet.
        assertEquals(3, ShadowToast.shownToastCount())
        assertNull(nextStarted())
        loadAds()
        // Once a banner result is in but no choice is saved, search brings back the start dialog
        // instead of opening a screen.
        main.startDialog.dismiss()
        main.searchButton.performClick()
        assertTrue(main.startDialog.isShowing)
        assertNull(nextStarted())
    }

    @Test
    fun withASavedChoiceSearchOpensTheDeckAfterALoadedInterstitial() {
        savePrivacyChoice()
        val main = start<SuperMain>()
        loadAds()
        assertFalse(main.startDialog.isShowing)
        main.searchButton.performClick()
        assertEquals("MainActivity", nextStarted())
        // From here every ad load fills, so loadInterstitialAd() followed by loadAds() leaves an
        // interstitial ready.
        MobileAds.fill = true
        main.loadInterstitialAd()
        loadAds()
        main.searchButton.performClick()
        // Showing the ad consumes it. MainActivity waits for the dismissal, which the stub posts
        // to the main thread.
        assertNull(main.interstitialAd)
        assertNull(nextStarted())
        // Running the queued work delivers the dismissal, which opens the deck. The new load fills
        // again, so an interstitial is held once more.
        loadAds()
        assertEquals("MainActivity", nextStarted())
        assertNotNull(main.interstitialAd)
    }

    @Test
    fun consentFormKeepsTheChoiceAndIsNotShownOnceChosen() {
        val main = start<SuperMain>()
        loadAds()
        val dialog = main.consentForm.dialog
        dialog.window!!.decorView.withText("Non-personalized ads").performClick()
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app).consentStatus)
        assertFalse(dialog.isShowing)
        // Counting the dialogs shown so far lets the check below see only the second SuperMain's
        // dialogs: the start dialog, with no new consent form.
        val shown = ShadowDialog.getShownDialogs().size
        val again = start<SuperMain>()
        loadAds()
        assertEquals(listOf(again.startDialog), ShadowDialog.getShownDialogs().drop(shown))
    }

    @Test
    fun aConsentFormThatIsNotReadyStoresPersonalized() {
        val main = start<SuperMain>()
        // This form is never loaded, so its loadState stays NOT_READY and its dialog stays null
        // when the callback is told the form loaded.
        main.consentForm = ConsentForm.Builder(main, URL("https://example.com")).withListener(ConsentFormCallback(main)).build()
        ConsentFormCallback(main).onConsentFormLoaded()
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).consentStatus)
    }
}
