package com.cyvelix.pirate.goldshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSDK;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GameStart;
import com.cyvelix.pirate.player.GamePlayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Shop and task jobs, played through the start program from a new player in the hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameStart.SCREEN)
public class ShopJobsTest {

    private final GameStart game = new GameStart();

    /** A player in the hub, past the tutorial, then the given lines. */
    private void play(String... lines) throws Exception {
        assertTrue(game.enterHub("Luffy"));
        for (String line : lines) {
            game.run(line);
        }
    }

    @After
    public void stop() {
        UCGameSDK.defaultSDK().setPaid(false);
        game.stop();
    }

    @Test
    @Config(instrumentedPackages = "shop1") // a sandbox of its own: the game keeps its singletons in statics
    public void goldShopSellsGoldBarsOnlyWhenPaid() throws Exception {
        play("tap 450 1220", "wait 1", "tap 380 700", "wait 1", "tap 648 557", "wait 1");
        assertTrue(game.screen().contains("60个金条"));
        assertTrue(game.server.received.contains(90));
        assertFalse(game.server.received.contains(91));
        assertEquals(100L, GamePlayerManager.getInstance().getMoney());

        UCGameSDK.defaultSDK().setPaid(true);
        game.run("tap 648 557");
        game.run("wait 2");
        assertTrue(game.server.received.contains(91));
        assertEquals(160L, GamePlayerManager.getInstance().getMoney());
    }

    @Test
    @Config(instrumentedPackages = "shop2") // a sandbox of its own: the game keeps its singletons in statics
    public void specialWantedRecruitsForThirtyGoldBars() throws Exception {
        play("tap 450 1220", "wait 1", "tap 380 560", "wait 1", "tap 265 894", "wait 1");
        assertTrue(game.server.received.contains(26));
        assertTrue(game.screen().contains("\"Pull!\""));
        assertEquals(70L, GamePlayerManager.getInstance().getMoney());
    }

    @Test
    @Config(instrumentedPackages = "hub.e4")
    public void autoBattleUsesCostTheRowsPrice() throws Exception {
        // the list scrolled to its end, the sixth row above the seventh; 20 uses for 4 gold bars
        play("tap 450 1220", "wait 1", "down 384 1000", "move 384 850", "move 384 700", "up 384 700", "wait 1",
                "tap 380 870", "wait 1", "tap 649 411", "wait 1");
        assertEquals(96L, game.server.player.goldBars);
        assertEquals(96L, GamePlayerManager.getInstance().getMoney());
        assertEquals(23, game.server.player.autoBattles);
        assertEquals(23, GameConfig2.getInstance().getLevel()); // the client's count, which the battle's auto button reads
    }

    @Test
    @Config(instrumentedPackages = "hub.e6")
    public void newWantedCardsAreBoughtUntilGoldBarsRunShort() throws Exception {
        // the seventh row; card C for 1000 gold opens card B, then the closed S for 15 gold bars, confirmed
        play("tap 450 1220", "wait 1", "down 384 1000", "move 384 850", "move 384 700", "up 384 700", "wait 1",
                "tap 380 1010", "wait 1", "tap 190 580", "wait 2", "tap 190 910", "wait 1", "tap 265 894", "wait 2");
        assertEquals(4000L, game.server.player.gold);
        assertEquals(85L, GamePlayerManager.getInstance().getMoney());
        assertEquals(8, game.server.player.figures.size());
        assertTrue(GamePlayerManager.getInstance().isFlagSet(3));

        game.server.player.goldBars = 10L;
        game.run("tap 190 910");
        game.run("wait 1");
        game.run("tap 265 894");
        game.run("wait 2");
        assertEquals(3, game.commands().stream().filter(c -> c == 30).count());
        assertTrue(game.screen().contains("talk_frame.png")); // the go-to-the-gold-shop prompt
        assertEquals(10L, game.server.player.goldBars);
        assertEquals(8, game.server.player.figures.size());
    }

    @Test
    @Config(instrumentedPackages = "hub.g1")
    public void finishedTaskRewardIsClaimedOnce() throws Exception {
        play("tap 78 405", "wait 1", "tap 620 400", "wait 1"); // My tasks; the battle task's claim
        assertTrue(game.screen().contains("Gold +500"));
        assertEquals(5500L, game.server.player.gold);
        assertEquals(5500L, GamePlayerManager.getInstance().getGold());
        assertTrue(game.server.player.task(1).claimed);
    }

    @Test
    @Config(instrumentedPackages = "hub.g1claimed")
    public void claimedTaskGetsItsPrompt() throws Exception {
        play("tap 78 405", "wait 1");
        game.server.player.task(1).claimed = true; // claimed elsewhere since the login
        game.run("tap 620 400");
        game.run("wait 1");
        assertTrue(game.screen().contains("进度:claimed"));
        assertEquals(5000L, GamePlayerManager.getInstance().getGold());
    }
}
