/*
 * Button widget whose look and hit area respond to touch state. SpriteManager calls
 * setPressed(true) on touch down and setPressed(false) on touch up. While pressed, an optional
 * alternate widget is drawn in place of the button's own sprite. A disabled button reports no hit,
 * so it is never pressed or clicked. The OnClick name from the layout is kept here for listeners
 * to read.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 按钮控件
 */
public class Button2 extends Widget {
    /**
     * When false, hitTest reports no hit, so touchDown skips this button and keeps scanning later
     * widgets.
     */
    protected boolean enabled = true;
    /**
     * 当点击时显示的精灵
     */
    protected Widget altSprite;
    /**
     * 布局中 OnClick 的值
     */
    protected String onClickName;
    protected boolean pressed;

    public Button2(Sprite sprite) {
        super(sprite);
        kind = SpriteKind.Button;
    }

    @Override
    public void drawIfVisible(SpriteBatch batch) {
        if (!visible) {
            return;
        }
        // The alt widget replaces the button image rather than overlaying it, and it draws at its
        // own position and size as read from the ClickSprite node.
        if (altSprite == null || !pressed) {
            super.drawIfVisible(batch);
        } else {
            altSprite.drawIfVisible(batch);
        }
    }

    public void setOnClickName(String onClickName) {
        this.onClickName = onClickName;
    }

    @Override
    public boolean hitTest(float tx, float ty) {
        if (!enabled) {
            return false;
        }
        return super.hitTest(tx, ty);
    }

    public void setAltSprite(Widget altSprite) {
        this.altSprite = altSprite;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        // Both widgets are scaled to 0.9 while pressed, so whichever one is drawn looks pushed in;
        // release restores 1.0. The early returns only skip the alt widget when none is set.
        if (this.pressed) {
            this.setScale(0.9f);
            if (altSprite == null) {
                return;
            }
            altSprite.setScale(0.9f);
        } else {
            this.setScale(1.0f);
            if (altSprite == null) {
                return;
            }
            altSprite.setScale(1.0f);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getOnClickName() {
        return onClickName;
    }
}
