// Stand-in for the 2D engine's Engine (obfuscated name c.a_2): owns the scene, camera, options and the
// texture/font/sound/music managers, and runs the update loop. There is no OpenGL: once started (a()) it
// ticks on the main looper, posting itself with Handler(Looper.getMainLooper()).postDelayed every frame
// (1/60 s, or the fixed rate of c.d); each tick runs the Runnables queued with a(Runnable)/post/
// runOnUpdateThread, then the scene's update (update handlers, timers, modifiers, children, child scenes)
// with the seconds elapsed.
//
// Hooks for the start program and tests (not part of the engine's own surface):
//   List<String> dumpScene()    the visible tree of the engine's scene and its child scenes as text lines,
//                               one per drawn item, indented two spaces per depth:
//                               "scene <class>", "background ...", "sprite <region name> at x,y",
//                               "text "<string>" at x,y" (x, y in scene coordinates).
//   boolean touch(x, y)         delivers a touch at scene coordinates (down, then up) to the scene as the
//                               view would; true when the down was taken.
//   boolean touch(action, x, y) delivers one MotionEvent action (ACTION_DOWN/MOVE/UP/CANCEL).
// Entities report what they draw through dumpPush/dumpPop/dumpLine while dumpScene runs.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class a_2 {
    private final org.anddev.andengine.c.c.a_2 options;
    private final org.anddev.andengine.a.b.c soundManager = new org.anddev.andengine.a.b.c();
    private final org.anddev.andengine.a.a.c musicManager = new org.anddev.andengine.a.a.c();
    private final org.anddev.andengine.opengl.c.e_2 textureManager = new org.anddev.andengine.opengl.c.e_2();
    private final org.anddev.andengine.opengl.b.c fontManager = new org.anddev.andengine.opengl.b.c();
    private final ArrayList<Runnable> queue = new ArrayList<Runnable>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long frameMillis;
    private final float fixedStep;
    private org.anddev.andengine.d.d.b scene;
    private boolean running;
    private boolean paused;
    private long lastTick;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            float seconds = fixedStep > 0 ? fixedStep : (now - lastTick) / 1000f;
            lastTick = now;
            onTick(seconds);
            if (running) {
                handler.postDelayed(this, frameMillis);
            }
        }
    };

    public a_2(org.anddev.andengine.c.c.a_2 options) {
        this(options, 0);
    }

    a_2(org.anddev.andengine.c.c.a_2 options, int fixedFps) {
        this.options = options;
        this.frameMillis = fixedFps > 0 ? Math.max(1, 1000 / fixedFps) : 16;
        this.fixedStep = fixedFps > 0 ? 1f / fixedFps : 0;
    }

    private void onTick(float seconds) {
        ArrayList<Runnable> runnables;
        synchronized (queue) {
            runnables = new ArrayList<Runnable>(queue);
            queue.clear();
        }
        for (Runnable r : runnables) {
            r.run();
        }
        if (scene != null) {
            scene.a_(seconds);
        }
    }

    /** Starts the update loop. */
    public void a() {
        if (!running) {
            running = true;
            lastTick = SystemClock.uptimeMillis();
            handler.postDelayed(tick, frameMillis);
        }
    }

    /** Stops the update loop. */
    public void b() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Runs the runnable on the update thread at the next tick. */
    public void a(Runnable runnable) {
        synchronized (queue) {
            queue.add(runnable);
        }
    }

    public void post(Runnable runnable) {
        a(runnable);
    }

    public void runOnUpdateThread(Runnable runnable) {
        a(runnable);
    }

    public void a(org.anddev.andengine.d.d.b scene) {
        this.scene = scene;
    }

    public org.anddev.andengine.d.d.b c() {
        return scene;
    }

    public org.anddev.andengine.c.c.a_2 d() {
        return options;
    }

    public org.anddev.andengine.c.a.b e() {
        return options.getCamera();
    }

    public org.anddev.andengine.a.b.c g() {
        return soundManager;
    }

    public org.anddev.andengine.a.a.c h() {
        return musicManager;
    }

    public org.anddev.andengine.opengl.c.e_2 i() {
        return textureManager;
    }

    public org.anddev.andengine.opengl.b.c j() {
        return fontManager;
    }

    /** The activity resumed: sounds and music may play again. */
    public void k() {
        paused = false;
        soundManager.setPaused(false);
        musicManager.setPaused(false);
    }

    /** The activity paused: playing music is paused. */
    public void l() {
        paused = true;
        soundManager.setPaused(true);
        musicManager.setPaused(true);
    }

    // ---- hooks: touch and text dump

    public boolean touch(float sceneX, float sceneY) {
        boolean down = touch(MotionEvent.ACTION_DOWN, sceneX, sceneY);
        touch(MotionEvent.ACTION_UP, sceneX, sceneY);
        return down;
    }

    public boolean touch(int action, float sceneX, float sceneY) {
        return scene != null && scene.c(new org.anddev.andengine.f.a.a_2(sceneX, sceneY, action, 0));
    }

    private static List<String> dumpLines;
    private static final ArrayList<float[]> dumpStack = new ArrayList<float[]>();

    public List<String> dumpScene() {
        List<String> lines = new ArrayList<String>();
        if (scene == null) {
            return lines;
        }
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
                (proxy, method, args) -> {
                    Class<?> t = method.getReturnType();
                    if (t == boolean.class) {
                        return false;
                    } else if (t == int.class) {
                        return 0;
                    } else if (t == float.class) {
                        return 0f;
                    } else if (method.getName().equals("toString")) {
                        return "GL10(text dump)";
                    } else if (method.getName().equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    } else if (method.getName().equals("equals")) {
                        return proxy == args[0];
                    }
                    return null;
                });
        dumpLines = lines;
        dumpStack.clear();
        try {
            scene.b(gl, e());
        } finally {
            dumpLines = null;
            dumpStack.clear();
        }
        return lines;
    }

    /** Enters an entity's transform {a, b, c, d, e, f}; false when no dump is running. */
    public static boolean dumpPush(float[] m) {
        if (dumpLines == null) {
            return false;
        }
        if (!dumpStack.isEmpty()) {
            float[] p = dumpStack.get(dumpStack.size() - 1);
            m = new float[] { p[0] * m[0] + p[1] * m[3], p[0] * m[1] + p[1] * m[4], p[0] * m[2] + p[1] * m[5] + p[2],
                    p[3] * m[0] + p[4] * m[3], p[3] * m[1] + p[4] * m[4], p[3] * m[2] + p[4] * m[5] + p[5] };
        }
        dumpStack.add(m);
        return true;
    }

    public static void dumpPop() {
        if (!dumpStack.isEmpty()) {
            dumpStack.remove(dumpStack.size() - 1);
        }
    }

    /** Records what is drawn at the current entity's origin. */
    public static void dumpLine(String what) {
        dumpLine(what, 0, 0);
    }

    /** Records what is drawn at a point of the current entity. */
    public static void dumpLine(String what, float localX, float localY) {
        if (dumpLines == null) {
            return;
        }
        int depth = Math.max(0, dumpStack.size() - 1);
        float x = localX;
        float y = localY;
        if (!dumpStack.isEmpty()) {
            float[] m = dumpStack.get(dumpStack.size() - 1);
            x = m[0] * localX + m[1] * localY + m[2];
            y = m[3] * localX + m[4] * localY + m[5];
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(what);
        if (!what.startsWith("scene ") && !what.startsWith("background ")) {
            sb.append(" at ").append(Math.round(x)).append(',').append(Math.round(y));
        }
        dumpLines.add(sb.toString());
    }
}
