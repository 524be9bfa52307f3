/*
 * Drives a booted game through its hub as a player past the tutorial, feeding scripted lines such
 * as taps and waits to GameStart. Each test then checks one of three things: a text dump of the
 * screen for sprite names and quoted text, the scene the hub shows, or the player state and
 * received commands on game.server. Every test except the first-login one starts with hub(), which
 * asserts that the hub was entered. The Other menu's lower rows need scrollOther() before they can
 * be tapped, and stop() ends the game after each test.
 */
package com.cyvelix.pirate.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvelix.pirate.GameStart;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.action.ActionData;
import com.cyvelix.pirate.action.ActionScene;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.team.panel.TeamPanel;
import com.umeng.fb.FeedbackAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The harbour, the hub and the Other menu, played as a new player who has the tutorial behind him.
 * The game keeps its singletons in statics, so each test names a package of its own to instrument
 * (none exists): a sandbox, and fresh classes, of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameStart.SCREEN)
public class HubJobsTest {

    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own game and server.
     */
    private final GameStart game = new GameStart();

    /** A player in the hub, past the tutorial, then the given lines. */
    private void hub(String... lines) throws Exception {
        // enterHub must return true before any line runs, so a failed entry stops the test here
        // rather than letting it tap coordinates on the wrong screen.
        assertTrue(game.enterHub("Luffy"));
        // Lines run one at a time and in order, so a tap must be followed by its wait when the
        // next check needs the new panel drawn.
        for (String line : lines) {
            game.run(line);
        }
    }

    /** Drags the Other menu up by 400, so its last rows (feedback, help) come above the bottom bar. */
    private void scrollOther() throws Exception {
        // Touches go to the engine directly rather than through tap lines, so that one gesture can
        // span several positions.
        org.anddev.andengine.c.a_2 engine = GrandLineApplication.getInstance().getEngine();
        // The gesture opens at y 1000 with action 0, the same action the avatar test uses for its
        // press.
        engine.touch(0, 384, 1000);
        // There are eight moves with action 2, from 950 down to 600 in steps of 50, so the list
        // follows the finger up by 400 in all.
        for (int y = 950; y >= 600; y -= 50) {
            engine.touch(2, 384, y);
        }
        // The gesture is released at 600 with action 1, and the wait lets the list settle before
        // the next tap.
        engine.touch(1, 384, 600);
        game.run("wait 1");
    }

    /**
     * The cast only holds while the hub is the top scene; getCurrentScene() then tells which panel
     * the hub shows.
     */
    private GameMenuScene menu() {
        return (GameMenuScene) GrandLineApplication.getInstance().getSceneStack().getTopScene();
    }

    @After
    public void stop() {
        // Stopping after every test, including a failed one, keeps one game's state out of the
        // next test.
        game.stop();
    }

    @Test
    @Config(instrumentedPackages = "b1")
    public void bottomMenuSwitchesPanels() throws Exception {
        // Bottom bar taps are all at y 1220: x 450 gives Shop, x 710 gives Other and x 60 returns
        // to the home scene.
        hub("tap 450 1220", "wait 1");
        assertTrue(game.screen().contains("text \"Shop\""));
        game.run("tap 710 1220");
        game.run("wait 1");
        assertTrue(game.screen().contains("text \"Other\""));
        game.run("tap 60 1220");
        assertTrue(menu().getCurrentScene() instanceof HomeScene);
    }

    @Test
    @Config(instrumentedPackages = "b2")
    public void avatarShowsLevelPopupWhileHeld() throws Exception {
        hub();
        // The popup must be present while the press on the avatar is held, and gone 0.2 after the
        // release.
        GrandLineApplication.getInstance().getEngine().touch(0, 100, 60);
        assertTrue(game.screen().contains("player_exp_dialog.png"));
        GrandLineApplication.getInstance().getEngine().touch(1, 100, 60);
        GameStart.waitFor(0.2);
        assertTrue(!game.screen().contains("player_exp_dialog.png"));
        // A tap at x 600 on the same top row opens the Shop panel.
        game.run("tap 600 60");
        assertTrue(game.screen().contains("text \"Shop\""));
    }

    @Test
    @Config(instrumentedPackages = "b3")
    public void signInShowsCalendar() throws Exception {
        // The sign-in icon opens the calendar with its award button; the two later taps close it,
        // leaving GameMenuScene on top of the stack.
        hub("tap 78 285", "wait 1");
        assertTrue(game.screen().contains("get_award_btn2.png"));
        game.run("tap 384 1200");
        game.run("tap 384 894");
        assertEquals(GameMenuScene.class.getName(), GameStart.top());
    }

    @Test
    @Config(instrumentedPackages = "hub.b3")
    public void firstLoginOfTheDayOpensCalendar() throws Exception {
        game.server.player.returning("Luffy"); // last signed in yesterday
        // Booting here instead of calling hub() keeps the login path that raises the calendar;
        // until polls for its background with a limit of 8.
        game.boot("player1");
        assertTrue(GameStart.until(8, () -> game.screen().contains("loginaward_bg.png")));
        game.run("key back"); // the notice
        // A tap at the calendar's bottom closes it.
        game.run("tap 384 1200");
        assertTrue(!game.screen().contains("loginaward_bg.png"));
    }

