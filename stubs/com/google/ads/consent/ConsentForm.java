// Stand-in for the Google consent SDK's form: a dialog with a button for each option it was built
// with; a tap stores that status and closes the dialog.
package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

import java.net.URL;

public class ConsentForm {
    public enum LoadState { NOT_READY, LOADED }

    public final Context context;
    public final ConsentFormListener listener;
    public LoadState loadState = LoadState.NOT_READY;
    public Dialog dialog;
    private final boolean personalizedOption;
    private final boolean nonPersonalizedOption;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        personalizedOption = builder.personalizedOption;
        nonPersonalizedOption = builder.nonPersonalizedOption;
    }

    /**
     * Builds the dialog and calls onConsentFormLoaded at once, on the caller's thread. The SDK
     * instead loads its form as a web page and reports later.
     */
    public void load() {
        LinearLayout options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        options.setBackgroundColor(Color.WHITE);
        if (personalizedOption) options.addView(option("Personalized ads", ConsentStatus.PERSONALIZED));
        if (nonPersonalizedOption) options.addView(option("Non-personalized ads", ConsentStatus.NON_PERSONALIZED));
        dialog = new Dialog(context);
        dialog.setContentView(options);
        loadState = LoadState.LOADED;
        listener.onConsentFormLoaded();
    }

    private Button option(String text, ConsentStatus status) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(view -> {
            ConsentInformation.getInstance(context).setConsentStatus(status);
            dialog.dismiss();
        });
        return button;
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean personalizedOption;
        private boolean nonPersonalizedOption;

        /**
         * The privacy policy URL is ignored here, while the SDK shows it in the form.
         */
        public Builder(Context context, URL privacyPolicyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
