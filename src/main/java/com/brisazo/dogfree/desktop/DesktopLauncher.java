package com.brisazo.dogfree.desktop;

import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.FC_FlyCatGame;
import com.brisazo.dogfree.Screen.FC_MapEditScreen;
import com.brisazo.dogfree.Screen.FC_StartGame;
import com.brisazo.dogfree.Screen.FC_TestScreen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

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
        new Lwjgl3Application(createGame(args.length > 0 ? args[0] : ""), config);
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
