package com.brisazo.dogfree.desktop;

import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.FC_FlyCatGame;
import com.brisazo.dogfree.Screen.FC_MapEditScreen;
import com.brisazo.dogfree.Screen.FC_StartGame;
import com.brisazo.dogfree.Screen.FC_TestScreen;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

/**
 * Desktop start, run from the assets folder. No host listener is set. The optional argument
 * "edit" or "particles" opens the map editor or the particle test tool in place of the title
 * screen, once loading is done.
 */
public class DesktopLauncher
{
    public static void main(String[] args)
    {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(FC_Config.WIDTH, FC_Config.HEIGHT);
        // The player's falls and the sprite animations take a fixed step per frame, as on a
        // phone's 60 Hz display; roads, props and jumps go by the frame's time.
        config.setForegroundFPS(60);
        new Lwjgl3Application(createGame(args.length > 0 ? args[0] : ""), config)
        {
            // Android's Back key has no desktop key: it reads as not pressed, where GLFW would
            // report an invalid key on every frame that polls it.
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window)
            {
                return new DefaultLwjgl3Input(window)
                {
                    @Override
                    public boolean isKeyPressed(int key)
                    {
                        return key != Input.Keys.BACK && super.isKeyPressed(key);
                    }
                };
            }
        };
    }

    static FC_FlyCatGame createGame(final String tool)
    {
        return new FC_FlyCatGame()
        {
            @Override
            public void setScreen(Screen screen)
            {
                if (screen instanceof FC_StartGame && (tool.equals("edit") || tool.equals("particles")))
                {
                    FC_Context.Audio_Manager.stopMusic();
                    screen = tool.equals("edit") ? new FC_MapEditScreen() : new FC_TestScreen();
                }
                super.setScreen(screen);
            }
        };
    }
}
