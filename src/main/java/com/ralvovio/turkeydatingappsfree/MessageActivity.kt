/*
 * Runs a chat screen that shows the name passed in the launching intent and appends typed messages
 * to a local list shown in a RecyclerView, with MoPub interstitials shown between sends. onCreate
 * builds every view, the report, after-report and credits dialogs, and the ad objects, then wires
 * each clickable view to a ClickListener whose integer code picks the action. The send handler
 * does not transmit anything itself: it only adds the text to `messages` and refreshes the
 * adapter. isNetworkConnected gates reporting and sending, and the MoPub interstitial is reloaded
 * after each dismissal so a later send can show it.
 */
package com.ralvovio.turkeydatingappsfree

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial

import app.spot.SpotMessageAdapter

/**
 * The activity registers itself as the MoPub interstitial listener, so the callbacks at the end of
 * the class receive the events for `moPubInterstitial`.
 */
class MessageActivity : AppCompatActivity(), MoPubInterstitial.InterstitialAdListener{

    lateinit var messagesAdapter: SpotMessageAdapter
    lateinit var mBox : EditText
    lateinit var send: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var name: TextView
    /**
     * Holds the last text taken from `mBox` by the send handler.
     */
    var message = ""
    lateinit var goBack: ImageView
    /**
     * The adapter is constructed with this list, and the send handler changes it in place before
     * calling notifyDataSetChanged, so it is mutated rather than reassigned.
     */
    var messages = mutableListOf<String>()
    lateinit var  mInterstitialAd: InterstitialAd
    lateinit var currentCredits: TextView
    lateinit var watchVideoButton: Button
    lateinit var cancel: Button
    lateinit var adDialog: Dialog
    /**
     * Credit count read from the "rewards" preferences in onCreate and shown in the credits
     * dialog; nothing in this class writes it back.
     */
    var rewards = 0
    /**
     * Counts sends since the last MoPub interstitial; starting at 3 means the first online send
     * that finds a ready ad shows it at once.
     */
    var adCounter = 3
    lateinit var moPubInterstitial: MoPubInterstitial

