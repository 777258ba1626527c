package com.brisazo.dogfree.Model;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * This is class extended from type actor
 */
public class FC_Actor extends Actor {
    protected float stateTime;      // The time for amination, accumulates the duration on each draw
    protected float duration = 0.033f; // The max time interval for animation
    protected float aplha = 1.0f;
    protected int currentFrame; //which frame in can be display,not useful when display single image
    /**
     * Before any bind the single slot is null, and draw and setPosition then fail; every slot must
     * hold a sprite.
     */
    protected Sprite[] allSprite = new Sprite[1]; // At least have one sprite
    protected boolean isPlay;// was or not a dynamic image

    protected FC_Actor(){

    }

    public FC_Actor(TextureRegion textureRegion){
        this();
        bindTextureRegion(textureRegion);
    }

    /**
     * construct for a sequence of images which can auto change image for display
     */
    protected FC_Actor(TextureRegion[] textureRegions){
        this();
        bindTextureRegion(textureRegions);
    }

    @Override
    public void act(float delta) {
        if(!isVisible()) {
            return;
        }
        super.act(delta);
    }

    /**
     * Replaces only slot 0 and keeps the array length; the actor size follows the region's pixel
     * size.
     */
    protected void bindTextureRegion(TextureRegion textureRegion){
            allSprite[0] = new Sprite(textureRegion);
            setWidth(allSprite[0].getRegionWidth());
            setHeight(allSprite[0].getRegionHeight());
            isPlay = false;
    }
    /**
     * construct for a sequence of images for change
     */
    protected void bindTextureRegion(TextureRegion[] textureRegions){
        // An empty array fails at the size lookup below, as width and height come from the first
        // frame.
        allSprite = new Sprite[textureRegions.length];
        for (int i = 0;i < textureRegions.length;i++){
            allSprite[i] = new Sprite(textureRegions[i]);
        }
        setWidth(allSprite[0].getRegionWidth());
        setHeight(allSprite[0].getRegionHeight());
        isPlay = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Advances one frame per draw call while playing, wrapping to 0 after the last; this runs
        // before the visibility check, so hidden actors keep cycling.
        if(isPlay){
            stateTime += duration;
            if(stateTime >= duration){
                stateTime -= duration;
                currentFrame = currentFrame < (allSprite.length) - 1? currentFrame + 1:0;
            }
        }
        if(!isVisible()) {
            return;
        }

        // currentFrame must stay below allSprite.length, also after setAllSprite or
        // setCurrentFrame. The actor size overrides the region size here.
        allSprite[currentFrame].setPosition(getX(), getY());
        allSprite[currentFrame].setScale(getScaleX(), getScaleY());
        allSprite[currentFrame].setSize(getWidth(),getHeight());
        allSprite[currentFrame].draw(batch, parentAlpha);
    }

    public Sprite[] getAllSprite() {
        return allSprite;
    }

    public float getAplha() {
        return aplha;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public float getDuration() {
        return duration;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setAllSprite(Sprite[] allSprite) {
        this.allSprite = allSprite;
    }

    public void setAplha(float aplha) {
        this.aplha = aplha;
    }

    public void setCurrentFrame(int currentFrame) {
        this.currentFrame = currentFrame;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        for(int i =0; i< allSprite.length;i++) {
            allSprite[i].setPosition(x, y);
        }

    }
}
