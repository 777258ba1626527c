/*
 * Cycles through texture frames and draws the current one scaled, with a box hit test.
 */
package com.brisazo.dogfree.Model;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FC_TextureActor extends Actor {
    protected int currentFrame;
    protected TextureRegion[] allFrame;
    private float stateTime;
    /**
     * Seconds per frame; setDuration() changes it.
     */
    private float duration = 0.07f;

    public FC_TextureActor(TextureRegion region) {
        TextureRegion[] texture0 = new TextureRegion[1];
        texture0[0] = region;
        this.allFrame = texture0;
        this.setWidth(region.getRegionWidth());
        this.setHeight(region.getRegionHeight());
    }

    public FC_TextureActor(TextureRegion[] regions) {
        allFrame = regions;
        // Size comes from the first region, so an empty array throws.
        this.setWidth(regions[0].getRegionWidth());
        this.setHeight(regions[0].getRegionHeight());
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        // parentAlpha is treated as elapsed time, and only one frame advances per call. With
        // duration 0.07 and 0.05 per call, the frame changes on the second call and 0.03 carries
        // over. The last frame wraps to 0.
        stateTime += parentAlpha;
        if (stateTime >= duration) {
            stateTime = stateTime - duration;
            if (currentFrame < allFrame.length - 1) {
                currentFrame++;
            } else {
                currentFrame = 0;
            }
        }
        batch.draw(allFrame[currentFrame], getX(), getY(), getWidth() * getScaleX(), getHeight() * getScaleY());
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Box test of the point, in the actor's own coordinates, against its unscaled size. The
        // touchable flag is not used.
        if ((x >= 0) && (x <= getWidth()) && (y >= 0) && (y <= getHeight())) {
            return this;
        } else {
            return null;
        }
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
