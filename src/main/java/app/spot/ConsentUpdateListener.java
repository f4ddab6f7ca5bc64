package app.spot;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.ralvovio.turkeydatingappsfree.SuperMain;

import i.k.b.f_2;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final SuperMain main;

    public ConsentUpdateListener(SuperMain superMain) {
        this.main = superMain;
    }

    @Override
    public void a(ConsentStatus consentStatus) {
        f_2.d(consentStatus, "consentStatus");
        // Only an UNKNOWN status brings up the consent form; other statuses and update errors
        // leave it closed.
        if (consentStatus == ConsentStatus.UNKNOWN) {
            SuperMain.loadConsentForm(this.main);
        }
    }

    @Override
    public void a(String errorDescription) {
        f_2.d(errorDescription, "errorDescription");
    }
}
