/*
 * Produces a burst of speed streaks racing leftward across the screen. reset throws away any
 * current streaks and builds 30 new ones off the right edge, each with a move action; act runs
 * those actions and draw renders them, dropping any streak whose x is below -500.
 */
package com.brisazo.dogfree.Model;

import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.List;

public class FC_LightSpeed {
    public List<FC_Actor> lightActors = new ArrayList<FC_Actor>();
    public void act(float delta){
        if(lightActors.size() == 0) return;
        for(FC_Actor light : lightActors) {
            light.act(delta);
        }
    }
    public void draw(Batch batch){
        if(lightActors.size() == 0) return;
        for(int i =lightActors.size() -1;i>=0; i--){
            if(lightActors.get(i).getX() < -500) {
                lightActors.remove(i);
                continue;
            }
            lightActors.get(i).draw(batch,1);
        }
    }
    public void reset(){
        lightActors.clear();
        for(int i = 0; i < 30; i++){
            FC_Actor light = new FC_Actor(FC_Context.Asset_Manager.getTextureRegion("Other-0-0"));
            // Each streak is stretched 1 to 1.5 times in width and flattened to a fifth of its
            // height.
            light.setWidth(light.getWidth() * MathUtils.random(1.f,1.5f));
            light.setHeight(light.getHeight() * 0.2f);
            // Start x lies up to 1600 px past the right edge, so the streaks arrive staggered; y
            // lies between 0 and 430.
            light.setPosition(MathUtils.random(0,1600) + FC_Config.WIDTH,MathUtils.random(0,430));
            // All streaks cover 3000 px in 1.2 s, about 2500 px/s. One ends below -500, and is
            // removed, only if it started left of x = 2500.
            light.addAction(Actions.moveTo(light.getX()- 3000,light.getY(),1.2f));
            lightActors.add(light);
        }
    }
}
