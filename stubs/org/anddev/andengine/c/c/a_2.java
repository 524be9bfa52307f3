// Stand-in for the 2D engine's EngineOptions (obfuscated name c.c.a_2): full screen, orientation,
// resolution policy, camera, sound/music needed (a/b(boolean), read by i()/h()), wake lock j(),
// touch options a() and render options b().
package org.anddev.andengine.c.c;

public class a_2 {
    private final boolean fullscreen;
    private final b orientation;
    private final org.anddev.andengine.c.c.a.c resolutionPolicy;
    private final org.anddev.andengine.c.a.b camera;
    private boolean needsSound;
    private boolean needsMusic;
    private final e wakeLock = e.SCREEN_ON;
    private final TouchOptions touchOptions = new TouchOptions();
    private final RenderOptions renderOptions = new RenderOptions();

    /** Touch options: a(true) runs touches on the update thread. */
    public static class TouchOptions {
        private boolean runOnUpdateThread;

        public TouchOptions a(boolean runOnUpdateThread) {
            this.runOnUpdateThread = runOnUpdateThread;
            return this;
        }
    }

    /** Render options: b() turns vertex buffer objects off. */
    public static class RenderOptions {
        private boolean vertexBufferObjects = true;

        public RenderOptions b() {
            vertexBufferObjects = false;
            return this;
        }
    }

    public a_2(boolean fullscreen, b orientation, org.anddev.andengine.c.c.a.c resolutionPolicy,
            org.anddev.andengine.c.a.b camera) {
        this.fullscreen = fullscreen;
        this.orientation = orientation;
        this.resolutionPolicy = resolutionPolicy;
        this.camera = camera;
    }

    public TouchOptions a() {
        return touchOptions;
    }

    public RenderOptions b() {
        return renderOptions;
    }

    /** Sound is used. */
    public void a(boolean needsSound) {
        this.needsSound = needsSound;
    }

    /** Music is used. */
    public void b(boolean needsMusic) {
        this.needsMusic = needsMusic;
    }

    public boolean c() {
        return fullscreen;
    }

    public b d() {
        return orientation;
    }

    public boolean h() {
        return needsSound;
    }

    public boolean i() {
        return needsMusic;
    }

    public e j() {
        return wakeLock;
    }

    public org.anddev.andengine.c.a.b getCamera() {
        return camera;
    }
}
