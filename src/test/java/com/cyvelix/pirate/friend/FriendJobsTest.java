package com.cyvelix.pirate.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvelix.pirate.GameStart;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.helper.FriendListPanel;
import com.cyvelix.pirate.battle.helper.FriendManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.team.panel.TeamSelectDialog;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Friends and ranking, played through the start by the returning player: friends
 * players 2 and 3, requests from players 4 and 5. Each test names a package of its own to
 * instrument (none exists): the game keeps its singletons in statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameStart.SCREEN)
public class FriendJobsTest {

    private final GameStart game = new GameStart();

    /** The returning player in the friends hub (bottom menu 4), then the given texts tapped. */
    private void friends(String... taps) throws Exception {
        assertTrue(game.enterHub("Nami"));
        game.run("tap 580 1220");
        game.run("wait 1");
        for (String text : taps) {
            game.tap(text);
            game.run("wait 1");
        }
    }

    private static FriendManager manager() {
        return GrandLineApplication.getInstance().getStatsHolder();
    }

    private static Object panel() {
        return ((GameMenuScene) GrandLineApplication.getInstance().getSceneStack().getTopScene()).getCurrentScene();
    }

    private static int count(String screen, String part) {
        return screen.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @After
    public void stop() {
        game.stop();
    }

    /** the hub's two items, the request count (2: tile 1 of the badge digits) on the item and on bottom menu 4. */
    @Test
    @Config(instrumentedPackages = "fr.hub")
    public void hubShowsFriendsAndRequestCount() throws Exception {
        friends();
        String screen = game.screen();
        assertTrue(screen.contains("\"My friends\"") && screen.contains("\"Friend request\""));
        assertEquals(2, count(screen, "number_6.png#1"));
        game.tap("My friends");
        game.run("wait 1");
        assertTrue(panel() instanceof FriendListPanel);
        assertTrue(game.screen().contains("\"player2\"") && game.screen().contains("\"player3\""));
    }

    /** a friend row, its picker's first button, OK: cmd 43, the friend leaves the list and the count. */
    @Test
    @Config(instrumentedPackages = "fr.remove")
    public void friendIsRemoved() throws Exception {
        friends("My friends", "player2", "Remove friend", "OK");
        assertTrue(game.commands().contains(43));
        assertEquals(Arrays.asList(3L), Arrays.asList(game.server.player.friends.toArray()));
        assertTrue(panel() instanceof FriendListPanel);
        String screen = game.screen();
        assertTrue(screen.contains("toast \"Done.\"") && !screen.contains("\"player2\""));
        assertEquals(1, manager().getFriends().length);
    }

    /**
     * player 4's request accepted (cmd 41; the friend list opens with him, though it was
     * never loaded before), player 5's refused (cmd 42); no request is left.
     */
    @Test
    @Config(instrumentedPackages = "fr.requests")
    public void requestsAreAcceptedAndRefused() throws Exception {
        friends("Friend request", "Accept", "OK");
        assertTrue(game.screen().contains("toast \"You are now friends.\""));
        assertTrue(panel() instanceof FriendListPanel);
        assertTrue(game.screen().contains("\"player4\""));
        assertEquals(3, manager().getFriends().length);

        for (String text : new String[] { "Back", "Friend request", "Refuse", "OK" }) {
            game.tap(text);
            game.run("wait 1");
        }
        assertTrue(game.screen().contains("toast \"The request was refused.\""));
        assertTrue(game.commands().containsAll(Arrays.asList(41, 42)));
        assertEquals(Arrays.asList(2L, 3L, 4L), Arrays.asList(game.server.player.friends.toArray()));
        assertTrue(game.server.player.requests.isEmpty());
        assertEquals(0, manager().getRequestCount());
    }

    /** a request's confirm dialog cancelled: the friend list, never loaded before, opens; nothing is answered. */
    @Test
    @Config(instrumentedPackages = "fr.cancel")
    public void cancelledRequestGoesBackToTheFriendList() throws Exception {
        friends("Friend request", "Refuse", "Cancel");
        assertTrue(GameStart.until(5, () -> panel() instanceof FriendListPanel));
        assertFalse(game.commands().contains(42));
    }

    /**
     * an empty name is refused before any request; a player who is no friend (player4 asked
     * to be one) is not found; a friend found opens his remove page, and removing him there takes
     * the listed friend off.
     */
    @Test
    @Config(instrumentedPackages = "fr.search")
    public void searchFindsOnlyFriends() throws Exception {
        friends("My friends", "Search friend");
        game.run("type");
        game.tap("Search");
        assertTrue(game.screen().contains("toast \"Please enter your friend's name.\""));
        assertFalse(game.commands().contains(44));

        game.run("type player4");
        game.tap("Search");
        game.run("wait 1");
        assertTrue(game.screen().contains("None of your"));
        game.tap("OK");

        game.tap("Search friend");
        game.run("wait 1");
        game.run("type player3");
        game.tap("Search");
        game.run("wait 1");
        assertTrue(game.screen().contains("\"Remove friend\"") && game.screen().contains("\"player3\""));
        game.tap("OK");
        game.run("wait 1");
        assertEquals(Arrays.asList(2L), Arrays.asList(game.server.player.friends.toArray()));
        assertEquals(1, manager().getFriends().length);
        assertFalse(game.screen().contains("\"player3\""));
    }

    /** the harbour's fighting capacity button: the ranking (cmd 7) by level, then player5's team (cmd 21). */
    @Test
    @Config(instrumentedPackages = "fr.ranking")
    public void rankingShowsAnotherPlayersTeam() throws Exception {
        assertTrue(game.enterHub("Nami"));
        game.run("tap 40 730");
        game.run("wait 2");
        String screen = game.screen();
        assertTrue(game.commands().contains(7));
        assertTrue(screen.indexOf("\"player5\"") < screen.indexOf("\"player2\"") && screen.contains("战斗力:2515"));
        game.tap("player5");
        game.run("wait 2");
        assertTrue(game.commands().contains(21));
        assertTrue(panel() instanceof TeamSelectDialog);
        assertEquals(4, count(game.screen(), "empty_team_avatar.png"));
    }
}
