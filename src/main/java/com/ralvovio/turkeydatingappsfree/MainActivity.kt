/*
 * Shows a swipeable deck of sample profiles and paces interstitial ads around what the user does.
 * onCreate starts the MoPub SDK and begins one MoPub and two AdMob interstitial loads. It then
 * builds the full-height dialog, fills spots and hands them to the adapter and card stack, and
 * attaches the click listeners last. The card stack reports swipes back to this activity, which
 * shows the first AdMob interstitial and appends another copy of the sample profiles when two
 * cards remain. The companion helpers read spots and layoutManager, so they work only after
 * onCreate has run; the lifecycle overrides pass pause, resume, stop and destroy on to MoPub.
 */
package com.ralvovio.turkeydatingappsfree

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil

import app.spot.MainActivityClickListener
import app.spot.MainAdListener
import app.spot.MainInterstitialListener
import app.spot.Spot
import app.spot.SpotAdapter
import app.spot.SpotDiffCallback

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.MoPubInterstitial
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction

/**
 * The deck of profile cards. Its buttons and the custom dialog's buttons go through
 * MainActivityClickListener: chat 0, message 1, rate 2, skip 3, rewind 4, like 5.
 */
class MainActivity : AppCompatActivity(), CardStackListener {

    /** Message-button presses since the last ad; MainActivityClickListener tries an ad from 1 on. */
    @JvmField var cardsPerPage = 0
    /** 1 after a rewind, so that the next rewind tries the MoPub interstitial. */
    @JvmField var startIndex = 0
    /** Shown when a card is swiped; null while none is loaded. */
    @JvmField var firstInterstitialAd: InterstitialAd? = null
    /** Shown by the message button; null while none is loaded. */
    @JvmField var secondInterstitialAd: InterstitialAd? = null
    /**
     * Its topPosition is the index in spots of the card on top; onCardSwiped and
     * startMessageActivity both read it.
     */
    lateinit var layoutManager: CardStackLayoutManager
    lateinit var cardStackView2: CardStackView
    /**
     * Full height and cancelable; its message button opens the chat with the top card and its rate
     * button opens the store or web page.
     */
    lateinit var customDialog: Dialog
    /**
     * Loaded once in onCreate and destroyed in onDestroy; it is shown through the click listener's
     * message and rewind paths.
     */
    lateinit var moPubInterstitial: MoPubInterstitial
    /**
     * Handed to SpotAdapter; it only grows at the end, so an index taken from topPosition keeps
     * pointing at the same profile.
     */
    private val spots = ArrayList<Spot>()
    private lateinit var adapter: SpotAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The SDK is started before the MoPub interstitial is built and loaded; no listener waits
        // for initialization to end.
        MoPub.initializeSdk(this, SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build(), null)
        moPubInterstitial = MoPubInterstitial(this, "YOUR_MOPUB_AD_UNIT_ID")
        moPubInterstitial.load()
        // Both AdMob loads run at once; each result lands in its own field, or null when the load
        // fails.
        loadFirstInterstitial()
        loadSecondInterstitial()

        customDialog = Dialog(this, R.style.FullHeightDialog)
        customDialog.setContentView(R.layout.customdialog)
        customDialog.setCancelable(true)
        // The dialog's buttons use the deck's click listener with codes 1 and 2, so its message
        // button takes the same path as the message code.
        customDialog.findViewById<View>(R.id.message_button).setOnClickListener(MainActivityClickListener(1, this))
        customDialog.findViewById<View>(R.id.rate_button).setOnClickListener(MainActivityClickListener(2, this))

        spots.addAll(createSpots())
        adapter = SpotAdapter(this, spots)
        // The activity is also the CardStackListener, so swipes and rewinds come back to
        // onCardSwiped and onCardRewound.
        layoutManager = CardStackLayoutManager(this, this)
        cardStackView2 = findViewById(R.id.card_stack_view)
        cardStackView2.layoutManager = layoutManager
        cardStackView2.adapter = adapter

