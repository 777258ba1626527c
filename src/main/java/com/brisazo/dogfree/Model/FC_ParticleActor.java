/*
 * Lets a particle effect live in a scene2d stage as an actor. The constructor positions and starts
 * the effect, setPosition keeps the effect aligned with the actor, and dispose lets the emitters
 * finish before freeing the effect.
 */
package com.brisazo.dogfree.Model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FC_ParticleActor extends Actor {
    private final ParticleEffect bindEffects;

    public FC_ParticleActor(float x, float y, ParticleEffect particleEffect) {
        bindEffects = particleEffect;
        setPosition(x, y);
        bindEffects.start();
    }
    public void dispose(){
        bindEffects.allowCompletion();
        bindEffects.dispose();
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The effect is updated with the frame time inside draw, so it advances only while the
        // actor is drawn.
        bindEffects.draw(batch, Gdx.graphics.getDeltaTime());
    }

    @Override
    public void setPosition(float x, float y) {
        bindEffects.setPosition(x, y);
        super.setPosition(x, y);
    }
}
