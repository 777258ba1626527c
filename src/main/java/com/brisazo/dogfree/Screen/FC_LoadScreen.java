/*
 * Shows a splash image while game data loads along two paths. render() polls the asset manager,
 * which loads the texture atlas and the sounds and music queued in show(). At the same time, a
 * worker thread parses the polygon XML and the map JSON. The two paths meet through the volatile
 * otherEnd flag. render() sets it to 1 once the assets are loaded; the worker waits for that,
 * fills the road, prop and audio tables, stores managers in FC_Context and sets 2, and render()
 * then switches to FC_StartGame. If the worker fails, it sets 3 and the splash stays on screen.
 */
package com.brisazo.dogfree.Screen;

import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.FC_Map;
import com.brisazo.dogfree.FC_RoadOrProp;
import com.brisazo.dogfree.Helper.FC_AudioPath;
import com.brisazo.dogfree.Helper.FC_CreateRoadProp;
import com.brisazo.dogfree.Helper.FC_GetVector2ForXml;
import com.brisazo.dogfree.Helper.FC_PropData;
import com.brisazo.dogfree.Helper.FC_RoadData;
import com.brisazo.dogfree.Manager.FC_AssetManager;
import com.brisazo.dogfree.Manager.FC_AudioManager;
import com.brisazo.dogfree.Manager.FC_DataManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ScreenCamera;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class FC_LoadScreen implements Screen {
    public Camera camera;
    public TextureRegion trBackGround;

    private SpriteBatch batch;
    //加载完成标志, 0 未加载 1 加载全部完成 2资源解析完成 3资源加载出错
    private volatile int otherEnd;
    //存放音频文件的路径
    // Static, so a later load screen that reuses the asset manager still has them.
    private static ArrayList<String> tempPath;
    /**
     * Splash atlas owned by this screen; dispose() frees it along with the batch.
     */
    private TextureAtlas startUp;

    @Override
    public void render(float delta) {
        //判断资源加载情况
        if (FC_Context.Asset_Manager.update()) {
            // update() is called every frame to keep loading and returns true once every queued
            // asset is in. Only a flag still at 0 moves to 1, so a 2 or 3 set by the worker is
            // never overwritten. The flag is volatile because this thread and the worker both read
            // and write it.
            if (otherEnd == 0) {
                otherEnd = 1;
            }
        }
        // When the flag is 3, neither branch fires, so the splash keeps drawing.
        if (otherEnd == 2) {
            //引擎进入游戏界面
            FC_Config.Game.setScreen(new FC_StartGame());
        }
        //渲染logo Loading
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(trBackGround, 0, 0);
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        camera = ScreenCamera.createCamera();
        //初始化渲染设备
        batch = new SpriteBatch();
        startUp = new TextureAtlas(Gdx.files.internal("Image/Splash.p"));
        trBackGround = startUp.findRegion("background_splash");
        // Assets are queued only on the first show(); a later load screen reuses the existing
        // manager together with the static tempPath.
        if (FC_Context.Asset_Manager == null) {
            FC_Context.Asset_Manager = new FC_AssetManager();
            FC_Context.Asset_Manager.load("Image/Image.p", TextureAtlas.class);
            //注册需要加载的音频资源
            tempPath = new ArrayList<String>();
            // Each public field of FC_AudioPath is read by reflection as a String path, and the
            // class object passed to get is ignored for static fields. A path containing Music is
            // queued as Music and any other as Sound. A field that fails to read or cast is
            // printed and skipped.
            Field[] f =FC_AudioPath.class.getFields();
            for(Field a:f){
                try {
                    String name= (String) a.get(FC_AudioPath.class);
                    tempPath.add(name);
                    if (name.indexOf("Music") != -1) {
                        FC_Context.Asset_Manager.load(name, Music.class);
                    }else{
                        FC_Context.Asset_Manager.load(name, Sound.class);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // The flag is reset before the worker starts, so the worker waits for this screen's asset
        // loading.
        otherEnd = 0;
        new LoadOtherData().start();
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        batch.dispose();
        startUp.dispose();
    }

    /**
     * 额外数据加载线程,用于加载非游戏主资源
     */
    private class LoadOtherData extends Thread {
        @Override
        public void run() {
            //加载逻辑数据
            try {
                //解析 xml 数据
                FileHandle xmlData = Gdx.files.internal("Body.xml");
                // The bytes of Body.xml are parsed into FC_Context.List_Polygon.
                ByteArrayInputStream bais = new ByteArrayInputStream(xmlData.readBytes());
                FC_Context.List_Polygon = new FC_GetVector2ForXml().LoadXml(bais);
                //解析地图 json 地图数据
                //创建存储容器
                FC_Context.All_Map = new HashMap<>();
                JSONArray dataDocument = new JSONArray(Gdx.files.internal("Map.json").readString());
                for(int i = 0, length= dataDocument.length(); i<length; i++){
                    JSONObject node=dataDocument.getJSONObject(i);
                    int level=node.getInt("Level");
                    // Map entries are grouped by Level: two entries with Level 1 end up in file
                    // order in the single list stored under key 1.
                    if(!FC_Context.All_Map.containsKey(level)){
                        FC_Context.All_Map.put(level,new ArrayList<FC_Map>());
                    }
                    ArrayList<FC_Map> templist=FC_Context.All_Map.get(level);
                    FC_Map fc_map=new FC_Map();
                    JSONArray roaddata=node.getJSONArray("Road");
                    JSONArray propdata=node.getJSONArray("Prop");
                    // Each entry's Road array becomes the map's Road list and its Prop array its
                    // Prop list, one FC_RoadOrProp per element.
                    for(int j=0,propLength=roaddata.length();j<propLength;j++){
                        FC_RoadOrProp temp = FC_RoadOrProp.create(roaddata.getJSONObject(j));
                        fc_map.Road.add(temp);
                    }
                    for(int j=0,propLength=propdata.length();j<propLength;j++){
                        FC_RoadOrProp temp = FC_RoadOrProp.create(propdata.getJSONObject(j));
                        fc_map.Prop.add(temp);
                    }
                    templist.add(fc_map);
                }
                //等待资源加载完毕
                while (otherEnd == 0) {
                    // Polls every 100 ms until render() reports the asset manager finished,
                    // because the audio lookups below call Asset_Manager.get, which needs those
                    // assets loaded.
                    Thread.sleep(100);
                }
                //解析预编译资源数据
                // A later load screen reads the files again, so the lists start empty.
                FC_CreateRoadProp.roadData0.clear();
                FC_CreateRoadProp.roadData1.clear();
                FC_CreateRoadProp.propData.clear();
                //读取road 资源
                JSONArray data_road = new JSONArray(Gdx.files.internal("Road.json").readString());
                FC_RoadData temp_road;
                for(int i=0,length=data_road.length();i<length;i++){
                    // Road records of type 0 go to roadData0 and records of every other type go to
                    // roadData1.
                    temp_road=FC_RoadData.create(data_road.getJSONObject(i));
                    (temp_road.type==0?FC_CreateRoadProp.roadData0:FC_CreateRoadProp.roadData1).add(temp_road);
                }
                //读取 prop 资源
                JSONArray data_prop = new JSONArray(Gdx.files.internal("Prop.json").readString());
                FC_PropData temp_prop;
                for(int i=0;i<data_prop.length();i++){
                    temp_prop=FC_PropData.create(data_prop.getJSONObject(i));
                    FC_CreateRoadProp.propData.add(temp_prop);
                }

                //添加预编译对音频资源
                FC_AudioManager audio_Manager=new FC_AudioManager();
                audio_Manager.All_Sound = new HashMap<>();
                audio_Manager.All_Music = new HashMap<>();
                // Paths are split again here, this time by Sound: a path containing Sound is
                // fetched as a Sound, and any other is fetched as Music and set to loop.
                for(String a:tempPath) {
                    if (a.indexOf("Sound") != -1) {
                        audio_Manager.All_Sound.put(a, FC_Context.Asset_Manager.get(a, Sound.class));
                    }else{
                        audio_Manager.All_Music.put(a, FC_Context.Asset_Manager.get(a, Music.class));
                        audio_Manager.All_Music.get(a).setLooping(true);
                    }
                }
                // The manager is published only after both of its maps are filled.
                FC_Context.Audio_Manager=audio_Manager;
                //添加预编译信息对象
                FC_Context.Data_Manager=new FC_DataManager();
                // Setting 2 last means render() switches screens only after every table above is
                // filled.
                otherEnd = 2;
            } catch (Exception e) {
                // Any failure in parsing or lookup skips the remaining work and sets the flag to
                // 3.
                System.out.print("文件加载出错加载出错");
                e.printStackTrace();
                otherEnd = 3;
            }
        }
    }

}
