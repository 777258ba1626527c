/*
 * Draws the stored rank list as an overlay that the start screen renders on top of itself, using
 * the start screen's sprite batch. It hands control back to the start screen when its Back button
 * is pressed. show() must run before render(), since it loads the rank entries that render()
 * walks.
 */
package com.brisazo.dogfree.Screen;

import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.Model.FC_RankData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.util.ScreenCamera;
import app.ui.ClickListener2;
import app.ui.Button2;
import app.ui.CheckBox;
import app.ui.SpriteManager;
import app.ui.Widget;

import java.util.List;

public class FC_RankScreen implements Screen, ClickListener2 {


    /**
     * Shared with the owning start screen, which creates this screen and draws through it.
     */
    private final SpriteBatch batch;
    private final Camera camera;
    private final SpriteManager uiLayout;
    private final BitmapFont myFont;

    private final FC_StartGame startGame;
    private List<FC_RankData> rankDatas;

    public FC_RankScreen(FC_StartGame startGame, SpriteBatch batch) {

        this.batch = batch;
        this.startGame = startGame;

        camera = ScreenCamera.createCamera();

        // Layout loaded from a JSON description; its button clicks come back to this class through
        // the listener set below.
        uiLayout = new SpriteManager("UiData/RandScreen.json", camera,batch, FC_Context.Asset_Manager);

        myFont = new BitmapFont(Gdx.files.internal("Font/f1.fnt"), Gdx.files.internal("Font/f1.png"), false);

        uiLayout.setListener(this);
        myFont.setColor(Color.BLACK);
    }

    @Override
    public void show() {

        InputMultiplexer input = new InputMultiplexer();
        input.addProcessor(uiLayout);

        Gdx.input.setInputProcessor(input);
        rankDatas = FC_Context.Data_Manager.getRankDatas();
    }

    @Override
    public void render(float delta) {

        batch.setProjectionMatrix(camera.combined);

        uiLayout.renderAll();

        batch.begin();
        // The stored top ten, best first, one line each: place, score and time.
        for (int i = 0; i < rankDatas.size(); i++) {
            FC_RankData rankData = rankDatas.get(i);
            // Rows step down 28 units from y 390 at x 310, so third place is drawn at y 334.
            myFont.draw(batch, (i + 1) + ".   " + rankData.score + "   " + rankData.time, 310, 390 - i * 28);
        }
        batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // uiLayout.dispose() also disposes the batch that was passed into the constructor.
        uiLayout.dispose();
        myFont.dispose();
    }

    @Override
    public void onClickButton(Button2 button) {

        if(button.getOnClickName() == null)
            return;

        if(button.getOnClickName().equals("Back"))
        {
            // Going back calls the start screen's show(), which takes back input and sets it
            // running, so it stops drawing this overlay.
            startGame.show();
        }

    }

    @Override
    public void onClickCheck(CheckBox checkBox) {

    }

    @Override
    public void onClickSpriteBase(Widget widget) {

    }
}
