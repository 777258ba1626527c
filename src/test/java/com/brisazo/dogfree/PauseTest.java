/*
 * Pauses a real run three ways: the pause button at world (35, 452), holding Escape, and the
 * game's own pause. The button and Escape must each stop play, show the pause panel and raise the
 * stored splash counter by one, and paused roads must not advance. The panel's buttons then
 * resume, restart at score 0, and leave for the title with a lalala host call.
 */
package com.brisazo.dogfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.brisazo.dogfree.Enum.FC_PlayerStatus;
import com.brisazo.dogfree.Helper.FC_CreateRoadProp;
import com.brisazo.dogfree.Model.FC_PlayerActor;
import com.brisazo.dogfree.Screen.FC_MainGame;
import com.brisazo.dogfree.Screen.FC_StartGame;

import org.junit.Test;

import app.ui.SpriteManager;

import static com.brisazo.dogfree.GameRunner.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 4: pause, resume, restart and menu in a run. */
public class PauseTest {
    static boolean visible(FC_MainGame run, String name) throws Exception {
        return ((SpriteManager) field(run, "uiLayout")).findSprite(name).isVisible();
    }

    static int splashCount() {
        // Reads the counter from the game's preferences, which GameRunner keeps in a fresh folder,
        // so it starts at 0.
        return Gdx.app.getPreferences("com.RuiYou.FlyCat").getInteger("countprepersplash", 0);
    }

    @Test
    public void pauseResumeEscapeRestartAndMenu() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            FC_MainGame run = RunTest.startRun(runner);
            FC_PlayerActor player = field(run, "playerActor");
            runner.tap(35, 452);
            assertFalse(FC_Config.isPlay);
            assertTrue(runner.call(() -> visible(run, "Button-4-0") && visible(run, "Button-5-0") && visible(run, "Button-6-0")));
            assertEquals(1, (int) runner.call(PauseTest::splashCount));
            assertTrue(runner.hostCalls.contains("onShowSplashAd"));
            FC_CreateRoadProp roads = field(run, "createRoadProp");
            // An unchanged getLastX over ten frames shows the road generator stays idle while
            // paused.
            float x = runner.call(roads::getLastX);
            runner.frames(10);
            assertEquals(x, runner.call(roads::getLastX), 0);

            runner.tap(325, 183);
            assertTrue(FC_Config.isPlay);
            assertFalse(runner.call(() -> visible(run, "Button-6-0")));

            // Escape is down for five frames, yet the counter rises by one, so holding the key
            // pauses only once.
            GameRunner.heldKeys.add(Input.Keys.ESCAPE);
            runner.frames(5);
            GameRunner.heldKeys.clear();
            assertFalse(FC_Config.isPlay);
            assertTrue(runner.call(() -> visible(run, "Button-6-0") && visible(run, "BackGround-8-0")));
            assertEquals("counted once while held", 2, (int) runner.call(PauseTest::splashCount));

            runner.tap(476, 183);
            assertTrue(FC_Config.isPlay);
            assertEquals(0, (int) field(run, "nowScore"));
            assertFalse(runner.call(() -> visible(run, "Button-5-0")));
            runner.waitUntil("the player lands again", () -> player.getStatus() == FC_PlayerStatus.Normal && player.getY() == 90);

            // Calls the game's pause on the render thread, as the system does when the app leaves
            // the foreground.
            runner.run(runner.game::pause);
            assertFalse("leaving the app pauses the run", FC_Config.isPlay);
            assertTrue(runner.call(() -> visible(run, "Button-6-0")));
            // The tap at (400, 265) leads back to the title.
            runner.tap(400, 265);
            assertTrue(runner.call(() -> runner.game.getScreen() instanceof FC_StartGame));
            assertTrue(runner.hostCalls.contains("lalala"));
            runner.run(run::dispose);
        }
    }
}
