/*
 * Shows one profile whose name, age, image resource and message arrive as extras on the launching
 * Intent, and adds a report flow and an adaptive banner ad. onCreate builds two dialogs: the
 * report dialog, opened from the report icon, and a confirmation dialog that either report option
 * opens after closing the first. Each step checks isNetworkAvailable first and shows a Toast when
 * it returns false. The banner width is worked out in dp from the container or the screen, and the
 * progress bar is hidden once the ad loads, records an impression or fails.
 */
package com.ralvovio.turkeydatingappsfree

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class DetailedActivity : AppCompatActivity() {
    lateinit var backBtn:ImageView
    lateinit var img:ImageView
    lateinit var age:TextView
    lateinit var name:TextView
    lateinit var message:TextView
    lateinit var mAdView : AdView
    lateinit var reportButton:ImageView
    lateinit var reportImageButton:TextView
    lateinit var reportUserButton: TextView
    lateinit var reportDialog: Dialog
    lateinit var okButton: TextView
    lateinit var progressBar:ProgressBar
    lateinit var afterReport: Dialog
    companion object{
        /**
         * Walks every NetworkInfo from getAllNetworkInfo and sets a flag when a WIFI or MOBILE
         * entry is connected; the type names are matched ignoring case. It returns true if either
         * flag is set, so connections of any other type do not count.
         */
        fun isNetworkAvailable(applicationContext:DetailedActivity):Boolean {
            var isWifiConn:Boolean=false
            var isMobileConn:Boolean=false
            val connectivityManager= applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var alNetworkinfo: Array<android.net.NetworkInfo> =connectivityManager.getAllNetworkInfo()
            for (networkInfo in alNetworkinfo){
                if(networkInfo.typeName .equals("WIFI",true)){
                    if(networkInfo.isConnected()){
                        isWifiConn=true
                    }
                }
                if (networkInfo.typeName.equals("MOBILE",true)){
                    if (networkInfo.isConnected()){
                        isMobileConn=true
                    }
                }
            }
            return (isWifiConn || isMobileConn)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detailed)
        progressBar=findViewById(R.id.progressbar)
        reportButton=findViewById(R.id.detailed_report)
        reportDialog= Dialog(this,R.style.FullHeightDialog)
        reportDialog.setContentView(R.layout.reportdialog)
        reportDialog.setCancelable(true)

        reportImageButton=reportDialog.findViewById(R.id.reportImage)
        // Closes the report dialog before showing the confirmation. afterReport is assigned
        // further down in onCreate, but this lambda reads it only on a click, which can only
        // happen after onCreate has finished.
        reportImageButton.setOnClickListener {
            reportDialog.cancel()
            if (DetailedActivity.isNetworkAvailable(this)) {
                afterReport.show()
            }else{
                Toast.makeText(
                    this,
                    "We need network connection to proceed!",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        // Does the same as the image option, so both choices end in the same confirmation dialog.
        reportUserButton= reportDialog.findViewById(R.id.reportUser)
        reportUserButton.setOnClickListener {
            reportDialog.cancel()
            if (DetailedActivity.isNetworkAvailable(this)) {
                afterReport.show()
            }else{
                Toast.makeText(
                    this,
                    "We need network connection to proceed!",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        // The report dialog opens only with a network connection; otherwise only the Toast is
        // shown.
        reportButton.setOnClickListener {
            if (DetailedActivity.isNetworkAvailable(this)) {
                reportDialog.show()
            }else{
                Toast.makeText(
                    this,
                    "We need network connection to proceed!",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        afterReport= Dialog(this,R.style.FullHeightDialog)
        afterReport.setContentView(R.layout.afterreport)
        afterReport.setCancelable(true)
        // The OK button only closes the confirmation dialog.
        okButton=afterReport.findViewById(R.id.ok)
        okButton.setOnClickListener {
            afterReport.cancel()
        }
       backBtn=findViewById(R.id.backBtn)
        img=findViewById(R.id.detailedimage)
        age=findViewById(R.id.detailedage)
        name=findViewById(R.id.detailedname)
        message=findViewById(R.id.detailedmessage)

        // These locals shadow the view properties of the same names, so this.name and this.age
        // mean the TextViews. A missing extra gives null here.
        var name=intent.getStringExtra("name")
        this.name.text=name

        var age=intent.getStringExtra("age")
        this.age.text=age

        // Falls back to 0 when the Intent has no image extra.
        var image=intent.getIntExtra("image",0)

        img.setImageResource(image)

        var message=intent.getStringExtra("message")
        this.message.text=message

        // The back icon behaves the same as the system back action.
        backBtn.setOnClickListener {
            onBackPressed()
        }

        mAdView = AdView(this)
        val adContainer = findViewById(R.id.ad_view_container) as FrameLayout
        adContainer.addView(mAdView)
        mAdView.adUnitId = getString(R.string.banner_admob)

        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // During onCreate the container has usually not been laid out yet, so its width is 0 and
        // the full screen width is used.
        var adWidthPixels = adContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp for the adaptive size API; for example, 1080 px at density 2.75
        // gives 392.7, which truncates to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()

        // Get Ad Size Adaptive.
        val adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        // The size is set before loadAd, because the banner needs a size before it can load a
        // request.
        mAdView.adSize = adSize

        val adRequest = AdRequest.Builder().build()

        //load adView with the ad request.
        mAdView.loadAd(adRequest)

        //hide the progress bar once the ad has loaded, been shown or failed to load.
        mAdView.adListener = object : AdListener() {

            override fun onAdClicked() {
            }

            override fun onAdClosed() {
            }

            // The Int error code is written to the debug log after the spinner is hidden, so a
            // failed ad does not leave the spinner running.
            override fun onAdFailedToLoad(adError: Int) {
                // Code to be executed when an ad request fails.
              progressBar.visibility=View.GONE
                Log.d("ADMOB BANNER FAILED", "==============================================${adError}")
            }

            override fun onAdImpression() {
              // Hiding the bar here and in onAdLoaded means whichever callback comes first clears
              // it; hiding it again has no further effect.
              progressBar.visibility=View.GONE
            }

            override fun onAdLeftApplication() {
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                progressBar.visibility=View.GONE
            }

            override fun onAdOpened() {
            }
        }

    }
}
