package com.cyvelix.pirate.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.cyvelix.pirate.GameStart;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.helper.BattleHelperManager;
import com.cyvelix.pirate.figure.FigureManager;

import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.server.PlayerState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The adventure jobs played through the start program. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameStart.SCREEN)
public class AdventureJobsTest {

    private final GameStart game = new GameStart();
    private final PlayerState player = game.server.player;

    @After
    public void stop() {
        game.stop();
    }

    /** A new player: the starter, the captain's name, the hub; then bottom menu 1, the story map. */
    private void toMap() throws Exception {
        game.boot("adv");
        for (int n = 0; n < 20 && !GameStart.top().endsWith("PlayerChooseScene"); n++) {
            play("wait 1");
        }
        play("key back", "tap 10 10", "wait 2", "tap 560 340", "wait 1", "type Luffy", "tap 20 70",
                "wait 3", "tap 384 1200", "wait 1", "tap 190 1200", "wait 2"); // the daily calendar closed first
    }

    private void play(String... lines) throws Exception {
        for (String line : lines) {
            game.run(line);
        }
    }

    /** Cell centre of a board index (six columns, the board's top at y 640). */
    private static float[] cell(int index) {
        return new float[] { index % 6 * 128 + 64, 640 + index / 6 * 128 + 64 };
    }

    /** Drags along the given board cells, one move per cell. */
    private static void path(int... cells) throws Exception {
        float[] at = cell(cells[0]);
        GrandLineApplication.getInstance().getEngine().touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        GameStart.waitFor(0.1);
        for (int n = 1; n < cells.length; n++) {
            at = cell(cells[n]);
            GrandLineApplication.getInstance().getEngine().touch(MotionEvent.ACTION_MOVE, at[0], at[1]);
            GameStart.waitFor(0.1);
        }
        GrandLineApplication.getInstance().getEngine().touch(MotionEvent.ACTION_UP, at[0], at[1]);
        GameStart.waitFor(0.2);
    }

    /**
     * One boot per JVM sandbox reaches the hub (a second boot stalls at the login scene), so the
     * jobs are played in turn: the first-battle hint's tap lands on island 1 and its
     * stage list opens; the enter button loads the helpers (cmd 61), the guide's pick of the
     * first pays the stage's energy through cmd 63 and opens the gem board; dragging the
     * tutorial's marked gem makes a match and the next lesson follows.
     */
    @Test
    @Config(instrumentedPackages = "adv.story")
    public void storyStageBattle() throws Exception {
        toMap();
        assertTrue(game.screen(), game.screen().contains("island_1.png at 30,340"));
        play("tap 150 450", "wait 2");
        assertTrue(game.screen().contains("text \"\u6e2f\u53e3\""));

        play("tap 350 440", "wait 2", "tap 500 1040", "wait 3", "tap 300 420", "wait 1", "tap 380 780", "wait 3");
        assertEquals("com.cyvelix.pirate.battle.BattleScene", GameStart.top());
        assertTrue(game.server.received.contains(63));
        assertEquals(7, game.server.player.energy); // level 1's maximum 10 less the stage's 3
        assertEquals(7, GamePlayerManager.getInstance().getEnergy()); // the cost shows, and no point is refilled at once

        for (int n = 0; n < 10 && !game.screen().contains("guide_gem"); n++) {
            play("tap 384 1200", "wait 1");
        }
        path(5, 4);
        for (int n = 0; n < 8 && !game.screen().contains("Match water"); n++) {
            GameStart.waitFor(1);
        }
        assertTrue(game.screen(), game.screen().contains("Match water"));
    }

    /**
     * For a player past the guide: island 2 opens its stage list, the enter button
     * loads the helpers (cmd 61) and lists them; the one picked joins the battle (cmd 63).
     */
    @Test
    @Config(instrumentedPackages = "adv.helper")
    public void returningPlayerPicksAHelper() throws Exception {
        assertTrue(game.enterHub("Nami"));
        play("tap 190 1200", "wait 2", "tap 500 850", "wait 2");
        assertTrue(game.screen(), game.screen().contains("text \"\u9910\u5385\""));
        play("tap 350 610", "wait 2", "tap 500 1040", "wait 2");
        assertTrue(game.screen(), game.screen().contains("text \"Battle helper\"") && game.screen().contains("text \"player5\""));
        play("tap 300 420", "wait 1");
        game.tap("Choose a helper pirate");
        GameStart.waitFor(3);
        assertEquals("com.cyvelix.pirate.battle.BattleScene", GameStart.top());
        assertEquals(5L, BattleHelperManager.getInstance().getUsedHelper(5L).getFigureId2());
        assertEquals(Arrays.asList(61, 63), game.commands().subList(game.commands().indexOf(61), game.commands().size()));
    }

