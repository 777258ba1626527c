/*
 * Makes an orthographic camera sized to the static virtual screen, which is 800×480 unless changed
 * before the call.
 */
package app.util;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * 创建按屏幕大小的摄影机
 */
public class ScreenCamera {
    public static int screenWidth = 800;
    public static int screenHeight = 480;

    public static Camera createCamera() {
        OrthographicCamera camera = new OrthographicCamera(screenWidth, screenHeight);
        // Centering at half size, (400, 240) by default, puts world origin at bottom-left. The
        // integer division truncates odd sizes, so 801 gives 400.
        camera.position.set(ScreenCamera.screenWidth / 2, ScreenCamera.screenHeight / 2, 0);
        camera.update();
        return camera;
    }
}
