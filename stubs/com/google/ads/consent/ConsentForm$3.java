// Stand-in for the Google consent SDK's form show listener: tells the form's listener it opened.
package com.google.ads.consent;

import android.content.DialogInterface;

public final class ConsentForm$3 implements DialogInterface.OnShowListener {
    private final ConsentForm form;

    public ConsentForm$3(ConsentForm form) {
        this.form = form;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        form.listener.onConsentFormOpened();
    }
}