    /** Stage 餐厅 (2-2) of island 2 for the returning player, its detail open. */
    private void stage(String... lines) throws Exception {
        assertTrue(game.enterHub("Nami"));
        play("tap 190 1200", "wait 2", "tap 500 850", "wait 2", "tap 350 610", "wait 2");
        play(lines);
    }

    /** Too little energy for the stage; the refill (cmd 33) costs 10 gold bars and fills it. */
    @Test
    @Config(instrumentedPackages = "adv.energy")
    public void buyEnergyRefillsIt() throws Exception {
        player.energy = 2;
        stage("tap 500 1040", "wait 2");
        game.tap("Recover energy");
        GameStart.waitFor(2);
        assertTrue(game.screen(), game.screen().contains("Energy recov"));
        assertEquals(90L, player.goldBars);
        assertEquals(90L, GamePlayerManager.getInstance().getMoney());
        assertEquals(GamePlayerManager.getInstance().getMaxEnergy(), GamePlayerManager.getInstance().getEnergy());
        assertEquals(GamePlayerManager.getInstance().getMaxEnergy(), player.energy);
    }

    /**
     * Entering refused: the server holds less energy than the client knew, so cmd 63 answers 1; no
     * battle, the energy refill is offered and the client takes the server's energy, below the
     * stage's cost.
     */
    @Test
    @Config(instrumentedPackages = "adv.enterenergy")
    public void enterRefusedForEnergyOffersTheRefill() throws Exception {
        stage();
        player.energy = 2;
        play("tap 500 1040", "wait 2", "tap 300 420", "wait 1", "tap 380 780", "wait 2");
        assertTrue(game.commands().contains(63));
        assertFalse(GameStart.top().endsWith("BattleScene"));
        assertTrue(game.screen(), game.screen().contains("text \"Recover energy\""));
        assertTrue(GamePlayerManager.getInstance().getEnergy() < 4);
    }

    /**
     * The refill refused: the server holds fewer gold bars than the client knew (cmd 33 answers 1), then
     * the client knows it and sends nothing; each time the go-to-shop prompt, whose yes opens the
     * gold shop.
     */
    @Test
    @Config(instrumentedPackages = "adv.energyshop")
    public void buyEnergyWithoutGoldBarsGoesToShop() throws Exception {
        String prompt = "You do not have enough gold bars. Go to the gold shop?";
        player.energy = 2;
        stage();
        player.goldBars = 5;
        play("tap 500 1040", "wait 2");
        game.tap("Recover energy");
        GameStart.waitFor(2);
        assertEquals(5L, GamePlayerManager.getInstance().getMoney());
        assertTrue(game.screen(), game.screen().replace("\\n", "").contains(prompt));
        game.tap("Later");
        play("tap 500 1040", "wait 2");
        game.tap("Recover energy");
        GameStart.waitFor(1);
        assertEquals(1, Collections.frequency(game.commands(), 33));
        game.tap("Buy");
        GameStart.waitFor(2);
        assertTrue(game.screen(), game.screen().contains("text \"Shop\""));
        assertEquals(2, player.energy);
    }

    /**
     * A VIP 2 player mops up the passed stage 餐厅: cmd 69 pays its energy, the rewards rolled
     * at home go out with cmd 70 and the result panel shows them.
     */
    @Test
    @Config(instrumentedPackages = "adv.mopup")
    public void mopUpPaysEnergyAndRewards() throws Exception {
        player.vipLevel = 2;
        stage("tap 200 1040", "wait 3", "tap 384 1200", "wait 2");
        List<Integer> c = game.commands();
        assertEquals(Arrays.asList(69, 70), c.subList(c.indexOf(69), c.indexOf(69) + 2));
        assertEquals(6, player.energy);
        assertTrue(player.gold > 5000L);
        assertEquals(player.gold, GamePlayerManager.getInstance().getGold());
        assertTrue(game.screen(), game.screen().contains("text \"Battle finished\"") && game.screen().contains("text \"Gold\""));
    }

    /**
     * Mop-up refused below VIP level 2: the prompt, whose yes opens the shop, and no mop-up is asked
     * of the server.
     */
    @Test
    @Config(instrumentedPackages = "adv.mopuplevel")
    public void mopUpRefusedBelowItsLevel() throws Exception {
        stage("tap 200 1040", "wait 2");
        assertTrue(game.screen(), game.screen().replace("\\n", "").contains("Mopping up needs VIP level 2."));
        game.tap("Go to gold shop");
        GameStart.waitFor(2);
        assertTrue(game.screen(), game.screen().contains("text \"Shop\""));
        assertFalse(game.commands().contains(69));
        assertEquals(10, player.energy);
    }

