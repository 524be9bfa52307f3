package com.cyvelix.pirate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.WebDialog;
import com.cyvelix.pirate.naming.PlayerChooseScene;

import java.util.Arrays;
import java.util.Collections;

import org.anddev.game.IntroScene;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start-up jobs, each played through the running program as GameStart drives it. The
 * game keeps its singletons in statics, once per process, so each test names a package of its own
 * to instrument (none exists): that gives it a sandbox, and so fresh classes, of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameStart.SCREEN)
public class StartJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own driver, server and
     * controller.
     */
    private final GameStart game = new GameStart();

    @After
    public void stop() {
        // Runs even after a failed assertion, so the server and the connections' heartbeats end
        // together with the test.
        game.stop();
    }

    private boolean at(Class<?> scene) throws InterruptedException {
        // Polls for at most 8 seconds and compares class names as GameStart.top reports them; top
        // gives "none" when no scene is on the stack.
        return GameStart.until(8, () -> GameStart.top().equals(scene.getName()));
    }

    /** Whether a text on screen says it (texts wrap by line breaks). */
    private boolean shows(String text) {
        // Removes each backslash-n pair first, so a text that the wrapper broke into lines still
        // matches as one run.
        return game.screen().replace("\\n", "").contains(text);
    }

    private String string(int id) {
        return GrandLineApplication.getInstance().getString(id);
    }

    @Test
    @Config(instrumentedPackages = "a1")
    public void a1LaunchShowsTheUcLogoThenTheStartScene() throws Exception {
        game.boot("player1");
        assertEquals(IntroScene.class.getName(), GameStart.top());
        assertTrue(game.screen().contains("sprite uc_logo.jpg"));
        // The command can arrive after boot's one-second wait, so it is polled for up to 8
        // seconds.
        assertTrue(GameStart.until(8, () -> game.commands().contains(2))); // sent by LoginScene only
    }

    @Test
    @Config(instrumentedPackages = "a2")
    public void a2OfflineStartOpensNetworkSettingsOrContinuesOffline() throws Exception {
        assertTrue(game.enterHub("Nami")); // a player who has signed in before starts again without a network
        ConnectivityManager cm = (ConnectivityManager) GrandLineApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Counted before the relaunch; the final check expects that no command is sent while
        // offline.
        int before = game.commands().size();
        // Launches a second activity on the same application, now with no active network.
        game.controller = Robolectric.buildActivity(GrandLineActivity.class).setup();
        assertTrue(GameStart.until(8, () -> GameStart.dialog() instanceof AlertDialog));
        // Choosing exit on the no-network question opens the wireless settings for a result
        // instead of closing the game.
        game.tap(string(R.string.exit_button));
        Intent settings = shadowOf(game.controller.get()).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.WIRELESS_SETTINGS", settings.getAction());
        // Coming back from the settings screen with still no network is expected to bring the
        // question back.
        shadowOf(game.controller.get()).receiveResult(settings, 0, null);
        assertTrue(GameStart.until(8, () -> GameStart.dialog() instanceof AlertDialog));
        game.tap(string(R.string.continue_text));
        assertTrue(at(GameMenuScene.class));
        assertTrue(GrandLineApplication.getInstance().isStopped());
        assertEquals(before, game.commands().size());
    }

    @Test
    @Config(instrumentedPackages = "a2exit")
    public void a2OfflineNewPlayerExitsTheGame() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) GrandLineApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        game.boot("player1");
        assertTrue(GameStart.until(8, () -> GameStart.dialog() instanceof AlertDialog));
        game.tap(string(R.string.system_exit)); // the exit question, a dialog of the game's own
        assertTrue(GameStart.until(5, () -> shows(string(R.string.notice_dlg_cancel))));
        game.tap(string(R.string.notice_dlg_ok));
        assertTrue(GameStart.until(5, () -> game.controller.get().isFinishing()));
    }

    @Test
    @Config(instrumentedPackages = "a3")
    public void a3LoginGoesThroughTheUcSdkAndTheLoginServer() throws Exception {
        game.boot("player1");
        assertTrue(at(PlayerChooseScene.class));
        // Only the first four commands and their order are checked; later commands are not.
        assertEquals(Arrays.asList(2, 8, 4, 5), game.commands().subList(0, 4));
        // The account the server stores is boot's name with "_uc" appended.
        assertEquals("player1_uc", game.server.player.account);
    }

    @Test
    @Config(instrumentedPackages = "a4")
    public void a4ForcedUpdateStopsTheLoginForTheDownload() throws Exception {
        game.server.loginResult = 2;
        game.boot("player1");
        assertTrue(GameStart.until(8, () -> GameStart.dialog() instanceof WebDialog));
        GameStart.waitFor(1);
        // Requires exactly these three commands after a further second, so the 5 that follows them
        // in a3 is never sent while the update page is up.
        assertEquals(Arrays.asList(2, 8, 4), game.commands());
        game.tap("Back"); // closing the update page starts the download, which this server can't serve
        assertTrue(GameStart.until(8, () -> GameStart.dialog() instanceof AlertDialog));
    }

    @Test
    @Config(instrumentedPackages = "a5")
    public void a5ReturningPlayerEntersTheHub() throws Exception {
        assertTrue(game.enterHub("Nami"));
        String hub = game.screen();
        assertTrue(hub.contains("text \"Nami\"") && hub.contains("sprite a10010.png")); // name, team leader
    }

    @Test
    @Config(instrumentedPackages = "a6")
    public void a6NewPlayerPicksAStarterAndNamesTheCaptain() throws Exception {
        game.boot("player1");
        assertTrue(at(PlayerChooseScene.class));
        GameStart.until(1, () -> GameStart.dialog() != null);
        game.run("key back"); // the notice
        game.run("tap 10 10");
        GameStart.waitFor(2);
        game.run("tap 560 340");
        assertTrue(GameStart.until(2, () -> GameStart.dialog() != null));
        game.tap(string(R.string.confirm));
        // Confirming with an empty field shows a toast and does not move on; screen() reports a
        // toast only when it is newer than the last one it reported.
        assertTrue(game.screen().contains("toast \"" + string(R.string.naming_error_empty) + "\""));
        game.run("type Luffy");
        game.tap(string(R.string.confirm));
        assertTrue(GameStart.until(5, () -> game.screen().contains("loginaward_bg.png"))); // the day's first login
        game.run("tap 384 1200");
        assertTrue(at(GameMenuScene.class));
        assertEquals("Luffy", game.server.player.name);
        // Only the first figure in the server's map is checked.
        assertEquals(10010L, game.server.player.figures.values().iterator().next().id);
    }

    @Test
    @Config(instrumentedPackages = "a7")
    public void a7ResumeRefusedAfterADropLeadsBackThroughLogin() throws Exception {
        assertTrue(game.enterHub("Nami"));
        game.server.dropConnections();
        // Set after the drop, so the resume that follows is refused.
        game.server.player.sessionId = "expired"; // the server forgot the session meanwhile
        // Counting starts only once the second connection reports itself down.
        assertTrue(GameStart.until(5, () -> !GrandLineApplication.getSecondStore().isConnected()));
        int before = game.commands().size();
        game.run("tap 660 490"); // the activity button: cmd 101, first cmd 6 to resume
        assertTrue(GameStart.until(8, () -> shows(string(R.string.session_id_error))));
        game.tap(string(R.string.notice_dlg_ok));
        // Polls for at least five new commands, then requires the resume attempt followed by the
        // same login sequence checked in a3.
        assertTrue(GameStart.until(8, () -> game.commands().size() >= before + 5));
        assertEquals(Arrays.asList(6, 2, 8, 4, 5), game.commands().subList(before, before + 5));
        assertTrue(at(GameMenuScene.class));
    }

    @Test
    @Config(instrumentedPackages = "a8")
    public void a8ForcedLogoutPushEndsTheGame() throws Exception {
        assertTrue(game.enterHub("Nami"));
        // Pushes command 301 to the client unasked; the test expects the re-login question to
        // follow.
        game.server.push(301);
        assertTrue(GameStart.until(5, () -> shows(string(R.string.relogin_ask))));
        game.tap(string(R.string.notice_dlg_ok));
        assertTrue(GameStart.until(5, () -> game.controller.get().isFinishing()));
    }

    @Test
    @Config(instrumentedPackages = "a9login")
    public void a9BackWhileTheLoginIsRefusedAsksBeforeExiting() throws Exception {
        game.server.loginResult = 3;
        game.boot("player1");
        assertTrue(GameStart.until(8, () -> ShadowToast.shownToastCount() > 0)); // the refusal
        GameStart.waitFor(2);
        // Two seconds after the toast, the server has still seen command 4 only once.
        assertEquals(1, Collections.frequency(game.commands(), 4)); // the login screen waits: no retry
        game.run("key back");
        assertTrue(GameStart.until(5, () -> shows(string(R.string.notice_dlg_cancel)))); // the question
        game.tap(string(R.string.notice_dlg_ok));
        assertTrue(GameStart.until(5, () -> game.controller.get().isFinishing()));
    }

    @Test
    @Config(instrumentedPackages = "a9")
    public void a9BackAsksBeforeExiting() throws Exception {
        assertTrue(game.enterHub("Nami"));
        game.run("key back");
        assertTrue(shows(string(R.string.notice_dlg_cancel))); // the question
        game.tap(string(R.string.cancel));
        // Cancel dismisses the question and the activity keeps running, so the next back press
        // asks again.
        assertTrue(!game.controller.get().isFinishing());
        game.run("key back");
        game.tap(string(R.string.notice_dlg_ok));
        assertTrue(GameStart.until(5, () -> game.controller.get().isFinishing()));
    }
}
