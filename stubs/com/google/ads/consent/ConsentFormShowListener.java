// Stand-in for the Google consent SDK's form show listener: tells the form's listener it opened.
package com.google.ads.consent;

import android.content.DialogInterface;

public final class ConsentFormShowListener implements DialogInterface.OnShowListener {
    private final ConsentForm form;

    public ConsentFormShowListener(ConsentForm form) {
        this.form = form;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        form.listener.onConsentFormOpened();
    }
}
