/*
 * Runs a scripted demo round of the game. show() builds the stage, the road generator and the
 * player and head actors, then leaves play paused. Each render() draws the background, advances
 * the stage only while FC_Config.isPlay is true, and draws the prompt picture for the current
 * step. It then tests the fixed demo polygon against the roads, lets the generator create new
 * pieces and removes the actors queued in FC_Context.Need_Destroy. A touch while paused resumes
 * play and advances step, and collision() and the step checks in render() pause it again. After
 * step 4 ends, the next touch returns to FC_StartGame.
 */
package com.brisazo.dogfree.Screen;

import com.brisazo.dogfree.Enum.FC_PlayerStatus;
import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.Helper.FC_AudioPath;
import com.brisazo.dogfree.Helper.FC_CreateRoadProp;
import com.brisazo.dogfree.Model.FC_PlayerActor;
import com.brisazo.dogfree.Model.FC_PropActor;
import com.brisazo.dogfree.Model.FC_RoadActor;
import com.brisazo.dogfree.Model.FC_ShipActor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.util.ScreenCamera;

import java.util.Date;

public class FC_GameDemo implements Screen,GestureDetector.GestureListener {
    private FC_CreateRoadProp createRoadProp;
    private FC_PlayerActor playerActor;
    private Camera camera;
    private BitmapFont bitmapFont1;
    private BitmapFont bitmapFont2;
    private Batch batch;

    private final ShapeRenderer shapeRenderer=new ShapeRenderer();
    private Stage stage;
    /**
     * Edge latch for collision(): it is true while the demo polygon was last seen over a road, so
     * leaving the roads pauses the demo once rather than on every frame.
     */
    private boolean isDemlCrash = true;
    private FC_ShipActor headActor;
    private TextureRegion texture_Background;
    /**
     * Index 0 is drawn every frame as a base, and one of indexes 1 to 4 is drawn over it depending
     * on step.
     */
    private final TextureRegion[] demoLabel=new TextureRegion[5];
    /**
     * Two frames of the prompt animation that is shown while paused; mouseCurrer picks the frame
     * and mouseStatusTime holds when it last changed.
     */
    private final TextureRegion[] mouseLabel=new TextureRegion[2];
    private int mouseCurrer=0;
    private long mouseStatusTime;
    /**
     * Number of touches that resumed the demo; it picks the prompt picture, sets the head actor's
     * score and triggers the pauses at steps 3 and 4.
     */
    private int step=0;
    private boolean isOver=false;
    /**
     * A copy of the player's outline, placed once in show() and never moved afterwards, so it
     * probes a fixed spot while the roads move past it.
     */
    private Polygon demoPolygon;

    /**
     * Only judged while the player is in Normal status. Example: the roads move out from under the
     * probe, so flag stays true while the latch is true; play pauses and the latch drops. It
     * rearms only once some road overlaps the probe again.
     */
    private void collision() {
        if (playerActor.getStatus() == FC_PlayerStatus.Normal) {
            // true while the demo polygon touches no road
            boolean flag = true;
            for (FC_RoadActor road : createRoadProp.getAllRoad()) {
                if (Intersector.overlapConvexPolygons(road.getPolygon(), demoPolygon)) {
                    flag = false;
                    break;
                }
            }
            if (flag && isDemlCrash) {
                isDemlCrash = false;
                FC_Config.isPlay = false;
            }
            if (!flag && !isDemlCrash)
                isDemlCrash = true;
        }
    }

    /**
     * Empties the shared destroy queue from the front, taking each actor off the stage and out of
     * the road generator. render() calls it both before and after createRoadProp.create(), so
     * entries queued before or during generation are gone by the end of the frame.
     */
    private void destroyData(){
        while (FC_Context.Need_Destroy.size()>0){
            stage.getActors().removeValue(FC_Context.Need_Destroy.get(0),false);
            createRoadProp.destroyActor(FC_Context.Need_Destroy.get(0));
            FC_Context.Need_Destroy.remove(0);
        }
    }

