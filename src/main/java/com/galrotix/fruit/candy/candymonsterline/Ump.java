/*
 * Runs the User Messaging Platform consent flow for an activity and starts ads once consent allows
 * them. init stores the activity, and each public request method builds request parameters,
 * optionally with a debug geography and a hashed test device id, then hands them to one shared
 * private routine. That routine refreshes consent information, shows the consent form if the
 * platform requires one, and checks whether ads may be requested. reset depends on a request
 * having stored the consent information first.
 */
package com.galrotix.fruit.candy.candymonsterline;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class Ump {
    private ConsentInformation _consentInformation;
    private String _adMobAppId;
    /**
     * Set by init; while it is null, every request method logs and returns without contacting the
     * platform.
     */
    public Activity activity;

    public void init(final Activity activity, String adMobAppId) {
        this.activity = activity;
        this._adMobAppId = adMobAppId;
        FruitCandy_NewSdk.Tracelog("ump.initialize");

    }

    public void requestConsentInfoUpdate() {
        if (this.activity == null) {
            FruitCandy_NewSdk.Tracelog("ump not initialize");
            return;
        }
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        _requestConsentInfoUpdate(params);
    }

    /**
     * Forces the European Economic Area geography so the consent form can be tested on the device
     * whose hashed id is given.
     */
    public void testRequestConsentInfoUpdate(String deviceId) {
        if (this.activity == null) {
            FruitCandy_NewSdk.Tracelog("ump not initialize");
            return;
        }
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this.activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(deviceId)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        _requestConsentInfoUpdate(params);
    }

    /**
     * debugGeography goes straight to the builder, so it should be one of the
     * ConsentDebugSettings.DebugGeography constants.
     */
    public void testRequestConsentInfoUpdate(int debugGeography, String deviceId) {
        if (this.activity == null) {
            FruitCandy_NewSdk.Tracelog("ump not initialize");
            return;
        }
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this.activity)
                .setDebugGeography(debugGeography)
                .addTestDeviceHashedId(deviceId)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        _requestConsentInfoUpdate(params);
    }

    private void _requestConsentInfoUpdate(ConsentRequestParameters params) {
        FruitCandy_NewSdk.Tracelog("ump requestConsentInfoUpdate");
        // Kept in a field so _requestAdsEvent and reset reach the same consent object later.
        _consentInformation = UserMessagingPlatform.getConsentInformation(this.activity);
        _consentInformation.requestConsentInfoUpdate(
                this.activity,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this.activity,
                            (FormError loadAndShowError) -> {
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    FruitCandy_NewSdk.TracelogError(
                                            "ump loadAndShowConsentFormIfRequired error",
                                            loadAndShowError.getMessage());
                                }
                                // Runs whether or not the form failed, so ads still start when
                                // earlier consent allows them.
                                this._requestAdsEvent();
                            }
                    );

                },
                (FormError requestConsentError) -> {
                    // Handle the error.
                    FruitCandy_NewSdk.TracelogError(
                            "ump requestConsentInfoUpdate error",
                            requestConsentError.getMessage());
                });

        // Checks at once, before the asynchronous update finishes, so consent stored in an earlier
        // session can start ads without waiting; the success callback checks again and may call
        // InitAds a second time.
        this._requestAdsEvent();
    }

    private void _requestAdsEvent() {
        if (this._consentInformation.canRequestAds()) {
            FruitCandy_NewSdk.InitAds();
        }
    }

    public void reset() {
        // Call only after a request has run, since the field is assigned only in
        // _requestConsentInfoUpdate and is null before that.
        this._consentInformation.reset();
    }
}
