/*
 * Sprite with a layout name, atlas name, draw group, visibility flag and kind, which SpriteManager
 * reads directly. Sorting orders widgets by group. Hit testing is an axis-aligned box check.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Widget extends Sprite implements Comparable<Widget> {
    String name;
    String atlasName;
    int group = 0;
    protected boolean visible = true;
    SpriteKind kind = SpriteKind.None;

    public Widget(Sprite sprite) {
        super(sprite);
    }

    @Override
    public int compareTo(Widget o) {
        // The result is negative when this group is lower; for example, group 1 against group 3
        // gives -2, so lower groups sort first.
        return this.group - o.group;
    }

    public String getName() {
        return name;
    }

    public void drawIfVisible(SpriteBatch batch) {
        if (visible) {
            super.draw(batch);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean hitTest(float tx, float ty) {
        if (!visible) {
            return false;
        }
        // Edges count as hits. The test uses the unscaled bounds, so the 0.9 press scale does not
        // shrink the touch area.
        return tx >= getX() && ty >= getY() && tx <= getX() + getWidth() && ty <= getY() + getHeight();
    }

    public boolean belongsToGroup(int targetGroup) {
        return group == targetGroup;
    }

    public boolean isVisible() {
        return visible;
    }

    public SpriteKind getKind() {
        return kind;
    }
}