    /**
     * Outlines the polygons of the player, the weapon, every road and every prop in red lines,
     * inside a single begin/end pair.
     */
    private void drawRe(){
            shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(new Color(1, 0, 0, 1));
        playerActor.drawPolygon(shapeRenderer);
        playerActor.getWeapon().drawPolygon(shapeRenderer);
        for(FC_RoadActor roadActor:createRoadProp.getAllRoad()){
            roadActor.drawPolygon(shapeRenderer);
        }
        for(FC_PropActor propActor:createRoadProp.getAllProp()){
            propActor.drawPolygon(shapeRenderer);
        }
        shapeRenderer.end();
    }

    @Override
    public void render(float delta) {
        // On the back key it sets the return flag and switches to the start screen, but the rest
        // of this frame still runs.
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
            FC_Config.isBack=true;
            FC_Config.Game.setScreen(new FC_StartGame());
        }
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The background and the weapon go through the stage's own batch before the stage draws,
        // so they sit under every actor.
        camera.update();
        batch.begin();
        batch.draw(texture_Background,0,0);
        playerActor.getWeapon().draw(batch, 1f);
        batch.end();
        // Removing the player and adding it back moves it to the end of the stage's child list, so
        // it is drawn above roads and props added since.
        playerActor.remove();
        stage.addActor(playerActor);
        // While paused, actors are still drawn but not advanced, which freezes the scene.
        if (FC_Config.isPlay) {
            stage.act();
        }
        stage.draw();
        batch.begin();
        // Advances the prompt animation at most once every 200 ms, cycling through the two frames
        // as 0, 1, 0.
        if (new Date().getTime()-mouseStatusTime>200){
            mouseStatusTime=new Date().getTime();
            if(mouseCurrer<mouseLabel.length-1)
                mouseCurrer++;
            else mouseCurrer=0;
        }
        if (!FC_Config.isPlay){
            batch.draw(mouseLabel[mouseCurrer], 600, 80);
        }
        batch.draw(demoLabel[0], 150, 0);
        // Step 0 shows picture 1, step 1 shows picture 2, steps 2 and 3 show picture 3, and any
        // later step shows picture 4.
        if(step==0){
            batch.draw(demoLabel[1], 150, 0);
        }else if(step==1){
            batch.draw(demoLabel[2], 150, 0);
        }else  if(step==2||step==3){
            batch.draw(demoLabel[3], 150, 0);
        }else {
            batch.draw(demoLabel[4], 150, 0);
        }
        // The last stage ends once the generator's last x falls below 500. Pausing here and
        // setting isOver makes the next touch leave the demo.
        if(step==4&&createRoadProp.getLastX()<500){
            FC_Config.isPlay=false;
            isOver=true;
        }
        batch.end();
        //处理一下数据
        destroyData();
        //碰撞检测
        collision();
        //数据处理
        createRoadProp.create();
        //处理一下数据
        destroyData();
        // touchDown resumes play before this frame runs, so at step 3 the stage acts for one frame
        // per touch before this check pauses it again.
        if(step==3)FC_Config.isPlay=false;
        playerActor.getWeapon().drawWeaponeLine(shapeRenderer);
    }

    @Override
    public void show() {
        // Every object the screen uses is built here, so show() must run before the first
        // render().
        camera= ScreenCamera.createCamera();
        bitmapFont1=new BitmapFont(Gdx.files.internal("Font/f1.fnt"), Gdx.files.internal("Font/f1.png"), false);
        bitmapFont2=new BitmapFont(Gdx.files.internal("Font/f.fnt"), Gdx.files.internal("Font/f.png"), false);
        stage=new Stage();
        stage.getViewport().setCamera(camera);
        // The stage gets input first, and the gesture detector, which calls back into this screen,
        // gets the events the stage leaves unhandled.
        InputMultiplexer multiplexer=new InputMultiplexer();
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(new GestureDetector(this));
        Gdx.input.setInputProcessor(multiplexer);
        batch = stage.getBatch();
        texture_Background=FC_Context.Asset_Manager.getTextureRegion("BackGround-1-0");
        mouseLabel[0]=FC_Context.Asset_Manager.getTextureRegion("Label-6-0");
        mouseLabel[1]=FC_Context.Asset_Manager.getTextureRegion("Label-6-1");
        demoLabel[0]=FC_Context.Asset_Manager.getTextureRegion("Label-7-0");
        demoLabel[1]=FC_Context.Asset_Manager.getTextureRegion("Label-5-0");
        demoLabel[2]=FC_Context.Asset_Manager.getTextureRegion("Label-5-1");
        demoLabel[3]=FC_Context.Asset_Manager.getTextureRegion("Label-5-2");
        demoLabel[4]=FC_Context.Asset_Manager.getTextureRegion("Label-5-3");
        //载入各种道路对象
        createRoadProp=new FC_CreateRoadProp(stage,true);
        //创建玩家对象
        TextureRegion[] all=new TextureRegion[8];
        // Frames Character-0-0 to Character-0-7 go to the player, and the outline of frame 5
        // becomes the player's collision shape.
        for(int i=0;i<all.length;i++){
            all[i]=FC_Context.Asset_Manager.getTextureRegion("Character-0-"+i);
        }
        Polygon polygon_player_ship=FC_Context.GetPolygon("Character-0-5");
        Polygon polygon_weapon_a= FC_Context.GetPolygon("Weapon-0-1");
        TextureRegion texture_weapon_a=FC_Context.Asset_Manager.getTextureRegion("Weapon-0-1");
        playerActor=new FC_PlayerActor(all,polygon_player_ship,texture_weapon_a,polygon_weapon_a, createRoadProp.getAllRoad());
        playerActor.setPosition(120f, 95f);
        headActor=new FC_ShipActor(FC_Context.Asset_Manager.getTextureRegion("Ship-0-0"),true);
        headActor.setPosition(600f, FC_Config.HEIGHT - headActor.getHeight());
        stage.addActor(headActor);
        TextureRegion[] starContinue=new TextureRegion[26];
        for(int i=0;i<starContinue.length;i++){
            starContinue[i]=FC_Context.Asset_Manager.getTextureRegion("Label-2-"+i);
        }
        stage.addActor(headActor);
        stage.addActor(playerActor);
        playerActor.setDuration(0.085f);
        FC_Config.isPlay = true;
        FC_Config.GameLevel=-1;
        FC_Context.Audio_Manager.playMusic(FC_AudioPath.BackGround1);
        // The vertices are copied from the player's polygon and the copy is offset from the
        // player's spot; with the player at (120, 95) the probe sits at (145, 65).
        demoPolygon=new Polygon(playerActor.getPolygon().getVertices());
        demoPolygon.setPosition(playerActor.getX()+25,playerActor.getY()-30);
        mouseStatusTime=new Date().getTime();
        // The head actor's score tracks step plus one, and touchDown keeps it updated.
        headActor.setScore(1);
        headActor.setDuration(0.08f);
        playerActor.setDuration(0.08f);
        FC_Config.MoveSpeed=500;
        // Play is forced off at the end, so the scene waits, paused, for the first touch.
        FC_Config.isPlay = false;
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
        // The batch is the stage's own, so the stage disposes it.
        stage.dispose();
        shapeRenderer.dispose();
        bitmapFont1.dispose();
        bitmapFont2.dispose();
     }

    /**
     * While playing, touches are swallowed. While paused, a touch resumes play and advances step.
     * The first touch (step 0) only starts the demo and is not passed to the player; later touches
     * are. Example: the second touch moves step from 1 to 2 and sets the score to 3.
     */
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        if(isOver){
            FC_Config.Game.setScreen(new FC_StartGame());
            return true;
        }
        if (FC_Config.isPlay) {
            return true;
        }
        FC_Config.isPlay = true;
        if (step!=0) {
            playerActor.touchDown(x, y, pointer, button);
        }
        step++;
        headActor.setScore(step+1);
        return true;
    }

    /**
     * The remaining gesture callbacks return false, so this screen does not consume those
     * gestures.
     */
    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {
    }

}
