/*
 * Plays runs started from the title's Start button and checks the state the main game keeps, read
 * by reflection. startRun is the shared entry point: it taps Start, waits for FC_MainGame and then
 * for the player to land, so the tests begin from the same standing player. The first test follows
 * scoring, the ship's score label, road growth, and the jump, hook and swing states. The second
 * pushes the score over the level threshold. The third drives FC_CreateRoadProp directly at the
 * top level and needs no run.
 */
package com.brisazo.dogfree;

import com.brisazo.dogfree.Enum.FC_PlayerStatus;
import com.brisazo.dogfree.Enum.FC_WeaponStatus;
import com.brisazo.dogfree.Helper.FC_CreateRoadProp;
import com.brisazo.dogfree.Model.FC_PlayerActor;
import com.brisazo.dogfree.Model.FC_ShipActor;
import com.brisazo.dogfree.Screen.FC_MainGame;

import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;

import static com.brisazo.dogfree.GameRunner.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 3: a run from the title's Start button. */
public class RunTest {
    /**
     * Both run tests depend on this wait: the player must be in Normal status at exactly Y 90
     * before any tap, or a jump could start mid-fall.
     */
    static FC_MainGame startRun(GameRunner runner) throws Exception {
        runner.waitForTitle();
        runner.tap(660, 405);
        runner.waitUntil("a run", () -> runner.game.getScreen() instanceof FC_MainGame);
        FC_MainGame run = (FC_MainGame) runner.game.getScreen();
        FC_PlayerActor player = field(run, "playerActor");
        runner.waitUntil("the player lands", () -> player.getStatus() == FC_PlayerStatus.Normal && player.getY() == 90);
        return run;
    }

    static int score(FC_MainGame run) throws Exception {
        return field(run, "nowScore");
    }

    @Test
    public void playerLandsScoresJumpsHooksAndSwings() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            FC_MainGame run = startRun(runner);
            FC_PlayerActor player = field(run, "playerActor");
            FC_CreateRoadProp roads = field(run, "createRoadProp");
            // silver (5) then gold (50) on the start road, each with its particle
            runner.waitUntil("a silver prop", () -> call(() -> score(run)) >= 5);
            // particleTime0 holds a millisecond time. If it lies within 5000 ms of now, the
            // particle was set off around the silver pickup.
            long silverTime = field(player, "particleTime0");
            assertTrue(System.currentTimeMillis() - silverTime < 5000);
            runner.waitUntil("a gold prop", () -> call(() -> score(run)) >= 60);
            // Silvers are worth 5 and golds 50. Two silvers and one gold give 60, and 60 % 50 =
            // 10, which is the remainder this check expects.
            assertEquals(10, call(() -> score(run)) % 50);
            FC_ShipActor ship = field(run, "shipActor");
            // The ship shows the score zero-padded to six digits, so a score of 60 reads "000060".
            assertEquals(String.format("%06d", score(run)), field(ship, "nowScore"));
            assertTrue("new segments", roads.getAllRoad().size() > 6);

            // A full tap is expected to start a jump. Holding a second touch fires the hook, which
            // sets Jump1 once it hits, then Jump2. Releasing the touch lets the player fall back
            // to Normal.
            runner.tap(400, 240);
            runner.waitUntil("a jump", () -> player.getStatus() == FC_PlayerStatus.Jump);
            runner.touchDown(400, 240);
            runner.waitUntil("the hook catches", () -> player.getWeapon().getStatus() == FC_WeaponStatus.Hit);
            assertEquals(FC_PlayerStatus.Jump1, runner.call(player::getStatus));
            runner.waitUntil("the second jump", () -> player.getStatus() == FC_PlayerStatus.Jump2);
            runner.touchUp(400, 240);
            runner.waitUntil("landing", () -> player.getStatus() == FC_PlayerStatus.Normal);
        }
    }

    @Test
    public void scorePast1200RaisesTheLevel() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            FC_MainGame run = startRun(runner);
            runner.call(() -> {
                // 1190 is set just under the 1200 threshold, so the next pickup crosses it. It is
                // set inside runner.call so that the write goes through the runner, like every
                // other game-state change here.
                GameRunner.setField(run, "nowScore", 1190);
                return null;
            });
            runner.waitUntil("level 1", () -> FC_Config.GameLevel == 1);
            // At level 1 the test expects a move speed of 580, the speed label visible, and 30
            // light actors in the light-speed effect.
            assertEquals(580, FC_Config.MoveSpeed, 0);
            assertTrue(runner.call(() -> ((com.badlogic.gdx.scenes.scene2d.Actor) field(run, "speedLabelActor")).isVisible()));
            assertEquals(30, ((com.brisazo.dogfree.Model.FC_LightSpeed) field(run, "lightSpeed")).lightActors.size());
        }
    }

    @Test
    public void aSegmentAtTheTopLevelFallsBackToItsOwnMaps() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            runner.waitForTitle();
            int added = runner.call(() -> {
                // The level is forced to 5 before any builder exists, so each create() runs at the
                // top level. The 20 fresh builders share one Stage, which is disposed afterwards.
                // The sum of roads added must be positive.
                FC_Config.GameLevel = 5;
                Stage stage = new Stage();
                int roads = 0;
                // either half of create()'s coin toss, many times over: level 6 has no maps
                for (int i = 0; i < 20; i++) {
                    FC_CreateRoadProp builder = new FC_CreateRoadProp(stage, false);
                    int before = builder.getAllRoad().size();
                    builder.create();
                    roads += builder.getAllRoad().size() - before;
                }
                stage.dispose();
                return roads;
            });
            assertTrue(added > 0);
        }
    }

    /**
     * Any exception from the Callable comes back as a RuntimeException with the original as its
     * cause, so the helper fits in lambdas that cannot throw checked exceptions.
     */
    static <T> T call(java.util.concurrent.Callable<T> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
