/*
 * Acts as the libGDX Game entry point. create sets up logging, screen size and back-key capture,
 * registers the instance in FC_Config.Game and opens the load screen. The remaining public methods
 * forward achievement, ad, score and back calls to an optional FC_IActivityListeren given through
 * setFc_IActivityListeren. Each forwarding method does nothing while no listener is set.
 */
package com.brisazo.dogfree;

import com.brisazo.dogfree.Interface.FC_IActivityListeren;
import com.brisazo.dogfree.Screen.FC_LoadScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import app.util.ScreenCamera;
import app.util.Logger;

/**
 * 游戏主对象 
 */
public class FC_FlyCatGame extends Game
{
    private FC_IActivityListeren fc_IActivityListeren;

    @Override
    public void create()
    {
        Logger.debugEnabled = false;
        ScreenCamera.screenWidth = FC_Config.WIDTH;
        ScreenCamera.screenHeight = FC_Config.HEIGHT;
        // Catching the back key keeps the system from handling it, so the game's screens receive
        // it instead.
        Gdx.input.setCatchBackKey(true);
        // Set before setScreen so the load screen, created on the next line, can already reach the
        // game through FC_Config.
        FC_Config.Game = this;
        setScreen(new FC_LoadScreen());
    }

    @Override
    public void dispose()
    {
        // Calling super.dispose first lets the current screen hide before the asset manager is
        // cleared and dropped.
        super.dispose();
        FC_Context.Asset_Manager.clear();
        FC_Context.Asset_Manager = null;
    }

    public void getAchivements()
    {
        if (fc_IActivityListeren != null)
            fc_IActivityListeren.getAchivements();
    }

    public void gogoGoogleRank()
    {
        if (fc_IActivityListeren != null)
            fc_IActivityListeren.gogoGoogleRank();
    }

    public void lalala()
    {
        if (fc_IActivityListeren != null)
            fc_IActivityListeren.lalala();
    }

    public void onBack()
    {
        if (fc_IActivityListeren != null)
            fc_IActivityListeren.onBack();
    }

    public void onHideAd()
    {
        if (fc_IActivityListeren != null)
            fc_IActivityListeren.onHideAd();
    }

    public void onShowAd()
    {
        if (fc_IActivityListeren != null)
            fc_IActivityListeren.onShowAd();
    }

    public void onShowSplashAd()
    {
        if (fc_IActivityListeren != null)
            fc_IActivityListeren.onShowSplashAd(FC_Context.Data_Manager.getCountPreperSplash());
    }

    public void setFc_IActivityListeren(FC_IActivityListeren fc_IActivityListeren)
    {
        this.fc_IActivityListeren = fc_IActivityListeren;
    }

    public void submitPPE(int times, int score)
    {
        if (fc_IActivityListeren != null)
            fc_IActivityListeren.submitPPE(times, score);
    }

    public void submitScore(long score)
    {
        if (fc_IActivityListeren != null)
            fc_IActivityListeren.submitScore(score);
    }

    public void unlockAchievementByPlayCount()
    {
        if (fc_IActivityListeren != null)
            fc_IActivityListeren.unlockAchievementByPlayCount();
    }

    public void unlockAchievementByScore(int score)
    {
        if (fc_IActivityListeren != null)
            fc_IActivityListeren.unlockAchievementByScore(score);
    }
}