    /**
     * Mop-up's other refusals at VIP level 2, in the order the code checks them: too little energy
     * for the passed 餐厅 opens the energy refill; the special stage 试炼, never won, is refused.
     * Neither asks the server for a mop-up.
     */
    @Test
    @Config(instrumentedPackages = "adv.mopupwin")
    public void mopUpNeedsTheEnergyAndAWin() throws Exception {
        player.vipLevel = 2;
        player.energy = 2;
        stage("tap 200 1040", "wait 2");
        assertTrue(game.screen(), game.screen().contains("text \"Recover energy\""));
        game.tap("Not now");
        play("wait 1", "tap 80 300", "wait 2", "tap 80 290", "wait 2", "tap 600 290", "wait 2", "tap 40 380", "wait 2",
                "tap 350 440", "wait 2", "tap 200 1040", "wait 2");
        assertTrue(game.screen(), game.screen().replace("\\n", "").contains("Win this level once before you use a quick battle."));
        assertFalse(game.commands().contains(69));
    }

    /**
     * Past the guide: island 1, the guide's, is locked (its tap opens no stage list); island 2
     * is where the returning player sails.
     */
    @Test
    @Config(instrumentedPackages = "adv.island1")
    public void guideIslandLockedAfterTheGuide() throws Exception {
        assertTrue(game.enterHub("Nami"));
        play("tap 190 1200", "wait 2", "tap 150 450", "wait 2");
        assertFalse(game.screen(), game.screen().contains("text \"\u6e2f\u53e3\""));
        play("tap 500 850", "wait 2");
        assertTrue(game.screen(), game.screen().contains("text \"\u9910\u5385\""));
    }

    /**
     * From the stand-in's own events: its exp event on island 2 labels the island, and 餐厅's
     * detail shows the win's exp doubled (110 to 220).
     */
    @Test
    @Config(instrumentedPackages = "adv.expevent")
    public void expEventShowsOnIslandTwo() throws Exception {
        stage();
        assertTrue(game.screen(), game.screen().contains("activity_bg.png") && game.screen().contains("text \"220\""));
    }

    /**
     * The arcane figure's story island 9 (bottom menu 1), opened once island 2 is won, for an
     * account that has won stage 9-(junior - 1) of it: the map centres on it.
     */
    private void arcaneIsland(int junior, String... lines) throws Exception {
        player.returning("Nami");
        player.passedLevelKey = 9000 + junior - 1;
        assertTrue(game.enterHub());
        play("tap 190 1200", "wait 2", "tap 400 610", "wait 2");
        play(lines);
    }

    /** Stage 9-3 entered without the arcane figure: its story told, the invite scene shows. */
    private void invite() throws Exception {
        arcaneIsland(3, "tap 350 440", "wait 2", "tap 500 1040", "wait 2");
        for (int n = 0; n < 8 && !game.screen().contains("invite_btn.png"); n++) {
            play("tap 384 1000", "wait 1");
        }
    }

    /** BACK, 逃跑 and OK: the battle fled. */
    private void flee() throws Exception {
        game.run("key back");
        game.tap("\u9003\u8dd1");
        game.tap("OK");
    }

    /** The returning player enters the special island's 试炼 with the first helper, the stranger player5. */
    private void toSpecialBattle() throws Exception {
        assertTrue(game.enterHub("Nami"));
        play("tap 190 1200", "wait 2", "tap 600 290", "wait 2");
        assertTrue(game.screen(), game.screen().contains("island_1001.png at 11,355"));
        play("tap 40 380", "wait 2");
        assertTrue(game.screen(), game.screen().contains("text \"\u4f53\u529b\u6d88\u8017\uff1a3\""));
        play("tap 350 440", "wait 2", "tap 500 1040", "wait 2", "tap 300 420", "wait 1", "tap 380 780", "wait 3");
        assertEquals("com.cyvelix.pirate.battle.BattleScene", GameStart.top());
    }

    /**
     * The special islands' page shows the island the server's event names (1001, its energy
     * halved); its battle fled returns to that page.
     */
    @Test
    @Config(instrumentedPackages = "adv.special")
    public void specialIslandBattleFledReturnsToItsPage() throws Exception {
        toSpecialBattle();
        flee();
        assertTrue(game.screen(), GameStart.until(15, () -> game.screen().contains("text \"Special islands\"")));
    }

