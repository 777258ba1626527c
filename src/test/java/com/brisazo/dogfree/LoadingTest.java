package com.brisazo.dogfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Files;
import com.brisazo.dogfree.Helper.FC_CreateRoadProp;
import com.brisazo.dogfree.Screen.FC_LoadScreen;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: loading reaches the title screen; a broken data file stops on the splash in state 3. */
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
        }
    }

    @Test
    public void brokenMapFileStopsOnTheSplash() throws Exception {
        final File broken = File.createTempFile("Map", ".json");
        java.nio.file.Files.writeString(broken.toPath(), "[{\"Level\": -1, \"Road\": [");
        FC_FlyCatGame game = new FC_FlyCatGame() {
            @Override
            public void create() {
                final Files real = Gdx.files;
                Gdx.files = (Files) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Files.class},
                        (proxy, method, args) -> method.getName().equals("internal") && args[0].equals("Map.json")
                                ? real.absolute(broken.getPath()) : method.invoke(real, args));
                super.create();
            }
        };
        try (GameRunner runner = new GameRunner(game)) {
            runner.waitUntil("the load error", () -> RunTest.call(() -> (int) GameRunner.field(game.getScreen(), "otherEnd") == 3));
            runner.frames(10);
            assertTrue(runner.call(() -> game.getScreen() instanceof FC_LoadScreen));
        }
    }
}
