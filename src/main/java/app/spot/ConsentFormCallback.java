/*
 * Reacts to the consent form's lifecycle for the SuperMain screen. A form error sets the stored
 * consent status to personalized. Once the form has loaded, the callback checks that it is ready
 * and not tagged for under age of consent, then shows its dialog. Any check or display that fails
 * is reported back through the form's own listener as an error message.
 */
package app.spot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentFormShowListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ralvovio.turkeydatingappsfree.SuperMain;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormCallback extends ConsentFormListener {
    public final SuperMain main;

    public ConsentFormCallback(SuperMain superMain) {
        this.main = superMain;
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // The error description is ignored; every error sets the status the same way.
        ConsentInformation information = ConsentInformation.getInstance(this.main);
        Intrinsics.checkNotNullExpressionValue(information, "ConsentInformation.getInstance(this@SuperMain)");
        information.setConsentStatus(ConsentStatus.PERSONALIZED);
    }

    @Override
    public void onConsentFormLoaded() {
        ConsentForm form = this.main.consentForm;
        // consentForm on SuperMain must be assigned before the load callback arrives, or this
        // raises the uninitialized-property error.
        if (form == null) {
            Intrinsics.throwUninitializedPropertyAccessException("form");
            throw null;
        }
        ConsentFormListener listener;
        String errorMessage;
        if (form.loadState != ConsentForm.LoadState.LOADED) {
            listener = form.listener;
            errorMessage = "Consent form is not ready to be displayed.";
        } else if (ConsentInformation.getInstance(form.context).isTaggedForUnderAgeOfConsent()) {
            listener = form.listener;
            errorMessage = "Error: tagged for under age of consent";
        } else {
            // The form fills the window over a fully transparent background.
            form.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            form.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            form.dialog.setOnShowListener(new ConsentFormShowListener(form));
            form.dialog.show();
            // If show left the dialog hidden, control falls through to report a display error.
            if (form.dialog.isShowing()) {
                return;
            }
            listener = form.listener;
            errorMessage = "Consent form could not be displayed.";
        }
        // Only the three failure branches reach here, each having set its own listener and
        // message.
        listener.onConsentFormError(errorMessage);
    }
}
