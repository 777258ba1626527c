/*
 * Builds widgets from a JSON array in an internal layout file when constructed, sorts them by
 * group, draws them with the camera's projection, and turns touch events into clicks. Texture
 * atlases named in the layout must already be loaded in the AssetManager. touchDown records the
 * widget it picks in touchedSprite, and the matching touchUp either fires a listener callback or
 * cancels the click. touchUp calls the listener without a null check, so setListener must come
 * before the first click.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.Logger;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 用于管理精灵
 */
public class SpriteManager implements InputProcessor {

    /**
     * Shared by every manager. When true, renderAll also draws the FPS and widget count with
     * debugFont at (0, 15).
     */
    public static boolean debugOverlay = false;
    public static BitmapFont debugFont = new BitmapFont();
    /**
     * Names listed here are skipped by both render methods whatever their visibility. Touch
     * handling does not consult this list, so such widgets can still be hit.
     */
    public ArrayList<String> hiddenNames;
    private final SpriteBatch batch;
    private final String layoutPath;
    private final Camera camera;
    private final AssetManager assets;
    private final ArrayList<Widget> sprites = new ArrayList<Widget>();
    /**
     * Scratch vector that unproject overwrites in place with world coordinates.
     */
    Vector3 touchPoint = new Vector3();
    private ClickListener2 listener;
    private Widget touchedSprite;

    /**
     * 创建精灵管理器
     *
     * @param layoutPath 布局文件的路径
     * @param cam        要绑定的摄影机
     * @param assets     要使用的资源管理
     */
    public SpriteManager(String layoutPath, Camera cam, AssetManager assets) {
        this.layoutPath = layoutPath;
        // This batch holds up to 100 sprites. dispose releases the batch from either constructor,
        // including one passed in by the caller.
        batch = new SpriteBatch(100);
        camera = cam;
        this.assets = assets;
        hiddenNames = new ArrayList<String>();
        loadLayout();
    }

    public SpriteManager(String layoutPath, Camera cam, SpriteBatch batch, AssetManager assets) {
        this.layoutPath = layoutPath;
        this.batch = batch;
        camera = cam;
        this.assets = assets;
        hiddenNames = new ArrayList<String>();
        loadLayout();
    }

    /**
     * Every node needs string values for BindTextureAtlas, Name, X, Y, Width, Height and Group. A
     * missing key throws JSONException and a non-numeric value throws NumberFormatException;
     * loadLayout catches both.
     */
    private Widget createSprite(JSONObject node) throws JSONException {
        Widget c = null;
        if (node.getString("SpriteType").equals(SpriteKind.Button.name())) {
            Button2 b = new Button2(
                    new Sprite(assets.get(node.getString("BindTextureAtlas"), TextureAtlas.class)
                            .findRegion(node.getString("Name"))));
            if (node.has("ClickSprite")) {
                // The nested ClickSprite node is built recursively with its own position and
                // group. It is not added to sprites, so it only appears through the button's draw.
                b.setAltSprite(createSprite(node.getJSONObject("ClickSprite")));
            }
            if (node.has("OnClick")) {
                b.setOnClickName(node.getString("OnClick"));
            }
            c = b;
        } else if (node.getString("SpriteType").equals(SpriteKind.Check.name())) {
            CheckBox ch = new CheckBox(
                    new Sprite(assets.get(node.getString("BindTextureAtlas"), TextureAtlas.class)
                            .findRegion(node.getString("Name"))));
            if (node.has("ClickSprite")) {
                ch.setAltSprite(createSprite(node.getJSONObject("ClickSprite")));
            }
            if (node.has("OnClick")) {
                ch.setOnClickName(node.getString("OnClick"));
            }
            c = ch;
        } else {
            c = new Widget(
                    new Sprite(assets.get(node.getString("BindTextureAtlas"), TextureAtlas.class)
                            .findRegion(node.getString("Name"))));
        }
        c.atlasName = node.getString("BindTextureAtlas");
        c.name = node.getString("Name");
        // Numbers are stored as JSON strings and then parsed; for example, "X":"12.5" places the
        // widget at x 12.5, and "Group":"2" gives group 2.
        c.setX(Float.parseFloat(node.getString("X")));
        c.setY(Float.parseFloat(node.getString("Y")));
        c.setSize(
                Float.parseFloat(node.getString("Width")),
                Float.parseFloat(node.getString("Height")));
        c.group = Integer.parseInt(node.getString("Group"));
        return c;
    }

