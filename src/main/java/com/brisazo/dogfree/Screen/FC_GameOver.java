/*
 * Draws a backdrop centred on the screen with the stored best score over it, and goes to the start
 * screen on any touch. show must run before render: it builds the camera, batch, font and backdrop
 * and reads the best score, which is not read again while the screen is open. dispose frees only
 * the batch and font that show made.
 */
package com.brisazo.dogfree.Screen;

import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.util.ScreenCamera;

/**
 * Shown when a run reaches 100000 points: the game-over backdrop with the best score. A touch
 * returns to the start screen.
 */
public class FC_GameOver implements Screen
{
    private SpriteBatch batch;
    private Camera camera;
    private BitmapFont bitmapFont;
    private TextureRegion background;
    private int maxScore;

    @Override
    public void show()
    {
        camera = ScreenCamera.createCamera();
        batch = new SpriteBatch();
        bitmapFont = new BitmapFont(Gdx.files.internal("Font/f1.fnt"), Gdx.files.internal("Font/f1.png"), false);
        background = FC_Context.Asset_Manager.getTextureRegion("BackGround-4-0");
        maxScore = FC_Context.Data_Manager.getMaxScore();
        // This processor replaces any earlier one, and every touch counts, whatever its pointer or
        // button.
        Gdx.input.setInputProcessor(new InputAdapter()
        {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button)
            {
                FC_Config.Game.setScreen(new FC_StartGame());
                return true;
            }
        });
    }

    @Override
    public void render(float delta)
    {
        // White shows wherever the backdrop does not cover the screen.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // The backdrop is centred on the screen and the score sits in its middle.
        float x = (FC_Config.WIDTH - background.getRegionWidth()) / 2f;
        float y = (FC_Config.HEIGHT - background.getRegionHeight()) / 2f;
        batch.draw(background, x, y);
        // The score starts 30 units left of the backdrop's centre, at half the screen height. A
        // 400-wide backdrop on an 800-wide screen sits at x = 200, so the text begins at 200 + 200
        // - 30 = 370.
        bitmapFont.draw(batch, String.valueOf(maxScore), x + background.getRegionWidth() / 2f - 30, FC_Config.HEIGHT / 2f);
        batch.end();
    }

    @Override
    public void resize(int width, int height)
    {
    }

    @Override
    public void pause()
    {
    }

    @Override
    public void resume()
    {
    }

    @Override
    public void hide()
    {
    }

    @Override
    public void dispose()
    {
        batch.dispose();
        bitmapFont.dispose();
    }
}
