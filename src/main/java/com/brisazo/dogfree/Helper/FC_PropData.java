/*
 * Holds one prop definition read from a JSON object, and resolves its collision polygon and image
 * through the shared game context.
 */
package com.brisazo.dogfree.Helper;

import com.brisazo.dogfree.FC_Context;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;

import org.json.JSONException;
import org.json.JSONObject;

public class FC_PropData {
    public int id;
    public float height;
    public String bindTextureAtlas;
    public float type;
    public String name;
    public float width;
    public String polygon;

    public FC_PropData() {
    }

    /**
     * Each JSON getter throws JSONException when its key is missing or has the wrong type; Type is
     * read as an int but stored as a float.
     */
    public static FC_PropData create(JSONObject node) throws JSONException {
        FC_PropData pd = new FC_PropData();
        pd.id = node.getInt("ID");
        pd.bindTextureAtlas = node.getString("BindTextureAtlas");
        pd.name = node.getString("Name");
        pd.height = (float) node.getDouble("Height");
        pd.width = (float) node.getDouble("Width");
        pd.type = node.getInt("Type");
        pd.polygon = node.getString("Polygon");
        return pd;
    }

    public Polygon getPolygon() {
        // The polygon text is handed to the context to build the shape.
        return FC_Context.GetPolygon(polygon);
    }

    public TextureRegion[] getTextureRegions() {
        TextureRegion[] textures = new TextureRegion[1];
        // The region is looked up by name in the single loaded atlas, not by bindTextureAtlas.
        textures[0] = FC_Context.Asset_Manager.getTextureRegion(name);
        return textures;
    }
}
