/*
 * Listens for consent info updates. When the status comes back unknown, it asks SuperMain to load
 * the consent form. A known status or a failed update does nothing beyond the null checks.
 */
package app.spot;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.ralvovio.turkeydatingappsfree.SuperMain;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final SuperMain main;

    public ConsentUpdateListener(SuperMain superMain) {
        this.main = superMain;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Intrinsics.checkNotNullParameter(consentStatus, "consentStatus");
        if (consentStatus == ConsentStatus.UNKNOWN) {
            SuperMain.loadConsentForm(this.main);
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
    }
}
