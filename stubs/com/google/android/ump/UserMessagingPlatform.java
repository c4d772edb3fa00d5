// Stand-in for Google's User Messaging Platform (not served by Maven Central): one consent state per
// app; with no screen here, a consent form that is shown is taken as answered.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        consentInformation.formAnswered();
        listener.onConsentFormDismissed(null);
    }
}
