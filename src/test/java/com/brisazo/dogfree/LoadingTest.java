/*
 * Checks loading three ways. A normal start must reach the title with 15 sounds and tunes, maps
 * for each level from -2 to 5, road and prop data and a named polygon. A second load screen must
 * rebuild the road lists instead of adding to them. A 3000-point polygon string must parse in
 * full. With Map.json swapped for a cut-off file, the load screen must stop with otherEnd at 3 and
 * stay current.
 */
package com.brisazo.dogfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Files;
import com.brisazo.dogfree.Helper.FC_CreateRoadProp;
import com.brisazo.dogfree.Helper.FC_GetVector2ForXml;
import com.brisazo.dogfree.Screen.FC_LoadScreen;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: loading reaches the title screen, also from a second load screen; a broken data file stops on the splash in state 3. */
public class LoadingTest {
    @Test
    public void loadsEveryFileAndOpensTheTitle() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            runner.waitForTitle();
            assertEquals(15, FC_Context.Audio_Manager.All_Sound.size() + FC_Context.Audio_Manager.All_Music.size());
            for (int level = -2; level <= 5; level++) assertTrue("maps of level " + level, FC_Context.All_Map.containsKey(level));
            assertTrue(FC_CreateRoadProp.roadData0.size() > 0 && FC_CreateRoadProp.roadData1.size() > 0);
            assertEquals(2, FC_CreateRoadProp.propData.size());
            assertTrue(FC_Context.GetPolygon("Character-0-5") != null && FC_Context.Data_Manager != null);

            // Saved before the reload, so an appended list would come back at twice this size.
            int roads = FC_CreateRoadProp.roadData0.size();
            runner.run(() -> runner.game.setScreen(new FC_LoadScreen()));
            runner.waitForTitle();
            assertEquals("the road data is read again, not added twice", roads, FC_CreateRoadProp.roadData0.size());
            assertEquals(2, FC_CreateRoadProp.propData.size());
        }
    }

    @Test
    public void aLongPolygonIsReadWhole() throws Exception {
        StringBuilder xml = new StringBuilder("<bodies><body name=\"long\"><polygon>0,0");
        // Each point after the first is written as "i.5,i", so point 1 is (1.5, 1) and point 2999
        // is (2999.5, 2999). With the leading 0,0 that makes 3000 points and 6000 floats.
        for (int i = 1; i < 3000; i++) xml.append(',').append(i).append(".5,").append(i);
        List<FC_Polygon> polygons = new FC_GetVector2ForXml().LoadXml(new ByteArrayInputStream(xml.append("</polygon></body></bodies>").toString().getBytes()));
        assertEquals(1, polygons.get(0).vertor2s.size());
        float[] vertices = polygons.get(0).getFloat();
        assertEquals(6000, vertices.length);
        for (int i = 1; i < 3000; i++) {
            assertEquals(i + 0.5f, vertices[2 * i], 0);
            assertEquals(i, vertices[2 * i + 1], 0);
        }
    }

    @Test
    public void brokenMapFileStopsOnTheSplash() throws Exception {
        final File broken = File.createTempFile("Map", ".json");
        java.nio.file.Files.writeString(broken.toPath(), "[{\"Level\": -1, \"Road\": [");
        FC_FlyCatGame game = new FC_FlyCatGame() {
            @Override
            public void create() {
                // Swapped before super.create, so the game's own loading already sees the proxy;
                // the application has set Gdx.files by this point.
                final Files real = Gdx.files;
                // Only internal("Map.json") is redirected to the broken temporary file; every
                // other call reaches the real Files object.
                Gdx.files = (Files) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Files.class},
                        (proxy, method, args) -> method.getName().equals("internal") && args[0].equals("Map.json")
                                ? real.absolute(broken.getPath()) : method.invoke(real, args));
                super.create();
            }
        };
        try (GameRunner runner = new GameRunner(game)) {
            runner.waitUntil("the load error", () -> RunTest.call(() -> (int) GameRunner.field(game.getScreen(), "otherEnd") == 3));
            // Ten more frames check that the game stays on the load screen after the error.
            runner.frames(10);
            assertTrue(runner.call(() -> game.getScreen() instanceof FC_LoadScreen));
        }
    }
}
