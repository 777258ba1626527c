/*
 * Holds one named body parsed from the collision XML. Each polygon is stored as a Vector2 array,
 * and all coordinates together form one flat x,y list that getFloat and getPolygon turn into a
 * libGDX Polygon.
 */
package com.brisazo.dogfree;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Xml文件构造的多边形数据对象
 */
public class FC_Polygon
{
    public List<Vector2[]> vertor2s;
    public List<Float> floats;
    public String Name;

    public FC_Polygon(String n)
    {
        Name = n;
        vertor2s = new ArrayList<Vector2[]>();
        floats = new ArrayList<Float>();
    }

    public float[] getFloat()
    {
        float[] re = new float[floats.size()];
        for (int i = 0; i < floats.size(); i++)
        {
            re[i] = floats.get(i);
        }
        return re;
    }

    /**
     * Returns a new Polygon on each call.
     */
    public Polygon getPolygon()
    {
        return new Polygon(getFloat());
    }

}
