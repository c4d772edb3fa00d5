/*
 * Bridges a Cocos2d-x game to Android services: Google Mobile Ads interstitial and rewarded ads, a
 * banner overlay, Play Billing purchases, share and store intents, and debug logging. State sits
 * in static fields so that static entry points can reach the one activity stored in onCreate, and
 * the game reads results by polling getters such as GetBillPayBack, GetVideoADStatus and
 * GetVideoADPlayStatus. Startup is staged by timers: about 3 s after onCreate, initIAP runs on the
 * UI thread and creates the billing client, signIn follows about 3 s later and queryProducts about
 * 4 s later. Ad loads return early until InitAds has set mInitAds to 1. Code that touches views or
 * ad objects is posted to the UI thread with runOnUiThread.
 */
package com.galrotix.fruit.candy.candymonsterline;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FruitCandy_NewSdk extends Cocos2dxActivity {
	
	/**
	 * Created in onCreate, and its consent request is issued before the delayed ad and billing
	 * startup is scheduled.
	 */
	public Ump ump;
	
    public static final String GOOGLE_MARKET_PREFIX = "market://details?id=";
	private static final String TAG = "====devuser--SocialUtil====";
	/**
	 * The same object as mInstance, kept with this subclass type so static code can call instance
	 * methods such as handlePurchase and restart.
	 */
	public static FruitCandy_NewSdk athis;
	
	public static String mAndroidChannel = "hw_global";
	
	public static String mADID = "0";
	
	/**
	 * mInstance and mContext are set only in onCreate, and only when this activity is the task
	 * root. Static methods use them without null checks, so none of them may run before that
	 * assignment.
	 */
	private static Cocos2dxActivity mInstance;
    private static Context mContext;
	
	/**
	 * DoBilling resets this to 0. mIapStr holds the SKU of the latest DoBilling call, and
	 * mIapPrice holds the formatted price of the matching SkuDetails.
	 */
	public static int mIAPStatus = 0;
	public static String mIapStr;
	public static String mIapPrice;
	
	/**
	 * Filled by queryProducts. Position i holds the product id for purchase button i+1 in
	 * BillPayButtonCall, so the order of the add calls is significant.
	 */
	public static ArrayList<String> productIdList = new ArrayList();//产品id
	
	/**
	 * Purchase outcome polled through GetBillPayBack: -1 while a request is pending (set by
	 * BillPayButtonCall), 1 after a successful consume, and 0 on cancel, any billing error or a
	 * missing product.
	 */
	public static int m_iPayback = -1;
	/**
	 * Set to 1 when the billing connection reports OK and back to 0 on disconnect.
	 * BillPayButtonCall asks for a reconnect while it is 0.
	 */
	public static int mSNSLoginStatus = 0;
	/**
	 * Stays 0 until the first InitAds call, then becomes 1. Interstitial and rewarded loads return
	 * early while it is 0.
	 */
	public static int mInitAds = 0;
	public static int mHasShowFlag = 0;
	
	/**
	 * Set to 1 while an interstitial load is in flight so a second load is not started.
	 * sVideoLoadStatus does the same for rewarded loads, shared by both slots.
	 */
	public static int sInterLoadStatus = 0;
	public static int sVideoLoadStatus = 0;
	/**
	 * Becomes 1 once the banner view has been attached to the layout, so later load callbacks do
	 * not attach it again.
	 */
	public static int sBannerAdStatus = 0;
	
	public static final String mBannerAdID = "YOUR_BANNER_AD_UNIT_ID";

	public static final String mInterstitialAdID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	/**
	 * Non-null only from a successful load until the ad is dismissed or fails to show. Every
	 * callback that ends the ad clears it, which lets the next load proceed.
	 */
	public static InterstitialAd mInterstitialAd = null;//插屏广告
	
	/**
	 * The methods shown here check this for null before loading it or changing its visibility.
	 */
	public static AdView mBannerAdView = null;//普通Banner 对象
	
	
	/**
	 * Created lazily by initIAP or signIn, whichever runs first. Both paths install a listener
	 * that feeds handlePurchase.
	 */
	public static BillingClient billingClient = null; // 支付SDK
	private static boolean mIAPIsInit = false;

	/**
	 * A full-screen layout stacked over the engine view in onCreate. It starts INVISIBLE and is
	 * shown or hidden together with the banner.
	 */
	public static View mbannerview = null;//添加背后
	/**
	 * RestartApp calls this on the UI thread through athis.
	 */
	public void restart() 
	{
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		setEnableVirtualButton(false);
		super.onCreate(savedInstanceState);
	
	    // A second instance that is not the task root returns here after super.onCreate. The
	    // statics then keep pointing at the earlier root instance, and no services are started
	    // again.
	    if(!isTaskRoot()){
	    	return; 
	    }
		
		mInstance = this;
	    mContext = this;
	    athis = this;
	    
		FacebookSdk.sdkInitialize(this.getApplicationContext());
		
		// Inflated with a null parent, so the layout root's own layout parameters are not applied;
		// explicit MATCH_PARENT parameters are passed to addContentView instead.
		mbannerview = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
		ViewGroup.LayoutParams fllp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.addContentView(mbannerview, fllp);
		
		// Stays hidden until GoogleShowBanner makes it visible.
		mbannerview.setVisibility(View.INVISIBLE);
		
		//先初始化UMP
		ump = new Ump();
		ump.init(athis,"");
		ump.requestConsentInfoUpdate();
		
		// Returns at once; billing setup happens on a timer, about 3 s later.
		StartAdsAndShuShu();
	}
	public static void Tracelog(String msg)
	{
		Log.d(TAG,msg);
	}
	
	public static void TracelogError(String funcname,String error)
	{
		Log.d(TAG,funcname+" Error:"+error);
	}
	
	public void StartAdsAndShuShu()
	{	
		// The TimerTask runs on the Timer's own background thread, so InitAdsAndShuShu forwards
		// the work to the UI thread. Each call creates a new Timer.
		TimerTask task1 = new TimerTask() {
			@Override
			public void run() {
				InitAdsAndShuShu();
			}
		};
		Timer timer1 = new Timer();
		timer1.schedule(task1,3000);
	}

	
	public void InitAdsAndShuShu()
	{
		   // initIAP builds the billing client and then schedules signIn and queryProducts on
		   // further timers.
		   mInstance.runOnUiThread(new Runnable() {
		       @Override
		       public void run() {
		    	   initIAP();
		       }
		   });
	}
	
	/**
	 * Only the first call gets past the guard: it sets mInitAds to 1 and continues, and every
	 * later call returns. AppLovin consent and MobileAds initialization therefore happen once, and
	 * DelayLoadSomeAds is scheduled once. The completion listener is empty, so later loads are not
	 * held back until initialization finishes.
	 */
	public static void InitAds() 
	{
		if(mInitAds == 0)
		{
			mInitAds = 1;
		}
		else if (mInitAds == 1)
		{
			return;	
		}
		
		Tracelog("InitAds");
		
		AppLovinPrivacySettings.setHasUserConsent(true, mContext);
		
		MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
			});
		
		DelayLoadSomeAds();
	}
	
	// 横幅加载完成后添加到界面底部
	public static AdListener adbannerListener = new AdListener() {
		
		@Override
		public void onAdLoaded() {
			
			if(sBannerAdStatus == 0)
			{
				Log.d(TAG, "onBannerLoaded.");
				FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				fl.gravity = Gravity.CENTER | Gravity.BOTTOM;
				fl.height = 140;
				mInstance.addContentView(mBannerAdView, fl);
				sBannerAdStatus = 1;
			}
		}
		
		@Override
		public void onAdFailedToLoad(LoadAdError code) {
			Log.d(TAG, "onAdBannerFailedToLoad.");
		}

		@Override
		public void onAdOpened() 
		{
			
		}
		
		@Override
		public void onAdClicked() {
		
		}
		
		@Override
		public void onAdClosed() 
		{
			
		}
	};
	
	/**
	 * Posts to the UI thread. initInterstitialAd applies the same null check again, together with
	 * its other guards.
	 */
	public static void GoogleLoadInterAds()
	{
		   mInstance.runOnUiThread(new Runnable() {
		       @Override
		       public void run() {
		    	   if(mInterstitialAd == null)
		    	   {
		    		   initInterstitialAd();
		    	   }
		       }
		   });
	}
	
	/**
	 * Returns early if ads are not initialized, an ad is already held, or a load is in flight.
	 * Otherwise it marks a load in flight and starts an asynchronous load. On success the ad is
	 * stored and gets a callback that clears the reference on dismissal and posts a new load, so
	 * the next interstitial is preloaded. On load failure the in-flight flag is cleared so that a
	 * later call can retry.
	 */
	public static void initInterstitialAd()
	{
		if(mInitAds == 0)
		{
			return;
		}
		
		if(mInterstitialAd != null)
		{
			return;
		}
		
		if(sInterLoadStatus == 1)
		{
			return;
		}
		
		sInterLoadStatus = 1;
		
		 AdRequest adRequest = new AdRequest.Builder().build();

		 InterstitialAd.load(mInstance, mInterstitialAdID, adRequest, new InterstitialAdLoadCallback() {
		        @Override
		        public void onAdLoaded(InterstitialAd interstitialAd) {
		            // The mInterstitialAd reference will be null until
		            // an ad is loaded.
		        	mInterstitialAd = interstitialAd;
		        	sInterLoadStatus = 0;
		        	Log.i(TAG, "--mInterstitialAd---onAdLoaded");
		            // The callback is set on each newly loaded ad, because each ad object is used
		            // for one show.
		            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

		            	@Override
		            	public void onAdDismissedFullScreenContent() {
		            		// Called when fullscreen content is dismissed.
		            		// Make sure to set your reference to null so you don't
		            		// show it a second time.
		            		mInterstitialAd = null;
		            		Log.d(TAG, "--mInterstitialAd---The ad was dismissed.");
		            		
		   				 	// The reload is posted rather than run inline, and it runs only if
		   				 	// nothing has filled mInterstitialAd in the meantime.
		   				 	mInstance.runOnUiThread(new Runnable() {
		   				       @Override
		   				       public void run() {
		   				    	   if(mInterstitialAd == null)
		   				    	   {
		   				    		   initInterstitialAd();
		   				    	   }
		   				       }
		   				   });
		            	}

		            	@Override
		            	public void onAdFailedToShowFullScreenContent(AdError adError) {
		            		// Called when fullscreen content failed to show.
		            		// Make sure to set your reference to null so you don't
		            		// show it a second time.
		            		mInterstitialAd = null;
		            		Log.d(TAG, "--mInterstitialAd---The ad failed to show.");
		            	}

		            	@Override
		            	public void onAdShowedFullScreenContent() {
		            		// Called when fullscreen content is shown.
		            		Log.d(TAG, "--mInterstitialAd----The ad was shown.");
		            	}
		            	});
		        }
		        @Override
		        public void onAdFailedToLoad(LoadAdError loadAdError) {
		            // Handle the error
		        	Log.i(TAG, loadAdError.getMessage());
		        	// Clearing the in-flight flag is what allows showInterstitialAd or
		        	// GoogleLoadInterAds to try again later.
		        	mInterstitialAd = null;
		        	sInterLoadStatus = 0;
		            String error =
		                    String.format("domain: %s, code: %d, message: %s",
		                    loadAdError.getDomain(),
		                    loadAdError.getCode(),
		                    loadAdError.getMessage());
		        }
		});
		
		Log.d(TAG,"initInterstitialAd:" );
	}
	
	private void loadInterstitialAd() 
	{
		initInterstitialAd();
	}

	/**
	 * When no ad is ready, this call only starts a load and shows nothing. For example, the first
	 * call after startup requests an ad, and a later call displays it.
	 */
	public static void showInterstitialAd() 
	{
	   mInstance.runOnUiThread(new Runnable() {
		       @Override
		       public void run() {
		    	   if(mInterstitialAd != null)
		    	   {
		    		   mInterstitialAd.show(mInstance);
		    	   }
		   			else
		   			{
		   			    initInterstitialAd();
		   			}
		       }
		   });
	}
	
	/**
	 * Rewarded ads use two slots, mRewardAd and mRewardAd2. sVideoADStatus and sVideoADStatus2 are
	 * 1 while the matching slot holds a loaded ad that has not been dismissed.
	 */
	public static RewardedAd mRewardAd = null;
	private static final String mRewardAdID = "YOUR_REWARDED_AD_UNIT_ID";
	public static boolean hasVideoReward = false;
    public static int sVideoADStatus = 0;
    public static int sVideoADStatus2 = 0;
    /**
     * Becomes 1 when the user earns the reward during the current show. rewardAdShow and
     * PlayVideoAD reset it to 0 before each show.
     */
    public static int sVideoADPlayStatus = 0;
    /**
     * Returned by GoogleGetReward and reset to 0 by GoogleResetReward.
     */
    public static int sReward = 0;
	
	/**
	 * num selects the slot that receives the ad (1 or 2), and the callbacks capture it to update
	 * that slot's status. Only one rewarded load runs at a time across both slots, because
	 * sVideoLoadStatus is shared. A slot that is already loaded is not reloaded.
	 */
	public static void loadRewardAd(int num)
	{
		if(mInitAds == 0)//还没初始化Google Ad是不能加载广告的
		{
			return;
		}
		
		if(num == 1 && sVideoADStatus == 1)//mRewardAd already loaded
		{
			return;
		}
		
		if(num == 2 && sVideoADStatus2 == 1)//mRewardAd2 already loaded
		{
			return;
		}
		
		if(sVideoLoadStatus == 1)
		{
			return;
		}
		
		
        final AdRequest adRequest = new AdRequest.Builder().build();
        Log.i(TAG, "--RewardedAd---loadRewardAd-==="+num);
        // Set before the asynchronous call. Both the success and failure callbacks clear it, so
        // the next load is possible.
        sVideoLoadStatus = 1;
        RewardedAd.load(mInstance, mRewardAdID, adRequest, new RewardedAdLoadCallback(){		
		            @Override
		            public void onAdLoaded(RewardedAd rewardedAd) {
		            	sVideoLoadStatus = 0;
		            	if(num == 1)
		            	{
		            		mRewardAd = rewardedAd;
		            		sVideoADStatus = 1;
		            	}
		            	else if(num == 2)	
		            	{
		            		mRewardAd2 = rewardedAd;
		            		sVideoADStatus2 = 1;
		            	}
		            	Log.i(TAG, "--RewardedAd---onAdLoaded=="+num);
		            	
		            	rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
		            		// Dismissal marks the slot empty; the old ad reference is left in
		            		// place, but the status flag is what the show logic checks.
		            		@Override
		            		public void onAdDismissedFullScreenContent() {
		            			// Called when ad is dismissed.
								if(num == 1)
								{
									sVideoADStatus = 0;
								}
								else if(num == 2)	
								{
									sVideoADStatus2 = 0;
								}
		            			Log.d(TAG, "mRewardAd---The ad was dismissed.===" + num);
		            		}
		            		

		            	   @Override
		            	   public void onAdFailedToShowFullScreenContent(AdError adError) {
		            		// Called when ad fails to show.
		            		Log.d(TAG, "mRewardAd--The ad failed to show.");
		            	   }

		            	   @Override
		            	   public void onAdShowedFullScreenContent() {
		            		// Called when ad is shown.
		            		Log.d(TAG, "mRewardAd--The ad was shown.");
		            		}
		    		});
		            }
		            		@Override
		            		public void onAdFailedToLoad(LoadAdError loadAdError) {
		            			Log.i(TAG, loadAdError.getMessage());
		
		            			// On failure the in-flight flag is cleared and the requested slot
		            			// is marked empty, so GoogleLoadAds will target it again.
		            			sVideoLoadStatus = 0;
		            			if(num == 1)
		            			{
		            				sVideoADStatus = 0;
		            			}
		            			else if(num == 2)	
		            			{
		            				sVideoADStatus2 = 0;
		            			}
		            			
		            			String error =
		            					String.format("domain: %s, code: %d, message: %s",
		            							 loadAdError.getDomain(),
		            							 loadAdError.getCode(),
		            							 loadAdError.getMessage());
		            		}
		        });
		
	}
	
	
	public static RewardedAd mRewardAd2 = null;
	
	/**
	 * Slot 1 is preferred, then slot 2; with neither loaded it requests a slot-1 load instead of
	 * showing. show() returns before the ad finishes, so the reward listener sets
	 * sVideoADPlayStatus later, and RewardVideoCheckShuShu runs right after show is called.
	 */
	public static void rewardAdShow() 
	{
		sVideoADPlayStatus = 0;
		   mInstance.runOnUiThread(new Runnable() {
		       @Override
		       public void run() {
		    	   if(sVideoADStatus == 1)
		    	   {
		    		   mRewardAd.show(mInstance, new OnUserEarnedRewardListener() {
		    			   @Override
			            	public void onUserEarnedReward(RewardItem rewardItem) {
				               // Handle the reward.
				               sVideoADPlayStatus = 1;
		    			   		Log.d(TAG, "mRewardAd--onUserEarnedReward.");
			            	}
			    		});
		    		   RewardVideoCheckShuShu();
		    	   }
		    	   else if(sVideoADStatus2 == 1)
		    	   {
		    		   Log.i(TAG, "--RewardedAd22---rewardAdShow");
		    		   mRewardAd2.show(mInstance, new OnUserEarnedRewardListener() {
		    			   @Override
			            	public void onUserEarnedReward(RewardItem rewardItem) {
				              // Handle the reward.
		    				  sVideoADPlayStatus = 1;
		    			   		Log.d(TAG, "mRewardAd22--onUserEarnedReward.");
			            	}
			    		});
		    		   RewardVideoCheckShuShu();
		    	   }
		    	   else
		    	   {
		    		   loadRewardAd(1);
		    	   }
		       }
		   });
	}
	
	
	   /**
	    * Opens a web page with ACTION_VIEW. Any exception, including the absence of a browser, is
	    * only logged.
	    */
	   public static void GoogleToFaceBook() 
	   {
	   	try {
	   	Intent likeIng = new Intent(Intent.ACTION_VIEW,
	   	Uri.parse("https://www.facebook.com/SampleStudioPage/"));
	   	mInstance.startActivity(likeIng);
	   	} 
	   	catch (Exception e) 
	   	{
	   	Log.e(TAG, "callFaceBookexception" + e.getMessage());
	   	}
	   }
	
	  /**
	   * Goes through GoogleShowInterstitial, which ignores both zero arguments.
	   */
	  public static void PlayGiftAD() 
	  {
		  GoogleShowInterstitial(0,0);
	  }
	  
	  /**
	   * Writes the scene, key, value and count between separator lines to standard output.
	   */
	  public static void umengOnEventValue(String sence, String key, String value, int countnum) 
	  {
		Map<String, String> temp = new HashMap<String, String>();
		 temp.put(key, value);
		
		System.out.println("===========================");
		System.out.println(sence);
		System.out.println(key);
		System.out.println(value);
		System.out.println(countnum);
		System.out.println("===========================");
		
	  }
	  
	  //发送的Google的奖励
	  public static int GoogleGetReward()
	  {
		  return sReward;
	  }
	  
	  //重置奖励状态
	  public static void GoogleResetReward()
	  {
		  sReward = 0;
	  }
	  
	 //显示Toast消息
	  public static void PostMsg(final String msg) 
	  {
		  mInstance.runOnUiThread(new Runnable() 
		  {
			  @Override
	       		public void run() 
			  {
				  Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	       		}
		  });
	  	
	  }

	  
	   /**
	    * Uses String.replace, not formatting, to fill placeholders: appName "Fruit" gives the
	    * subject "Fruit - Play Free!", and the text becomes "Tap " plus the store link plus " to
	    * start.". If no app can handle ACTION_SEND, the exception is swallowed and nothing
	    * happens.
	    */
	   public static void share(Context context, String appName) 
	   {
			String link = GOOGLE_MARKET_PREFIX + context.getPackageName();
			String title = "%s - Play Free!".replace("%s", appName);
			String descr = "Tap %u to start.".replace("%u", link);
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, title);
			i.putExtra(Intent.EXTRA_TEXT, descr);
			try 
			{
				context.startActivity(i);
			} 
			catch (ActivityNotFoundException e) 
			{
				
			}
	   }
	  
	  public static void GoogleShare()
	  {
	      share(mContext, mInstance.getString(R.string.app_name));
	  }
	  
	  /**
	   * A null targetPackage lets the system choose any app that handles the market link, while a
	   * non-null value limits the intent to that package. If no handler exists, the call does
	   * nothing.
	   */
	  public static void viewInMarket(Context context, String packageName, String targetPackage) 
	  {
			String link = GOOGLE_MARKET_PREFIX + packageName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(link));
			if (targetPackage != null) {
				i.setPackage(targetPackage);
			}
			try {
				context.startActivity(i);
			} catch (ActivityNotFoundException e) {
			}
	  }
	  
	  //umeng 进入过程
	  public static void UmengLevelCount(int iLevel,int iPlace)
	  {
		Map<String, String> temp = new HashMap<String, String>();
		if(iPlace == 0)
		{
			temp.put("levelNum", iLevel + "");
		}
		else if(iPlace == 1)
		{
			temp.put("levelCross", iLevel	+ "");
		}
		else if(iPlace == 2)
		{
			temp.put("levelFail", iLevel	+ "");
		}
		else if(iPlace == 3)
		{
			temp.put("Tool1Used", iLevel	+ "");
		}
		else if(iPlace == 4)
		{
			temp.put("Tool2Used", iLevel	+ "");
		}
		else if(iPlace == 5)
		{
			temp.put("Tool3Used", iLevel	+ "");
		}
		else if(iPlace == 6)
		{
			temp.put("ReliveOver1", iLevel	+ "");
		}
		else if(iPlace == 7)
		{
			temp.put("ReliveOver2", iLevel	+ "");
		}
		else if(iPlace == 8)
		{
			temp.put("ReliveOver3", iLevel	+ "");
		}
		else if(iPlace == 9)
		{
			temp.put("ReliveOver4", iLevel	+ "");
		}
		else if(iPlace == 10)
		{
			temp.put("FirstComeIn", iLevel	+ "");
		}
	   }
	  
	  
	  //umeng 点击过程
	  //BUY BAG list
	  public static void UmengBuyCount(int iPlace, int iValue) 
	  {
		Map<String, String> temp = new HashMap<String, String>();
		if(iPlace == 0)
		{
			temp.put("LevelChooseLayer", iValue + "");
		}
		else if(iPlace == 1)
		{
			temp.put("ReliveOver_Time1", iValue + "");
		}
		else if(iPlace == 2)
		{
			temp.put("ReliveOver_Time2", iValue + "");
		}
		else if(iPlace == 3)
		{
			temp.put("ReliveOver_Time3", iValue + "");
		}
		else if(iPlace == 4)
		{
			temp.put("ReliveOver_Time4", iValue + "");
		}
		else if(iPlace == 5)
		{
			temp.put("LevelToolUse1", iValue + "");
		}
		else if(iPlace == 6)
		{
			temp.put("LevelToolUse2", iValue + "");
		}
		else if(iPlace == 7)
		{
			temp.put("LevelToolUse3", iValue + "");
		}
		else if(iPlace == 8)
		{
			temp.put("LifeBuyLayer", iValue + "");
		}
		else if(iPlace == 9)
		{
			temp.put("RemoveADSLayer", iValue + "");
		}

	 }
	  
	  
	  public static void RestartApp()
	  {
		   mInstance.runOnUiThread(new Runnable() {
		       @Override
		       public void run() {
		    	   athis.restart();
		       }
		   });
	  }
	  
	  public static void GoogleLike() 
	  {
		  viewInMarket(mContext,mInstance.getPackageName(), null);
	  }
	  
	  /**
	   * Ends the process immediately, so pending asynchronous work such as a billing consume does
	   * not complete.
	   */
	  public static void GoogleExitGame() 
	  {
		  System.exit(0);
	  }

		/**
		 * About 3 s after the call, posts BannerPluginClass.init to the UI thread. InitAds
		 * triggers this once.
		 */
		public static void DelayLoadSomeAds()
		{
			TimerTask task1 = new TimerTask() {
				@Override
				public void run() {
					   mInstance.runOnUiThread(new Runnable() {
					       @Override
					       public void run() {
								BannerPluginClass.init(mContext);
					       }
					   });
				}
			};
			Timer timer1 = new Timer();
			timer1.schedule(task1,3000);
			
		}
		
		 /**
		  * Fills the slots in order, and only after InitAds has run. Status pairs (0,0) load slot
		  * 1 and (1,0) load slot 2, while (0,1) and (1,1) load nothing.
		  */
		 public static void GoogleLoadAds() 
		 {
			   mInstance.runOnUiThread(new Runnable() {
			       @Override
			       public void run() {
			    	   if(mInitAds == 1)
			    	   {
					    	   	if(sVideoADStatus == 0 && sVideoADStatus2 == 0)
					    	   	{
					    		   loadRewardAd(1);//load mRewardAd
					    	   	}
					    	   	else if(sVideoADStatus2 == 0)
					    	   {
					    		   loadRewardAd(2);//load mRewardAd2
					    	   }
			    	   }
			       }
			   });
		 }
		 
		 /**
		  * Runs LoadBanner about 40 s later on the timer thread, not on the UI thread.
		  */
		 public void LoadBannerStart()
		 {
				TimerTask task1 = new TimerTask() {
					@Override
					public void run() {
						LoadBanner();
					}
				};
				Timer timer1 = new Timer();
				timer1.schedule(task1,40000);
		 }
		 
		public void LoadBanner() 
		{
			
		}
	  
		/**
		 * The game stores this flag with SetShowSplash and reads it back with GetShowSplash;
		 * nothing else here uses it.
		 */
		public static void SetShowSplash(int iFlag)
		{
			mHasShowFlag = iFlag;
		}
		
		public static int GetShowSplash()
		{
			return mHasShowFlag;
		}

		 
	  //load banner ad
	  public static void GoogleShowStartBanner(int iplace) 
	  {
		   mInstance.runOnUiThread(new Runnable() {
		       @Override
		       public void run() {
				    if (mBannerAdView != null)
					{
				    	 AdRequest adb = new AdRequest.Builder().build();
				    	 mBannerAdView.loadAd(adb);
					}
		       }
		   });

	  }
	  
	  public static void GoogleShowBanner() 
	  {
		   mInstance.runOnUiThread(new Runnable() {
		       @Override
		       public void run() {
					Log.d(TAG, "GoogleShowBanner(View.VISIBLE).");
					if (mBannerAdView != null)
					{
						mBannerAdView.setVisibility(View.VISIBLE);
					}

					if (mbannerview != null)
					{
						mbannerview.setVisibility(View.VISIBLE);
					}
		       }
		   });

	  
	  }
	  
	  /**
	   * Uses GONE, so both views stop taking layout space until GoogleShowBanner sets them VISIBLE
	   * again.
	   */
	  public static void GoogleRemoveBanner() 
	  {
		   mInstance.runOnUiThread(new Runnable() {
		       @Override
		       public void run() {
				    Log.d(TAG, "GoogleRemoveBanner(View.INVISIBLE).");					

					if (mBannerAdView != null)
					{
						mBannerAdView.setVisibility(View.GONE);
					}

					if (mbannerview != null)
					{
						mbannerview.setVisibility(View.GONE);
					}
		       }
		   });
	  }
	  
	  /**
	   * Both arguments are ignored; every call goes to showInterstitialAd.
	   */
	  public static void GoogleShowInterstitial(int ienterindex,int ilevel) 
	  {
		  //确保都展示
		    showInterstitialAd();
	  }
	  
		
		 /**
		  * Only ienterindex 2 shows an interstitial; any other value does nothing, and ishowflag
		  * and ilevel are not read.
		  */
		 public static void GoogleShowInterstitial2(int ishowflag,int ienterindex,int ilevel) 
		 {  
			
			if(ienterindex == 2)
			{
				showInterstitialAd();
				return;
			}
		 }
		 
	    /**
	     * Build.VERSION.RELEASE is replaced by an empty string if it is null, so callers always
	     * receive a non-null value.
	     */
	    public static String getOsVersion()
	    {
	       String version = Build.VERSION.RELEASE;
	       Log.i("Statistics", "getOsVersion()=" + version);
	       return version == null ? "" : version;
	    }
	    
	    public static void InitIapData() {
	    	if(mIAPIsInit) return;
	    	
	    }

	    public void InitBillData() {
	    }

	/**
	 * mskuDetailsList is filled only by an OK queryProducts response, and DoBilling searches it.
	 * mskuDetails holds the entry that the latest DoBilling call matched.
	 */
	public static List<SkuDetails> mskuDetailsList = null;
	public static SkuDetails mskuDetails = null;

	
	/**
	 * Runs signIn about 15 s later on a timer thread. The disconnect handler uses this to retry
	 * the connection.
	 */
	public static void InitSignin()
	{
		TimerTask task1 = new TimerTask() {
			@Override
			public void run() {
				signIn();
			}
		};
		Timer timer1 = new Timer();
		timer1.schedule(task1,15000);
	}

	/**
	 * When no client exists, this call only builds one and does not connect, so a connection needs
	 * a second call. In normal startup initIAP has already built the client, so the scheduled call
	 * goes straight to startConnection. A dropped connection resets mSNSLoginStatus and schedules
	 * another attempt 15 s later.
	 */
	public static void signIn()
	{
		if(billingClient == null)
		{
			PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
				@Override
				public void onPurchasesUpdated(BillingResult bResult, List<Purchase> purchases) {
					// Each purchase reported as OK is consumed through handlePurchase. A cancel or
					// any other code sets m_iPayback to 0, which ends the game's polling wait.
					if (bResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
						for (Purchase purchase : purchases) {
							athis.handlePurchase(purchase);
						}
					} else if (bResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
						// Handle an error caused by a user cancelling the purchase flow.
						m_iPayback = 0;
					} else {
						// Handle any other error codes.
						m_iPayback = 0;
					}
				}
			};

			billingClient = BillingClient.newBuilder(mInstance)
					.setListener(purchasesUpdatedListener)
					.enablePendingPurchases()
					.build();
		}
		else
		{
			billingClient.startConnection(new BillingClientStateListener() {
				@Override
				public void onBillingSetupFinished(BillingResult billingResult) {
					Log.d(TAG, "startConnection."+billingResult.getResponseCode());
					if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
					{
						mSNSLoginStatus = 1;
					}
				}
				@Override
				public void onBillingServiceDisconnected() {
					Log.d(TAG, "startConnection---onBillingServiceDisconnected");
					mSNSLoginStatus = 0;
					InitSignin();
				}
			});
		}


	}

	/**
	 * Builds the client if it is missing, then schedules signIn at about 3 s and queryProducts at
	 * about 4 s on separate timers. startConnection returns before setup finishes, so the product
	 * query relies on the connection being ready by then.
	 */
	private void initIAP()
	{
		if(billingClient == null)
		{
			PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
				@Override
				public void onPurchasesUpdated(BillingResult bResult, List<Purchase> purchases) {
					if (bResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
						for (Purchase purchase : purchases) {
							handlePurchase(purchase);
						}
					} else if (bResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
						// Handle an error caused by a user cancelling the purchase flow.
						m_iPayback = 0;
					} else {
						// Handle any other error codes.
						m_iPayback = 0;
					}
				}
			};

			billingClient = BillingClient.newBuilder(mInstance)
					.setListener(purchasesUpdatedListener)
					.enablePendingPurchases()
					.build();
		}

		TimerTask task1 = new TimerTask() {
			@Override
			public void run() {
				signIn();
			}
		};
		Timer timer1 = new Timer();
		timer1.schedule(task1,3000);

		TimerTask task2 = new TimerTask() {
			@Override
			public void run() {
				queryProducts();
			}
		};
		Timer timer2 = new Timer();
		timer2.schedule(task2,4000);
	}

	/**
	 * Appends 19 ids in button order: button 1 is "iap_package_1", button 8 is "iap_gold_01" and
	 * button 19 is "iap_removeads". The list is not cleared, so a repeated call appends duplicates
	 * after index 18 while the first 19 positions stay the same.
	 */
	private void queryProducts()
	{
		productIdList.add("iap_package_1");
		productIdList.add("iap_package_2");
		productIdList.add("iap_package_3");
		productIdList.add("iap_package_4");
		productIdList.add("iap_package_5");
		productIdList.add("iap_package_6");
		productIdList.add("iap_life_2h");
		productIdList.add("iap_gold_01");
		productIdList.add("iap_gold_02");
		productIdList.add("iap_gold_03");
		productIdList.add("iap_gold_04");
		productIdList.add("iap_gold_05");
		productIdList.add("iap_gold_06");
		productIdList.add("iap_specialoffer_1");
		productIdList.add("iap_specialoffer_2");
		productIdList.add("iap_specialoffer_3");
		productIdList.add("iap_specialoffer_4");
		productIdList.add("iap_superdeal_1");
		productIdList.add("iap_removeads");



		SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		params.setSkusList(productIdList).setType(BillingClient.SkuType.INAPP);
		billingClient.querySkuDetailsAsync(params.build(),
				new SkuDetailsResponseListener() {
					@Override
					public void onSkuDetailsResponse(BillingResult billingResult,
													 List<SkuDetails> skuDetailsList) {
						// Process the result.
						if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK )
						{
							Log.d(TAG, "---onSkuDetailsResponse---skuDetailsList-="+skuDetailsList.size());
							mskuDetailsList = skuDetailsList;
						}
					}
				});

	}

	// 处理购买完成后的逻辑
	void handlePurchase(Purchase purchase) {

		// 消耗该订单，通知Google Play该订单已处理
		ConsumeParams consumeParams = ConsumeParams.newBuilder()
				.setPurchaseToken(purchase.getPurchaseToken())
				.build();

		// Every purchase that reaches here is consumed, so each product can be bought again. The
		// consume result, not the purchase callback, sets m_iPayback to 1 or 0.
		ConsumeResponseListener listener = new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(BillingResult billingResult, String s) {
				if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK )
				{
					m_iPayback = 1;
				}
				else {
					m_iPayback = 0;
				}
			}
		};
		billingClient.consumeAsync(consumeParams, listener);
	}
	
    public static int GetBillPayBack()
    {
    	return m_iPayback;
    }

	/**
	 * iButtonIndex is 1-based and must lie between 1 and productIdList.size(), because DoBilling
	 * receives the id at index iButtonIndex-1. For example, 8 gives DoBilling("iap_gold_01", 7). A
	 * reconnect is posted when not signed in, but the purchase is still attempted. An empty list
	 * fails at once with 0.
	 */
	public static void BillPayButtonCall(int iButtonIndex)
	{
		m_iPayback = -1;
		mBuyIndex = iButtonIndex;

		if(mSNSLoginStatus == 0)
		{
			mInstance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					signIn();
				}
			});
		}

		if(productIdList.size() == 0)
		{
			m_iPayback = 0;
			return;
		}
		mInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DoBilling(productIdList.get(iButtonIndex - 1),iButtonIndex - 1);
			}
		});

		// Records the chosen product under a key for buttons 1 to 17, 19 and 22; any other index
		// adds nothing.
		Map<String, String> temp = new HashMap<String, String>();
		if(iButtonIndex == 1)
		{
			temp.put("iap_package_1", "1");
		}
		else if(iButtonIndex == 2)
		{
			temp.put("iap_package_2", "1");
		}
		else if(iButtonIndex == 3)
		{
			temp.put("iap_package_3", "1");
		}
		else if(iButtonIndex == 4)
		{
			temp.put("iap_package_4", "1");
		}
		else if(iButtonIndex == 5)
		{
			temp.put("iap_package_5", "1");
		}
		else if(iButtonIndex == 6)
		{
			temp.put("iap_package_6", "1");
		}
		else if(iButtonIndex == 7)
		{
			temp.put("iap_life_2h", "1");
		}
		else if(iButtonIndex == 8)
		{
			temp.put("iap_gold_01", "1");
		}
		else if(iButtonIndex == 9)
		{
			temp.put("iap_gold_02", "1");
		}
		else if(iButtonIndex == 10)
		{
			temp.put("iap_gold_03", "1");
		}
		else if(iButtonIndex == 11)
		{
			temp.put("iap_gold_04", "1");
		}
		else if(iButtonIndex == 12)
		{
			temp.put("iap_gold_05", "1");
		}
		else if(iButtonIndex == 13)
		{
			temp.put("iap_gold_06", "1");
		}
		else if(iButtonIndex == 14)
		{
			temp.put("iap_specialoffer_1", "1");
		}
		else if(iButtonIndex == 15)
		{
			temp.put("iap_specialoffer_2", "1");
		}
		else if(iButtonIndex == 16)
		{
			temp.put("iap_specialoffer_3", "1");
		}
		else if(iButtonIndex == 17)
		{
			temp.put("iap_specialoffer_4", "1");
		}
		else if(iButtonIndex == 19)
		{
			temp.put("iap_remove_ads", "1");
		}
		else if(iButtonIndex == 22)
		{
			temp.put("iap_welcome_pack", "1");
		}
	}

	/**
	 * Holds the 1-based button index of the latest BillPayButtonCall.
	 */
	private static int mBuyIndex = 0;
    
    /**
     * buyIndex is not read. The method fails with 0 if no product details have been fetched, or if
     * no entry's SKU equals iapStig; the search stops at the first match and records its price. If
     * launchBillingFlow returns OK, m_iPayback stays -1 until the purchase listener or the consume
     * result updates it.
     */
    public static void DoBilling(String iapStig,int buyIndex)
    {
    	mIAPStatus = 0;
    	mIapStr = iapStig;
    	
    	//Google 支付 start

		if(mskuDetailsList == null || mskuDetailsList.size() == 0)
		{
			m_iPayback = 0;
			return;
		}

		mskuDetails = null;
		if(mskuDetailsList != null)
		{
			for (SkuDetails skuDetails : mskuDetailsList) {
				String sku = skuDetails.getSku();

				if(mIapStr.equals(sku) == false)
					continue;

				Log.d(TAG, "---DoBilling---sku-="+sku);
				mskuDetails = skuDetails;
				mIapPrice = skuDetails.getPrice();
				Log.d(TAG, "---DoBilling---mIapPrice-="+mIapPrice);
				break;
			}
		}

		if(mskuDetails == null)
		{
			m_iPayback = 0;
			return;
		}

		BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
				.setSkuDetails(mskuDetails)
				.build();
		BillingResult billingResult = billingClient.launchBillingFlow(mInstance, billingFlowParams);

		int responseCode = billingResult.getResponseCode();
		Log.d(TAG, "---DoBilling---responseCode-="+responseCode);
		if(responseCode != BillingClient.BillingResponseCode.OK)//不是成功状态, 直接无法支付
		{
			m_iPayback = 0;
		}
		
    	//Google 支付 end
    }
    
  //REWARD VIDEO STATUS 0 -- not loaded  1--loaded
  //Play video reward AD
	public static int GetGiftADStatus() 
	{	
		return 1;
	}
	
	/**
	 * Returns 1 if either rewarded slot holds a loaded ad: (0,1) gives 1, (1,0) gives 1 and (0,0)
	 * gives 0.
	 */
	public static int GetVideoADStatus()
	{
		if(sVideoADStatus == 0)
			return sVideoADStatus2;
		else
			return sVideoADStatus;
	}
	
	public static int GetVideoADPlayStatus()
	{
		return sVideoADPlayStatus;
	}
	
	/**
	 * iIndex is ignored. Clearing both reward markers before the show means a stale reward from an
	 * earlier show cannot be read as this one.
	 */
	public static void PlayVideoAD(int iIndex) 
	{
		sVideoADPlayStatus = 0;
		hasVideoReward = false;
		
	    rewardAdShow();
	}
	
   public static void RewardVideoCheckShuShu()
   {

   }
   
   
	protected void onStart() {
		super.onStart();
	}
	
	protected void onResume() {

		super.onResume();
		
		
	}
	
	protected void onPause() {

		super.onPause();
		
	}

	protected void onStop() {

		super.onStop();
	}
	
	protected void onDestroy() {

		super.onDestroy();
		
    	
	}

	public static void GoogleShowNative(int width, int height, int x, int y) {

	}

	/**
	 * Reports 0, so a caller polling for a native ad never sees one available; GoogleHasIcon below
	 * behaves the same way.
	 */
	public static int GoogleHasNative() {
		return 0;
	}

	public static void GoogleHideNative() {

	}

	public static void GoogleShowIcon(int width, int height, int x, int y) {

	}

	public static int GoogleHasIcon() {
		return 0;
	}

	public static void GoogleHideIcon() {
	}

	public static void GoogleClickIcon() {

	}

	/**
	 * Always returns 0.
	 */
	public static int GetIsOffer() {
		return 0;
	}


	/**
	 * Returns null for every index, so callers must accept a null page.
	 */
	public static String GetInterstitialPage(int adIndex) {
		return null;
	}

	public static void GoogleRemoveAd() {

	}

}
