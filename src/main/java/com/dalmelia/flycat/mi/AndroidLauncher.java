/*
 * Hosts the game view in a full-screen activity with a banner strip along the bottom, and starts
 * ad mediation only after privacy consent has been stored. onCreate builds the layout and then
 * calls checkPrivacy, which either shows the consent dialog or goes straight to initMediationSdk.
 * Only that SDK's success callback creates the interstitial view model and the banner loader, sets
 * mediationReady and starts the five-minute banner refresh loop. The game calls back through the
 * listener methods: lalala throttles interstitial requests, onBack opens the exit dialog, and the
 * other game callbacks shown here only log. Interstitial results arrive through LiveData
 * observers, which close the shared wait dialog and show any ad that arrived.
 */
package com.dalmelia.flycat.mi;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ReportFragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brisazo.dogfree.FC_FlyCatGame;
import com.brisazo.dogfree.Interface.FC_IActivityListeren;
import com.brisazo.dogfree.Screen.FC_StartGame;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.dalmelia.privacy.PrivacyDialog;
import com.dalmelia.privacy.PrivacyPolicyActivity;
import com.dalmelia.privacy.UserAgreementActivity;
import com.dalmelia.rzgpk.mi.R;

import common.app.support.ExitDialog;
import common.app.support.SharedPrefsUtil;

import java.util.List;

/**
 * Acts as its own LifecycleOwner so the LiveData observers in initInterstitialAd can be bound to
 * this activity through lifecycleRegistry.
 */
public class AndroidLauncher extends AndroidApplication implements FC_IActivityListeren, LifecycleOwner {
	private FC_FlyCatGame game;
	/**
	 * Driven by the fragment injected in onCreate and by onSaveInstanceState; observers bound to
	 * it receive values only while it is at least STARTED.
	 */
	private final LifecycleRegistry lifecycleRegistry;
	/**
	 * Kept across showToast calls so that a new message replaces the text of the existing toast
	 * instead of creating another one.
	 */
	private Toast toast;
	private MMAdBanner bannerAd;
	private InterstitialViewModel interstitialViewModel;
	/**
	 * Snapshot of the stored consent, read in checkPrivacy; accepting in the dialog writes the
	 * preference but does not update this field.
	 */
	private boolean privacyAccepted;
	/**
	 * Becomes true only in the SDK success callback, after interstitialViewModel and bannerAd
	 * exist; until then requestInterstitialAd only shows a toast.
	 */
	private boolean mediationReady;
	/**
	 * Last interstitial delivered by the view model, kept so that onDestroy can release it.
	 */
	private MMInterstitialAd interstitialAd;
	/**
	 * Banner currently on screen; loadBannerAd destroys it before each reload and onDestroy
	 * destroys the last one.
	 */
	private MMBannerAd bannerAdView;
	/**
	 * FrameLayout created in onCreate and handed to the SDK in every banner load config as the
	 * place to render the ad.
	 */
	private ViewGroup bannerContainer;

	/**
	 * Builds the registry in the constructor, with this activity as owner, so getLifecycle has a
	 * value before any lifecycle callback runs.
	 */
	public AndroidLauncher(){
		lifecycleRegistry = new LifecycleRegistry(this);
		privacyAccepted = false;
		mediationReady = false;
		interstitialAd = null;
	}

	/**
	 * The stored flag defaults to false, so the consent dialog appears on every launch until the
	 * user has accepted once.
	 */
	private void checkPrivacy(){
		privacyAccepted = SharedPrefsUtil.get(this, "sp_privacy", false);

		if (!privacyAccepted){
			showPrivacyDialog();
		} else {
			initMediationSdk();
		}
	}

