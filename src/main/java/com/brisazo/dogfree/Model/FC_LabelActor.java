/*
 * Plays a sequence of texture regions once and then hides itself. It starts hidden; show places it
 * on a stage and rewinds to the first frame, and each draw renders the current frame and advances
 * by real elapsed time.
 */
package com.brisazo.dogfree.Model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class FC_LabelActor extends Actor{
    protected int currentFrame;
    protected TextureRegion[] allFrame;
    private float stateTime;      // The time for amination, accumulates delta time
    private final float duration;
    public FC_LabelActor(TextureRegion[] textureRegions){
        allFrame = textureRegions;
        setVisible(false);
        duration = 0.04f;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(!isVisible()) {
            return;
        }
        super.draw(batch, parentAlpha);
        batch.draw(allFrame[currentFrame],getX(),getY());
        stateTime += Gdx.graphics.getDeltaTime();          // Accumulate elapsed animation time

        // At 0.04 s per frame, 10 regions play for about 0.4 s. The last frame stays on screen for
        // one more interval before the actor hides. stateTime is not reset by show, so leftover
        // time carries into the next play.
        if (stateTime >= duration) {
            stateTime -= duration;
            if (currentFrame < allFrame.length - 1) {
                currentFrame++;
            } else {
                setVisible(false);
            }
        }
    }

    public void show(Stage stage){
        // Removing and re-adding puts the actor last among the stage's actors, so it draws above
        // the others.
        if (stage.getActors().contains(this,false)){
            remove();
        }
        stage.addActor(this);
        this.setVisible(true);
        currentFrame  = 0;

    }
}
