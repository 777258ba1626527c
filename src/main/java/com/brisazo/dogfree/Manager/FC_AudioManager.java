/*
 * Plays and stops music tracks and sound effects held in two name-keyed maps that are assigned
 * from outside; the musicOn flag gates both music and sounds.
 */
package com.brisazo.dogfree.Manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.Map;

public class FC_AudioManager extends AssetManager {
    public Map<String, Music> All_Music;
    public Map<String, Sound> All_Sound;
    public boolean musicOn = true;

    public FC_AudioManager() {

    }

    public void playMusic(String name) {
        if (!musicOn)
            return;
        Music m = All_Music.get(name);
        // Every track other than the named one is stopped, and the named one starts only if it is
        // idle; an unknown name stops all tracks.
        for (Music music : All_Music.values()) {
            if (m == music) {
                if (!music.isPlaying()) {
                    music.play();
                }
            }
            else
                music.stop();
        }

    }

    public void playSound(String name) {
        if (!musicOn)
            return;
        // The name must be a key of All_Sound.
        Sound sound = All_Sound.get(name);
        sound.play();
    }

    public void stopMusic() {
        for (Music each : All_Music.values())
            each.stop();
    }

    public void stopSound() {
        for (Sound each : All_Sound.values())
            each.stop();
    }
}