    lateinit var reportButton: ImageView
    lateinit var reportDialog: Dialog
    lateinit var afterReport: Dialog
    lateinit var reportImage: TextView
    lateinit var reportUser: TextView
    lateinit var okButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)

        // Initialises MoPub with no completion listener, then creates the interstitial and starts
        // loading it so one may be ready by the first send.
        val configBuilder: SdkConfiguration.Builder =
            SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID")

        MoPub.initializeSdk(this, configBuilder.build(), null)

        moPubInterstitial = MoPubInterstitial(this, "YOUR_MOPUB_AD_UNIT_ID")

        moPubInterstitial.setInterstitialAdListener(this)

        moPubInterstitial.load()

        reportButton = findViewById(R.id.message_report)
        reportDialog = Dialog(this, R.style.FullHeightDialog)
        reportDialog.setContentView(R.layout.reportdialog)
        reportDialog.setCancelable(true)
        reportImage = reportDialog.findViewById(R.id.reportImage)
        // Each ClickListener code selects a branch of its when: 0 and 1 are the two report
        // choices, 2 opens the report dialog, and 3 closes the after-report dialog.
        reportImage.setOnClickListener(ClickListener(0, this));
        reportUser = reportDialog.findViewById(R.id.reportUser)
        reportUser.setOnClickListener(ClickListener(1, this));
        reportButton.setOnClickListener(ClickListener(2, this));
        afterReport = Dialog(this, R.style.FullHeightDialog)
        afterReport.setContentView(R.layout.afterreport)
        afterReport.setCancelable(true)
        okButton = afterReport.findViewById(R.id.ok)
        okButton.setOnClickListener(ClickListener(3, this));


        adDialog = Dialog(this, R.style.FullHeightDialog)
        adDialog.setContentView(R.layout.rewardeddialog)
        adDialog.setCancelable(true)
        currentCredits = adDialog.findViewById(R.id.current_credits)
        watchVideoButton = adDialog.findViewById(R.id.watch_video)
        cancel = adDialog.findViewById(R.id.cancel)

        // A missing key yields 0 credits.
        val rewardsPreferences: SharedPreferences = getSharedPreferences("rewards", Context.MODE_PRIVATE)
        rewards = rewardsPreferences.getInt("rewards", 0)

        currentCredits.text = "Your current credits : " + rewards

        cancel.setOnClickListener(ClickListener(4, this));
        goBack = findViewById(R.id.goBack)
        name = findViewById(R.id.girlName)

         val mActionBar = supportActionBar
        mActionBar?.hide()
        val extras = Bundle()

        val consentInformation: ConsentInformation = ConsentInformation.getInstance(applicationContext)

        // When the stored consent is non-personalized, "npa" = "1" is attached to the AdMob
        // request through AdMobAdapter's network extras.
        if (consentInformation.consentStatus === ConsentStatus.NON_PERSONALIZED) {
            extras.putString("npa", "1")
        }

        val request: AdRequest =
            AdRequest.Builder().apply { addNetworkExtrasBundle(AdMobAdapter::class.java, extras) }.build()


        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = resources.getString(R.string.interstitial_admob)
        mInterstitialAd.loadAd(request)


        val extras2 = Bundle()
        val consentInformation2: ConsentInformation = ConsentInformation.getInstance(applicationContext)
        if (consentInformation2.consentStatus === ConsentStatus.NON_PERSONALIZED) {
            extras2.putString("npa", "1")
        }

        // `!!` throws if the intent has no "name" extra. An empty name shows "Not Available!", and
        // commas become spaces, so "a,b" displays as "a b".
        val nameExtra = intent.getStringExtra("name")!!

        if(nameExtra.length == 0){
            name.text = "Not Available!"
        }
        else{
            name.text = nameExtra.replace(",", " ")
        }


        messagesAdapter = SpotMessageAdapter(messages)
        recyclerView = findViewById(R.id.recyclerView)
        mBox = findViewById(R.id.editText)
        send = findViewById(R.id.send)



        goBack.setOnClickListener(ClickListener(5, this))

        val window = this.window
        // Clearing translucent status and drawing system bar backgrounds lets statusBarColor take
        // effect; the colour is only set on API 23 and above.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        }


        // Declares that adapter changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(LinearLayoutManager(MessageActivity@ this, RecyclerView.VERTICAL, false))
        recyclerView.setAdapter(messagesAdapter)

        send.setOnClickListener(ClickListener(6, this))


    }
    /**
     * Destroys the MoPub interstitial before the activity is torn down.
     */
    override fun onDestroy() {
        moPubInterstitial.destroy()
        super.onDestroy()
    }
    /**
     * This hook and the next two forward pause, resume and stop to MoPub.
     */
    override fun onPause() {
        super.onPause()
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

        /**
         * Returns true when any network reported as WIFI or MOBILE is connected; other types are
         * ignored, and an empty list yields false. It is in the companion so that ClickListener, a
         * nested non-inner class, can call it with the activity it holds.
         */
        fun isNetworkConnected(activity: MessageActivity): Boolean {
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
     * Every button uses this listener type, and `press` (0 to 6) selects the action; any other
     * code does nothing. `pda` must be a MessageActivity, since each branch casts it and any other
     * object throws ClassCastException. Being nested rather than inner, the class reaches the
     * activity's fields only through `pda`.
     */
    class ClickListener(val press: Int, val pda: Any) : View.OnClickListener {

        override fun onClick(v: View?) {

            when (press){

                // Codes 0 and 1 behave the same: they close the report choices, then show the
                // confirmation only if a network is available.
                0 -> {
                    (pda as MessageActivity).reportDialog.cancel()
                    if(isNetworkConnected(pda)){
                        pda.afterReport.show()
                    }
                    else{
                        Toast.makeText(pda as MessageActivity, "We need network connection to proceed!", Toast.LENGTH_SHORT).show()
                    }
                }
                1 ->{
                    (pda as MessageActivity).reportDialog.cancel()
                    if(isNetworkConnected(pda)){
                        pda.afterReport.show()
                    }
                    else{
                        Toast.makeText(pda as MessageActivity, "We need network connection to proceed!", Toast.LENGTH_SHORT).show()
                    }
                }
                // Opens the report choices only when a network is available.
                2 ->{
                    if(isNetworkConnected(pda as MessageActivity)){
                        pda.reportDialog.show()
                    }
                    else{
                        Toast.makeText(pda as MessageActivity, "We need network connection to proceed!", Toast.LENGTH_SHORT).show()
                    }
                }

                3 ->{
                    (pda as MessageActivity).afterReport.cancel()
                }

                4 ->{
                    (pda as MessageActivity).adDialog.cancel()
                }

                5 -> {
                    (pda as MessageActivity).finish()
                }

                // Sending needs a network; when offline it shows a toast and closes the whole
                // activity.
                6 ->{
                    if(isNetworkConnected(pda as MessageActivity)){
                        // Empty text only shows a toast. Whitespace-only text counts as non-empty
                        // and is appended.
                        if ( pda.mBox.text.toString().length==0 ){
                            Toast.makeText( pda, "Message can't be empty!", Toast.LENGTH_SHORT).show()
                        }
                        else{

                            pda.message = pda.mBox.text.toString()
                            pda.messages.add(pda.message)
                            pda.messagesAdapter.notifyDataSetChanged()
                            // Scrolls to the item just added so the newest message stays visible.
                            pda.recyclerView.scrollToPosition(pda.messages.size - 1)

                            pda.mBox.setText("")

                        }
                        when {
                            // This ad step runs after every online send, including rejected empty
                            // ones. Trace from adCounter = 3 with an ad ready: the ad shows and
                            // the counter becomes 0; on the next send 0 < 1 raises it to 1; on the
                            // send after that an ad shows again. So after the first ad, one is
                            // shown on every second send. If no ad is ready, load() is called and
                            // the counter stays at 1, so the next send tries again.
                            pda.adCounter < 1 -> {
                                pda.adCounter++
                            }
                            pda.moPubInterstitial.isReady -> {
                                pda.moPubInterstitial.show()
                                pda.adCounter = 0
                            }
                            else -> {
                                (pda as MessageActivity).moPubInterstitial.load()
                            }
                        }
                    }

                    else{
                        Toast.makeText( pda as MessageActivity, "Internet connection not working, please try again later!", Toast.LENGTH_SHORT).show()
                        (pda as MessageActivity).finish()
                    }

                }
            }
        }
    }
    override fun onInterstitialLoaded(interstitial: MoPubInterstitial) {
    }

    /**
     * Failures are only logged; the next send that finds no ready ad calls load() again.
     */
    override fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode) {
        Log.d("ERROR MOPUB", "=========================================" + errorCode)

    }

    override fun onInterstitialShown(interstitial: MoPubInterstitial) {
    }

    override fun onInterstitialClicked(interstitial: MoPubInterstitial) {
    }

    /**
     * Reloads after each dismissal so a fresh ad can be ready for a later send.
     */
    override fun onInterstitialDismissed(interstitial: MoPubInterstitial) {
        moPubInterstitial.load()
    }
}
