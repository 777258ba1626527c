/*
 * Implements a level editor screen. Palette buttons across the top create road and prop actors at
 * the camera's current x. Those actors can be dragged into place with grid snapping or removed
 * with a quick double touch. Keyboard keys scroll, reset, reload or print the layout. The two
 * actor lists mirror what is placed on the stage, and saving and loading read only those lists, so
 * every add or remove on the stage is paired with one on a list. Palette buttons sit on the same
 * stage as the map, so each camera move shifts them by the same amount to keep them fixed on
 * screen.
 */
package com.brisazo.dogfree.Screen;

import com.brisazo.dogfree.Enum.FC_ActorType;
import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.Helper.FC_CreateRoadProp;
import com.brisazo.dogfree.Model.FC_PropActor;
import com.brisazo.dogfree.Model.FC_RoadActor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.FileUtil;
import app.util.ScreenCamera;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FC_MapEditScreen  implements Screen
{
    private Batch batch;
    private Stage stage;
    private Camera camera;
    /**
     * Palette buttons, kept apart so they can be added back after the stage is cleared and shifted
     * whenever the camera scrolls.
     */
    private List<Button> buttons;

    /**
     * Props and roads now placed; saving walks these lists, not the stage children, so an actor is
     * saved only while it is in one of them.
     */
    private List<FC_PropActor> allPropActors;
    private List<FC_RoadActor> allRoadActors;
    /**
     * Time in milliseconds of the last save, used to accept at most one save every 500 ms while S
     * is held.
     */
    private long butSTime = 0;
    /**
     * Camera and palette shift per frame while A or D is held, in world units.
     */
    private final float moveSpeetd = 5f;

    /**
     * Polled once per frame from render, so held keys repeat every frame and only S is rate
     * limited; a JSONException is passed up to render.
     */
    private void handleInput() throws JSONException
    {
        //左
        if(Gdx.input.isKeyPressed(Input.Keys.A))
        {
            // Buttons move by the same amount as the camera so they stay at the same screen
            // position.
            camera.position.x -= moveSpeetd;
            for (Button button:  buttons)
            {
                button.setX(button.getX() - moveSpeetd);
            }
        }
        //回
        if(Gdx.input.isKeyPressed(Input.Keys.L))
        {
            // Buttons shift by 400 minus the camera x before the camera is reset to 400, keeping
            // their screen place: with the camera at 450, a button at 460 goes to 410.
            for (Button button:  buttons) {
                button.setX(button.getX() - camera.position.x + 400);
            }
            camera.position.x = 400;

            allPropActors.clear();
            allRoadActors.clear();

            // Clearing the root drops the buttons too, so they are added back first, which puts
            // the loaded actors above the palette in draw order.
            stage.getRoot().clearChildren();

            for (Button button:  buttons)
            {
                stage.addActor(button);
            }
            try
            {
                // Rebuilds the map from the file's Road and Prop arrays; an IOException is printed
                // and leaves the map empty, while a missing key throws JSONException up to render.
                String json = FileUtil.readFile("../Map/Data.json");
                JSONObject dataNodes = new JSONObject(json);
                allPropActors.clear();
                allRoadActors.clear();
                JSONArray prop = dataNodes.getJSONArray("Prop");
                JSONArray road = dataNodes.getJSONArray("Road");
                for (int i = 0; i < road.length(); i++)
                {
                    JSONObject node = road.getJSONObject(i);
                    FC_RoadActor actor = FC_CreateRoadProp.findRoad(node.getInt("ID"));
                    actor.setX((float) node.getDouble("X"));
                    actor.setY((float) node.getDouble("Y"));
                    actor.addListener(new MoveClickListener());
                    // The saved Y of a road is overridden: road ID 5 is put at height 70 and every
                    // other road at 0.
                    if(actor.getRoadID() == 5)
                    {
                        actor.setY(70);
                    }
                    else
                        actor.setY(0);
                    allRoadActors.add(actor);
                    stage.addActor(actor);
                }
                for (int j = 0; j < prop.length(); j++)
                {
                    JSONObject node = prop.getJSONObject(j);
                    FC_PropActor actor = FC_CreateRoadProp.findProp(node.getInt("ID"));
                    actor.setX((float) node.getDouble("X"));
                    actor.setY((float) node.getDouble("Y"));
                    actor.addListener(new MoveClickListener());
                    allPropActors.add(actor);
                    stage.addActor(actor);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //右
        if(Gdx.input.isKeyPressed(Input.Keys.D))
        {
            camera.position.x += moveSpeetd;
            for (Button button:  buttons)
            {
                button.setX(button.getX() + moveSpeetd);
            }
        }
        //清除
        if(Gdx.input.isKeyPressed(Input.Keys.C))
        {
            for ( Button button: buttons) {
                button.setX(button.getX() - camera.position.x + 400);
            }
            camera.position.x = 400;

            allPropActors.clear();
            allRoadActors.clear();

            stage.getRoot().clearChildren();

            for ( Button button: buttons)
            {
                stage.addActor(button);
            }
        }
        //保存
        if(Gdx.input.isKeyPressed(Input.Keys.S))
        {
            // Repeats of a held S within 500 ms are ignored; a save at t=1000 blocks the key until
            // t=1501.
            if(new Date().getTime() - butSTime > 500) {
                butSTime = new Date().getTime();
                JSONObject dataNodes = new JSONObject();
                // The level number is fixed at 1, and the finished JSON goes to standard output.
                dataNodes.put("Level", 1);
                JSONArray road = new JSONArray();
                JSONArray prop = new JSONArray();
                // Each entry stores the type ID, the position and the width as L.
                for (FC_RoadActor actor : allRoadActors) {
                    JSONObject node = new JSONObject();
                    node.put("ID", actor.getRoadID());
                    node.put("X", actor.getX() - 0);
                    node.put("Y", actor.getY());
                    node.put("L", actor.getWidth());
                    road.put(node);
                }
                for (FC_PropActor actor : allPropActors) {
                    JSONObject node = new JSONObject();
                    node.put("ID", actor.getPropId());
                    node.put("X", actor.getX() - 0);
                    node.put("Y", actor.getY());
                    node.put("L", actor.getWidth());
                    prop.put(node);
                }
                dataNodes.put("Road", road);
                dataNodes.put("Prop", prop);

                System.out.println(dataNodes.toString());
            }
        }

        // Arrow keys slide every placed actor one unit per frame, moving the whole layout against
        // the camera and palette.
        if(Gdx.input.isKeyPressed(Input.Keys.LEFT))
        {
            for (FC_RoadActor actor : allRoadActors) {
                actor.setX(actor.getX() - 1);
            }
            for (FC_PropActor actor : allPropActors) {
                actor.setX(actor.getX() - 1);
            }
        }

        if(Gdx.input.isKeyPressed(Input.Keys.RIGHT))
        {
            for (FC_RoadActor actor : allRoadActors) {
                actor.setX(actor.getX() + 1);
            }
            for (FC_PropActor actor : allPropActors) {
                actor.setX(actor.getX() + 1);
            }
        }
    }

    @Override
    public void show()
    {
        // The stage uses this camera, so moving camera.position scrolls every actor, the palette
        // included.
        camera = ScreenCamera.createCamera();
        buttons = new ArrayList<Button>();

        allPropActors = new ArrayList<FC_PropActor>();
        allRoadActors = new ArrayList<FC_RoadActor>();

        FC_Config.GameLevel = 1;
        FC_Config.isPlay = false;

        stage = new Stage(new StretchViewport(FC_Config.WIDTH, FC_Config.HEIGHT));
        stage.getViewport().setCamera(camera);
        // The stage receives all input, which is how palette and move listeners see touches;
        // keyboard keys are polled directly.
        Gdx.input.setInputProcessor(stage);

        batch = stage.getBatch();

        // One 40x40 button per road type along the top row at window height minus 40, the i-th at
        // x = i*40, showing the first frame of that type through a nine-patch with zero borders.
        for (int i = 0; i < FC_CreateRoadProp.roadData0.size(); i++) {

            NinePatch patch = new NinePatch(FC_CreateRoadProp.roadData0.get(i).getTextureRegions()[0],0,0,0,0);
            Button button = new Button(new Button.ButtonStyle(new NinePatchDrawable(patch),null,null));
            button.setWidth(40);
            button.setHeight(40);
            button.setX(i * 40);
            button.setY(Gdx.graphics.getHeight() - 40);

            stage.addActor(button);
            buttons.add(button);
            button.addListener(new PaletteClickListener(FC_ActorType.Road, FC_CreateRoadProp.roadData0.get(i).id));
        }

        // Prop buttons form a second row 40 units lower with the same spacing.
        for (int i = 0; i < FC_CreateRoadProp.propData.size(); i++) {


            NinePatch patch = new NinePatch(FC_CreateRoadProp.propData.get(i).getTextureRegions()[0],0,0,0,0);
            Button button = new Button(new Button.ButtonStyle(new NinePatchDrawable(patch),null,null));
            button.setWidth(40);
            button.setHeight(40);
            button.setX(i * 40);
            button.setY(Gdx.graphics.getHeight() - 80);

            stage.addActor(button);
            buttons.add(button);
            button.addListener(new PaletteClickListener(FC_ActorType.Prop, FC_CreateRoadProp.propData.get(i).id));
        }
    }

    @Override
    public void render(float delta) {

        try
        {
            // Input runs before drawing so changes made this frame show in the same frame.
            handleInput();
        }catch (JSONException e)
        {
            System.err.println("保存出错");
        }
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
        batch.begin();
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
        batch.dispose();
    }

    //---------------------------------------------------------------------
    private class PaletteClickListener extends ClickListener{

        private final int id;
        private final FC_ActorType type;
        public PaletteClickListener(FC_ActorType type, int id) {
            this.type = type;
            this.id = id;
        }

        /**
         * Creates a fresh actor of the button's type through the factory, places it at the camera
         * x, registers it for dragging and adds it to the matching list. Props start at the camera
         * y; road ID 5 starts at height 70, matching the load rule.
         */
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            Actor actor = null;
            if(type == FC_ActorType.Prop)
            {
                actor = FC_CreateRoadProp.findProp(id);
                actor.setY(camera.position.y);
            }else
            {
                actor = FC_CreateRoadProp.findRoad(id);
                if(id == 5)
                    actor.setY(70);
            }
            actor.setX(camera.position.x);
            stage.addActor(actor);
            actor.addListener(new MoveClickListener());

            if(actor instanceof FC_PropActor)
            {
                allPropActors.add((FC_PropActor) actor);
            }
            else if(actor instanceof FC_RoadActor)
            {
                allRoadActors.add((FC_RoadActor) actor);
            }else
                return true;

            return true;
        }
    }

    /**
     * Drag and delete handling for placed actors; each actor gets its own instance, so the timing
     * and offset fields are per actor.
     */
    private class MoveClickListener extends ClickListener
    {
        private float oldOX = 0;
        private float oldOY = 0;
        /**
         * Time of the last first touch in milliseconds; a touch less than 200 ms after it counts
         * as a double touch.
         */
        private long doubleTime = 0;
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // a second touch within 200 ms removes the actor
            if (new Date().getTime() - doubleTime < 200) {
                // Removal has to hit both the stage and the list, or the actor would still be
                // drawn or still be saved.
                stage.getActors().removeValue(event.getTarget(), false);
                if(event.getTarget() instanceof FC_PropActor)
                {
                    allPropActors.remove(event.getTarget());
                }else if(event.getTarget() instanceof FC_RoadActor)
                {
                    allRoadActors.remove(event.getTarget());
                }else
                {
                    return  true;
                }
            } else {
                doubleTime = new Date().getTime();

                // Touch point in the actor's own coordinates, subtracted while dragging so the
                // actor keeps its offset under the pointer instead of jumping its corner there.
                oldOX = x;
                oldOY = y;
            }
            return true;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {

            if (event.getTarget() instanceof FC_PropActor) {

                // Props move in both axes on a 20-unit grid: stageX 137 with offset 10 gives
                // (137-10)/20 = 6.35, truncated to 6, so x = 120.
                event.getTarget().setX((int) ((event.getStageX() - oldOX) / 20) * 20);
                event.getTarget().setY((int) ((event.getStageY() - oldOY) / 20) * 20);

            }
            else
            {
                // Roads move only sideways, snapped to 2 units: the same 137 and 10 give 63.5,
                // truncated to 63, so x = 126.
                event.getTarget().setX((int) ((event.getStageX() - oldOX) / 2) * 2);
            }

            // Keeps actors from being dragged below y 0.
            if(event.getTarget().getY() < 0)
                event.getTarget().setY(0);
        }
    }
}
