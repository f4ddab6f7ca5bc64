/*
 * Shows the privacy-policy screen and lets the user accept once a network is available and the
 * bottom banner has answered at least once; that first answer also hides the progress bar.
 * Accepting stores "priv" = "accepted" in the "myPref" preferences. It then shows the interstitial
 * preloaded in onCreate or, if none loaded, goes straight to MainActivity. The interstitial's
 * full-screen callback is a PrivacyAdListener built with this activity.
 */
package com.ralvovio.turkeydatingappsfree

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

import app.spot.PrivacyAdListener

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class NewPrivacyPolicy : AppCompatActivity() {

    lateinit var accepted: Button
    lateinit var progressBar: ProgressBar
    /**
     * Counts banner callbacks (load, impression or failure). Acceptance only checks that the count
     * is above 0, so a failed banner still unlocks the button, and a successful one raises it
     * twice, on load and on impression.
     */
    var adResponses = 0
    @JvmField var interstitialAd: InterstitialAd? = null
    lateinit var mAdView: AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_privacy_policy)
        accepted = findViewById(R.id.accepted)
        progressBar = findViewById(R.id.progressbar)
        loadInterstitial()

        accepted.setOnClickListener {
            if(isNetworkConnected(this)){

                // The preference is written before any ad is shown, so acceptance is recorded even
                // if the user leaves during the ad.
                if(adResponses>0){
                    val sharedPreferences = getSharedPreferences("myPref", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.putString("priv", "accepted")
                    editor.apply()

                    if (interstitialAd != null){
                        interstitialAd!!.show(this)
                    } else{
                        openMainActivity()
                    }
                } else{
                    Toast.makeText(this, "Please wait while the app is processing!", Toast.LENGTH_SHORT).show()
                }

            }
            else{
                Toast.makeText(this, "We need network connection to proceed!", Toast.LENGTH_SHORT).show()
            }

        }

        //Implementing admob banner
        mAdView = AdView(this)
        // The banner view goes into the container first; its unit ID, adaptive size and request
        // are set afterwards.
        val mAdContainer = findViewById<FrameLayout>(R.id.ad_view_container)
        mAdContainer.addView(mAdView)
        mAdView.setAdUnitId(getString(R.string.banner_admob))
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The container's width is usually 0 this early in onCreate because layout has not run
        // yet, so the screen width is used instead. Dividing pixels by density gives dp: for
        // example, 1080 px at density 2.625 gives 411.43, which is truncated to 411.
        var adWidthPixels =
            findViewById<FrameLayout>(R.id.ad_view_container).width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        // Anchored adaptive banner for the current orientation, sized to that dp width.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        mAdView.setAdSize(adSize)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        mAdView.setAdListener(object : AdListener() {
            override fun onAdImpression() {
                adResponses++
                progressBar.visibility = View.GONE

            }

            override fun onAdFailedToLoad(errorCode: Int) {
                adResponses++
                progressBar.visibility = View.GONE
                Log.d("ADMOB BANNER FAILED", "==============================================$errorCode")
            }

            override fun onAdClosed() {
            }

            override fun onAdLoaded() {
                adResponses++
                progressBar.visibility = View.GONE
            }

            override fun onAdClicked() {
            }

            override fun onAdLeftApplication() {
            }

            override fun onAdOpened() {
            }
        })

    }

    //Implementing Admob Interstial

    fun loadInterstitial() {
        // Called once from onCreate with no retry, so after a failed load the accept button goes
        // directly to MainActivity.
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            getString(R.string.interstitial_admob),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    Log.d("INTERSTITIAL FAILED", "==========================================")
                }

                // The parameter shadows the field of the same name, so the this@NewPrivacyPolicy
                // qualifier is needed to store it in the field.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@NewPrivacyPolicy.interstitialAd = interstitialAd

                    Log.d("INTERSTITIAL LOADED", "==========================================")

                    this@NewPrivacyPolicy.interstitialAd!!.fullScreenContentCallback = PrivacyAdListener(this@NewPrivacyPolicy)

                }
            })
    }

    companion object{
        /**
         * Returns true if any WIFI or MOBILE network is connected and false otherwise, including
         * when the list is empty.
         */
        fun isNetworkConnected(activity: NewPrivacyPolicy): Boolean {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var haveConnectedWifi = false
            var haveConnectedMobile = false

            for (ni in cm.allNetworkInfo) {
                if (ni.typeName.equals("WIFI", ignoreCase = true))
                    if (ni.isConnected) haveConnectedWifi = true
                if (ni.typeName.equals("MOBILE", ignoreCase = true))
                    if (ni.isConnected) haveConnectedMobile = true
            }
            return haveConnectedWifi || haveConnectedMobile
        }

    }
    /**
     * finish() removes this screen from the back stack, so pressing back in MainActivity does not
     * return to the policy.
     */
    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
