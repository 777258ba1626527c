/*
 * Starts the desktop launcher's "edit" and "particles" games under GameRunner and drives them with
 * touches, key presses and a raw cursor callback. The editor test runs as one sequence. The
 * palette places a road and a prop, S prints the layout as JSON to stdout, and a drag moves a prop
 * before a double touch removes it. D scrolls the camera and RIGHT shifts the pieces. L reloads
 * ../Map/Data.json and C clears everything but the palette. The particle test checks that the
 * comet emitter follows the pointer.
 */
package com.brisazo.dogfree.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.brisazo.dogfree.GameRunner;
import com.brisazo.dogfree.Helper.FC_CreateRoadProp;
import com.brisazo.dogfree.Model.FC_PropActor;
import com.brisazo.dogfree.Model.FC_RoadActor;
import com.brisazo.dogfree.Screen.FC_MapEditScreen;
import com.brisazo.dogfree.Screen.FC_TestScreen;

import org.junit.Test;
import org.lwjgl.glfw.GLFWCursorPosCallback;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.brisazo.dogfree.GameRunner.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 9 and 10: the desktop tools, started as the launcher's "edit" and "particles". */
public class ToolsTest {
    @Test
    public void mapEditorPlacesSavesLoadsAndClears() throws Exception {
        try (GameRunner runner = new GameRunner(DesktopLauncher.createGame("edit"))) {
            runner.waitUntil("the editor", () -> runner.game.getScreen() instanceof FC_MapEditScreen);
            FC_MapEditScreen editor = (FC_MapEditScreen) runner.game.getScreen();
            List<Button> palette = field(editor, "buttons");
            // The palette needs exactly one button per road in roadData0 plus one per prop in
            // propData.
            assertEquals(FC_CreateRoadProp.roadData0.size() + FC_CreateRoadProp.propData.size(), palette.size());
            List<FC_RoadActor> roads = field(editor, "allRoadActors");
            List<FC_PropActor> props = field(editor, "allPropActors");

            // Two palette touches are expected to place road 0 at X 400 and prop 1 at Y 240, as
            // the first entries of allRoadActors and allPropActors.
            runner.touchDown(20, 20);
            runner.touchUp(20, 20);
            runner.touchDown(60, 60);
            runner.touchUp(60, 60);
            assertEquals(0, roads.get(0).getRoadID());
            assertEquals(400, roads.get(0).getX(), 0);
            assertEquals(1, props.get(0).getPropId());
            assertEquals(240, props.get(0).getY(), 0);

            // System.out is swapped for a buffer so the JSON printed by the S key can be parsed.
            // The finally block restores it even if the press throws.
            PrintStream out = System.out;
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            try {
                runner.press(Input.Keys.S);
            } finally {
                System.setOut(out);
            }
            // One press must print exactly one line, and that line must be a whole JSON object.
            String[] lines = printed.toString("UTF-8").trim().split("\n");
            assertEquals("one save per press", 1, lines.length);
            JSONObject saved = new JSONObject(lines[0]);
            JSONObject road = saved.getJSONArray("Road").getJSONObject(0);
            // The saved road must carry ID 0, X 400, Y 0 and L 200.
            assertEquals("0 400 0 200", road.getInt("ID") + " " + road.getInt("X") + " " + road.getInt("Y") + " " + road.getInt("L"));
            assertEquals(1, saved.getJSONArray("Prop").getJSONObject(0).getInt("ID"));

            // a placed prop drags on the 20 px grid; a quick second touch removes it
            runner.touchDown(415, 225);
            // The runner has no drag helper, so touchDragged is called on the current input
            // processor directly. The drop point is expected to leave the prop at 480, 360.
            runner.run(() -> Gdx.input.getInputProcessor().touchDragged(500, 100, 0));
            runner.touchUp(500, 100);
            assertEquals("480.0 360.0", props.get(0).getX() + " " + props.get(0).getY());
            runner.touchDown(495, 105);
            runner.touchUp(495, 105);
            runner.touchDown(495, 105);
            runner.touchUp(495, 105);
            assertTrue(props.isEmpty());
            // D scrolls the camera with the palette; RIGHT shifts every placed piece
            Camera camera = field(editor, "camera");
            runner.press(Input.Keys.D);
            assertTrue(camera.position.x > 400);
            // The palette scrolls with the camera: the first button's X stays at the camera's X
            // minus 400.
            assertEquals(camera.position.x - 400, palette.get(0).getX(), 0);
            float roadX = roads.get(0).getX();
            runner.press(Input.Keys.RIGHT);
            assertTrue(roads.get(0).getX() > roadX);

            // L loads the map file. The editor's roads are compared one by one with the same file
            // read through FileUtil: road ID 5 must load at Y 70 and every other road at Y 0.
            runner.press(Input.Keys.L);
            JSONObject file = new JSONObject(app.ui.FileUtil.readFile("../Map/Data.json"));
            JSONArray fileRoads = file.getJSONArray("Road");
            assertEquals(fileRoads.length(), roads.size());
            for (int i = 0; i < roads.size(); i++) {
                assertEquals(fileRoads.getJSONObject(i).getInt("ID"), roads.get(i).getRoadID());
                assertEquals(roads.get(i).getRoadID() == 5 ? 70 : 0, roads.get(i).getY(), 0);
            }
            assertEquals(file.getJSONArray("Prop").getJSONObject(1).getDouble("Y"), props.get(1).getY(), 0);

            // C must empty both lists and leave only the palette buttons on the stage.
            runner.press(Input.Keys.C);
            assertTrue(roads.isEmpty() && props.isEmpty());
            Stage stage = field(editor, "stage");
            assertEquals(palette.size(), stage.getActors().size);
        }
    }

    @Test
    public void particleToolDrawsTheCometUnderThePointer() throws Exception {
        try (GameRunner runner = new GameRunner(DesktopLauncher.createGame("particles"))) {
            runner.waitUntil("the particle tool", () -> runner.game.getScreen() instanceof FC_TestScreen);
            // the pointer moves to (300, 200) as GLFW reports a mouse motion
            Field motion = DefaultLwjgl3Input.class.getDeclaredField("cursorPosCallback");
            motion.setAccessible(true);
            GLFWCursorPosCallback pointer = (GLFWCursorPosCallback) motion.get(Gdx.input);
            runner.run(() -> pointer.invoke(0, 300, 200));
            // Twenty frames give the tool time to move the emitter and emit particles.
            runner.frames(20);
            List<ParticleEffect> effects = field(runner.game.getScreen(), "particlelist");
            ParticleEmitter comet = effects.get(0).getEmitters().first();
            assertEquals(300, comet.getX(), 0);
            // The emitter's Y is expected to be 480 - 200 = 280, counted from the opposite edge to
            // the cursor's Y.
            assertEquals(480 - 200, comet.getY(), 0);
            assertTrue(runner.call(comet::getActiveCount) > 0);
        }
    }
}
