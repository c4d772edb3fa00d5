package com.galrotix.fruit.candy.candymonsterline;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerPluginClass {
	
	// builds the banner and loads it; adbannerListener adds it at the bottom once loaded
	public static void init(Context context)
	{
		FruitCandy_NewSdk.mBannerAdView = new AdView(context);
		FruitCandy_NewSdk.mBannerAdView.setAdSize(AdSize.BANNER);
		FruitCandy_NewSdk.mBannerAdView.setAdUnitId(FruitCandy_NewSdk.mBannerAdID);
		FruitCandy_NewSdk.mBannerAdView.setAdListener(FruitCandy_NewSdk.adbannerListener);
		FruitCandy_NewSdk.mBannerAdView.loadAd(new AdRequest.Builder().build());
	}
}
