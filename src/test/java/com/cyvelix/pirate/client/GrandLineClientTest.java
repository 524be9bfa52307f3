package com.cyvelix.pirate.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvelix.pirate.GameStart;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.server.StandInGameServer;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game's client against the stand-in server, each test in a sandbox of its own (see StartJobsTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameStart.SCREEN)
public class GrandLineClientTest {

    private final GameStart game = new GameStart();
    private final StringBuilder results = new StringBuilder();

    @After
    public void stop() {
        game.stop();
    }

    private SendCallback recorder() {
        return new SendCallback() {
            public void onSuccess() {
                results.append("success ");
            }

            public void onFailure() {
                results.append("failure ");
            }
        };
    }

    @Test
    @Config(instrumentedPackages = "c1")
    public void connectedOnlyOnceTheHeartbeatIsAnswered() throws Exception {
        int port = game.server.start(0);
        GrandLineClient client = GrandLineApplication.getFirstStore();
        game.server.unanswered.add(0);
        client.connectAsync(StandInGameServer.HOST, port, recorder());
        assertTrue(GameStart.until(5, () -> game.server.received.contains(0)));
        GameStart.waitFor(0.5);
        assertFalse(client.isConnected());
        game.server.dropConnections(); // the beat fails with the connection
        assertTrue(GameStart.until(5, () -> results.length() > 0));
        game.server.unanswered.clear();
        client.connectAsync(StandInGameServer.HOST, port, recorder());
        assertTrue(GameStart.until(5, () -> results.toString().equals("failure success ")));
        assertTrue(client.isConnected());
    }

    @Test
    @Config(instrumentedPackages = "c2")
    public void unansweredRequestEndsInItsFailurePath() throws Exception {
        game.server.unanswered.add(2);
        game.boot("player1");
        assertTrue(GameStart.until(10, () -> game.commands().contains(2)));
        // transactions expire after 30 s, checked every 15 s
        String fail = GrandLineApplication.getInstance().getString(R.string.login_fail_network);
        assertTrue(GameStart.until(75, () -> game.screen().contains("toast \"" + fail + "\"")));
    }

    /**
     * The returning player's connection dropped, the server's gold moved by goldShift meanwhile,
     * then the activity button (cmd 101) tapped: the commands sent from the tap on, up to 101.
     */
    private List<Integer> requestAfterADrop(int goldShift) throws Exception {
        assertTrue(game.enterHub("Nami"));
        game.server.dropConnections();
        assertTrue(GameStart.until(5, () -> !GrandLineApplication.getSecondStore().isConnected()));
        game.server.player.gold += goldShift;
        int before = game.commands().size();
        game.run("tap 660 490");
        assertTrue(GameStart.until(8, () -> game.commands().contains(101)));
        List<Integer> sent = game.commands();
        return sent.subList(before, sent.indexOf(101) + 1);
    }

    @Test
    @Config(instrumentedPackages = "c3")
    public void requestAfterADropResumesTheSessionThenIsSent() throws Exception {
        assertEquals(Arrays.asList(6, 101), requestAfterADrop(0));
    }

    /** As above, with the server's gold gone astray meanwhile: the player's values go first (cmd 60), then the request. */
    @Test
    @Config(instrumentedPackages = "c4")
    public void resumeWithOtherValuesSubmitsThemThenSendsTheRequest() throws Exception {
        assertEquals(Arrays.asList(6, 60, 101), requestAfterADrop(1));
    }
}
