/*
 * Builds SpriteManagers from the title and rank layouts on the render thread, touches them in
 * screen pixels with y downward, and records every listener callback by name. A press must set the
 * start button's pressed flag and a release must clear it. Dragging off the button, touching a
 * disabled button, and a touch that starts away from a control must each add nothing.
 */
package app.ui;

import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.GameRunner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 12: a SpriteManager over the title layout, touched in screen pixels. */
public class SpriteManagerTest {
    @Test
    public void pressesClicksCancelsADragOffAndTogglesBeforeTheListener() throws Exception {
        try (GameRunner runner = new GameRunner()) {
            runner.waitForTitle();
            // The managers are built and touched inside call, so asset and GL work happen on the
            // render thread.
            List<String> heard = runner.call(() -> {
                final List<String> calls = new ArrayList<String>();
                SpriteManager manager = new SpriteManager("UiData/StartGame.json", ScreenCamera.createCamera(), FC_Context.Asset_Manager);
                ClickListener2 listener = new ClickListener2() {
                    public void onClickButton(Button2 button) {
                        calls.add(button.getOnClickName());
                    }

                    public void onClickSpriteBase(Widget sprite) {
                        calls.add(sprite.getName());
                    }

                    public void onClickCheck(CheckBox check) {
                        calls.add("Music checked " + check.isChecked());
                    }
                };
                manager.setListener(listener);
                Button2 start = (Button2) manager.findSprite("Button-0-0");
                manager.touchDown(660, 75, 0, 0);
                assertTrue(start.pressed);
                manager.touchUp(660, 75, 0, 0);
                assertFalse(start.pressed);
                manager.touchDown(660, 75, 0, 0);
                manager.touchDragged(300, 300, 0);
                manager.touchUp(300, 300, 0, 0);
                assertFalse(start.pressed);
                // With the start button disabled, the touch at (660, 75) must not add a second
                // StartGame.
                start.setEnabled(false);
                manager.touchDown(660, 75, 0, 0);
                manager.touchUp(660, 75, 0, 0);
                manager.touchDown(720, 428, 0, 0);
                manager.touchUp(720, 428, 0, 0);
                manager.touchDown(100, 430, 0, 0);
                manager.touchUp(100, 430, 0, 0);
                manager.dispose();
                // the rank layout leaves room around its Back button: a touch that starts there clicks nothing
                SpriteManager rank = new SpriteManager("UiData/RandScreen.json", ScreenCamera.createCamera(), FC_Context.Asset_Manager);
                rank.setListener(listener);
                rank.touchDown(400, 410, 0, 0);
                rank.touchUp(400, 410, 0, 0);
                // This touch is pressed away from Back and released on it; only one Back is
                // expected, so this pair must click nothing.
                rank.touchDown(100, 240, 0, 0);
                rank.touchUp(400, 410, 0, 0);
                rank.dispose();
                return calls;
            });
            // The title layout gives four entries and the rank layout one. The check box state is
            // read inside the listener, so true is the state the touch left it in.
            assertEquals("[StartGame, BackGround-5-0, Music checked true, BackGround-6-0, Back]", heard.toString());
        }
    }
}
