/*
 * Runs a start screen that loads a banner and an interstitial ad, requests consent information,
 * and controls when the user may move on. onCreate starts the consent update and both ad loads,
 * builds the start dialog, and attaches ActionClickListener to the dialog button (index 0) and the
 * search button (index 1). The banner's load, impression and failure callbacks each raise
 * adEventCount and hide the progress bar. Until that count is above zero, button taps only show a
 * toast. After that, a tap shows the interstitial if one has loaded, otherwise openNextScreen
 * chooses the next activity from privacyPolicyPref.
 */
package com.ralvovio.turkeydatingappsfree

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInformation

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import app.spot.ConsentUpdateListener
import app.spot.ConsentFormCallback
import app.spot.SuperAdListener

import java.net.URL
import java.util.HashMap

class SuperMain : AppCompatActivity() {

    /**
     * Stays null until onAdLoaded runs and is reset to null on load failure, so button taps fall
     * back to openNextScreen.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    lateinit var mAdView: AdView
    lateinit var consentForm: ConsentForm
    /**
     * Read once in onCreate from "priv" in "myPref". While null, the banner callbacks and the
     * search button show the start dialog, and openNextScreen routes to NewPrivacyPolicy.
     */
    var privacyPolicyPref: String? = null
    lateinit var gotoButton: Button
    lateinit var startDialog: Dialog
    /**
     * Any value above zero unlocks both buttons, so even a failed banner load lets the user
     * continue.
     */
    var adEventCount = 0
    lateinit var progressBar: ProgressBar
    lateinit var searchButton: Button
    /**
     * Created on first use by findCachedView and maps each view id to its looked-up view.
     */
    private var viewCache     : HashMap<Int,View>?= null
    fun loadInterstitialAd() {

        val adRequest = AdRequest.Builder().build()
        // The load is asynchronous, so a button tapped before the callback runs still sees
        // interstitialAd as null.
        InterstitialAd.load(this
            , getString(R.string.interstitial_admob)
            , adRequest,object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    Log.d("INTERSTITIAL FAILED", "==========================================")
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d("INTERSTITIAL LOADED", "==========================================")
                    interstitialAd = ad
                    // Full-screen events of this ad, once shown, go to SuperAdListener with this
                    // activity.
                    ad.fullScreenContentCallback = SuperAdListener(this@SuperMain)
                }
            })
    }
    /**
     * target must be a SuperMain, or the cast in onClick throws. index picks the branch: 0 for the
     * dialog button, 1 for the search button.
     */
    class ActionClickListener constructor(val index:Int, val target : Any) : View.OnClickListener{

        override fun onClick(view: View?) {

            var message = "Please wait while the app is processing!"

            when (index){

                // Index 0 checks neither the network nor the stored preference, only adEventCount.
                0->{(target as SuperMain).apply {

                    if (adEventCount > 0){
                        if (interstitialAd != null){
                            interstitialAd?.show(this)
                        }else openNextScreen(this)
                    }else Toast.makeText(this
                            , "Please wait while the app is processing!"
                            , Toast.LENGTH_SHORT).show()

                }}

                1-> {( (target as SuperMain)).apply {

                    when {
                        // When offline, only the message changes and control falls through to the
                        // toast below.
                        isNetworkConnected(this) -> {

                            if (adEventCount > 0){

                                // On a first run, with no stored preference, the tap reopens the
                                // start dialog instead of moving on.
                                if (privacyPolicyPref == null){
                                    startDialog.show()
                                }else{
                                    if (interstitialAd  != null){
                                        interstitialAd?.show(this)
                                    }else openNextScreen(this)
                                }

                                // Skips the toast. Reaching the toast while online means
                                // adEventCount is still zero, so the default wait message is
                                // shown.
                                return
                            }

                        }

                        else->{

                            message = "We need network connection to proceed!"

                        }

                    }

                    Toast.makeText(this
                        ,message
                        ,Toast.LENGTH_SHORT).show()

                }}

                else->throw NullPointerException()
            }



        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_main)

        ConsentInformation.getInstance(this).run {

            // One-element array holding the publisher id, passed to requestConsentInfoUpdate with
            // its result going to ConsentUpdateListener.
            arrayOfNulls<String>(1).let {

                for (i   in 0 until 1) {
                    it[i] = resources.getString(R.string.publisher_id_admob)
                }

                requestConsentInfoUpdate(it
                    ,ConsentUpdateListener(this@SuperMain))
            }

        }


        MobileAds.initialize(this)

        // Started right after MobileAds.initialize, so the interstitial may be ready by the time
        // the banner unlocks the buttons.
        loadInterstitialAd()

        progressBar = findViewById(R.id.progressbar)

        startDialog = Dialog(this, R.style.FullHeightDialog)

        startDialog.run {
                     setContentView(R.layout.startdialog)
                     setCancelable(true)
        }

        // Must follow the dialog's setContentView, since before it the lookup finds no button.
        gotoButton = startDialog.findViewById(R.id.gotopp)
             setOnClickListener(gotoButton, 0)

        supportActionBar?.hide()

        privacyPolicyPref = getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("priv",null)

        searchButton = findViewById(R.id.searchBtn)
                   setOnClickListener(searchButton, 1)

        // The banner is added to its container before getAdSize runs, which measures that
        // container.
        mAdView = AdView(this)

        (findCachedView(R.id.ad_view_container) as FrameLayout).addView(mAdView)

        mAdView.setAdUnitId(resources.getString(R.string.banner_admob))

        // The size is set before loadAd, which needs it.
        mAdView.setAdSize(
            getAdSize()
        )

        mAdView.loadAd( AdRequest.Builder().build())

        mAdView.setAdListener(

            object : AdListener() {

                override fun onAdClosed() {}

                // This and the two callbacks below do the same three steps, so whichever fires
                // first unlocks the buttons. Later ones may call show on the start dialog again.
                override fun onAdFailedToLoad(errorcode: Int) {
                    adEventCount++
                    progressBar.visibility = View.GONE
                    if (privacyPolicyPref == null) {
                        startDialog.show()
                    }
                    Log.d("ADMOB BANNER FAILED", "==============================================$errorcode")
                }

                override fun onAdLeftApplication() {}

                override fun onAdImpression() {
                    adEventCount++
                    progressBar.visibility = View.GONE
                    if (privacyPolicyPref == null) { startDialog.show()   }
                }

                override fun onAdClicked() {}

                override fun onAdLoaded() {
                    adEventCount++
                    progressBar.visibility = View.GONE
                    if (privacyPolicyPref == null) {
                        startDialog.show()
                    }
                }

                override fun onAdOpened() {}


            })

    }

    companion object{

        @JvmStatic
        fun loadConsentForm(activity: SuperMain){

            // Offers both personalized and non-personalized options, with results reported to
            // ConsentFormCallback. load() only fetches the form, and nothing here shows it.
            activity.consentForm = ConsentForm.Builder(activity, URL(activity.resources.getString(R.string.privacy_policy_url))).run {

                withListener(ConsentFormCallback(activity))

                withPersonalizedAdsOption()

                withNonPersonalizedAdsOption()

                build()

            }

            activity.consentForm.load()

        }

        @JvmStatic
        fun openNextScreen(activity: SuperMain) {

            // Starts the next activity without finishing this one, so back navigation returns
            // here.
            activity.startActivity((if (activity.privacyPolicyPref == null) Intent(activity, NewPrivacyPolicy::class.java)
            else Intent(activity, MainActivity::class.java)))

        }


        @JvmStatic
        fun isNetworkConnected(activity: SuperMain): Boolean {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Checks every network info entry. Only WIFI or MOBILE types that are connected count,
            // so other connected types give false.
            val networkInfos = cm.allNetworkInfo
            var wifi = false
            var data = false
            for (ni in networkInfos) {
                if (ni.typeName.equals("WIFI", ignoreCase = true) && ni.isConnected)
                    wifi = true
                if (ni.typeName.equals("MOBILE", ignoreCase = true) && ni.isConnected)
                    data = true
            }
            return wifi || data
        }

    }




    //Utilities - Start..

    fun findCachedView(viewId:Int): View?{

        // Cache lookups treat a stored null like a missing entry, so an id that findViewById
        // cannot find is looked up again on each call.
        viewCache  = (viewCache ?: HashMap())

        val cachedView = viewCache!![viewId]

        if (cachedView == null){

            viewCache=( viewCache ?: HashMap()  )
            // Stores whatever findViewById returns, including null, and returns that value.
            viewCache!!.put(viewId,findViewById<View>(viewId))
            return  viewCache!![viewId]
        }

        return cachedView
    }

    private fun setOnClickListener(view:View?,index:Int){
        // A null view gets no listener because of the safe call.
        view?.setOnClickListener(ActionClickListener(index,this))
    }

    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The container is measured in pixels. During onCreate it is not yet laid out, so its
        // width is 0 and the screen width is used instead.
        var adWidthPixels = (findCachedView(R.id.ad_view_container) as FrameLayout).width.toFloat()
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        // Converts to density-independent units, e.g. 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()
        // Get adaptive banner for orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    //Utilities - End..

}
