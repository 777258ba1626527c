/*
 * One road or prop placement, read from a JSON object by create.
 */
package com.brisazo.dogfree;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跑道或者道具的配置类
 */
public class FC_RoadOrProp
{
    public int ID;
    public float X;
    public float Y;
    public float L;

    public static FC_RoadOrProp create(JSONObject node) throws JSONException
    {
        FC_RoadOrProp data = new FC_RoadOrProp();
        data.ID = node.getInt("ID");
        // Values are read as integers and widened to float; a missing or non-numeric key throws
        // JSONException.
        data.X = node.getInt("X");
        data.Y = node.getInt("Y");
        data.L = node.getInt("L");
        return data;
    }
}
