/*
 * Loads interstitial ads for the insert slot and publishes the results through two LiveData
 * streams. The loader is created and started once in the constructor. Each loadInterstitialAd call
 * builds a new config bound to the activity from setActivity, so setActivity must be called before
 * the first load. The listener posts the first returned ad to interstitialAdData, and posts to
 * errorData when the SDK fails or returns no ads.
 */
package com.dalmelia.flycat.mi;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.util.List;

public class InterstitialViewModel extends AndroidViewModel {
    private Activity activity;
    private final MutableLiveData<MMInterstitialAd> interstitialAdData;
    private final MutableLiveData<MMAdError> errorData;
    private final MMAdInterstitial interstitialAdLoader;
    /**
     * Uses postValue, which may be called from any thread, so observers always receive the values
     * on the main thread.
     */
    private final MMAdInterstitial.InsertAdListener insertAdListener = new MMAdInterstitial.InsertAdListener() {
        @Override
        public void onInsertAdLoadError(MMAdError e) {
            errorData.postValue(e);
        }

        @Override
        public void onInsertAdLoaded(List<MMInterstitialAd> lists) {
            if (lists != null && lists.size() > 0) {
                interstitialAdData.postValue(lists.get(0));
            } else {
                // A null or empty list becomes an error with code -100, so observers still get a
                // result and can close the wait dialog.
                errorData.postValue(new MMAdError(-100));
            }
        }
    };

    public InterstitialViewModel(Application application) {
        super(application);
        interstitialAdData = new MutableLiveData<MMInterstitialAd>();
        errorData = new MutableLiveData<MMAdError>();
        interstitialAdLoader = new MMAdInterstitial(getApplication(),AdConfig.INSERT_SLOT_ID);
        interstitialAdLoader.onCreate();
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    public MutableLiveData<MMInterstitialAd> getInterstitialAdData()
    {
        return interstitialAdData;
    }

    public MutableLiveData<MMAdError> getErrorData()
    {
        return errorData;
    }

    public void loadInterstitialAd()
    {
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink=true;
        // Asks for a full-screen portrait creative, 1080 wide by 1920 high, for both the image and
        // the view.
        config.imageHeight=1920;
        config.imageWidth=1080;
        config.viewWidth=1080;
        config.viewHeight=1920;
        config.setInsertActivity(activity);
        interstitialAdLoader.load(config, insertAdListener);
    }
}
