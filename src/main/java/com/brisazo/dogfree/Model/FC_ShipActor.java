/*
 * Shows a score in a bitmap font over a background region. Demo mode shows it as a count out of
 * five; otherwise it is a six-digit number.
 */
package com.brisazo.dogfree.Model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FC_ShipActor extends FC_Actor {
    private final BitmapFont bitmapFont;
    private final boolean isDemo;
    private String nowScore;
    private TextureRegion trbg;

    public FC_ShipActor(TextureRegion region, boolean isDemo) {
        super(region);
        this.isDemo = isDemo;
        bitmapFont = new BitmapFont(Gdx.files.internal("Font/f1.fnt"), Gdx.files.internal("Font/f1.png"), false);
        // Sets the text before the first draw: "0/5" in demo mode, "000000" otherwise.
        setScore(0);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (isDemo) {
            // The text offset is wider in demo mode: 48 against 27 units from the left edge.
            bitmapFont.draw(batch, nowScore, getX() + 48, getY() + 45);
        } else {
            bitmapFont.draw(batch, nowScore, getX() + 27, getY() + 45);
        }
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Keeps sprite 0 in step with the actor's position.
        allSprite[0].setPosition(getX(), getY());
    }

    public void setScore(int score) {
        if (isDemo) {   // Demo地图分数为多少个
            nowScore = score + "/5";
        } else {    // 不是Demo则为数值
            nowScore = String.valueOf(score);
            // Left-pads to six digits: 42 becomes "000042"; longer scores stay as they are.
            nowScore = "000000".substring(0, Math.max(0, 6 - nowScore.length())) + nowScore;
        }
    }
}
