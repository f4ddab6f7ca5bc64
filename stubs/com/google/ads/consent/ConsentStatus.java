// Stand-in for the Google consent SDK (not served here): the consent choices.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
