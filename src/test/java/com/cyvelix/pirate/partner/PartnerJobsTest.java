/*
 * Fills the server-side player before boot, taps through the opening screens into the Partner
 * menu, and then plays the team, combine, sale, reincarnation and barrack flows. Each flow ends by
 * checking that the server's PlayerState and the client's managers agree. Most tests call
 * partnerMenu() first; any player field or swordsmanLevel set before that call shapes the setup.
 * The tests numbered hub enter the hub through enterHub instead, and stopServer() ends the game
 * after each test.
 */
package com.cyvelix.pirate.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvelix.pirate.GameStart;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.menu.MenuPanel;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.server.PlayerState;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The partner jobs, played through the start program from the Partner menu. The game
 * keeps process-wide singletons (the request manager holds the first run's connections), so each
 * test names its own instrumented package: a sandbox, and so a process, of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameStart.SCREEN)
public class PartnerJobsTest {

    private final GameStart game = new GameStart();
    /**
     * This is the same PlayerState the server answers from: tests change it before boot and read
     * it afterwards.
     */
    private final PlayerState player = game.server.player;
    /**
     * This is the level given to partner 10020 in partnerMenu(); the highest-level tests set it to
     * 10 before calling that method.
     */
    private int swordsmanLevel = 1;

    /** A named player past the guide, captain 10010 (seq 1) and five more partners (seqs 2-6). */
    private void partnerMenu(String... lines) throws Exception {
        // These fields must be set before game.boot below, since boot is the step that starts the
        // game against this player.
        player.created = true;
        player.name = "Zoro";
        player.tutorialStep = 8;
        // addFigure returns the new seq, and team slot 0 stores it, so the team array holds seqs
        // rather than figure ids.
        player.team[0] = player.addFigure(0, 10010, 3, 0L, 0, 0, 0);
        for (long id : new long[] { 10020, 10030, 20001, 20002, 20003 }) {
            // Only 10020 takes swordsmanLevel, and the others start at 1; the loop order hands out
            // seqs 2 to 6.
            player.addFigure(0, id, id == 10020 ? swordsmanLevel : 1, 0L, 0, 0, 0);
        }
        game.boot("player1");
        // This makes up to 60 polls, of waitFor(0.5) each, for the first dialog after boot, and
        // moves on early once one shows.
        for (int i = 0; i < 60 && GameStart.dialog() == null; i++) {
            GameStart.waitFor(0.5);
        }
        // Fixed steps close the opening dialogs and end with the tap at 300 1200 that opens the
        // Partner menu; they rely on the same screens appearing in the same order on every boot.
        for (String line : new String[] { "wait 1", "key back", "tap 384 1200", "tap 384 894", "tap 300 1200", "wait 1" }) {
            game.run(line);
        }
        for (String line : lines) {
            game.run(line);
        }
    }

    @After
    public void stopServer() {
        game.stop();
    }

    @Test
    @Config(instrumentedPackages = "partner.team")
    public void teamSlotTakesThePickedPartner() throws Exception {
        // Team, empty slot 1, partner 20003 (seq 6), Choose
        partnerMenu("tap 353 420", "wait 1", "tap 260 445", "wait 1", "tap 345 385", "wait 1", "tap 390 780", "wait 1");
        // Slot 1 holds seq 6, which is partner 20003, and its sprite is drawn at that slot's
        // position.
        assertEquals(6, player.team[1]);
        assertTrue(game.screen(), game.screen().contains("sprite a20003.png at 254,438"));
    }

    @Test
    @Config(instrumentedPackages = "partner.combine")
    public void combineSpendsGoldAndMaterials() throws Exception {
        // Combine, target 10020 (seq 2), Choose; Choose material: 20001 and 20002 (seqs 4, 5), Next; Combine
        partnerMenu("tap 353 566", "wait 1", "tap 490 385", "wait 1", "tap 390 780", "wait 1", "tap 255 870", "wait 1",
                "tap 345 385", "tap 640 385", "wait 0.5", "tap 655 1020", "wait 1", "tap 510 870", "wait 3");
        // Command 23 reaching the server marks the combine request; on failure the screen dump is
        // printed.
        assertTrue(game.screen(), game.server.received.contains(23));
        // Both materials, seqs 4 and 5, are gone from the server's figures.
        assertFalse(player.figures.containsKey(4) || player.figures.containsKey(5));
        // Exp plus level above 1 accepts either kind of gain on a target that started at level 1.
        assertTrue(player.figures.get(2).exp + player.figures.get(2).level > 1);
        // The sale test shows that gold starts at 3000 (3200 minus two partners at 100 each), so
        // here the combine cost 200, and the client agrees.
        assertEquals(2800L, player.gold);
        assertEquals(2800L, GamePlayerManager.getInstance().getGold());
    }

    @Test
    @Config(instrumentedPackages = "partner.combinefull")
    public void combineOfAPartnerAtItsHighestLevelSaysSo() throws Exception {
        // Combine, target 10020 (seq 2) at its highest level, Choose
        swordsmanLevel = 10;
        // With the target at level 10, choosing it stops at a message instead of reaching the
        // material step.
        partnerMenu("tap 353 566", "wait 1", "tap 490 385", "wait 1", "tap 390 780", "wait 1");
        // Escaped line breaks are removed so that the wrapped resource text matches whole.
        String shown = game.screen().replace("\\n", "");
        assertTrue(shown, shown.contains(GrandLineApplication.getInstance().getString(R.string.combine_full_level)));
    }

