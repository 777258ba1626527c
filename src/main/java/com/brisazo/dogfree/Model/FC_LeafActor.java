/*
 * Keeps a drifting cloud of falling leaves, capped at 15. act runs each leaf's move action; draw
 * drops leaves that have passed 500 px beyond the left or bottom edge, draws the rest, and spawns
 * a new leaf once more than 30 draw calls have passed since the last spawn.
 */
package com.brisazo.dogfree.Model;

import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.List;

public class FC_LeafActor{
    /**
     * Starting at 100 lets the very first draw spawn a leaf at once.
     */
    int i = 100; // frames since the last leaf was spawned

    private final String[] leafName = new String[]{"Leaf0","Leaf1","Leaf2"};

    public List<FC_Actor> leafActors = new ArrayList<FC_Actor>();
    public void act(float delta){
        if(leafActors.size() == 0) return;
        for(FC_Actor leafActor : leafActors){
            leafActor.act(delta);
        }

    }
    public void draw(SpriteBatch spriteBatch){
        // Walking backwards keeps removals from shifting the indices still to be visited.
        for(int i =leafActors.size() -1;i>=0; i--){
            if(leafActors.get(i).getY() < -500 || leafActors.get(i).getX() < -500) {
                leafActors.remove(i);
                continue;
            }
            leafActors.get(i).draw(spriteBatch,1);
        }
        this.i++;
        if(leafActors.size() < 15 && this.i > 30){
            this.i = 0;
            FC_Actor leaf = new FC_Actor(FC_Context.Asset_Manager.getTextureRegion(leafName[MathUtils.random(0,2)]));
            leaf.setPosition(MathUtils.random(FC_Config.WIDTH),MathUtils.random(FC_Config.HEIGHT));
            leaf.setScale(MathUtils.random(0.3f,1.f));
            // A random point is pushed onto the right edge when x > y, otherwise onto the top
            // edge, e.g. (900, 200) becomes (WIDTH, 200).
            if(leaf.getX() > leaf.getY()){
                leaf.setX(FC_Config.WIDTH);
            }else{
                leaf.setY(FC_Config.HEIGHT);
            }
            // Smaller leaves move slower: scale 0.3 takes (1.5 - 0.3) * 40 = 48 s, and scale 1.0
            // takes 20 s.
            leaf.addAction(Actions.moveTo(leaf.getX()- 4000,leaf.getY() - 1000,(1.5f - leaf.getScaleX())  * 40));
            leafActors.add(leaf);
        }
    }

}