    /**
     * Returns false when the path is null or on any failure. Errors print only when
     * Logger.debugEnabled is set. Widgets added before a failing node stay in the list.
     */
    private boolean loadLayout() {
        try {
            sprites.clear();
            if (layoutPath == null) {
                return false;
            }
            String json = Gdx.files.internal(layoutPath).readString();
            JSONArray dd = new JSONArray(json);
            for (int i = 0; i < dd.length(); ++i) {
                sprites.add(createSprite(dd.getJSONObject(i)));
            }
            // Collections.sort is stable, so widgets in the same group keep their layout order.
            // Lower groups come first and are drawn underneath.
            sortSprites();
            return true;
        } catch (Exception e) {
            Logger.printError(e);
            return false;
        }
    }

    private void sortSprites() {
        Collections.sort(sprites);
    }

    /**
     * Linear scan that returns the first widget with the given name, or null if none matches.
     */
    public Widget findSprite(String n) {
        for (Widget w : sprites) {
            if (w.name.equals(n)) {
                return w;
            }
        }
        return null;
    }

    public void dispose() {
        sprites.clear();
        batch.dispose();
    }

    /**
     * Draws just one group and never the debug overlay. The camera is updated on each call, so
     * camera moves take effect on the next frame.
     */
    public void renderGroup(int targetGroup) {
        //update matrix
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        //render
        batch.begin();
        for (int i = 0; i < sprites.size(); ++i) {
            if (sprites.get(i).isVisible() && sprites.get(i).belongsToGroup(targetGroup) &&
                    !hiddenNames.contains(sprites.get(i).getName())) {
                sprites.get(i).drawIfVisible(batch);
            }
        }
        batch.end();
    }

    public void setListener(ClickListener2 listener) {
        this.listener = listener;
    }

    public void renderAll() {
        //update matrix
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        //render
        batch.begin();
        for (int i = 0; i < sprites.size(); ++i) {
            if (sprites.get(i).isVisible() && !hiddenNames.contains(sprites.get(i).getName())) {
                sprites.get(i).drawIfVisible(batch);
            }
        }
        if (debugOverlay) {
            debugFont.draw(batch, String.format("FPS:%s  Sprite:%s",
                    Gdx.graphics.getFramesPerSecond(), sprites.size()), 0, 15);
        }
        batch.end();
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * The loop runs in sorted order, and a plain widget hit is recorded but the scan continues, so
     * a later hit replaces it. The first Button or Check hit ends the scan. For example, with a
     * plain group 0 image under a group 1 button, the button is the one picked and pressed.
     * Returning false lets other input processors see the event too.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        touchPoint.x = screenX;
        touchPoint.y = screenY;
        camera.unproject(touchPoint);
        for (int i = 0; i < sprites.size(); i++) {
            Widget c = sprites.get(i);
            if (c.hitTest(touchPoint.x, touchPoint.y)) {
                touchedSprite = c;
                // Both kinds are Button2 instances, so the cast holds.
                if (c.getKind() == SpriteKind.Button || c.getKind() == SpriteKind.Check) {
                    ((Button2) c).setPressed(true);
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        touchPoint.x = screenX;
        touchPoint.y = screenY;
        camera.unproject(touchPoint);
        // Release always clears the pressed look. A click fires only if the release point is still
        // inside the same widget, so sliding off before lifting cancels it.
        if (touchedSprite != null) {
            if (touchedSprite.getKind() == SpriteKind.Button ||
                    touchedSprite.getKind() == SpriteKind.Check) {
                ((Button2) touchedSprite).setPressed(false);
            }
            if (touchedSprite.hitTest(touchPoint.x, touchPoint.y)) {
                if (touchedSprite.getKind() == SpriteKind.Button) {
                    listener.onClickButton((Button2) touchedSprite);
                } else if (touchedSprite.getKind() == SpriteKind.Check) {
                    ((CheckBox) touchedSprite).toggle();
                    listener.onClickCheck((CheckBox) touchedSprite);
                } else {
                    listener.onClickSpriteBase(touchedSprite);
                }
            }
            // Each touch picks its own widget, so a later touch that starts on nothing clicks none.
            touchedSprite = null;
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Dragging only refreshes touchPoint, so the pressed look stays until touchUp.
        touchPoint.x = screenX;
        touchPoint.y = screenY;
        camera.unproject(touchPoint);
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
