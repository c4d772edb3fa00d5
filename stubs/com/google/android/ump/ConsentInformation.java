// Stand-in for the User Messaging Platform's consent state: an update decides from the request's
// debug geography (EEA needs consent, anything else none); the form obtains a needed consent.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    private static final int UNKNOWN = 0;
    private static final int NOT_REQUIRED = 1;
    private static final int REQUIRED = 2;
    private static final int OBTAINED = 3;

    private int consentStatus = UNKNOWN;

    ConsentInformation() {
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        ConsentDebugSettings debugSettings = params.consentDebugSettings;
        // Without debug settings this means no consent is needed; the UMP SDK instead checks the
        // device's real location over the network, and can fail.
        boolean eea = debugSettings != null
                && debugSettings.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        if (consentStatus != OBTAINED) {
            consentStatus = eea ? REQUIRED : NOT_REQUIRED;
        }
        successListener.onConsentInfoUpdateSuccess();
    }

    void formAnswered() {
        if (consentStatus == REQUIRED) {
            consentStatus = OBTAINED;
        }
    }

    public boolean canRequestAds() {
        return consentStatus == NOT_REQUIRED || consentStatus == OBTAINED;
    }

    public void reset() {
        consentStatus = UNKNOWN;
    }
}