    @Test
    @Config(instrumentedPackages = "partner.saleback")
    public void saleBackReturnsToThePartnerMenu() throws Exception {
        partnerMenu("tap 353 858", "wait 1", "tap 94 272", "wait 1");
        // The cast requires the hub to be the top scene.
        GameMenuScene hub = (GameMenuScene) GrandLineApplication.getInstance().getSceneStack().getTopScene();
        assertTrue(game.screen(), hub.getCurrentScene() instanceof MenuPanel);
    }

    @Test
    @Config(instrumentedPackages = "partner.sale")
    public void saleTurnsPartnersIntoGold() throws Exception {
        // Sell, pick 20001 and 20002 (seqs 4, 5, 100 gold each), Next
        partnerMenu("tap 353 858", "wait 1", "tap 345 385", "tap 640 385", "wait 0.5", "tap 655 1020", "wait 1");
        // Two partners at 100 gold each take gold from 3000 to 3200 on both the server and the
        // client.
        assertTrue(game.screen(), game.screen().contains("Pirates sold"));
        assertFalse(player.figures.containsKey(4) || player.figures.containsKey(5));
        assertEquals(3200L, player.gold);
        assertEquals(3200L, GamePlayerManager.getInstance().getGold());
    }

    @Test
    @Config(instrumentedPackages = "partner.reincarnation")
    public void reincarnationTurnsAMaxLevelPartnerIntoItsTarget() throws Exception {
        // 10020 (seq 2) at max level becomes 10800 for material 20002 (seq 5) and 3000 gold
        player.gold = 5000L;
        swordsmanLevel = 10;
        partnerMenu("tap 353 712", "wait 1", "tap 490 385", "wait 1", "tap 390 780", "wait 1", "tap 380 1055", "wait 4");
        // Command 24 reaching the server marks the reincarnation.
        assertTrue(game.screen(), game.server.received.contains(24));
        // The source (seq 2) and the material (seq 5) both leave the server's figures.
        assertFalse(player.figures.containsKey(5) || player.figures.containsKey(2));
        assertEquals(2000L, player.gold);
        // the reveal: the new partner 10800 (seq 7) at its start level
        assertTrue(game.screen(), game.screen().contains("sprite 10800.png"));
        // The new partner takes seq 7, the next after the six seqs set up, and is at level 1 on
        // both sides.
        assertEquals(1, player.figures.get(7).level);
        assertEquals(1, FigureManager.getInstance().getFigure(7).getLevel());
    }

    @Test
    @Config(instrumentedPackages = "hub.d7")
    public void barrackExtensionAddsFivePlaces() throws Exception {
        // partnerMenu is not called here, so none of its partners are added before the hub is
        // entered.
        assertTrue(game.enterHub("Zoro"));
        // Shop, Barrack extension, OK: 10 gold bars
        for (String line : new String[] { "tap 450 1220", "wait 1", "tap 380 999", "wait 1", "tap 265 894", "wait 1" }) {
            game.run(line);
        }
        // Capacity rises by 5 from the 30 that the barrack test counts, on both sides, and 10 gold
        // bars leave 90.
        assertEquals(35, player.capacity);
        assertEquals(35, FigureManager.getInstance().getFigureNum());
        assertEquals(90L, player.goldBars);
    }

    @Test
    @Config(instrumentedPackages = "hub.d9")
    public void adventureWithMorePartnersThanPlacesWarns() throws Exception {
        player.capacity = 4; // six partners
        assertTrue(game.enterHub("Zoro"));
        // The adventure tap at 190 1220 raises the choice dialog because six partners exceed the
        // four places.
        game.run("tap 190 1220");
        StringBuilder shown = new StringBuilder();
        // Every quoted text in the dump is joined, so a message split over several text items
        // still matches as one string.
        for (Matcher m = Pattern.compile("text \"([^\"]*)\"").matcher(game.screen()); m.find();) {
            shown.append(m.group(1));
        }
        // dialog_message_choice is formatted with 4, the capacity set above.
        assertTrue(shown.toString(), shown.toString().contains(GrandLineApplication.getInstance().getString(R.string.dialog_message_choice, 4)));
        game.tap(GrandLineApplication.getInstance().getString(R.string.choice_youjian)); // the barrack
        game.run("wait 1");
        // The extend slot is shown only on the barrack screen, which proves the tap led there.
        assertTrue(game.screen(), game.screen().contains("sprite extend_avatar.png"));
    }

    @Test
    @Config(instrumentedPackages = "partner.barrack")
    public void barrackListsPartnersPaddedToCapacity() throws Exception {
        partnerMenu("tap 353 1004", "wait 1");
        String screen = game.screen();
        // The screen must show both the last partner's sprite and the extend slot.
        assertTrue(screen, screen.contains("sprite a20003.png") && screen.contains("sprite extend_avatar.png"));
        // Six partners in 30 places leave 24 empty avatars; splitting on the name yields one more
        // piece than there are matches, hence the minus 1.
        assertEquals(screen, 30 - 6, screen.split("empty_barrack_avatar").length - 1);
    }
}