        // These listeners are attached after every lateinit field is set, so no click can reach an
        // unset field.
        findViewById<View>(R.id.chat_button).setOnClickListener(MainActivityClickListener(0, this))
        findViewById<View>(R.id.skip_button).setOnClickListener(MainActivityClickListener(3, this))
        findViewById<View>(R.id.rewind_button).setOnClickListener(MainActivityClickListener(4, this))
        findViewById<View>(R.id.like_button).setOnClickListener(MainActivityClickListener(5, this))
    }

    fun loadFirstInterstitial() = loadInterstitial { ad ->
        firstInterstitialAd = ad
        // A failed load stores null, and onCardSwiped then shows nothing; MainInterstitialListener
        // receives this ad's full-screen events.
        ad?.fullScreenContentCallback = MainInterstitialListener(this)
    }

    fun loadSecondInterstitial() = loadInterstitial { ad ->
        secondInterstitialAd = ad
        // MainAdListener receives this ad's full-screen events; a failed load leaves the field
        // null.
        ad?.fullScreenContentCallback = MainAdListener(this)
    }

    /** Hands on the loaded interstitial, or null when the load fails. */
    private fun loadInterstitial(loaded: (InterstitialAd?) -> Unit) {
        // Each call builds a new default AdRequest for the ad unit named in the interstitial_admob
        // string.
        InterstitialAd.load(this, getString(R.string.interstitial_admob), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = loaded(ad)
                override fun onAdFailedToLoad(adError: LoadAdError) = loaded(null)
            })
    }

    override fun onCardSwiped(direction: Direction) {
        // The direction is not looked at, and with no ad loaded nothing is shown.
        firstInterstitialAd?.show(this)
        // Two cards before the end, the sample profiles are added again.
        if (layoutManager.topPosition >= adapter.itemCount - 2) {
            // The snapshot is needed because spots is changed in place. With five cards, the third
            // swipe makes topPosition 3, which is 5 - 2, so five more are appended to give 10. The
            // next append comes at topPosition 8.
            val old = ArrayList(spots)
            spots.addAll(createSpots())
            // The new profiles carry new ids, so the diff sees the old items as unchanged and
            // reports the five additions.
            DiffUtil.calculateDiff(SpotDiffCallback(old, spots)).dispatchUpdatesTo(adapter)
        }
    }

    override fun onCardRewound() {
    }

    /** Sample profiles, each with new ids. */
    private fun createSpots() = listOf(
        Spot(0, "Ayse,24", "Istanbul", R.drawable.profile_1, "Hi! I love long walks by the sea.", true, true, 1),
        Spot(0, "Elif,22", "Ankara", R.drawable.profile_2, "Coffee first, then we talk.", true, true, 1),
        Spot(0, "Zeynep,27", "Izmir", R.drawable.profile_3, "Looking for someone to travel with.", true, true, 1),
        Spot(0, "Merve,25", "Antalya", R.drawable.profile_4, "Beach volleyball and good books.", true, true, 1),
        Spot(0, "Deniz,29", "Bursa", R.drawable.profile_5, "Ask me about my favourite films.", true, true, 1))

    override fun onDestroy() {
        // The MoPub interstitial is destroyed before the activity itself goes.
        moPubInterstitial.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // MoPub is told of each pause, resume and stop after the framework's own handling.
        MoPub.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MoPub.onResume(this)
    }

    override fun onStop() {
        super.onStop()
        MoPub.onStop(this)
    }

    companion object {
        /** True if a WIFI or MOBILE network is connected. */
        @JvmStatic
        fun isNetworkAvailable(activity: MainActivity): Boolean =
            (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).allNetworkInfo.any {
                (it.typeName.equals("WIFI", true) || it.typeName.equals("MOBILE", true)) && it.isConnected
            }

        /** Opens the chat with the top card's profile. */
        @JvmStatic
        fun startMessageActivity(activity: MainActivity) {
            // The top card's profile; only its name goes to MessageActivity, as the "name" extra.
            val spot = activity.spots[activity.layoutManager.topPosition]
            activity.startActivity(Intent(activity, MessageActivity::class.java).putExtra("name", spot.name))
        }
    }
}
