/*
 * Runs the title screen. The constructor builds its layout, smoke particles, falling leaves, an
 * animated dog and a rank overlay once. Each frame then draws them in layers, and button clicks
 * start a game, a demo, exit, ranks or achievements. The isRun flag switches between the plain
 * menu, where the leaves animate, and the rank overlay, which the rank screen draws on top until
 * its Back button calls show() again.
 */
package com.brisazo.dogfree.Screen;

import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.Helper.FC_AudioPath;
import com.brisazo.dogfree.Model.FC_LeafActor;
import com.brisazo.dogfree.Model.FC_ParticleActor;
import com.brisazo.dogfree.Model.FC_TextureActor;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.util.ScreenCamera;
import app.ui.ClickListener2;
import app.ui.Button2;
import app.ui.CheckBox;
import app.ui.SpriteManager;
import app.ui.Widget;

public class FC_StartGame implements Screen, ClickListener2
{
    /**
     * Cleared after one back-key action and set again only by resume(), so a held key fires onBack
     * once.
     */
    public static boolean isOnBack = true;

    private final SpriteBatch batch;
    private final Camera camera;

    private final SpriteManager uiLayout;
    private final FC_LeafActor leafActor;
    private final FC_ParticleActor smogParticle0;
    private final FC_ParticleActor smogParticle1;
    private final FC_TextureActor dogActor;
    private final FC_RankScreen rankScreen;
    private boolean isRun;
    

    public FC_StartGame()
    {
        System.out.println("GB:FC_StartGame");

        FC_Config.isAdRun = false;

        camera = ScreenCamera.createCamera();
        batch = new SpriteBatch();

        uiLayout = new SpriteManager("UiData/StartGame.json", ScreenCamera.createCamera(), FC_Context.Asset_Manager);
        uiLayout.setListener(this);
        leafActor = new FC_LeafActor();
        final ParticleEffect particleEffect = new ParticleEffect();
        particleEffect.load(Gdx.files.internal("Particle/Smog0"), Gdx.files.internal("Particle/"));
        smogParticle0 = new FC_ParticleActor(0, 0, particleEffect);

        final ParticleEffect particleEffect1 = new ParticleEffect();
        particleEffect1.load(Gdx.files.internal("Particle/Smog1"), Gdx.files.internal("Particle/"));
        smogParticle1 = new FC_ParticleActor(0, 0, particleEffect1);

        // Three frames of the dog animation, switched every 0.09 s.
        TextureRegion[] data = {FC_Context.Asset_Manager.getTextureRegion("Dog-0-0"),
                FC_Context.Asset_Manager.getTextureRegion("Dog-0-1"),
                FC_Context.Asset_Manager.getTextureRegion("Dog-0-2")};

        dogActor = new FC_TextureActor(data);
        dogActor.setPosition(130,100);
        dogActor.setDuration(0.09f);
        // The rank overlay shares this batch and is drawn from this screen's render, not set as
        // the game's screen.
        rankScreen = new FC_RankScreen(this, batch);

        boolean musicOn = FC_Context.Data_Manager.getMusicOn();
        // The check box shows the opposite of the stored setting: checked means music off.
        CheckBox check = (CheckBox) uiLayout.findSprite("Check-0-0");
        check.setChecked(!musicOn);
        FC_Context.Data_Manager.setMusicOn(musicOn);
        FC_Context.Audio_Manager.playMusic(FC_AudioPath.BackGround0);
    }

    @Override
    public void show()
    {
        InputMultiplexer input = new InputMultiplexer();
        input.addProcessor(uiLayout);

        Gdx.input.setInputProcessor(input);
        isRun = true;

        // The check box is made visible each time the menu is shown.
        uiLayout.findSprite("Check-0-0").setVisible(true);

        FC_Config.Game.onShowAd();
    }

    /**
     * Called when this screen is no longer the current screen for a {@link Game}.
     */
    @Override
    public void hide() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume() {
        isOnBack = true;
    }

    /**
     * 界面更新，请勿在此抛出异常。
     */
    @Override
    public void render(float delta) {

        // onBack fires only when FC_Config.isBack is false and isOnBack is true; any frame without
        // the key pressed clears FC_Config.isBack.
        if(Gdx.input.isKeyPressed(Input.Keys.BACK))
        {
            if(!FC_Config.isBack)
            {
                if(FC_Config.Game != null && isOnBack)
                {
                    isOnBack = false;
                    FC_Config.Game.onBack();
                }
            }

        }else
        {
            FC_Config.isBack = false;
        }

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Layers from back to front are layout group -1, first smoke, group 0, dog, second smoke
        // and leaves, group 1, then the rank overlay when active; each batch pass ends before the
        // layout draws its next group.
        batch.setProjectionMatrix(camera.combined);
        uiLayout.renderGroup(-1);

        batch.begin();

        smogParticle0.draw(batch, 1);
        batch.end();

        uiLayout.renderGroup(0);


        batch.begin();


        dogActor.draw(batch, delta);

        smogParticle1.draw(batch, 1);
        leafActor.draw(batch);


        batch.end();

        uiLayout.renderGroup(1);

        // Leaves animate only on the plain menu; while ranks are open they freeze and the rank
        // screen draws over everything.
        if(isRun)
            leafActor.act(delta);
        else
            rankScreen.render(delta);

    }

    /**
     * Called when this screen should release all resources.
     */
    @Override
    public void dispose() {

        batch.dispose();
        uiLayout.dispose();

        smogParticle0.dispose();
        smogParticle1.dispose();
    }

    @Override
    public void onClickButton(Button2 button) {

        if(button.getOnClickName() == null)
            return;

        if(button.getOnClickName().equals("StartGame"))
        {
            FC_Config.Game.setScreen(new FC_MainGame());
        }
        else if(button.getOnClickName().equals("GameDemo"))
        {
            FC_Config.Game.setScreen(new FC_GameDemo());

        }
        else if(button.getOnClickName().equals("Exit"))
        {
            FC_Config.Game.onBack();
        }
        else if(button.getOnClickName().equals("RankData"))
        {
            // Opening ranks also calls the platform rank view and reloads the list through
            // rankScreen.show(), which takes over input.
            isRun = false;
            //此Screen，在此调出GooglePlay的界面查看Rank
            System.out.println("hel:google rank...");

            FC_Config.Game.gogoGoogleRank();
            rankScreen.show();
        }
        else if(button.getOnClickName().equals("achieve"))
        {
            //调出成就列表
            System.out.println("hel:achivement...");
            FC_Config.Game.getAchivements();

        }
    }

    @Override
    public void onClickCheck(CheckBox checkBox) {

        if(checkBox.getOnClickName() == null)
            return;

        if(checkBox.getOnClickName().equals("Music"))
        {
            // Checked means muted, so the stored flag is the inverse; muting stops both sounds and
            // music, and unmuting restarts the background track.
            FC_Context.Data_Manager.setMusicOn(!checkBox.isChecked());
            if(checkBox.isChecked())
            {
                FC_Context.Audio_Manager.stopSound();
                FC_Context.Audio_Manager.stopMusic();
            }else
            {
                FC_Context.Audio_Manager.playMusic(FC_AudioPath.BackGround0);
            }
        }
    }

    @Override
    public void onClickSpriteBase(Widget widget) {

    }
}
