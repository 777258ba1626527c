/*
 * Stand-in for the Xiaomi ad mediation SDK, which cannot be had here: only the members the
 * launcher calls, answering on the calling thread.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdDismissed();

        void onAdClicked();

        void onAdRenderFail(int errorCode, String message);
    }

    private final MMAdConfig config;
    private View view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    /** Puts a plain grey strip of the configured size into the banner container. */
    public void show(AdBannerActionListener listener) {
        ViewGroup container = config.getBannerContainer();
        view = new View(container.getContext());
        view.setBackgroundColor(Color.GRAY);
        container.addView(view, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
