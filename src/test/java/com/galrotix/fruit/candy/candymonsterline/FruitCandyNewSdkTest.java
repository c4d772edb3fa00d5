/*
 * Drives the FruitCandy_NewSdk activity under Robolectric through the static calls the game makes
 * for ads, consent, billing, sharing and toasts, and checks the static fields, log lines and
 * started intents each call leaves. Each test starts from startGame, which resets those statics,
 * builds the activity and pumps the main looper until product details and a banner status are in.
 * The ad and consent libraries on this classpath fill every load at once and finish a shown
 * full-screen ad or consent form before show returns, so each load and show here completes
 * synchronously.
 */
package com.galrotix.fruit.candy.candymonsterline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game's jobs, called as the game calls them, on an activity started as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class FruitCandyNewSdkTest {
    /**
     * Log tag whose lines logCount searches; tests match its messages exactly to tell which branch
     * of a call ran.
     */
    private static final String TAG = "====devuser--SocialUtil====";

    private FruitCandy_NewSdk activity;

    @Before
    public void startGame() throws InterruptedException {
        // the game's statics outlive an activity: each test starts from a new process's state
        FruitCandy_NewSdk.mInitAds = 0;
        FruitCandy_NewSdk.sBannerAdStatus = 0;
        FruitCandy_NewSdk.billingClient = null;
        FruitCandy_NewSdk.mSNSLoginStatus = 0;
        FruitCandy_NewSdk.productIdList.clear();
        FruitCandy_NewSdk.mskuDetailsList = null;
        FruitCandy_NewSdk.mInterstitialAd = null;
        FruitCandy_NewSdk.sVideoADStatus = 0;
        FruitCandy_NewSdk.sVideoADStatus2 = 0;

        // setup() takes the activity through create, start, post-create, resume and visible, as
        // the host would.
        activity = Robolectric.buildActivity(FruitCandy_NewSdk.class).setup().get();
        // the timers: banner 3 s after InitAds, billing built at 3 s, connected at 6 s, products at 7 s
        for (int i = 0; i < 100 && (FruitCandy_NewSdk.mskuDetailsList == null
                || FruitCandy_NewSdk.sBannerAdStatus == 0); i++) {
            // At most 100 rounds of 100 ms, about 10 s, each running the main looper's due work;
            // the loop stops early once the product list is set and the banner status is nonzero,
            // and if time runs out the tests fail on their own asserts.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private long logCount(String msg) {
        return ShadowLog.getLogsForTag(TAG).stream().filter(log -> log.msg.equals(msg)).count();
    }

    /**
     * Checks what the startup timers leave behind, so it fails if the loop in startGame ran out
     * before billing answered.
     */
    @Test
    public void startInflatesTheLayoutAsksConsentStartsAdsAndConnectsBilling() {
        assertEquals(View.INVISIBLE, FruitCandy_NewSdk.mbannerview.getVisibility());
        assertNotNull(FruitCandy_NewSdk.mbannerview.getParent());
        assertEquals(1, FruitCandy_NewSdk.mInitAds);
        assertEquals(1, FruitCandy_NewSdk.mSNSLoginStatus);
        assertEquals(19, FruitCandy_NewSdk.mskuDetailsList.size());
        assertEquals("iap_package_1", FruitCandy_NewSdk.mskuDetailsList.get(0).getSku());
    }

    @Test
    public void consentInTheEeaAllowsAdsAfterTheFormAndResetForgetsIt() {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(activity);
        assertTrue(consent.canRequestAds());
        activity.ump.reset();
        assertFalse(consent.canRequestAds());
        // Requesting again with a test device id is expected to go through the form and restore
        // consent.
        activity.ump.testRequestConsentInfoUpdate("TEST-DEVICE-HASHED-ID");
        assertTrue(consent.canRequestAds());

        new Ump().requestConsentInfoUpdate();
        assertEquals(1, logCount("ump not initialize"));
    }

    @Test
    public void initAdsBuildsTheBannerAndAddsItOnceAtTheBottom() {
        AdView banner = FruitCandy_NewSdk.mBannerAdView;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner goes straight into android.R.id.content, the window's content frame, with a
        // 140 px height.
        assertSame(content, banner.getParent());
        assertEquals(140, banner.getLayoutParams().height);

        // Repeating InitAds and asking for the start banner must neither log InitAds again nor add
        // a second AdView to the content frame.
        FruitCandy_NewSdk.InitAds();
        FruitCandy_NewSdk.GoogleShowStartBanner(0);
        assertEquals(1, logCount("InitAds"));
        int banners = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            banners += content.getChildAt(i) instanceof AdView ? 1 : 0;
        }
        assertEquals(1, banners);
    }

    @Test
    public void bannerIsShownAndRemoved() {
        // Removing hides both views with GONE, so they stop taking layout space, unlike the
        // INVISIBLE state after startup.
        FruitCandy_NewSdk.GoogleShowBanner();
        assertEquals(View.VISIBLE, FruitCandy_NewSdk.mBannerAdView.getVisibility());
        assertEquals(View.VISIBLE, FruitCandy_NewSdk.mbannerview.getVisibility());
        FruitCandy_NewSdk.GoogleRemoveBanner();
        assertEquals(View.GONE, FruitCandy_NewSdk.mBannerAdView.getVisibility());
        assertEquals(View.GONE, FruitCandy_NewSdk.mbannerview.getVisibility());
    }

    @Test
    public void interstitialLoadsShowsAndLoadsTheNextOnDismissal() {
        FruitCandy_NewSdk.GoogleLoadInterAds();
        InterstitialAd first = FruitCandy_NewSdk.mInterstitialAd;
        assertNotNull(first);
        // Shown and dismissed callbacks run before this returns; the dismissal loads a new ad, so
        // the field then holds a different object.
        FruitCandy_NewSdk.GoogleShowInterstitial(0, 0);
        assertEquals(1, logCount("--mInterstitialAd----The ad was shown."));
        assertNotNull(FruitCandy_NewSdk.mInterstitialAd);
        assertNotSame(first, FruitCandy_NewSdk.mInterstitialAd);
    }

    @Test
    public void interstitialLoadsWhenNothingIsLoadedShowsOnlyForEnterIndexTwoAndNeverBeforeInitAds() {
        // With nothing loaded this call loads an ad but does not show it, so no shown line is
        // logged.
        FruitCandy_NewSdk.showInterstitialAd();
        InterstitialAd loaded = FruitCandy_NewSdk.mInterstitialAd;
        assertNotNull(loaded);
        assertEquals(0, logCount("--mInterstitialAd----The ad was shown."));

        // Second argument 1 leaves the loaded ad untouched; 2 shows it, and the reload after
        // dismissal replaces the object.
        FruitCandy_NewSdk.GoogleShowInterstitial2(1, 1, 5);
        assertSame(loaded, FruitCandy_NewSdk.mInterstitialAd);
        FruitCandy_NewSdk.GoogleShowInterstitial2(1, 2, 5);
        assertNotSame(loaded, FruitCandy_NewSdk.mInterstitialAd);

        // With mInitAds back to 0 a load request does nothing, so the field stays null.
        FruitCandy_NewSdk.mInitAds = 0;
        FruitCandy_NewSdk.mInterstitialAd = null;
        FruitCandy_NewSdk.GoogleLoadInterAds();
        assertNull(FruitCandy_NewSdk.mInterstitialAd);
    }

    @Test
    public void rewardedVideosLoadOneThenTwoAndPlayingEarnsTheReward() {
        // Two loads fill two slots; GetVideoADStatus is 1 while either slot holds an ad.
        FruitCandy_NewSdk.GoogleLoadAds();
        FruitCandy_NewSdk.GoogleLoadAds();
        assertEquals(1, FruitCandy_NewSdk.sVideoADStatus);
        assertEquals(1, FruitCandy_NewSdk.sVideoADStatus2);
        assertEquals(1, FruitCandy_NewSdk.GetVideoADStatus());

        // First play empties slot one while slot two still holds an ad, so the status stays 1; the
        // second play drops it to 0.
        FruitCandy_NewSdk.PlayVideoAD(1);
        assertEquals(1, FruitCandy_NewSdk.GetVideoADPlayStatus());
        assertEquals(0, FruitCandy_NewSdk.sVideoADStatus);
        assertEquals(1, FruitCandy_NewSdk.GetVideoADStatus());

        FruitCandy_NewSdk.PlayVideoAD(1);
        assertEquals(1, FruitCandy_NewSdk.GetVideoADPlayStatus());
        assertEquals(0, FruitCandy_NewSdk.GetVideoADStatus());
    }

    @Test
    public void rewardedVideoPlayedWithNothingLoadedStartsALoad() {
        // Both slots start at 0 here, so playing gives play status 0 and starts a load, which
        // fills a slot at once.
        FruitCandy_NewSdk.PlayVideoAD(1);
        assertEquals(0, FruitCandy_NewSdk.GetVideoADPlayStatus());
        assertEquals(1, FruitCandy_NewSdk.GetVideoADStatus());
    }

    @Test
    public void purchaseIsUnpaidUntilTheStorePaysThenConsumed() {
        FruitCandy_NewSdk.BillPayButtonCall(1);
        assertEquals(0, FruitCandy_NewSdk.GetBillPayBack());

        // Static flag shared by every test; the finally clears it so later tests still see unpaid
        // purchases.
        BillingClient.testPurchasesPaid = true;
        try {
            FruitCandy_NewSdk.BillPayButtonCall(1);
            assertEquals(1, FruitCandy_NewSdk.GetBillPayBack());
        } finally {
            BillingClient.testPurchasesPaid = false;
        }
    }

    @Test
    public void purchaseOfAnUnlistedProductOrWithNoProductsGivesZero() {
        BillingClient.testPurchasesPaid = true;
        try {
            // Preset to -1 so a 0 afterwards proves DoBilling wrote the result for a product
            // missing from the list.
            FruitCandy_NewSdk.m_iPayback = -1;
            FruitCandy_NewSdk.DoBilling("iap_not_listed", 0);
            assertEquals(0, FruitCandy_NewSdk.GetBillPayBack());

            // With the product list empty, index 1 has no product and the payback must again be 0.
            FruitCandy_NewSdk.productIdList.clear();
            FruitCandy_NewSdk.BillPayButtonCall(1);
            assertEquals(0, FruitCandy_NewSdk.GetBillPayBack());
        } finally {
            BillingClient.testPurchasesPaid = false;
        }
    }

    @Test
    public void shareLikeAndFacebookStartTheirIntents() {
        // Store page of the app's own package; the share text must contain it and the like intent
        // must open it.
        String market = "market://details?id=com.galrotix.fruit.candy.candymonsterline";
        FruitCandy_NewSdk.GoogleShare();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Candy Monster Line - Play Free!", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(market));

        FruitCandy_NewSdk.GoogleLike();
        Intent like = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals(market, like.getDataString());

        FruitCandy_NewSdk.GoogleToFaceBook();
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/SampleStudioPage/", facebook.getDataString());
    }

    @Test
    public void postMsgShowsAToast() {
        FruitCandy_NewSdk.PostMsg("Level complete!");
        assertEquals("Level complete!", ShadowToast.getTextOfLatestToast());
    }
}
