/*
 * Exercises the rank view that opens over the title screen, and the rank list behind it, through a
 * GameRunner that taps the screen, steps frames and reads private state by reflection via field.
 * Game state is written and read inside runner.run or runner.call, as the rest of this suite does.
 * The first test stores three scores out of order, opens the view, and checks the order shown and
 * the input handover both ways. The second test overfills the list and reads it back through a new
 * data manager.
 */
package com.brisazo.dogfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.brisazo.dogfree.Manager.FC_DataManager;
import com.brisazo.dogfree.Model.FC_RankData;
import com.brisazo.dogfree.Screen.FC_RankScreen;
import com.brisazo.dogfree.Screen.FC_StartGame;

import org.junit.Test;

import java.util.List;

import static com.brisazo.dogfree.GameRunner.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 8: the rank view over the title screen, and the rank list it shows. */
public class RankTest {
    @Test
    public void rankViewListsStoredEntriesBestFirstAndBackReturns() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            runner.waitForTitle();
            runner.run(() -> {
                // The scores go in as 300, 900, 50, so a best-first list (900, 300, 50) can only
                // come from sorting, not from the order of insertion.
                FC_Context.Data_Manager.updateRankData(new FC_RankData(300, "00:30"));
                FC_Context.Data_Manager.updateRankData(new FC_RankData(900, "01:10"));
                FC_Context.Data_Manager.updateRankData(new FC_RankData(50, "00:05"));
            });
            FC_StartGame title = (FC_StartGame) runner.game.getScreen();
            FC_RankScreen rank = field(title, "rankScreen");
            // This tap is expected to open the rank view: the host records "gogoGoogleRank", the
            // title's isRun drops to false, and the rank view's uiLayout becomes processor 0 of
            // the input multiplexer.
            runner.tap(660, 275);
            assertTrue(runner.hostCalls.contains("gogoGoogleRank"));
            assertFalse(field(title, "isRun"));
            assertSame(field(rank, "uiLayout"), runner.call(() -> ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(0)));
            List<FC_RankData> shown = field(rank, "rankDatas");
            assertEquals(900, shown.get(0).score);
            assertEquals(50, shown.get(2).score);
            // A few frames let the rank view draw before it is left.
            runner.frames(5);

            // This tap is expected to close the rank view: the title runs again and its own
            // uiLayout is back at processor 0.
            runner.tap(400, 70);
            assertTrue(field(title, "isRun"));
            assertSame(field(title, "uiLayout"), runner.call(() -> ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(0)));
        }
    }

    @Test
    public void dataManagerKeepsTheBestTenAndReadsThemBack() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            runner.waitForTitle();
            List<FC_RankData> reread = runner.call(() -> {
                // Eleven entries with scores 10 to 110, where i = 11 gives 110 and "00:21". Only
                // ten are kept, so the lowest score, 10, drops and 20 ends up at index 9.
                for (int i = 1; i <= 11; i++) FC_Context.Data_Manager.updateRankData(new FC_RankData(i * 10, "00:" + (10 + i)));
                // A new FC_DataManager is built, so the assertions check what a separate instance
                // reads rather than the list held by FC_Context.Data_Manager.
                return new FC_DataManager().getRankDatas();
            });
            assertEquals(10, reread.size());
            assertEquals(110, reread.get(0).score);
            assertEquals("00:21", reread.get(0).time);
            assertEquals(20, reread.get(9).score);
        }
    }
}
