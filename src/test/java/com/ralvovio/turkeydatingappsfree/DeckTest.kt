/*
 * Drives MainActivity under Robolectric through the shared AppTest helpers: the top card's fields
 * and image, the like, skip, rewind and chat buttons, the deck's growth, and its offline paths.
 * Several tests set MobileAds.fill or MoPub.fill to choose whether ad loads succeed, and call
 * loadAds to let them report. They then check cardsPerPage, startIndex and the ad fields to see
 * which press showed an ad. Others cover the rate button's store or web intent, the card's info
 * and report buttons, and DetailedActivity started on its own.
 */
package com.ralvovio.turkeydatingappsfree

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.spot.Spot
import app.spot.SpotAdapter
import com.google.android.gms.ads.MobileAds
import com.mopub.common.MoPub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DeckTest : AppTest() {

    /**
     * Takes the first matching view under the card stack, which these tests treat as the top
     * card's.
     */
    private fun MainActivity.top(id: Int): View = cardStackView2.findViewById(id)

    private fun MainActivity.topName() = (top(R.id.item_name) as TextView).text.toString()

    /**
     * Idles after the click so that the card's move and any posted work are done before the next
     * assertion.
     */
    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun MainActivity.spotAdapter() = cardStackView2.adapter as SpotAdapter

    @Test
    fun deckShowsTheTopCardAndItsButtonsMoveIt() {
        val deck = start<MainActivity>()
        idle()
        assertEquals("Ayse,24", deck.topName())
        assertEquals("Istanbul", (deck.top(R.id.item_city) as TextView).text)
        assertEquals("Online", (deck.top(R.id.onlineStatusText) as TextView).text)
        val image = deck.top(R.id.item_image) as ImageView
        // The image arrives from background work, so this waits up to 100 times 50 ms of real
        // time, idling between tries.
        for (i in 0 until 100) if (image.drawable == null) Thread.sleep(50).also { idle() }
        assertNotNull(image.drawable)
        deck.tap(R.id.like_button)
        assertEquals("Elif,22", deck.topName())
        deck.tap(R.id.skip_button)
        assertEquals("Zeynep,27", deck.topName())
        // Rewind brings back the last card swiped, here the skipped Elif.
        deck.tap(R.id.rewind_button)
        assertEquals("Elif,22", deck.topName())
        deck.tap(R.id.chat_button)
        assertTrue(deck.customDialog.isShowing)
        // The dialog's message button starts MessageActivity with the top card's name.
        deck.customDialog.findViewById<View>(R.id.message_button).performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, chat.component!!.className)
        assertEquals("Elif,22", chat.getStringExtra("name"))
    }

    @Test
    fun deckGoesOnPastItsLastSampleProfileWithNewIds() {
        val firstId = Spot.nextId
        val deck = start<MainActivity>()
        idle()
        // Seven likes: the third makes topPosition 3, at least 5 - 2, so the deck grows to 10.
        // After the seventh, topPosition is 7, below 10 - 2, so it stays at 10.
        repeat(7) { deck.tap(R.id.like_button) }
        // Index 7 is the third profile of the second copy.
        assertEquals("Zeynep,27", deck.topName())
        assertEquals(10, deck.spotAdapter().itemCount)
        // All ten Spot constructions took an id of their own.
        assertEquals(firstId + 10, Spot.nextId)
    }

    @Test
    fun offlineChatAndRewindStayOffTheNetwork() {
        val deck = start<MainActivity>()
        idle()
        deck.tap(R.id.like_button)
        setOnline(false)
        // Offline, rewind only toasts and the top card stays.
        deck.tap(R.id.rewind_button)
        assertEquals(OFFLINE, toast())
        assertEquals("Elif,22", deck.topName())
        deck.tap(R.id.chat_button)
        // Offline, chat opens no dialog but starts SuperMain and finishes the deck.
        assertFalse(deck.customDialog.isShowing)
        assertEquals("SuperMain", nextStarted())
        assertTrue(deck.isFinishing)
    }

    @Test
    fun messageButtonTriesAnAdFromTheSecondPress() {
        val deck = start<MainActivity>()
        loadAds()
        val message = deck.customDialog.findViewById<View>(R.id.message_button)
        // The first press starts the chat without an ad and counts to 1.
        message.performClick()
        assertEquals("MessageActivity", nextStarted())
        assertEquals(1, deck.cardsPerPage)
        // With nothing loaded, the count stays at 1.
        message.performClick()
        assertEquals("MessageActivity", nextStarted())
        assertEquals(1, deck.cardsPerPage)
        MoPub.fill = true
        loadAds()
        // With the MoPub ad ready, the press shows it, which uses it up, and resets the count.
        message.performClick()
        assertEquals("MessageActivity", nextStarted())
        assertFalse(deck.moPubInterstitial.isReady)
        assertEquals(0, deck.cardsPerPage)
        MobileAds.fill = true
        message.performClick()
        assertEquals("MessageActivity", nextStarted())
        loadAds()
        // The loaded AdMob ad is shown and its field cleared. The chat starts only once the main
        // thread runs again, and a new ad is loaded after that.
        message.performClick()
        assertNull(deck.secondInterstitialAd)
        assertNull(nextStarted())
        idle()
        assertEquals("MessageActivity", nextStarted())
        loadAds()
        assertNotNull(deck.secondInterstitialAd)
    }

    @Test
    fun everySecondRewindTriesTheMoPubInterstitial() {
        val deck = start<MainActivity>()
        loadAds()
        // The first rewind sets startIndex to 1; the second finds no MoPub ad ready and keeps it
        // at 1.
        deck.tap(R.id.rewind_button)
        assertEquals(1, deck.startIndex)
        deck.tap(R.id.rewind_button)
        assertEquals(1, deck.startIndex)
        MoPub.fill = true
        loadAds()
        // With an ad ready, the rewind shows it, uses it up and sets startIndex back to 0.
        deck.tap(R.id.rewind_button)
        assertEquals(0, deck.startIndex)
        assertFalse(deck.moPubInterstitial.isReady)
    }

    @Test
    fun aSwipeShowsTheLoadedInterstitial() {
        MobileAds.fill = true
        val deck = start<MainActivity>()
        loadAds()
        assertNotNull(deck.firstInterstitialAd)
        // A like swipes the card, which shows the loaded ad and clears the field at once; after
        // idling, loadAds brings a new one.
        deck.findViewById<View>(R.id.like_button).performClick()
        assertNull(deck.firstInterstitialAd)
        idle()
        loadAds()
        assertNotNull(deck.firstInterstitialAd)
    }

    @Test
    fun rateOpensTheStorePageOrTheWebPageWithoutAStore() {
        val deck = start<MainActivity>()
        // Starting an intent that nothing resolves now throws, so only intents given a ResolveInfo
        // can be started.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, browser())
        // With only the web page resolvable, rate opens it.
        deck.customDialog.findViewById<View>(R.id.rate_button).performClick()
        assertEquals(web.data, shadowOf(app).nextStartedActivity.data)
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(store, browser())
        // Once the market intent resolves too, rate opens it instead.
        deck.customDialog.findViewById<View>(R.id.rate_button).performClick()
        assertEquals(store.data, shadowOf(app).nextStartedActivity.data)
    }

    /**
     * One resolvable activity, enough for either intent to be started.
     */
    private fun browser() = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } }

    @Test
    fun cardInfoOpensDetailsAndReportGoesThroughTheDialogs() {
        val deck = start<MainActivity>()
        idle()
        deck.top(R.id.info).performClick()
        val details = shadowOf(app).nextStartedActivity
        assertEquals(DetailedActivity::class.java.name, details.component!!.className)
        assertEquals("Ayse,24", details.getStringExtra("name"))
        // The city travels in the "age" extra.
        assertEquals("Istanbul", details.getStringExtra("age"))
        assertEquals(R.drawable.profile_1, details.getIntExtra("image", 0))
        assertEquals("Hi! I love long walks by the sea.", details.getStringExtra("message"))
        val adapter = deck.spotAdapter()
        deck.top(R.id.main_report).performClick()
        assertTrue(adapter.getReportDialog().isShowing)
        // Reporting closes the report dialog and opens the after-report one; ok then closes that
        // too.
        adapter.getReportDialog().findViewById<View>(R.id.reportImage).performClick()
        assertFalse(adapter.getReportDialog().isShowing)
        assertTrue(adapter.getAfterReportDialog().isShowing)
        adapter.getAfterReportDialog().findViewById<View>(R.id.ok).performClick()
        assertFalse(adapter.getAfterReportDialog().isShowing)
    }

    @Test
    fun cardReportOfflineOnlyToasts() {
        val deck = start<MainActivity>()
        idle()
        val adapter = deck.spotAdapter()
        deck.top(R.id.main_report).performClick()
        // The report dialog is open when the network goes away.
        setOnline(false)
        // Offline, reportUser only toasts.
        adapter.getReportDialog().findViewById<View>(R.id.reportUser).performClick()
        assertFalse(adapter.getAfterReportDialog().isShowing)
        assertEquals(OFFLINE, toast())
        // Offline, the report button opens no dialog and info starts nothing.
        deck.top(R.id.main_report).performClick()
        assertFalse(adapter.getReportDialog().isShowing)
        deck.top(R.id.info).performClick()
        assertNull(nextStarted())
    }

    @Test
    fun everySecondInfoTapGoesThroughTheSpotInterstitial() {
        MobileAds.fill = true
        val deck = start<MainActivity>()
        loadAds()
        // With an ad loaded, the first info tap starts DetailedActivity at once. The second holds
        // it back until the main thread runs, and then it starts.
        deck.top(R.id.info).performClick()
        assertEquals("DetailedActivity", nextStarted())
        deck.top(R.id.info).performClick()
        assertNull(nextStarted())
        idle()
        assertEquals("DetailedActivity", nextStarted())
        MobileAds.fill = false
        loadAds()
        // With no ad loaded, every info tap starts DetailedActivity at once.
        deck.top(R.id.info).performClick()
        assertEquals("DetailedActivity", nextStarted())
        deck.top(R.id.info).performClick()
        assertEquals("DetailedActivity", nextStarted())
    }

    @Test
    fun detailsShowTheCardAndReportFlowAndBackCloses() {
        // As on the deck, "age" carries the city.
        val intent = Intent(app, DetailedActivity::class.java).putExtra("name", "Elif,22").putExtra("age", "Ankara")
            .putExtra("image", R.drawable.profile_2).putExtra("message", "Coffee first.")
        val details = start<DetailedActivity>(intent)
        assertEquals("Elif,22", details.name.text)
        assertEquals("Ankara", details.age.text)
        assertEquals("Coffee first.", details.message.text)
        assertNotNull(details.img.drawable)
        loadAds()
        // The progress bar is hidden once the ad loads have reported.
        assertEquals(View.GONE, details.progressBar.visibility)
        details.reportButton.performClick()
        details.reportUserButton.performClick()
        assertTrue(details.afterReport.isShowing)
        details.okButton.performClick()
        assertFalse(details.afterReport.isShowing)
        // Offline, the report button opens nothing and toasts; back then finishes the activity.
        setOnline(false)
        details.reportButton.performClick()
        assertFalse(details.reportDialog.isShowing)
        assertEquals(OFFLINE, toast())
        details.backBtn.performClick()
        assertTrue(details.isFinishing)
    }
}
