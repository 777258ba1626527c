/*
 * Drives real runs to both endings. Left alone, a run ends when the player's status reaches
 * Delete. The score must then be the only rank entry, with a time of two digits, a colon and two
 * digits, and it must also be the best score, with one host submission of each kind. A score
 * pushed to 99990 must reach 100000 and open the game-over screen, which a tap leaves for the
 * title.
 */
package com.brisazo.dogfree;

import com.brisazo.dogfree.Enum.FC_PlayerStatus;
import com.brisazo.dogfree.Model.FC_PlayerActor;
import com.brisazo.dogfree.Model.FC_RankData;
import com.brisazo.dogfree.Screen.FC_GameOver;
import com.brisazo.dogfree.Screen.FC_MainGame;
import com.brisazo.dogfree.Screen.FC_StartGame;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static com.brisazo.dogfree.GameRunner.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 5 and 6: the end of a run, by falling or by reaching 100000 points. */
public class DeathTest {
    @Test
    public void fallingEndsTheRunAndKeepsTheScore() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            FC_MainGame run = RunTest.startRun(runner);
            FC_PlayerActor player = field(run, "playerActor");
            runner.waitUntil("the player falls", () -> player.getStatus() == FC_PlayerStatus.Delete);
            // Ten more frames pass before the checks, so the end of the run has been handled.
            runner.frames(10);
            int score = field(run, "nowScore");
            assertTrue(score > 0);
            List<FC_RankData> ranks = runner.call(() -> FC_Context.Data_Manager.getRankDatas());
            assertEquals(1, ranks.size());
            assertEquals(score, ranks.get(0).score);
            assertTrue(ranks.get(0).time.matches("\\d\\d:\\d\\d"));
            assertEquals(score, (int) runner.call(() -> FC_Context.Data_Manager.getMaxScore()));
            assertTrue(runner.call(() -> PauseTest.visible(run, "BackGround-4-0") && PauseTest.visible(run, "google_score")));
            assertFalse(runner.call(() -> PauseTest.visible(run, "Button-6-0")));
            // Exactly one of each is expected, so later end frames must not submit the score
            // again.
            assertEquals(1, Collections.frequency(runner.hostCalls, "submitScore"));
            assertEquals(1, Collections.frequency(runner.hostCalls, "submitPPE"));

            // tap takes world coordinates with y upward. On the end panel, (325, 183) reaches the
            // host's ranking call and (476, 183) starts a new run.
            runner.tap(325, 183);
            assertTrue(runner.hostCalls.contains("gogoGoogleRank"));
            runner.tap(476, 183);
            runner.waitUntil("a new run", () -> player.getStatus() == FC_PlayerStatus.Normal && player.getY() == 90);
            assertFalse(runner.call(() -> PauseTest.visible(run, "BackGround-4-0")));
        }
    }

    @Test
    public void reaching100000EndsTheRunOnTheGameOverScreen() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            FC_MainGame run = RunTest.startRun(runner);
            runner.call(() -> {
                // The score is set inside call, between frames; the run's own scoring has to carry
                // it across the remaining 10 points.
                GameRunner.setField(run, "nowScore", 99990);
                return null;
            });
            runner.waitUntil("the game-over screen", () -> runner.game.getScreen() instanceof FC_GameOver);
            assertEquals(100000, runner.call(() -> FC_Context.Data_Manager.getRankDatas()).get(0).score);
            assertEquals(100000, (int) runner.call(() -> FC_Context.Data_Manager.getMaxScore()));
            runner.frames(5);
            runner.tap(400, 240);
            // A touch anywhere on the game-over screen leads to the title.
            assertTrue(runner.call(() -> runner.game.getScreen() instanceof FC_StartGame));
        }
    }
}
