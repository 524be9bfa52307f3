/*
 * Runs the game's activity, texture loader, sound manager and music manager under Robolectric,
 * with a test application that builds a 768 by 1280 portrait engine and a scene stack on it. The
 * activity takes that engine from the application, so the scene stack the key test pushes onto is
 * the one the activity routes key events, pause and resume through. The loaders read the folders
 * named in their constructors. Sound and music are checked through their on and off switches, and
 * sound plays are read from the manager's lastPlayTimes map, which is polled because entries may
 * appear only after the call returns.
 */
package org.anddev.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import org.anddev.andengine.ext.KeyHandlingScene;
import org.anddev.andengine.ext.SceneManager;
import org.anddev.andengine.ext.SceneTransitionListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The maker's game activity, texture loader and audio managers as the game uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameLibraryTest.App.class)
public class GameLibraryTest {

    /**
     * createEngine also stores a SceneManager built on the new engine in sceneStack, so
     * getSceneStack returns a stack tied to the engine the activity then takes.
     */
    public static class App extends GameApplication {
        @Override
        protected org.anddev.andengine.c.a_2 createEngine() {
            org.anddev.andengine.c.a_2 engine = new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(true,
                    org.anddev.andengine.c.c.b.PORTRAIT, new org.anddev.andengine.c.c.a.c(768, 1280),
                    new org.anddev.andengine.c.a.c(0, 0, 768, 1280)));
            sceneStack = new SceneManager(engine);
            return engine;
        }
    }

    public static class Activity extends GameActivity {
        /**
         * Hands back the application's engine rather than building a new one, so the activity and
         * the scene stack share it.
         */
        public org.anddev.andengine.c.a_2 onLoadEngine() {
            return getGameApplication().getEngine();
        }

        /**
         * No resources or load steps are needed; each test builds everything it checks itself.
         */
        public void onLoadResources() {
        }

        public void onLoadComplete() {
        }
    }

    /**
     * A scene that counts key events, shows and hides; onKeyEvent always answers true, which is
     * what the test expects back from onKeyDown, and the transition listener methods do nothing.
     */
    static class KeyScene extends org.anddev.andengine.d.d.b implements KeyHandlingScene {
        int keys, shows, hides;

        public void onSceneShow() { shows++; }
        public void onSceneHide() { hides++; }
        public boolean onKeyEvent(int code, KeyEvent e) { keys++; return true; }
        public void setSceneTransitionListener(SceneTransitionListener l) { }
        public void removeSceneTransitionListener(SceneTransitionListener l) { }
    }

    @Test
    public void keysReachTheTopKeySceneAndPauseReachesEveryKeyScene() {
        // setup drives the activity through its start-up before any KeyScene exists, so every
        // counter starts at zero.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        SceneManager scenes = activity.getGameApplication().getSceneStack();
        KeyScene base = new KeyScene(), top = new KeyScene();
        scenes.setScene(base);
        scenes.setSceneWithFlags(new org.anddev.andengine.d.d.b(), false, true, false);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A plain scene on top leaves the key to Android.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        scenes.setSceneWithFlags(top, false, true, false);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // The key stops at the top scene: the KeyScene underneath gets none, even though it would
        // also answer true.
        assertEquals(0, base.keys);
        assertEquals(1, top.keys);

        // Pausing and resuming the activity reaches the KeyScenes on the stack; the plain scene
        // between them has no counters to check.
        controller.pause();
        controller.resume();
        assertEquals(1, base.hides);
        assertEquals(1, top.shows);
    }

    @Test
    public void textureLoaderFindsRegionsByFileNameInTheScannedFolders() {
        // The folder names pair with the flags by position, so texture gets true and
        // texture/setting gets false.
        TextureLoader textures = new TextureLoader(new String[0], new String[] { "texture", "texture/setting" },
                new boolean[] { true, false }, true, RuntimeEnvironment.getApplication(),
                new org.anddev.andengine.opengl.c.e_2());
        textures.load();
        // The folder flagged false is loaded at once; the others on first use.
        assertTrue(textures.describeTextures().contains("music_on.png,"));
        assertFalse(textures.describeTextures().contains("cover.jpg,"));
        // The name gives only setting rather than the scanned texture/setting, yet it resolves,
        // because regions are matched by file name.
        assertEquals(32, textures.getTextureRegion("setting/music_on.png").d(), 0.01);
        // Regions of a sheet are found by their own names.
        assertEquals(96, textures.getTextureRegion("loading_boat.png").d(), 0.01);
        try {
            // The failure message names only no_such.png, which shows that the folder part is
            // dropped from the name before the lookup.
            textures.getTextureRegion("texture/no_such.png");
            fail();
        } catch (RuntimeException expected) {
            assertEquals("Cannot find texture region . name=no_such.png", expected.getMessage());
        }
    }

    private static void awaitPlayed(SoundManager sounds, String name) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart, about two seconds in all, because a play may be
        // recorded in lastPlayTimes only after the call has returned.
        for (int i = 0; i < 200 && !sounds.lastPlayTimes.containsKey(name); i++) {
            Thread.sleep(10);
        }
        assertTrue(sounds.lastPlayTimes.containsKey(name));
    }

    @Test
    public void soundsObeyTheSwitch() throws InterruptedException {
        // new boolean[1] gives the single sound folder the flag false, which loads it at once, as
        // in the texture test.
        SoundManager sounds = new SoundManager(new String[0], new String[] { "sound" }, new boolean[1], true,
                RuntimeEnvironment.getApplication(), new org.anddev.andengine.a.b.c());
        sounds.load();
        sounds.playSoundLooped("combo1.ogg", true);
        // A looping sound is not started twice; switching sounds off stops it.
        sounds.playSoundLooped("combo1.ogg", true);
        sounds.disableSounds();
        sounds.playSoundOnce("combo2.ogg");
        sounds.enableSounds();
        sounds.playSoundOnce("combo3.ogg");
        // Waiting for combo3, played after combo2, gives combo2 at least as long to appear before
        // its absence is checked.
        awaitPlayed(sounds, "combo3.ogg");
        assertFalse(sounds.lastPlayTimes.containsKey("combo2.ogg"));
        assertEquals("sound sound/combo1.ogg looping plays=1", sounds.getSound("combo1.ogg").toString());
    }

    @Test
    public void musicObeysTheSwitch() {
        MusicManager music = new MusicManager(new String[0], new String[] { "music" }, new boolean[1], true,
                RuntimeEnvironment.getApplication(), new org.anddev.andengine.a.a.c());
        music.load();
        // The path form music/music_menu.ogg plays the track that getMusic then finds by its file
        // name alone.
        music.playMusic("music/music_menu.ogg", true);
        assertTrue(music.getMusic("music_menu.ogg").c());
        music.disableMusic();
        assertFalse(music.getMusic("music_menu.ogg").c());
        // While music is off, a play leaves the new track's c() false; the same call after
        // enableMusic is what turns it true.
        music.playMusic("music_battle.ogg", false);
        assertFalse(music.getMusic("music_battle.ogg").c());
        music.enableMusic();
        music.playMusic("music_battle.ogg", false);
        assertTrue(music.getMusic("music_battle.ogg").c());
        try {
            // A name that no folder holds throws a RuntimeException; reaching fail would mean the
            // lookup accepted it.
            music.playMusic("no_such.ogg", false);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
