/*
 * Holds one road segment definition parsed from JSON, and gets its collision polygon and image
 * from the shared game context.
 */
package com.brisazo.dogfree.Helper;

import com.brisazo.dogfree.FC_Context;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;

import org.json.JSONException;
import org.json.JSONObject;

public class FC_RoadData {
    public int id;
    public float height;
    public String bindTextureAtlas;
    public float type;
    public String name;
    public float width;
    public String polygon;

    public FC_RoadData() {
    }

    /**
     * Missing or mistyped keys make the JSON getters throw JSONException; the integer Type is
     * widened to a float.
     */
    public static FC_RoadData create(JSONObject node) throws JSONException {
        FC_RoadData cd = new FC_RoadData();
        cd.id = node.getInt("ID");
        cd.bindTextureAtlas = node.getString("BindTextureAtlas");
        cd.name = node.getString("Name");
        cd.height = (float) node.getDouble("Height");
        cd.width = (float) node.getDouble("Width");
        cd.type = node.getInt("Type");
        cd.polygon = node.getString("Polygon");
        return cd;
    }

    public Polygon getPolygon() {
        // Builds the shape from the stored polygon text through the context.
        return FC_Context.GetPolygon(polygon);
    }

    public TextureRegion[] getTextureRegions() {
        TextureRegion[] textures = new TextureRegion[1];
        // Looks the image up by name in the one loaded atlas; bindTextureAtlas plays no part.
        textures[0] = FC_Context.Asset_Manager.getTextureRegion(name);
        return textures;
    }
}
