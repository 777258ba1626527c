/*
 * Road segment that scrolls left at MoveSpeed per second. It is queued on FC_Context.Need_Destroy
 * once past x -800. The player and the weapon test contact against a shared list of these.
 */
package com.brisazo.dogfree.Model;

import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.Helper.FC_RoadData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;

public class FC_RoadActor extends FC_CollideActor {

    public float length;
    private int roadId;

    public FC_RoadActor(FC_RoadData Data) {
        this(Data.getTextureRegions(), Data.getPolygon(), Data.id);
    }

    public FC_RoadActor(TextureRegion[] regions, Polygon polygons, int id) {
        super(regions, polygons);
        this.roadId = id;
    }

    @Override
    public void act(float parentAlpha) {
        setX(getX() - Gdx.graphics.getDeltaTime() * FC_Config.MoveSpeed);
        if (getX() < -800) {

            FC_Context.Need_Destroy.add(this);
        }
        super.act(parentAlpha);
    }

    /**
     * Reports the actor's width as the segment length.
     */
    public float getLength() {
        return getWidth();
    }


    public int getRoadID(){
        return roadId;
    }


}
