/*
 * Lays out road and prop actors on a stage from the map segments in FC_Context.All_Map, appending
 * each new segment right after the furthest road placed so far. Actors are built as new instances
 * from the static template lists by ID, tracked in allRoad and allProp, and added to the bound
 * stage. The constructor places a starting segment from key -2 in demo mode or -1 otherwise, then
 * shifts it 200 to the left. create must be called repeatedly to extend the track, while
 * destroyActor and reset keep the tracking lists in step with removal.
 */
package com.brisazo.dogfree.Helper;

import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.FC_Map;
import com.brisazo.dogfree.FC_RoadOrProp;
import com.brisazo.dogfree.Model.FC_PropActor;
import com.brisazo.dogfree.Model.FC_RoadActor;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 生成地图辅助类,一旦地图长度达到指定位置,将调用该类的新地图方法
 */
public class FC_CreateRoadProp
{

    /**
     * Templates looked up by ID: roadData0 while GameLevel is at most 3, roadData1 above that.
     */
    public static List<FC_RoadData> roadData0 = new ArrayList<FC_RoadData>();
    public static List<FC_RoadData> roadData1 = new ArrayList<FC_RoadData>();
    public static List<FC_PropData> propData = new ArrayList<FC_PropData>();
    /** 最后一个路面位置 */
    private FC_RoadActor lastRoad;
    /** 是否是演示模式 */
    private final boolean isDemo;
    private final Random ran;

    private final List<FC_PropActor> allProp;
    private final List<FC_RoadActor> allRoad;
    public Stage bindStage;

    public FC_CreateRoadProp( Stage s, boolean demo )
    {
        isDemo = demo;
        allProp = new ArrayList<FC_PropActor>();
        allRoad = new ArrayList<FC_RoadActor>();
        ran = new Random();
        bindStage = s;
        ArrayList<FC_Map> list;
        if (isDemo)
        {
            list = FC_Context.All_Map.get(-2);
        }
        else
        {
            list = FC_Context.All_Map.get(-1);
        }
        createRoad(list.get(ran.nextInt(list.size())));

        for (FC_PropActor e : allProp)
        {
            e.setX(e.getX() - 200);
        }
        for (FC_RoadActor e : allRoad)
        {
            e.setX(e.getX() - 200);
        }

    }

    private void createRoad( FC_Map map )
    {
        float oldX = 0;
        if (lastRoad != null)
        {
            Logger.print("宽度:" + lastRoad.getWidth());
            // The new segment starts where the last road ends. With the last road at x 1200 and
            // length 600, oldX is 1800, so an entry with X 100 lands at 1900.
            oldX = lastRoad.getLength() + lastRoad.getX();
        }
        for (FC_RoadOrProp e : map.Road)
        {
            FC_RoadActor a = findRoad(e.ID);
            a.setX(e.X + oldX);
            a.setY(e.Y);
            // lastRoad becomes the road whose right edge, x plus width, lies furthest right, so
            // entries in a segment need not be sorted.
            if (lastRoad == null || (a.getX() + a.getWidth() > lastRoad.getX() + lastRoad.getWidth()))
            {
                lastRoad = a;
            }
            allRoad.add(a);
            bindStage.addActor(a);
        }
        for (FC_RoadOrProp e : map.Prop)
        {
            FC_PropActor a = findProp(e.ID);
            a.setX(e.X + oldX);
            a.setY(e.Y);
            allProp.add(a);
            bindStage.addActor(a);
        }
    }

    public static FC_PropActor findProp( int id )
    {
        for (FC_PropData data : propData)
        {
            if (data.id == id)
                return new FC_PropActor(data);
        }
        return null;
    }

    public static FC_RoadActor findRoad( int id )
    {
        // An ID with no matching template yields null.
        if (FC_Config.GameLevel > 3)
        {
            for (FC_RoadData data : roadData1)
            {
                if (data.id == id)
                    return new FC_RoadActor(data);
            }
        }
        else
        {
            for (FC_RoadData data : roadData0)
            {
                if (data.id == id)
                    return new FC_RoadActor(data);
            }
        }
        return null;
    }

    public void create()
    {
        if (isDemo)
            return;
        // A segment is added only while the last road's x is below 1500, so each call adds at most
        // one.
        if (lastRoad.getX() < 1500)
        {
            ArrayList<FC_Map> leveldatas;
            FC_Map data;

            int level = FC_Config.GameLevel;
            // Half the time the next level's maps are used, falling back to the current level when
            // there are none. At GameLevel 2, key 2 or key 3 is chosen.
            if (MathUtils.randomBoolean())
            {
                leveldatas = FC_Context.All_Map.get(level);
                data = leveldatas.get(ran.nextInt(leveldatas.size()));
            }
            else
            {
                leveldatas = FC_Context.All_Map.get(level + 1);
                if (leveldatas == null)
                {
                    leveldatas = FC_Context.All_Map.get(level);
                }
                data = leveldatas.get(ran.nextInt(leveldatas.size()));
            }
            createRoad(data);
        }
    }

    public void destroyActor( Actor actor )
    {
        List<?> destroyList;
        if (actor instanceof FC_PropActor)
        {
            destroyList = allProp;
        }
        else if (actor instanceof FC_RoadActor)
        {
            destroyList = allRoad;

        }
        else
        {
            return;
        }
        // Only the tracking list changes; the actor stays on the stage.
        destroyList.remove(actor);
    }

    public List<FC_PropActor> getAllProp()
    {
        return allProp;
    }

    public List<FC_RoadActor> getAllRoad()
    {
        return allRoad;
    }

    public float getLastX()
    {
        return lastRoad.getX();
    }

    public void reset()
    {
        for (FC_PropActor r : allProp)
        {
            // Actors are queued on Need_Destroy rather than removed here. Clearing lastRoad makes
            // the new segment start at x 0, without the constructor's 200 shift and always from
            // key -1.
            FC_Context.Need_Destroy.add(r);
        }
        for (FC_RoadActor r : allRoad)
        {
            FC_Context.Need_Destroy.add(r);
        }
        allProp.clear();
        allRoad.clear();
        lastRoad = null;
        ArrayList<FC_Map> list = FC_Context.All_Map.get(-1);
        createRoad(list.get(ran.nextInt(list.size())));
    }
}
