// Stand-in for the Google consent SDK: the consent form's callbacks, each empty unless overridden.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {}

    public void onConsentFormOpened() {}

    public void onConsentFormError(String reason) {}
}