	/**
	 * Sticky immersive mode with content laid out under the hidden bars; it is reapplied in
	 * onAdDismissed after an interstitial closes.
	 */
	private void hideSystemUi(){
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

		// On API 28 and later, lets content extend into the display cutout on the short edges;
		// older releases do not have this attribute.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
			getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		}
	}

	/**
	 * Creates and starts the banner loader; this must happen before the first refresh task runs,
	 * because loadBannerAd calls load on bannerAd.
	 */
	private void initBannerAd(){
		bannerAd = new MMAdBanner(this, AdConfig.BANNER_SLOT_ID);
		bannerAd.onCreate();
	}

	/**
	 * Both streams are bound to this activity, and each result, whether ad or error, closes the
	 * wait dialog that requestInterstitialAd opened.
	 */
	private void initInterstitialAd(){
		interstitialViewModel = new InterstitialViewModel(getApplication());
		interstitialViewModel.setActivity(this);
		interstitialViewModel.getInterstitialAdData().observe(this, new Observer<MMInterstitialAd>() {
			@Override
			public void onChanged(MMInterstitialAd ad) {
				dismissWaitDialog();
				// showInterstitialAd posts null back to this stream once an ad is shown, so a null
				// value must not lead to another show.
				if (ad != null) {
					interstitialAd = ad;
					showInterstitialAd();
				}
			}
		});
		interstitialViewModel.getErrorData().observe(this, new Observer<MMAdError>() {
			@Override
			public void onChanged(MMAdError mmAdError) {
				dismissWaitDialog();
			}
		});
	}

	/**
	 * Starts the SDK with debug and staging off; on failure it only logs, so mediationReady stays
	 * false and no banner is ever loaded.
	 */
	private void initMediationSdk(){
		MiMoNewSdk.init(this, AdConfig.APP_ID, getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
						.setDebug(false)
						.setStaging(false).build(),
				new IMediationConfigInitListener() {
					@Override
					public void onFailed(int code) {
						Log.d("AndroidLauncher", "mediation config init failed");
					}

					@Override
					public void onSuccess() {
						Log.d("AndroidLauncher", "mediation config init success");
						// The view model and banner loader are created before mediationReady is
						// set and before the refresh is queued, because requestInterstitialAd and
						// loadBannerAd both use them.
						initInterstitialAd();
						initBannerAd();
						mediationReady = true;
						// A zero delay queues the first load at once; the task then reposts itself
						// every 5 * 60000 = 300000 ms until onDestroy removes it.
						handler.postDelayed(bannerRefreshTask, 0);
					}
				});
	}

	/**
	 * Created while the activity is being constructed on the main thread, so the refresh task runs
	 * on the UI thread and can change bannerContainer.
	 */
	Handler handler = new Handler();
	/**
	 * Posted only from the SDK success callback and removed in onDestroy; each run loads a banner
	 * and then schedules the next run.
	 */
	Runnable bannerRefreshTask = new Runnable() {
		@Override
		public void run() {
			loadBannerAd();
			// 设置下一次执行的延迟时间
			handler.postDelayed(this, 5*60000);  // 5分钟刷新一次
		}
	};

	/**
	 * Destroys the previous banner and clears the container before each load, so successive
	 * refreshes never stack banners on top of each other.
	 */
	private void loadBannerAd(){
		if (bannerAdView != null) {
			bannerAdView.destroy();
		}
		bannerContainer.removeAllViews();

		// Requests a 640x320 image drawn into a 600x90 view that is placed in bannerContainer and
		// tied to this activity.
		MMAdConfig config = new MMAdConfig();
		config.supportDeeplink=true;
		config.imageWidth=640;  // 设置理想ICON宽度
		config.imageHeight=320;  // 设置理想ICON高度
		config.viewWidth=600;
		config.viewHeight=90;
		config.setBannerContainer(bannerContainer);
		config.setBannerActivity(this);
		bannerAd.load(config, new MMAdBanner.BannerAdListener() {
					@Override
					public void onBannerAdLoadError(MMAdError error) {
					}
					@Override
					public void onBannerAdLoaded(List<MMBannerAd> list) {
						// A null or empty list is ignored; otherwise only the first banner is kept
						// and shown.
						if (list!=null && list.size()>0){
							bannerAdView = list.get(0);
							showBannerAd();
						}
					}
				}
		);
	}

	/**
	 * When mediation is ready it opens the wait dialog first, and one of the two observers in
	 * initInterstitialAd closes it when the load finishes.
	 */
	private void requestInterstitialAd() {
		if (!mediationReady){
			showToast("请稍后再试");
			return;
		}
		showWaitDialog();
		interstitialViewModel.loadInterstitialAd();
	}

	/**
	 * Shows bannerAdView, which onBannerAdLoaded sets just before this call, in the container
	 * named in the load config; the listener only logs.
	 */
	private void showBannerAd(){
		bannerAdView.show(new MMBannerAd.AdBannerActionListener() {
							  @Override
							  public void onAdShow() {
								  Log.d("AndroidLauncher", "onAdShow");
							  }
							  @Override
							  public void onAdDismissed() {
								  Log.d("AndroidLauncher", "onAdDismissed");
							  }
							  @Override
							  public void onAdClicked() {
								  Log.d("AndroidLauncher", "onAdClicked");
							  }
							  @Override
							  public void onAdRenderFail(int errorCode, String message) {
								  Log.d("AndroidLauncher", "onAdRenderFail");
							  }
						  }
		);
	}

	/**
	 * Sizes the dialog to 80% of the display width after show; for example, a 1080 px wide display
	 * gives an 864 px wide dialog.
	 */
	private void showExitDialog(){
		ExitDialog dialog = new ExitDialog(this );

		TextView tvTitle = dialog.findViewById(R.id.tv_title);
		tvTitle.setText(R.string.dialog_exit_title);

		Button btnCancel = dialog.findViewById(R.id.btn_cancel);
		Button btnOk = dialog.findViewById(R.id.btn_ok);

		dialog.show();

		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = (int)(display.getWidth() * 0.8);

		dialog.getWindow().setAttributes(layoutParams);

		btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                FC_StartGame.isOnBack=true;
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				dialog.dismiss();
				// Ok finishes the activity and then ends the whole process with System.exit(0).
				AndroidLauncher.this.finish();
				System.exit(0);
            }
        });
	}

	/**
	 * Reads the ad from LiveData rather than the field; posting null in onAdShow stops a later
	 * redelivery of the last value from showing the same ad again.
	 */
	private void showInterstitialAd(){
		MMInterstitialAd ad = interstitialViewModel.getInterstitialAdData().getValue();
		ad.show(new MMInterstitialAd.AdInsertActionListener() {

			@Override
			public void onAdShow() {
				Log.d("AndroidLauncher", "onAdShown");
				interstitialViewModel.getInterstitialAdData().postValue(null);
			}

			@Override
			public void onAdDismissed() {
				Log.d("AndroidLauncher", "onAdDismissed");
				// Restores immersive mode once the ad closes.
				hideSystemUi();
			}

			@Override
			public void onAdClicked() {
				Log.d("AndroidLauncher", "onAdClicked");
			}

			@Override
			public void onAdRenderFail(int errorCode, String message) {
				Log.d("AndroidLauncher", "onAdRenderFail");
			}
		});
	}

	/**
	 * Consent dialog whose tip text contains two links: the first key opens UserAgreementActivity
	 * and the second opens PrivacyPolicyActivity.
	 */
	private void showPrivacyDialog(){
		final Activity activity= this;
		PrivacyDialog dialog = new PrivacyDialog(this );
		TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
		TextView btn_exit = dialog.findViewById(R.id.btn_exit);
		TextView btn_enter = dialog.findViewById(R.id.btn_enter);

		dialog.show();

		String tipText = getResources().getString(R.string.privacy_tips);
		String tipKey1 = getResources().getString(R.string.privacy_tips_key1);
		String tipKey2 = getResources().getString(R.string.privacy_tips_key2);

		// Both key strings must occur in privacy_tips, because setSpan rejects the range that an
		// index of -1 would give; a 6-character key found at index 12 is styled over [12, 18).
		int index1 = tipText.indexOf(tipKey1);
		int index2 = tipText.indexOf(tipKey2);

		SpannableString styledText = new SpannableString(tipText);

		styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)),
				index1, index1 + tipKey1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)),
				index2, index2 + tipKey2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		// With dip set to true, the size is 18 density-independent pixels rather than raw pixels.
		styledText.setSpan(new AbsoluteSizeSpan(18, true),
				index1, index1 + tipKey1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		styledText.setSpan(new AbsoluteSizeSpan(18, true),
				index2, index2 + tipKey2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		// updateDrawState removes the underline, so the links are marked only by their blue color
		// and larger size.
		styledText.setSpan(new ClickableSpan() {
			public void onClick(View tv) {
				Intent intent = new Intent(activity, UserAgreementActivity.class);
				startActivity(intent);
			}
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
			}
		}, index1, index1 + tipKey1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		styledText.setSpan(new ClickableSpan() {
			public void onClick(View tv) {
				Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
				startActivity(intent);
			}

			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
			}
		}, index2, index2 + tipKey2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		tv_privacy_tips.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
		tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance()); //开始响应点击事件
		tv_privacy_tips.setText(styledText);

		// Same 80%-of-width sizing as the exit dialog, applied after show.
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = (int)(display.getWidth() * 0.8);

		dialog.getWindow().setAttributes(layoutParams);

		// Exit stores false and finishes without starting the SDK, so the dialog appears again on
		// the next launch.
		btn_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				SharedPrefsUtil.put(activity, "sp_privacy", false);
				finish();
			}
		});
		// Enter stores consent so later launches skip the dialog, then starts the SDK at once for
		// this session.
		btn_enter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				SharedPrefsUtil.put(activity, "sp_privacy", true);
				initMediationSdk();
			}
		});
	}

	/**
	 * Goes through runOnUiThread, so any thread may call it; WaitDialog.dismiss does nothing when
	 * no dialog is showing.
	 */
	public void dismissWaitDialog(){
		Log.d("AndroidLauncher", "closeWaitDiaolog");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WaitDialog.getInstance().dismiss();
			}
		});
	}

	@Override
	public void getAchivements() {
		Log.d("AndroidLauncher", "getAchivements");
	}

	@Override
	public Lifecycle getLifecycle() {
		return lifecycleRegistry;
	}

	@Override
	public void gogoGoogleRank() {
		Log.d("AndroidLauncher", "gogoGoogleRank");
	}

	@Override
	public void unlockAchievementByPlayCount() {
		Log.d("AndroidLauncher", "unlockAchievementByPlayCount");
	}

	/**
	 * Zero means no request has been accepted yet, which skips the one-minute check.
	 */
	private long lastInterstitialTime=0;
	@Override
	public void lalala() {
		Log.d("AndroidLauncher", "lalala");
		Log.d("AndroidLauncher", "lalala A: "+lastInterstitialTime);
		// at most one interstitial request per minute
		if (lastInterstitialTime != 0) {
			// If the last accepted call was at t=100000 ms, a call at 150000 returns here and a
			// call at 160000 goes on and resets the timestamp.
			if (System.currentTimeMillis() < (lastInterstitialTime + 60000)) {
				return;
			}
		}
		// The timestamp is set before the request, so a call that requestInterstitialAd refuses
		// still starts a new 60-second window.
		lastInterstitialTime=System.currentTimeMillis();
		Log.d("AndroidLauncher", "lalala B: "+lastInterstitialTime);
		requestInterstitialAd();
	}

	/**
	 * Builds the dialog through runOnUiThread because this callback can arrive from the game
	 * rather than the UI thread.
	 */
	@Override
	public void onBack() {
		Log.d("AndroidLauncher", "onBack");

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showExitDialog();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Forwards activity lifecycle events to lifecycleRegistry; without it the registry would
		// not reach STARTED and the interstitial observers would never receive values.
		ReportFragment.injectIfNeededIn(this);

		// Window features must be requested before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		hideSystemUi();

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		game = new FC_FlyCatGame();
		game.setFc_IActivityListeren(this);

		// initializeForView returns the libGDX view that renders the game; it goes into the
		// RelativeLayout first so the banner container added later draws above it.
		View gameView = initializeForView(game, config);
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(gameView);

		bannerContainer = new FrameLayout(this);

		// Pinned to the bottom and stretched between the left and right edges, so the banner
		// overlays the bottom of the game view.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		layout.addView(bannerContainer, params);
		setContentView(layout);

		// Consent is checked last, after bannerContainer is in the layout, because a successful
		// SDK start immediately queues a banner load into it.
		checkPrivacy();
	}

	/**
	 * Removes the refresh task so it can no longer reschedule itself, then releases the last
	 * interstitial and the current banner.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(bannerRefreshTask);
		if (interstitialAd != null){
			interstitialAd.onDestroy();
		}
		if (bannerAdView != null){
			bannerAdView.destroy();
		}
	}

	@Override
	public void onHideAd() {
		Log.d("AndroidLauncher", "onHideAd");
	}

	/**
	 * Closes any wait dialog when the activity leaves the foreground, so the spinner does not stay
	 * up.
	 */
	@Override
	public void onPause() {
		super.onPause();
		dismissWaitDialog();
	}

	/**
	 * Marking CREATED before state is saved makes the LiveData observers inactive, so no ad result
	 * is delivered after state has been saved.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		lifecycleRegistry.markState(Lifecycle.State.CREATED);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onShowAd() {
		Log.d("AndroidLauncher", "onShowAd");
	}

	@Override
	public void onShowSplashAd(int count) {
		Log.d("AndroidLauncher", "onShowSplashAd");
	}

	@Override
	public void submitPPE(int win, int id) {
		Log.d("AndroidLauncher", "submitPPE");
	}

	@Override
	public void submitScore(long score) {
		Log.d("AndroidLauncher", "submitScore");
	}

	@Override
	public void unlockAchievementByScore(int score) {
		Log.d("AndroidLauncher", "unlockAchievementByScore");


	}

	/**
	 * The first call creates the toast with the application context; later calls reuse it, setting
	 * the new text and a long duration before showing it again.
	 */
	public void showToast(final String toastMessage) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (toast != null) {
					toast.setText(toastMessage);
					toast.setDuration(Toast.LENGTH_LONG);
				} else {
					toast = Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_LONG);
				}
				toast.show();
			}
		});
	}

	/**
	 * Opens the shared spinner on the UI thread, with this activity as the dialog's context.
	 */
	public void showWaitDialog(){
		Log.d("AndroidLauncher", "showWaitDiaolog");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WaitDialog.getInstance().show(AndroidLauncher.this);
			}
		});
	}
}