    /**
     * A special-island battle won with a stranger's help: the friend request declined leads to the
     * hub, and the story map opens after it with its islands (the battle's stage left as handled).
     */
    @Test
    @Config(instrumentedPackages = "adv.specialwon")
    public void specialIslandWinThenTheStoryMapOpens() throws Exception {
        toSpecialBattle();
        play("tap 290 20");
        assertTrue(GameStart.until(180, () -> game.commands().contains(64)));
        for (int n = 0; n < 20 && !game.screen().replace("\\n", "").contains("a friend request and get 50 gold"); n++) {
            play("tap 384 894", "tap 384 640", "wait 1");
        }
        game.tap("Cancel");
        play("wait 2", "tap 190 1200", "wait 2");
        assertTrue(game.screen(), game.screen().contains("text \"Story map\"") && game.screen().contains("island_2.png"));
    }

    /**
     * On the story island 9: its stage 9-2 is fought at once with the arcane figure 10800,
     * without the helper list or cmd 63; its end returns to the story map.
     */
    @Test
    @Config(instrumentedPackages = "adv.arcane")
    public void arcaneStageFightsWithTheArcaneFigure() throws Exception {
        arcaneIsland(2);
        assertTrue(game.screen(), game.screen().contains("text \"\u8003\u9a8c\"") && game.screen().contains("text \"\u8ff7\u96fe\""));
        play("tap 350 440", "wait 2", "tap 500 1040", "wait 4");
        assertEquals("com.cyvelix.pirate.battle.BattleScene", GameStart.top());
        assertTrue(game.screen(), game.screen().contains("sprite a10800.png"));
        assertFalse(game.commands().contains(61) || game.commands().contains(63));
        flee();
        assertTrue(game.screen(), GameStart.until(15, () -> game.screen().contains("text \"Story map\"")
                && game.screen().contains("island_9.png")));
    }

    /** Stage 9-3's invite buys the arcane figure for 100 gold bars (cmd 38). */
    @Test
    @Config(instrumentedPackages = "adv.invite")
    public void arcaneInviteBuysTheFigure() throws Exception {
        invite();
        play("tap 250 895", "wait 2");
        assertTrue(game.commands().contains(38));
        assertEquals(0L, player.goldBars);
        assertTrue(player.figures.values().stream().anyMatch(f -> f.id == PlayerState.ARCANE_FIGURE));
        assertTrue(FigureManager.getInstance().containsId(PlayerState.ARCANE_FIGURE));
        assertTrue(game.screen(), game.screen().contains("text \"\u795e\u79d8\u5ba2\""));
    }

    /**
     * The invite refused: the server holds fewer than 100 gold bars (cmd 38 answers 1), then the client
     * knows it and opens the gold shop instead of asking.
     */
    @Test
    @Config(instrumentedPackages = "adv.invitebars")
    public void arcaneInviteWithoutGoldBarsGoesToShop() throws Exception {
        invite();
        player.goldBars = 50;
        play("tap 250 895", "wait 2");
        assertEquals(50L, GamePlayerManager.getInstance().getMoney());
        play("tap 250 895", "wait 2");
        assertEquals(1, Collections.frequency(game.commands(), 38));
        assertTrue(game.screen(), game.screen().contains("text \"Shop\""));
        assertFalse(FigureManager.getInstance().containsId(PlayerState.ARCANE_FIGURE));
    }

    /**
     * An event halving the energy on island 2 labels the island ("1/2", before the
     * stand-in's exp event) and its stages (cost 2), and entering 餐厅 pays 2 through cmd 63. A
     * bonus event, which the label would show first, waits for a senior level above 2 and stays out.
     */
    @Test
    @Config(instrumentedPackages = "adv.event")
    public void energyEventShowsOnIslandAndStages() throws Exception {
        player.events.add(new int[] { 4, 0, 2, 0, 50, 2, 0 });
        player.events.add(new int[] { 5, 0, 2, 0, 300, 4, 2 });
        assertTrue(game.enterHub("Nami"));
        play("tap 190 1200", "wait 2");
        String s = game.screen();
        assertTrue(s, s.contains("activity_bg.png") && s.contains("activity_1.png") && s.contains("activity_10.png"));
        play("tap 500 850", "wait 2");
        assertEquals(2, game.screen().split("\u4f53\u529b\u6d88\u8017\uff1a2\"", -1).length - 1);
        play("tap 350 610", "wait 2", "tap 500 1040", "wait 2", "tap 300 420", "wait 1", "tap 380 780", "wait 3");
        assertEquals(8, player.energy);
    }
}
