/*
 * Tests a particle effect by drawing pooled copies of it at the pointer each frame, with an FPS
 * counter in the corner. show() must run first, since it creates every field.
 */
package com.brisazo.dogfree.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * 此类是特效的测试工具
 */
public class FC_TestScreen implements Screen {

    SpriteBatch batch;
    ParticleEffect particle;
    ParticleEffect tem;
    BitmapFont bf;
    ParticleEffectPool particlepool;
    ArrayList<ParticleEffect> particlelist;

    @Override
    public void dispose() {
        batch.dispose();
        bf.dispose();
        particle.dispose();
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float arg0) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0, 0, 0, 0);
        batch.begin();
        bf.draw(batch, String.format("FPS:%s",Gdx.graphics.getFramesPerSecond()), 5, 30);
        batch.end();
        Gdx.input.isTouched();

        batch.begin();
        for(int i=0;i<particlelist.size();i++){

            // Input y counts from the top of the window, so it is flipped against the window
            // height to match drawing coordinates.
            particlelist.get(i).setPosition(Gdx.input.getX(), Gdx.graphics.getHeight()-Gdx.input.getY());
            particlelist.get(i).draw(batch, Gdx.graphics.getDeltaTime());
        }
        batch.end();

        for(int i=0;i<particlelist.size();i++){
            if(particlelist.get(i).isComplete()){
                // Finished effects are dropped from the list and not drawn again.
                particlelist.remove(i);
            }
        }
    }

    @Override
    public void resize(int arg0, int arg1) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {

        batch=new SpriteBatch();
        particle=new ParticleEffect();
        particle.load(Gdx.files.internal("Comet.p"), Gdx.files.internal(""));

        // The pool starts with room for 16 copies and keeps at most 64 free ones; only one copy is
        // taken, here in show().
        particlepool=new ParticleEffectPool(particle, 16, 64);
        particlelist=new ArrayList<ParticleEffect>();
        particlelist.add(particlepool.obtain());
        bf= new BitmapFont();
    }
}
