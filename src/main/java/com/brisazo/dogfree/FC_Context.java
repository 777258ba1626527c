/*
 * Keeps the shared managers and loaded data in static fields reachable from any screen or helper;
 * GetPolygon looks a parsed body up by name.
 */
package com.brisazo.dogfree;

import com.brisazo.dogfree.Manager.FC_AssetManager;
import com.brisazo.dogfree.Manager.FC_AudioManager;
import com.brisazo.dogfree.Manager.FC_DataManager;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 游戏管理器 
 */
public class FC_Context
{
    public static FC_AssetManager Asset_Manager;
    public static FC_DataManager Data_Manager;
    public static FC_AudioManager Audio_Manager;
    public static Map<Integer, ArrayList<FC_Map>> All_Map;
    public static List<FC_Polygon> List_Polygon;
    public static List<Actor> Need_Destroy = new ArrayList<Actor>();

    /**
     * Builds a new Polygon from the first entry with this Name. Returns null when nothing is
     * loaded or nothing matches.
     */
    public static Polygon GetPolygon(String name)
    {
        if (List_Polygon != null)
            for (FC_Polygon p : List_Polygon)
                if (p.Name.equals(name))
                    return new Polygon(p.getFloat());
        return null;
    }
}
