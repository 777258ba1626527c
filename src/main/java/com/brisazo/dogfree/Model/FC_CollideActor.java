/*
 * Gives an animated or still actor a polygon hitbox that follows it around. The polygon is moved
 * to the actor's position on each act call, after any actions have run, and the two contains
 * overloads then test it against another actor's polygon or a bare polygon with libGDX's
 * convex-polygon overlap test, so hitboxes are expected to be convex. drawPolygon outlines the
 * hitbox for debugging.
 */
package com.brisazo.dogfree.Model;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;

public class FC_CollideActor extends FC_Actor{
    protected Polygon polygon;

    public FC_CollideActor(TextureRegion textureRegion,Polygon polygon) {
        this(polygon);
        bindTextureRegion(textureRegion);
    }
    /**
     * Every public constructor chains here first, so the polygon is set before any texture region
     * is bound.
     */
    private FC_CollideActor(Polygon polygon){
        this.polygon = polygon;
    }
    public FC_CollideActor(TextureRegion[] textureRegions,Polygon polygon) {
        this(polygon);

        bindTextureRegion(textureRegions);
    }

    @Override
    public void act(float delta) {
        if(!isVisible()) {
            return;
        }
        super.act(delta);
        // Syncing after super.act means moves made by this frame's actions are already in the
        // hitbox; a setPosition call between acts reaches the polygon only on the next act.
        changeRectangle();
    }

    protected  void changeRectangle(){
        // Only the translation is copied; the polygon's own rotation, scale and origin are left as
        // they were.
        polygon.setPosition(getX(),getY());
    }
    public boolean contains(FC_CollideActor r1){
        if(!isVisible()) {
            return false;
        }
        // Only this actor's visibility is checked; r1 takes part even when it is hidden.
        return Intersector.overlapConvexPolygons(r1.polygon,polygon);
    }
    public boolean contains(Polygon polygon){
        if(!isVisible()) {
            return false;
        }
        return Intersector.overlapConvexPolygons(polygon,this.polygon);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
    // Draws the polygon outline, closing the last vertex back to the first
    public void drawPolygon(ShapeRenderer renderer){
        // The vertex array holds x,y pairs, so a 4-vertex box has 8 floats and gives 4 segments,
        // the fourth running from vertex 3 back to vertex 0. The renderer must already be begun by
        // the caller.
        for (int i = 0; i < (polygon.getVertices().length/2); ++i) {
            if(i  == polygon.getVertices().length/2 - 1){
                renderer.line(polygon.getX() + polygon.getVertices()[i * 2],polygon.getY() + polygon.getVertices()[(i * 2) + 1],polygon.getX() + polygon.getVertices()[0],polygon.getY() + polygon.getVertices()[1]);
            }else {
                renderer.line(polygon.getX() + polygon.getVertices()[i * 2], polygon.getY() + polygon.getVertices()[(i * 2) + 1], polygon.getX() + polygon.getVertices()[(i + 1) * 2], polygon.getY() + polygon.getVertices()[((i + 1) * 2) + 1]);
            }
        }
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public Polygon getPolygon() {
        return polygon;
    }
}
