/*
 * Checks the title screen's inputs and their effects. It covers the dog actor's hit test in its
 * own local coordinates, the background music, the host calls made by two buttons, and the Music
 * check box, both as a stored preference and as live playback. The last part holds the Back key
 * for several frames and counts the onBack calls.
 */
package com.brisazo.dogfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.brisazo.dogfree.Model.FC_TextureActor;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 2: the title screen's buttons, the Music check box and the Back key. */
public class TitleTest {
    /**
     * Reads the stored Music flag. A missing key counts as true.
     */
    static boolean musicStored() {
        return Gdx.app.getPreferences("com.RuiYou.FlyCat").getBoolean("Music", true);
    }

    @Test
    public void buttonsMusicAndBack() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            runner.waitForTitle();
            FC_TextureActor dog = GameRunner.field(runner.game.getScreen(), "dogActor");
            assertSame("hit takes the dog's own coordinates", dog, dog.hit(5, 5, true));
            Music music = FC_Context.Audio_Manager.All_Music.get("Audio/Music_BackGround0.mp3");
            assertTrue(runner.call(music::isPlaying));
            // Together, these two taps must record exactly one "getAchivements" and one "onBack".
            runner.tap(660, 210);
            runner.tap(660, 145);
            assertEquals(1, Collections.frequency(runner.hostCalls, "getAchivements"));
            assertEquals(1, Collections.frequency(runner.hostCalls, "onBack"));

            // The first tap on the check box must store false, clear musicOn and stop the music.
            // The second tap must store true and play it again.
            runner.tap(720, 52);
            assertFalse(runner.call(TitleTest::musicStored));
            assertFalse(FC_Context.Audio_Manager.musicOn);
            assertFalse(runner.call(music::isPlaying));
            runner.tap(720, 52);
            assertTrue(runner.call(TitleTest::musicStored));
            assertTrue(runner.call(music::isPlaying));

            // Back is held for ten frames, yet the onBack count goes from 1 to 2 only, so a held
            // key must not repeat. The three frames after release let a late call show up.
            GameRunner.heldKeys.add(Input.Keys.BACK);
            runner.frames(10);
            GameRunner.heldKeys.clear();
            runner.frames(3);
            assertEquals("Back calls onBack once", 2, Collections.frequency(runner.hostCalls, "onBack"));
        }
    }
}
