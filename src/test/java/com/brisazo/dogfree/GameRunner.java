/*
 * Starts a libGDX game in a real LWJGL3 application on a background thread and lets the test
 * thread drive it. Key state comes only from heldKeys, host listener calls are logged by a proxy,
 * and every read or touch goes through call, which posts work to the render thread and waits for
 * it. The constructor resets shared static state, so runners must be opened one at a time. close
 * asks the app to exit and joins its thread.
 */
package com.brisazo.dogfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.brisazo.dogfree.Interface.FC_IActivityListeren;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Runs a game in a real 800 x 480 LWJGL3 window (Xvfb in CI) on its own thread, with its
 * preferences in a fresh folder, and drives it from the test thread. Keys are "held" through
 * heldKeys; touches go to Gdx.input's processor on the render thread, in screen pixels.
 */
public class GameRunner implements AutoCloseable {
    /**
     * Concurrent because the test thread adds and removes keys while the render thread polls them.
     * It is static, so tests can hold keys without a runner reference.
     */
    public static final Set<Integer> heldKeys = ConcurrentHashMap.newKeySet();
    /** Names of the host calls the game made, in order. */
    public final List<String> hostCalls = Collections.synchronizedList(new ArrayList<String>());
    public final FC_FlyCatGame game;
    private final Thread thread;
    /**
     * Holds any throwable that ends the app thread; check rethrows it on the test thread.
     */
    private volatile Throwable failure;

    public GameRunner() throws Exception {
        this(new FC_FlyCatGame());
    }

    public GameRunner(FC_FlyCatGame game) throws Exception {
        this.game = game;
        heldKeys.clear();
        // call waits until FC_Config.Game is this game, so a value left by an earlier runner must
        // be cleared first.
        FC_Config.Game = null;
        game.setFc_IActivityListeren(recorder());
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(FC_Config.WIDTH, FC_Config.HEIGHT);
        config.setForegroundFPS(60);
        // A new temporary folder for each runner means saved scores and counters start empty in
        // every test.
        config.setPreferencesConfig(Files.createTempDirectory("prefs").toString(), com.badlogic.gdx.Files.FileType.Absolute);
        thread = new Thread(() -> {
            try {
                // This constructor runs the app's whole main loop and returns only when the app
                // exits, which is why it runs on a separate thread.
                new Lwjgl3Application(game, config) {
                    @Override
                    public Lwjgl3Input createInput(Lwjgl3Window window) {
                        return new DefaultLwjgl3Input(window) {
                            @Override
                            public boolean isKeyPressed(int key) {
                                return heldKeys.contains(key);
                            }
                        };
                    }
                };
            } catch (Throwable t) {
                failure = t;
            }
        });
        thread.start();
    }

    private FC_IActivityListeren recorder() {
        return (FC_IActivityListeren) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FC_IActivityListeren.class}, (proxy, method, args) -> {
                    // Only the method name is kept; the arguments are dropped and null is
                    // returned.
                    hostCalls.add(method.getName());
                    return null;
                });
    }

    /** Runs c on the render thread, before the next frame is drawn, and returns its result. */
    public <T> T call(Callable<T> c) throws Exception {
        FutureTask<T> task = new FutureTask<>(c);
        long end = System.currentTimeMillis() + 20000;
        // create() sets FC_Config.Game, after this app has taken Gdx.app
        while (FC_Config.Game != game) {
            check(end);
            Thread.sleep(20);
        }
        Gdx.app.postRunnable(task);
        while (!task.isDone()) {
            check(end);
            Thread.sleep(5);
        }
        // An exception thrown on the render thread comes back from get wrapped in an
        // ExecutionException.
        return task.get();
    }

    public void run(Runnable r) throws Exception {
        call(() -> {
            r.run();
            return null;
        });
    }

    private void check(long end) {
        if (failure != null) throw new AssertionError("the game stopped", failure);
        if (System.currentTimeMillis() > end) fail("the render thread did not answer");
    }

    public void waitUntil(String what, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // Each poll is its own call with its own 20-second limit, so the condition is always read
        // on the render thread.
        while (!call(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) fail("timed out waiting until " + what);
            Thread.sleep(10);
        }
    }

    public void frames(int n) throws Exception {
        // Each empty call waits for the next pass over posted runnables, which the app makes once
        // per loop.
        for (int i = 0; i < n; i++) call(() -> null);
    }

    public void touchDown(int x, int y) throws Exception {
        // Goes straight to the current processor with pointer 0 and button 0, skipping the
        // window's event queue.
        run(() -> Gdx.input.getInputProcessor().touchDown(x, y, 0, 0));
    }

    public void touchUp(int x, int y) throws Exception {
        run(() -> Gdx.input.getInputProcessor().touchUp(x, y, 0, 0));
    }

    /** A touch at world point (x, y), that is screen (x, 480 - y). */
    public void tap(int x, int y) throws Exception {
        // Screen y counts down from the top: world (400, 265) becomes screen (400, 215).
        touchDown(x, FC_Config.HEIGHT - y);
        touchUp(x, FC_Config.HEIGHT - y);
    }

    /** Holds a key for a few frames. */
    public void press(int key) throws Exception {
        heldKeys.add(key);
        frames(3);
        heldKeys.remove(key);
        frames(1);
    }

    public void waitForTitle() throws Exception {
        waitUntil("the title screen", () -> game.getScreen() instanceof com.brisazo.dogfree.Screen.FC_StartGame);
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so on an anonymous subclass the
        // fields declared in its superclass are not found.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    public static void setField(Object owner, String name, Object value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    @Override
    public void close() throws Exception {
        heldKeys.clear();
        if (Gdx.app != null && thread.isAlive()) Gdx.app.exit();
        thread.join(TimeUnit.SECONDS.toMillis(20));
    }
}
