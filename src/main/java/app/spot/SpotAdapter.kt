/*
 * Binds a list of Spot entries to RecyclerView rows that show a name, a city, a Glide-loaded image
 * and a fixed online marker. The adapter also owns one interstitial ad and two report dialogs that
 * all rows share. onCreateViewHolder loads the ad and rebuilds both dialogs before it inflates a
 * row, so they exist by the time onBindViewHolder uses them. Click listeners and the ad listener
 * receive this adapter, and the dialogs are exposed through getters. A companion helper reports
 * whether a Wi-Fi or mobile network is connected.
 */
package app.spot

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.ralvovio.turkeydatingappsfree.R

/**
 * context is nullable, but the ad setup, dialog creation and network check dereference it with !!,
 * so a null context throws once the first row holder is created.
 */
class SpotAdapter(@JvmField val context: Context?,
                  private val spots: List<Spot>) : androidx.recyclerview.widget.RecyclerView.Adapter<SpotAdapter.SpotViewHolder>() {

    @JvmField var position = 0

    /**
     * Both dialogs are assigned only in onCreateViewHolder, so calling the getters before any
     * holder exists throws UninitializedPropertyAccessException.
     */
    private lateinit var reportDialog: Dialog
    private lateinit var afterReport: Dialog
    lateinit var mInterstitialAd: InterstitialAd

    fun getReportDialog(): Dialog {
        return reportDialog
    }

    fun getAfterReportDialog(): Dialog {
        return afterReport
    }

    private lateinit var reportImageButton: TextView
    private lateinit var reportUserButton: TextView
    private lateinit var okButton: TextView

    /**
     * Builds a request carrying AdMob network extras and starts loading a new interstitial, which
     * replaces any earlier instance held in mInterstitialAd.
     */
    fun loadAd() {

        // Request non-personalized ads when the user has not consented to personalized ones
        val networkExtrasBundle = Bundle()
        val consentInformation = ConsentInformation.getInstance(context)
        if (consentInformation.consentStatus === ConsentStatus.NON_PERSONALIZED) {
            networkExtrasBundle.putString("npa", "1")
        }
        val builder = AdRequest.Builder()
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, networkExtrasBundle)
        val adRequest = builder.build()


        mInterstitialAd = InterstitialAd(context)
        mInterstitialAd.adUnitId = context!!.resources.getString(R.string.interstitial_admob)
        mInterstitialAd.loadAd(adRequest)

    }

    override fun onBindViewHolder(holder: SpotViewHolder, index: Int) {
        val spot = spots[index]
        // Each bind attaches new listeners, so a recycled holder drops the listeners of the spot
        // it showed before.
        holder.reportButton.setOnClickListener(SpotClickListener(this))
        holder.nameView.text = spot.name.toString()
        holder.cityView.text = spot.city


        Glide.with(holder.imageView).load(spot.imageId).into(
                holder.imageView
        )

        // Every row shows the same label and green dot whatever the spot's data.
        holder.onlineStatusText.text = "Online"
        holder.onlineStatusSymbol.setImageResource(R.drawable.greendot)

        // The adapter holds a single interstitial, so each bind overwrites its listener and only
        // the most recently bound spot's SpotDetailsAction stays attached.
        mInterstitialAd.adListener = SpotDetailsAction(this, spot)
        holder.infoButton.setOnClickListener(SpotAdClickListener(this, spot))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Runs once per created holder, so each new holder starts another ad load and replaces
        // both dialogs below.
        loadAd()

        reportDialog = Dialog(context!!, R.style.FullHeightDialog)
        reportDialog.setContentView(R.layout.reportdialog)
        reportDialog.setCancelable(true)
        reportImageButton = reportDialog.findViewById(R.id.reportImage)

        // Each dialog button gets a ReportDialogClickListener with its own integer (0 here, 1 for
        // the user button, 2 for OK) together with this adapter.
        reportImageButton.setOnClickListener(
                ReportDialogClickListener(0, this)

        )

        reportUserButton = reportDialog.findViewById(R.id.reportUser)

        reportUserButton.setOnClickListener(
                ReportDialogClickListener(1, this)

        )
        afterReport = Dialog(context, R.style.FullHeightDialog)
        afterReport.setContentView(R.layout.afterreport)
        afterReport.setCancelable(true)
        okButton = afterReport.findViewById(R.id.ok)

        okButton.setOnClickListener(
                ReportDialogClickListener(2, this)

        )
        val view = layoutInflater.inflate(R.layout.item_spot, parent, false)


        return SpotViewHolder(view)
    }


    override fun getItemCount(): Int {
        return spots.size
    }

    companion object {
        @JvmStatic
        fun isNetworkAvailable(adapter: SpotAdapter): Boolean {
            // Scans every network entry and returns true if any Wi-Fi or mobile entry is
            // connected. For example, disconnected Wi-Fi plus connected mobile gives false ||
            // true, which is true. An empty array leaves both flags false.
            val cm = adapter.context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var wifiConnected = false
            var mobileConnected = false
            val allNetInfo = cm.allNetworkInfo
            for (ni in allNetInfo as Array<NetworkInfo>) {
                if (ni.typeName.equals("WIFI", ignoreCase = true))
                    if (ni.isConnected) wifiConnected = true
                if (ni.typeName.equals("MOBILE", ignoreCase = true))
                    if (ni.isConnected) mobileConnected = true
            }
            return wifiConnected || mobileConnected
        }
    }




    /**
     * Looks up each child view once when the holder is built, so later binds reuse the same
     * references.
     */
    class SpotViewHolder (view : View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view){

        val nameView : TextView = view.findViewById(R.id.item_name)
        val cityView : TextView = view.findViewById(R.id.item_city)
        val imageView : ImageView = view.findViewById(R.id.item_image)
        val infoButton : ImageView = view.findViewById(R.id.info)
        val onlineStatusText : TextView = view.findViewById(R.id.onlineStatusText)
        val onlineStatusSymbol : ImageView = view.findViewById(R.id.onlineStatusSymbol)
        val reportButton : ImageView = view.findViewById(R.id.main_report)
    }

}
