/*
 * Opens the tutorial by tapping the title's Demo button and walks through it. Back pressed in the
 * demo must lead to the title without the host's onBack. On a second visit the player must stand
 * on the demo's own road list, with no other roads on the stage. Four taps then set the step to 1,
 * 2, 3 and 4 and the ship's label to 2/5 through 5/5, each followed by a wait until play is paused
 * again. A final tap after the demo is over returns to the title without moving the step.
 */
package com.brisazo.dogfree;

import com.badlogic.gdx.Input;
import com.brisazo.dogfree.Enum.FC_PlayerStatus;
import com.brisazo.dogfree.Enum.FC_WeaponStatus;
import com.brisazo.dogfree.Helper.FC_CreateRoadProp;
import com.brisazo.dogfree.Model.FC_RoadActor;
import com.brisazo.dogfree.Model.FC_PlayerActor;
import com.brisazo.dogfree.Model.FC_ShipActor;
import com.brisazo.dogfree.Screen.FC_GameDemo;
import com.brisazo.dogfree.Screen.FC_StartGame;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;

import static com.brisazo.dogfree.GameRunner.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 7: the tutorial, opened from the title's Demo button. */
public class DemoTest {
    /**
     * Taps world (660, 340), the Demo button, and waits until the demo is the current screen.
     */
    static FC_GameDemo openDemo(GameRunner runner) throws Exception {
        runner.waitForTitle();
        runner.tap(660, 340);
        runner.waitUntil("the demo", () -> runner.game.getScreen() instanceof FC_GameDemo);
        return (FC_GameDemo) runner.game.getScreen();
    }

    @Test
    public void waitsForATapAtEachStepThenReturnsToTheTitle() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            openDemo(runner);
            runner.press(Input.Keys.BACK);
            runner.waitForTitle();
            assertFalse("Back in the demo is no Back on the title", runner.hostCalls.contains("onBack"));

            FC_GameDemo demo = openDemo(runner);
            FC_ShipActor ship = field(demo, "headActor");
            FC_PlayerActor player = field(demo, "playerActor");
            FC_CreateRoadProp roads = field(demo, "createRoadProp");
            assertSame("the player stands on the demo's roads", roads.getAllRoad(), field(player, "allRoad"));
            // Counted inside call, so the stage's actor array is not read while a frame changes
            // it.
            assertEquals("no other roads on the stage", roads.getAllRoad().size(), (int) runner.call(() -> {
                int n = 0;
                for (Actor actor : ((Stage) field(demo, "stage")).getActors()) if (actor instanceof FC_RoadActor) n++;
                return n;
            }));
            runner.frames(5);
            // Before any tap, the demo sits paused and the ship shows 1/5.
            assertFalse(FC_Config.isPlay);
            assertEquals("1/5", field(ship, "nowScore"));
            for (int step = 1; step <= 4; step++) {
                runner.tap(400, 240);
                assertEquals(step, (int) field(demo, "step"));
                assertEquals((step + 1) + "/5", field(ship, "nowScore"));
                // At step 4 the hook's status must reach Hit before the pause is awaited.
                if (step == 4) runner.waitUntil("the hook catches", () -> player.getWeapon().getStatus() == FC_WeaponStatus.Hit);
                runner.waitUntil("the pause after step " + step, () -> !FC_Config.isPlay);
                if (step == 3) assertEquals("the jump before the hook", FC_PlayerStatus.Jump, runner.call(player::getStatus));
            }
            runner.waitUntil("the end of the demo", () -> RunTest.call(() -> field(demo, "isOver")));
            // The player must still be alive when the demo is over.
            assertNotEquals(FC_PlayerStatus.Delete, runner.call(player::getStatus));
            runner.tap(400, 240);
            assertTrue(runner.call(() -> runner.game.getScreen() instanceof FC_StartGame));
            assertEquals("the last tap only leaves", 4, (int) field(demo, "step"));
            assertFalse(FC_Config.isPlay);
            // Disposed on the render thread, where its resources were created.
            runner.run(demo::dispose);
        }
    }
}
