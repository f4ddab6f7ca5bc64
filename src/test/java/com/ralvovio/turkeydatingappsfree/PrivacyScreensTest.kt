/*
 * Checks the two privacy screens under Robolectric. Accepting stores "accepted" under "priv" in
 * myPref and opens the next screen: MainActivity from NewPrivacyPolicy, Splash from PrivacyPolicy.
 * NewPrivacyPolicy first waits for the network and a banner result, and shows a loaded
 * interstitial before the deck.
 */
package com.ralvovio.turkeydatingappsfree

import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PrivacyScreensTest : AppTest() {

    @Test
    fun newPrivacyPolicyAcceptSavesTheChoiceAndOpensTheDeck() {
        val policy = start<NewPrivacyPolicy>()
        loadAds()
        policy.accepted.performClick()
        assertEquals("accepted", privacyChoice())
        assertEquals("MainActivity", nextStarted())
        assertTrue(policy.isFinishing)
    }

    @Test
    fun newPrivacyPolicyAcceptWaitsForNetworkAndABannerResult() {
        val policy = start<NewPrivacyPolicy>()
        setOnline(false)
        loadAds()
        policy.accepted.performClick()
        assertEquals(OFFLINE, toast())
        setOnline(true)
        // Started without loadAds, this screen's banner has not reported, so accept only asks the
        // user to wait and saves nothing.
        val early = start<NewPrivacyPolicy>()
        early.accepted.performClick()
        assertEquals(WAIT, toast())
        assertNull(privacyChoice())
        assertNull(nextStarted())
    }

    @Test
    fun newPrivacyPolicyShowsALoadedInterstitialBeforeTheDeck() {
        MobileAds.fill = true
        val policy = start<NewPrivacyPolicy>()
        loadAds()
        policy.accepted.performClick()
        assertEquals("accepted", privacyChoice())
        // The interstitial is shown and its field cleared; the deck opens only once the main
        // thread runs.
        assertNull(policy.interstitialAd)
        assertFalse(policy.isFinishing)
        idle()
        assertEquals("MainActivity", nextStarted())
        assertTrue(policy.isFinishing)
    }

    @Test
    fun privacyPolicyAcceptSavesTheChoiceAndOpensSplash() {
        val policy = start<PrivacyPolicy>()
        policy.acceptButton.performClick()
        assertEquals("accepted", privacyChoice())
        assertEquals("Splash", nextStarted())
        assertTrue(policy.isFinishing)
    }
}
