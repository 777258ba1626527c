/*
 * Runs AndroidLauncher under Robolectric through its real lifecycle and checks what the launcher
 * does before and after privacy consent. launch builds and resumes the activity, then drains the
 * main looper. launchAccepted stores consent first. bannerStrip finds the ad strip beside the game
 * view, and stored reads the consent flag. The tests cover the first-launch privacy dialog and its
 * links, the Exit and Enter buttons, banner refresh and its end on destroy, interstitial gating
 * and its spinner, the host calls that only log, and the exit dialog raised by onBack.
 */
package com.dalmelia.flycat.mi;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisazo.dogfree.Screen.FC_StartGame;
import com.dalmelia.privacy.PrivacyDialog;
import com.dalmelia.privacy.PrivacyPolicyActivity;
import com.dalmelia.privacy.UserAgreementActivity;
import com.dalmelia.rzgpk.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.stream.Collectors;

import common.app.support.ExitDialog;
import common.app.support.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13 to 17: AndroidLauncher started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    /**
     * setup() drives create, start and resume. Idling the main looper then runs whatever those
     * steps posted, so the assertions see the settled state.
     */
    private static ActivityController<AndroidLauncher> launch() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static ActivityController<AndroidLauncher> launchAccepted() {
        // Consent is stored before launch, so the launcher starts as if the privacy dialog had
        // already been accepted.
        SharedPrefsUtil.put(RuntimeEnvironment.getApplication(), "sp_privacy", true);
        return launch();
    }

    private static ViewGroup bannerStrip(AndroidLauncher activity) {
        // The content's first child must hold exactly the game view at index 0 and the banner
        // strip at index 1. Otherwise the helper fails before any test reads the wrong child.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("game view and banner strip", 2, layout.getChildCount());
        return (ViewGroup) layout.getChildAt(1);
    }

    private static boolean stored() {
        // A missing key reads as true, so a false result can only come from an explicit write.
        return SharedPrefsUtil.get(RuntimeEnvironment.getApplication(), "sp_privacy", true);
    }

    @Test
    public void firstLaunchShowsThePrivacyTipsWithTwoLinks() {
        AndroidLauncher activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        assertTrue(bannerStrip(activity) instanceof FrameLayout);
        // Before consent, the strip exists but holds no banner.
        assertEquals("no ad before consent", 0, bannerStrip(activity).getChildCount());
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        int[] keys = {R.string.privacy_tips_key1, R.string.privacy_tips_key2};
        Class<?>[] opens = {UserAgreementActivity.class, PrivacyPolicyActivity.class};
        int[] pages = {R.string.user_agreement_text, R.string.privacy_policy_text};
        for (int i = 0; i < 2; i++) {
            // For each key phrase, the first character's spans must be blue, 18 dip and clickable.
            // The click must start the matching page, which is built from that same intent and
            // must show its text as the content's first child.
            int at = text.toString().indexOf(activity.getString(keys[i]));
            assertTrue(at >= 0);
            assertEquals(activity.getResources().getColor(R.color.colorBlue), text.getSpans(at, at + 1, ForegroundColorSpan.class)[0].getForegroundColor());
            AbsoluteSizeSpan size = text.getSpans(at, at + 1, AbsoluteSizeSpan.class)[0];
            assertTrue(size.getDip() && size.getSize() == 18);
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tips);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(opens[i].getName(), intent.getComponent().getClassName());
            // opens is a Class<?> array, so asSubclass gives buildActivity the Activity type it
            // needs.
            Activity page = Robolectric.buildActivity(opens[i].asSubclass(Activity.class), intent).setup().get();
            TextView pageText = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(page.getString(pages[i]), pageText.getText().toString());
        }
    }

    @Test
    public void exitStoresFalseAndCloses() {
        AndroidLauncher activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Exit must close the dialog, store false and finish the activity.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(stored());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enterStoresTrueStartsTheSdkAndRefreshesTheBanner() {
        AndroidLauncher activity = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        // Idling after Enter lets the posted SDK start and the first banner load run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored());
        ViewGroup strip = bannerStrip(activity);
        assertEquals(1, strip.getChildCount());
        Object first = strip.getChildAt(0);
        // idleFor moves Robolectric's clock ahead five minutes. The strip still holds one child,
        // but a different view, so a refresh replaces the banner rather than adding another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(1, strip.getChildCount());
        assertNotSame("a new banner after 5 minutes", first, strip.getChildAt(0));
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        ActivityController<AndroidLauncher> controller = launchAccepted();
        assertNull(ShadowDialog.getLatestDialog());
        ViewGroup strip = bannerStrip(controller.get());
        assertEquals(1, strip.getChildCount());
        // After destroy, the same five minutes must leave the strip empty, so the refresh is
        // expected to stop and the shown banner to be removed.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("no banner loads after onDestroy", 0, strip.getChildCount());
    }

    @Test
    public void interstitialWaitsForTheSdkShowsOnceAMinuteAndClosesTheSpinner() {
        // With no consent stored, the SDK never starts, and lalala must answer with this toast
        // rather than an ad.
        launch().get().lalala();
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());

        ActivityController<AndroidLauncher> controller = launchAccepted();
        AndroidLauncher activity = controller.get();
        // Visibility is cleared first, so the 5894 checked later can only come from the launcher
        // once the ad closes.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        activity.lalala();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof ProgressDialog && spinner.isShowing());
        // The stubbed interstitial calls onAdShow and then onAdDismissed in the same call, so one
        // idle is enough for the spinner to close and "onAdShown" to be logged.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(spinner.isShowing());
        assertTrue(ShadowLog.getLogsForTag("AndroidLauncher").stream().anyMatch(l -> l.msg.equals("onAdShown")));
        assertEquals("the closed ad restores full screen", 5894, activity.getWindow().getDecorView().getSystemUiVisibility());

        // The clock has not moved, so a second lalala must raise no new dialog, and the latest
        // dialog is still the closed spinner.
        activity.lalala();
        assertTrue("nothing requested within the minute", ShadowDialog.getLatestDialog() == spinner);

        // A fresh launch with no idle after lalala leaves the spinner showing, and pausing must
        // close it.
        controller = launchAccepted();
        controller.get().lalala();
        spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        controller.pause();
        assertFalse("onPause closes the spinner", spinner.isShowing());
    }

    @Test
    public void theOtherHostCallsLog() {
        AndroidLauncher activity = launchAccepted().get();
        activity.getAchivements();
        activity.gogoGoogleRank();
        activity.submitScore(120);
        activity.submitPPE(3, 120);
        activity.unlockAchievementByPlayCount();
        activity.unlockAchievementByScore(120);
        activity.onShowAd();
        activity.onHideAd();
        activity.onShowSplashAd(2);
        // The tagged messages are joined with spaces, so each host call's name only has to appear
        // somewhere in the log.
        String logged = ShadowLog.getLogsForTag("AndroidLauncher").stream().map(l -> l.msg).collect(Collectors.joining(" "));
        for (String call : new String[]{"getAchivements", "gogoGoogleRank", "submitScore", "submitPPE", "unlockAchievementByPlayCount",
                "unlockAchievementByScore", "onShowAd", "onHideAd", "onShowSplashAd"}) {
            assertTrue(call, logged.contains(call));
        }
    }

    @Test
    public void onBackAsksBeforeExitAndCancelReArmsBack() {
        AndroidLauncher activity = launchAccepted().get();
        // isOnBack is cleared first, so the final check shows that Cancel sets it back to true.
        FC_StartGame.isOnBack = false;
        activity.onBack();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        assertEquals(activity.getString(R.string.dialog_exit_title), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The Back key on the dialog must not close it.
        dialog.onBackPressed();
        assertTrue("only Cancel and OK close it", dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(FC_StartGame.isOnBack);
    }
}