    /** At VIP 0 and full energy: the month card's icon says the energy is full, as the shop's energy row does, and offers no refill. */
    @Test
    @Config(instrumentedPackages = "b5")
    public void monthCardAtFullEnergyOffersNoRefill() throws Exception {
        hub("tap 700 270", "wait 1");
        // Literal backslash-n sequences are stripped from the dump, so a string resource that
        // wraps over lines still matches in one piece.
        String s = game.screen().replace("\\n", "");
        // Passing s as the message prints the screen when the check fails.
        assertTrue(s, s.contains(GrandLineApplication.getInstance().getString(R.string.not_need_recover)));
        assertFalse(s, s.contains(GrandLineApplication.getInstance().getString(R.string.recover_dialog_title)));
    }

    @Test
    @Config(instrumentedPackages = "b6")
    public void freshGiftGrantsOnce() throws Exception {
        hub("tap 705 400", "wait 1");
        // A single tap claims the gift, which shows up both in the server's flag and in its figure
        // list, holding 7 figures afterwards.
        assertTrue(game.server.player.giftClaimed);
        assertEquals(7, game.server.player.figures.size());
        // Closing the reward dialog must also remove the gift's new-icon from the hub.
        game.run("tap 384 894");
        assertTrue(!game.screen().contains("fresh_gift_icon_new.png"));
    }

    @Test
    @Config(instrumentedPackages = "b7")
    public void activityLoadsThenShows() throws Exception {
        hub("tap 700 532", "wait 1");
        // Command 101 must have reached the server, and the hub must be showing ActionScene.
        assertTrue(game.server.received.contains(101));
        assertTrue(menu().getCurrentScene() instanceof ActionScene);
    }

    @Test
    @Config(instrumentedPackages = "hub.b7")
    public void activityPaidDrawCountsAndTakesGoldBars() throws Exception {
        game.server.player.drawCount = 1; // the free draw is spent
        // With the free draw spent, the draw at 384 720 is a paid one: the count reaches 2, and 90
        // gold bars remain on both the client and the server.
        hub("tap 700 532", "wait 1", "tap 384 720", "wait 2");
        assertEquals(2, ActionData.getInstance().getActionCount());
        assertEquals(90L, GamePlayerManager.getInstance().getMoney());
        assertEquals(90L, game.server.player.goldBars);
    }

    @Test
    @Config(instrumentedPackages = "bteam")
    public void teamStripOpensTeamPanel() throws Exception {
        hub("tap 290 960", "wait 1");
        assertTrue(menu().getCurrentScene() instanceof TeamPanel);
    }

    @Test
    @Config(instrumentedPackages = "h1")
    public void otherNoticeShowsBoard() throws Exception {
        // getClass() is compared for equality, so the dialog must be exactly WebDialog and not a
        // subclass of it.
        hub("tap 710 1220", "wait 1", "tap 384 420", "wait 1");
        assertEquals(WebDialog.class, GameStart.dialog().getClass());
    }

    @Test
    @Config(instrumentedPackages = "h2")
    public void settingsSwitchMusicAndSound() throws Exception {
        // Settings sits at y 700 in the Other menu; inside it, the taps at 586 and 695 turn off
        // music and sound.
        hub("tap 710 1220", "wait 1", "tap 384 700", "wait 1", "tap 384 586", "tap 384 695");
        assertTrue(game.screen().contains("music_off.png") && game.screen().contains("sound_off.png"));
        // The switch must reach the application's flag, not only the icon.
        assertTrue(!GrandLineApplication.getInstance().isMusicOn());
    }

    @Test
    @Config(instrumentedPackages = "h4")
    public void cdKeyRedeemsOnce() throws Exception {
        // The code ABC is typed into the CD key dialog and confirmed at 25 130; a reward of 100
        // gold and a total of 5100 mean the server held 5000 before.
        hub("tap 710 1220", "wait 1", "tap 384 999", "wait 1", "type ABC", "tap 25 130", "wait 1");
        assertTrue(game.screen().contains("Gold +100"));
        assertEquals(5100L, game.server.player.gold);
    }

    @Test
    @Config(instrumentedPackages = "h5")
    public void feedbackOpensUmeng() throws Exception {
        hub("tap 710 1220", "wait 1");
        // The feedback row lies under the bottom bar until the menu is dragged up.
        scrollOther();
        game.run("tap 384 880");
        game.run("wait 1");
        // The check reads FeedbackAgent's list of requests for the call that opens feedback.
        assertTrue(FeedbackAgent.getRequests().contains("startFeedbackActivity"));
    }

    @Test
    @Config(instrumentedPackages = "h6")
    public void helpShowsText() throws Exception {
        hub("tap 710 1220", "wait 1");
        scrollOther();
        game.run("tap 384 1000");
        game.run("wait 1");
        // Help opens as a MessageScene inside the hub, showing the text Help.
        assertTrue(menu().getCurrentScene() instanceof com.cyvelix.pirate.menu.MessageScene);
        assertTrue(game.screen().contains("text \"Help\""));
    }
}
