/*
 * Scrolls a pickup leftwards with the road. It removes the pickup once collected or once it passes
 * x -300. Removal is queued on FC_Context.Need_Destroy rather than done here.
 */
package com.brisazo.dogfree.Model;

import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.Helper.FC_AudioPath;
import com.brisazo.dogfree.Helper.FC_PropData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;

public class FC_PropActor extends FC_CollideActor {

    private final int propId;

    public FC_PropActor(FC_PropData data) {
        this(data.getTextureRegions(), data.getPolygon(), data.id);
    }

    public FC_PropActor(TextureRegion[] region, Polygon polygons, int propId) {
        super(region, polygons);
        this.propId = propId;
    }

    @Override
    public void act(float parentAlpha) {
        // Speed comes from the frame delta, not from parentAlpha.
        setX(getX() - Gdx.graphics.getDeltaTime() * FC_Config.MoveSpeed);
        if (getX() < -300) {
            FC_Context.Need_Destroy.add(this);
        }
        super.act(parentAlpha);
    }

    public int getPropId() {
        return propId;
    }

    /**
     * Acts only while visible, so repeat calls queue the prop and play its sound just once. Ids
     * other than 0 and 1 are silent.
     */
    public void setGet(boolean isGet) {
        if (isVisible()) {
            setVisible(false);
            FC_Context.Need_Destroy.add(this);
            // 根据属性发出声音
            if (propId == 0) {
                FC_Context.Audio_Manager.playSound(FC_AudioPath.Prop_Silver);
            } else if (propId == 1) {
                FC_Context.Audio_Manager.playSound(FC_AudioPath.Prop_Glod);
            }
        }
    }


}
