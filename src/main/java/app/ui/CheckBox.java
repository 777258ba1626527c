/*
 * Checkbox built on Button2 that shows its alt widget while checked instead of while pressed.
 * SpriteManager toggles it on a completed click before calling the listener.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 复选框控件
 */
public class CheckBox extends Button2 {
    protected boolean checked;

    public CheckBox(Sprite sprite) {
        super(sprite);
        kind = SpriteKind.Check;
    }

    @Override
    public void drawIfVisible(SpriteBatch batch) {
        if (!visible) {
            return;
        }
        // This overrides Button2's rule, so pressing only changes the scale and the checked state
        // alone picks the image.
        if (altSprite == null || !checked) {
            super.drawIfVisible(batch);
        } else {
            altSprite.drawIfVisible(batch);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void toggle() {
        checked = !checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
