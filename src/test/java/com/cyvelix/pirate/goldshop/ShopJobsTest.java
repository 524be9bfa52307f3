package com.cyvelix.pirate.goldshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSDK;

import com.cyvelix.pirate.GameStart;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.player.GamePlayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Shop, friends and task jobs, played through the start program from a new player in the hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameStart.SCREEN)
public class ShopJobsTest {

    private final GameStart game = new GameStart();

    /** A new player past the tutorial: starter chosen, captain named, then the given lines. */
    private void play(String... lines) throws Exception {
        game.server.player.tutorialStep = 8;
        game.boot("player1");
        until("PlayerChooseScene");
        for (String line : new String[] { "wait 1", "key back", "tap 10 10", "wait 2", "tap 560 340", "wait 1",
                "type Luffy", "tap 20 70" }) {
            game.run(line);
        }
        until("GameMenuScene");
        game.run("wait 1");
        for (String line : lines) {
            game.run(line);
        }
    }

    private static void until(String scene) throws Exception {
        for (int n = 0; n < 60 && !GameStart.top().endsWith(scene); n++) {
            GameStart.waitFor(0.5);
        }
        assertTrue(GameStart.top(), GameStart.top().endsWith(scene));
    }

    @After
    public void stop() {
        UCGameSDK.defaultSDK().setPaid(false);
        // both connections closed, so the next boot in this sandbox signs in afresh
        GrandLineApplication.getFirstStore().disconnect();
        GrandLineApplication.getSecondStore().disconnect();
        game.server.stop();
    }

    @Test
    public void goldShopSellsGoldBarsOnlyWhenPaid() throws Exception {
        play("tap 450 1220", "wait 1", "tap 380 700", "wait 1", "tap 648 557", "wait 1");
        assertTrue(game.screen().contains("60个金条"));
        assertTrue(game.server.received.contains(90));
        assertFalse(game.server.received.contains(91));
        assertEquals(50L, GamePlayerManager.getInstance().getMoney());

        UCGameSDK.defaultSDK().setPaid(true);
        game.run("tap 648 557");
        game.run("wait 2");
        assertTrue(game.server.received.contains(91));
        assertEquals(110L, GamePlayerManager.getInstance().getMoney());
    }

    @Test
    public void specialWantedRecruitsForThirtyGoldBars() throws Exception {
        play("tap 450 1220", "wait 1", "tap 380 560", "wait 1", "tap 265 894", "wait 1");
        assertTrue(game.server.received.contains(26));
        assertTrue(game.screen().contains("\"???????\""));
        assertEquals(20L, GamePlayerManager.getInstance().getMoney());
    }

    @Test
    public void friendRequestIsAccepted() throws Exception {
        game.server.player.requests.add(2L);
        play("tap 580 1220", "wait 1", "tap 380 560", "wait 1", "tap 540 420", "wait 1", "tap 265 894", "wait 1");
        assertTrue(game.screen().contains("toast \"You are now friends.\""));
        assertTrue(game.server.player.friends.contains(2L));
    }
}
