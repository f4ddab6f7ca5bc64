/*
 * Checks MessageActivity under Robolectric through AppTest. It covers how the name from the intent
 * is shown, sending into the message list, the refusals on empty text and offline, how often the
 * MoPub interstitial shows, the non-personalized ads flag taken from consent, and the report
 * dialogs.
 */
package com.ralvovio.turkeydatingappsfree

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.mopub.common.MoPub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.function.ThrowingRunnable
import org.junit.Assert.assertThrows

class MessageTest : AppTest() {

    /**
     * A null name is put as a null extra, and starting with it fails.
     */
    private fun chat(name: String?) = start<MessageActivity>(Intent(app, MessageActivity::class.java).putExtra("name", name))

    /**
     * Types into mBox, presses send and idles so the list is updated.
     */
    private fun MessageActivity.send(text: String) {
        mBox.setText(text)
        send.performClick()
        idle()
    }

    @Test
    fun chatShowsTheNameAndASentMessage() {
        val chat = chat("Ayse,24")
        // The comma in the name is shown as a space.
        assertEquals("Ayse 24", chat.name.text)
        chat.send("Hello there")
        assertEquals(listOf("Hello there"), chat.messages)
        assertEquals("Hello there", chat.recyclerView.findViewById<TextView>(R.id.messageText).text)
        // The list is scrolled so the newest message, here the only one at 0, is the last visible.
        assertEquals(0, (chat.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        // The box is cleared after a send.
        assertEquals("", chat.mBox.text.toString())
    }

    @Test
    fun anEmptyNameShowsAPlaceholderAndNoNameFailsTheStart() {
        assertEquals("Not Available!", chat("").name.text)
        assertThrows(NullPointerException::class.java, ThrowingRunnable { chat(null) })
    }

    @Test
    fun anEmptyMessageIsRefusedAndOfflineSendClosesTheChat() {
        val chat = chat("Ayse,24")
        chat.send("")
        assertEquals("Message can't be empty!", toast())
        assertTrue(chat.messages.isEmpty())
        setOnline(false)
        chat.send("Hi")
        assertEquals("Internet connection not working, please try again later!", toast())
        assertTrue(chat.messages.isEmpty())
        // Offline, the message is not added and the chat finishes.
        assertTrue(chat.isFinishing)
    }

    @Test
    fun aReadyInterstitialShowsOnASendThenOnEverySecondOne() {
        MoPub.fill = true
        val chat = chat("Ayse,24")
        loadAds()
        // The first send shows the ready ad, using it up, and leaves the counter at 0.
        chat.send("one")
        assertEquals(0, chat.adCounter)
        assertFalse(chat.moPubInterstitial.isReady)
        loadAds()
        // The next send only counts to 1 and leaves the reloaded ad ready; the one after shows it
        // and goes back to 0.
        chat.send("two")
        assertEquals(1, chat.adCounter)
        assertTrue(chat.moPubInterstitial.isReady)
        chat.send("three")
        assertEquals(0, chat.adCounter)
        assertFalse(chat.moPubInterstitial.isReady)
    }

    @Test
    fun nonPersonalizedConsentAsksForNonPersonalizedAds() {
        // Without a consent status no npa extra is set; with NON_PERSONALIZED the request carries
        // npa "1".
        assertNull(chat("Ayse,24").mInterstitialAd.request.getNetworkExtrasBundle(AdMobAdapter::class.java).getString("npa"))
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED)
        assertEquals("1", chat("Ayse,24").mInterstitialAd.request.getNetworkExtrasBundle(AdMobAdapter::class.java).getString("npa"))
    }

    @Test
    fun reportFlowAndBack() {
        val chat = chat("Ayse,24")
        chat.reportButton.performClick()
        chat.reportImage.performClick()
        assertFalse(chat.reportDialog.isShowing)
        assertTrue(chat.afterReport.isShowing)
        chat.okButton.performClick()
        assertFalse(chat.afterReport.isShowing)
        setOnline(false)
        chat.reportButton.performClick()
        assertFalse(chat.reportDialog.isShowing)
        assertEquals("We need network connection to proceed!", toast())
        chat.goBack.performClick()
        assertTrue(chat.isFinishing)
    }
}
