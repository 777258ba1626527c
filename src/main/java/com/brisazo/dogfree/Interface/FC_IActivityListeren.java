/*
 * Declares host-side callbacks for scores, achievements, ranking, back navigation and ad display,
 * with no bodies here.
 */
package com.brisazo.dogfree.Interface;

public interface FC_IActivityListeren {
    void lalala();

    void submitScore(long score);

    void getAchivements();

    void onBack();

    void unlockAchievementByPlayCount();

    void unlockAchievementByScore(int score);

    void submitPPE(int win, int id);

    void gogoGoogleRank();

    void onShowSplashAd(int count);

    void onShowAd();

    void onHideAd();
}
