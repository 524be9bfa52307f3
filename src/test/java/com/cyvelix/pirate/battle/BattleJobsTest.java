package com.cyvelix.pirate.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GameStart;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle2.HpBarPanel;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.game.puzzle.GuideState;
import com.cyvelix.pirate.game.puzzle.GuideStep;
import com.cyvelix.pirate.gem.GemBoard;
import com.cyvelix.pirate.gem.GemPanel;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.story.StoryStage;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.anddev.andengine.ext.SplitView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The battle jobs played through the start program: a new player
 * reaches the first stage's tutorial battle (board top-left at 0,640, 6x5 cells of 128 px) and
 * drags gems as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameStart.SCREEN)
public class BattleJobsTest {

    private final GameStart game = new GameStart();

    @After
    public void stop() {
        game.stop();
    }

    /** A new player: the starter, the captain's name, the hub, island 1, stage 1-1 entered. */
    private void toFirstBattle() throws Exception {
        game.boot("bt");
        GameStart.until(20, () -> GameStart.top().endsWith("PlayerChooseScene"));
        play("wait 1", "key back", "tap 10 10", "wait 2", "tap 560 340", "wait 1", "type Luffy", "tap 20 70", "wait 3",
                "tap 384 1200", "wait 1", "tap 190 1200", "wait 2", "tap 150 450", "wait 2", "tap 350 440", "wait 2",
                "tap 500 1040", "wait 3", "tap 300 420", "wait 1", "tap 380 780");
        assertTrue(GameStart.until(10, () -> GameStart.top().equals(BattleScene.class.getName())));
    }

    /** The battle on top and its state, read from their private fields. */
    private static BattleManager battle() {
        return (BattleManager) read(BattleScene.class, "battle", GrandLineApplication.getInstance().getSceneStack().getTopScene());
    }

    private static Object state() {
        return read(BattleManager.class, "state", battle());
    }

    private static Object read(Class<?> type, String name, Object owner) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the player may move gems again; false when the battle scene has gone. */
    private boolean awaitMove() throws Exception {
        return GameStart.until(30, () -> !GameStart.top().equals(BattleScene.class.getName()) || state() instanceof GemMoveState
                && (Boolean) read(GemPanel.class, "inputEnabled", battle().getScene().getStageBackground())
                && Arrays.stream(battle().getScene().getStageBackground().getValidIndices()).allMatch(gem -> gem >= 0))
                && GameStart.top().equals(BattleScene.class.getName());
    }

    /** Drags a finger along the board cells. */
    private static void drag(int... cells) throws Exception {
        for (int n = 0; n < cells.length; n++) {
            int action = n == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            GrandLineApplication.getInstance().getEngine().touch(action, cells[n] % 6 * 128 + 64, 640 + cells[n] / 6 * 128 + 64);
            GameStart.waitFor(0.1);
        }
        int last = cells[cells.length - 1];
        GrandLineApplication.getInstance().getEngine().touch(MotionEvent.ACTION_UP, last % 6 * 128 + 64, 640 + last / 6 * 128 + 64);
        GameStart.waitFor(0.3);
    }

    /** A guided lesson: its text tapped through until the marked gem shows, then the drag. */
    private void lesson(int... cells) throws Exception {
        assertTrue(game.screen(), GameStart.until(30, () -> {
            try {
                game.run("tap 384 300");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return game.screen().contains("guide_gem.png");
        }));
        drag(cells);
        assertTrue(awaitMove());
    }

    /**
     * Drags a gem along a row or a column, then maybe along the other, into a run of the gem type
     * (of any type if none), or with -1 one cell into no run; false when no such drag is left.
     */
    private boolean move(int type) throws Exception {
        int[] gems = battle().getScene().getStageBackground().getValidIndices();
        int[] dirs = { 1, -1, 6, -6 };
        for (int pass = 0; pass < 2; pass++) {
            for (int a = 0; a < 30; a++) {
                for (int first : dirs) {
                    for (int then : dirs) {
                        for (int bend = 1; bend < 6 && Math.abs(first) != Math.abs(then); bend++) {
                            int[] path = { a };
                            GemBoard board = new GemBoard(gems);
                            for (int at = a, step = first; path.length < 10; at += step) {
                                step = path.length > bend ? then : first;
                                if (at + step < 0 || at + step >= 30 || Math.abs(step) == 1 && (at + step) / 6 != at / 6) {
                                    break;
                                }
                                board.swapGems(at, at + step, board.getGemType(at), board.getGemType(at + step));
                                path = Arrays.copyOf(path, path.length + 1);
                                path[path.length - 1] = at + step;
                                int[] run = board.getMatchingIndices();
                                if (type < 0 ? run.length == 0 : run.length > 0 && (pass == 1 || runOf(board.getGems(), type))) {
                                    drag(path);
                                    return awaitMove();
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The first battle's lessons in turn, the skill hint once (its own text) and the
     * charged captain's skill, then the fight to its win: the guide's step (cmd 35), the stage
     * passed (cmd 64) with its rewards, and the result screen. Then the guide's later steps to its
     * end: the recruit (cmd 26) put in the team, the second battle, the task claimed, the captain
     * combined to its highest level, the third battle for its missing material and the
     * reincarnation (cmd 24).
     */
    @Test
    @Config(instrumentedPackages = "bt.win")
    public void tutorialPlayedToItsEnd() throws Exception {
        toFirstBattle();
        playLessons();
        assertTrue(game.screen(), !game.screen().contains("guide_gold_coin.png") && !game.screen().contains("guide_team.png")); // the opening highlights gone
        castSkill();
        assertEquals(GuideStep.skill_use, GuideState.getInstance().getStep());
        assertTrue(move(0));
        assertTrue(game.screen(), !game.screen().contains("The skill of"));
        for (int n = 0; n < 80 && move(0); n++) {
        }
        assertEquals(GuideStep.battle_over, GuideState.getInstance().getStep());
        // cmd 64 goes out right after cmd 35, on MINA's thread: the server may read it a moment later
        assertTrue(game.commands().toString(), GameStart.until(5, () -> game.commands().containsAll(Arrays.asList(35, 64))));
        assertEquals(1, game.server.player.tutorialStep);
        assertTrue(game.server.player.passedLevelKey > 0);
        assertEquals(GamePlayerManager.getInstance().getGold(), game.server.player.gold);
        assertTrue(game.server.player.gold > 0L);
        assertTrue(GameStart.until(10, () -> game.screen().contains("text \"OK\"")));
        game.tap("OK");
        assertTrue(game.screen(), GameStart.until(10, () -> game.screen().contains("Battle finished")
                && game.screen().contains("text \"\u6e2f\u53e3\""))); // the result panel, its stage named
        // wanted: the welcome, the Shop's special wanted and its lever
        tapUntil("talk_frame.png", 384, 640);
        play("tap 384 700", "wait 1", "tap 384 700", "wait 1", "tap 450 1210", "wait 2", "tap 384 561", "wait 2",
                "tap 265 894", "wait 3", "down 680 450", "move 680 550", "move 680 700", "up 680 700", "wait 3");
        assertEquals(StoryStage.team.getIndex(), GuideStepManager.getInstance().getCurrentStep());
        // team: the card once the reel stops, its dialog, the team's details, the last place, the recruit (figure 6)
        tapUntil("talk_frame.png", 384, 500);
        play("tap 384 1000", "wait 1", "tap 384 1000", "wait 2", "tap 690 855", "wait 2",
                "tap 680 480", "wait 2", "tap 240 580", "wait 2");
        assertEquals(6, game.server.player.team[4]);
        // second battle: 小镇 (1-2) won
        playStage();
        assertEquals(StoryStage.task.getIndex(), GuideStepManager.getInstance().getCurrentStep());
        // task: the main menu, My tasks, the battle task claimed
        tapUntil("talk_frame.png", 384, 640);
        play("tap 60 1210", "wait 2", "tap 78 405", "wait 2", "tap 620 400", "wait 2", "tap 383 894", "wait 2");
        assertTrue(game.server.player.task(1).claimed);
        // combine: the captain, Strengthen, Choose material, the 10430 the guide points at, Next, Combine
        play("tap 60 640", "wait 2", "tap 90 420", "wait 2", "tap 379 659", "wait 2", "tap 247 866", "wait 2");
        Matcher arrow = Pattern.compile("guide_arrow.png at (\\d+),(\\d+)").matcher(game.screen());
        assertTrue(arrow.find());
        game.run("tap " + (Integer.parseInt(arrow.group(1)) - 44) + " " + (Integer.parseInt(arrow.group(2)) - 178));
        play("wait 1", "tap 653 1020", "wait 2", "tap 511 866");
        tapUntil("Tap the menu", 60, 1210); // the home hint once the captain's levels have risen
        assertTrue(FigureManager.getInstance().getFigure(1).isMaxLevel());
        assertEquals(StoryStage.reincarnation.getIndex(), GuideStepManager.getInstance().getCurrentStep());
        // reincarnation: the captain's Reincarnate, its missing material 20001, Fight, island 1,
        // 森林 (1-3) at the top won for it
        play("tap 60 640", "wait 2", "tap 90 420", "wait 2", "tap 381 720", "wait 2",
                "tap 110 680", "wait 2", "tap 705 50", "wait 3", "tap 384 220", "wait 1", "tap 384 220", "wait 3");
        playStage();
        assertEquals(StoryStage.second_reincarnation.getIndex(), GuideStepManager.getInstance().getCurrentStep());
        tapUntil("talk_frame.png", 384, 640);
        long gold = game.server.player.gold;
        play("tap 60 1210", "wait 2", "tap 60 640", "wait 2", "tap 90 420", "wait 2", "tap 381 720", "wait 2",
                "tap 385 1050");
        assertTrue(GameStart.until(15, () -> game.server.player.tutorialStep == 8));
        assertTrue(GuideStepManager.getInstance().isFinished());
        assertEquals(10800L, game.server.player.figures.get(game.server.player.team[0]).id); // the captain reincarnated
        assertEquals(gold - 3000L, game.server.player.gold);
    }

    /** The top stage of island 1 entered with the first helper and won; the level-passed tip's OK. */
    private void playStage() throws Exception {
        play("tap 190 1210", "wait 2", "tap 150 450", "wait 2", "tap 350 440", "wait 2", "tap 500 1040", "wait 3",
                "tap 300 420", "wait 1", "tap 380 780", "wait 6");
        assertTrue(awaitMove());
        for (int n = 0; n < 80 && move(0); n++) {
        }
        assertTrue(GameStart.until(15, () -> game.screen().contains("text \"OK\""))); // the level-passed tip
        game.tap("OK");
    }

    private void play(String... lines) throws Exception {
        for (String line : lines) {
            game.run(line);
        }
    }

    /** Taps at x,y until the screen shows the text (a panel tapped through). */
    private void tapUntil(String text, int x, int y) throws Exception {
        for (int n = 0; n < 25 && !game.screen().contains(text); n++) {
            play("tap " + x + " " + y, "wait 1");
        }
        assertTrue(game.screen(), game.screen().contains(text));
    }

    /**
     * The first two fights won, then moves that match nothing until the crew falls (cmd 65);
     * revive for gold bars (cmd 66) resumes the fight, and after the next fall giving up leaves it.
     */
    @Test
    @Config(instrumentedPackages = "bt.lose")
    public void lostRevivedThenGivenUp() throws Exception {
        toFirstBattle();
        BattleManager fight = battle();
        playLessons();
        castSkill();
        while (battle().getFightNumber() < 3 && move(0)) {
        }
        while (move(-1)) {
        }
        assertTrue(game.commands().contains(65));
        assertTrue(GameStart.until(2, () -> hpFill(fight).h_() <= 0 && hpFill(fight).Q() == 66)); // the crew's hp bar emptied in place
        reviveOffer();
        ConnectivityManager cm = (ConnectivityManager) GrandLineApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        game.tap("OK"); // offline: a toast, and the offer stays open
        GameStart.waitFor(1);
        assertTrue(game.screen(), game.screen().contains("Revive for") && !game.screen().contains("loading_bg.png"));
        shadowOf(cm).setActiveNetworkInfo(network);
        long bars = game.server.player.goldBars;
        game.tap("OK");
        assertTrue(awaitMove());
        assertEquals(bars - 6, game.server.player.goldBars);
        assertEquals(battle().getBoard().getAttack(), battle().getBoard().getCurrentHp());
        assertTrue(GameStart.until(2, () -> hpFill(fight).h_() == 755 - 66 - 13)); // and full again
        while (move(-1)) {
        }
        reviveOffer();
        game.tap("Cancel");
        assertTrue(game.screen(), GameStart.until(5, () -> game.screen().contains("Give up")));
        game.tap("OK");
        assertTrue(GameStart.until(15, () -> GameStart.top().endsWith("GameMenuScene")));
    }

    /** The fill of the crew's hp bar. */
    private static org.anddev.andengine.d.f.d hpFill(BattleManager fight) {
        return (org.anddev.andengine.d.f.d) read(SplitView.class, "rightPanel",
                read(HpBarPanel.class, "hpBar", fight.getScene().getBoard().getBottomBar()));
    }

    /** The defeat's story skipped (its skip button) until the revive offer shows. */
    private void reviveOffer() throws Exception {
        assertTrue(game.screen(), GameStart.until(40, () -> {
            Matcher skip = Pattern.compile("storyskip.png at (\\d+),(\\d+)").matcher(game.screen());
            try {
                if (skip.find()) {
                    game.run("tap " + (Integer.parseInt(skip.group(1)) + 20) + " " + (Integer.parseInt(skip.group(2)) + 20));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return game.screen().contains("Revive for");
        }));
    }

    /** The tutorial's skill step: its hint tapped away, the charged captain tapped, the skill confirmed. */
    private void castSkill() throws Exception {
        assertTrue(GameStart.until(10, () -> game.screen().contains("The skill of")));
        for (int n = 0; n < 3; n++) {
            game.run("tap 384 300");
        }
        game.run("tap 63 509");
        game.tap("Confirm");
        assertTrue(awaitMove());
    }

    /** Whether three gems of the type stand in a row or a column. */
    private static boolean runOf(int[] gems, int type) {
        for (int i = 0; i < 30; i++) {
            if (i % 6 < 4 && gems[i] == type && gems[i + 1] == type && gems[i + 2] == type
                    || i < 18 && gems[i] == type && gems[i + 6] == type && gems[i + 12] == type) {
                return true;
            }
        }
        return false;
    }

    /** The first battle's lessons in turn, up to the skill the captain casts. */
    private void playLessons() throws Exception {
        assertTrue(GameStart.until(20, () -> state() instanceof GemMoveState));
        lesson(5, 4); // fire
        lesson(5, 4); // water
        lesson(14, 15); // five in a row
        assertTrue(GameStart.until(10, () -> game.screen().contains("Tap an enemy")));
        game.run("tap 60 400");
        lesson(23, 22, 21, 15, 9, 3, 2); // a group
        lesson(5, 4); // round one
        lesson(4, 5); // round two
        lesson(3, 2); // hearts
    }

    /** The returning player (guide done) enters 餐厅 (2-2) with the stranger player5 as helper. */
    private void toStageTwo() throws Exception {
        assertTrue(game.enterHub("Nami"));
        play("tap 190 1200", "wait 2", "tap 500 850", "wait 2", "tap 350 610", "wait 2", "tap 500 1040", "wait 2",
                "tap 300 420", "wait 1", "tap 380 780", "wait 4");
        assertEquals(BattleScene.class.getName(), GameStart.top());
    }

    /** BACK opens the battle menu; 逃跑 and its confirmation leave the battle for the island's stages, nothing won. */
    @Test
    @Config(instrumentedPackages = "bt.flee")
    public void fleeLeavesTheBattle() throws Exception {
        toStageTwo();
        for (PlayerFighter fighter : battle().getBoard().getFighters()) { // each crew avatar shows its name
            assertTrue(game.screen(), game.screen().contains("text \"" + fighter.getPlayer().getName() + "\""));
        }
        game.run("key back");
        game.tap("\u9003\u8dd1");
        game.tap("OK");
        assertTrue(game.screen(), GameStart.until(15, () -> game.screen().contains("scene " + GameMenuScene.class.getName())
                && game.screen().contains("text \"Story map\""))); // back at the island's stages
        assertTrue(!game.commands().contains(64));
    }

    /** The battle menu's settings (设置) switch the music and the sound off, their icons with them. */
    @Test
    @Config(instrumentedPackages = "bt.settings")
    public void battleSettingsSwitchMusicAndSound() throws Exception {
        toStageTwo();
        game.run("key back");
        game.tap("\u8bbe\u7f6e");
        game.tap(GrandLineApplication.getInstance().getString(R.string.music));
        game.tap(GrandLineApplication.getInstance().getString(R.string.sound));
        assertTrue(game.screen(), game.screen().contains("music_off.png") && game.screen().contains("sound_off.png"));
        assertTrue(!GrandLineApplication.getInstance().isMusicOn() && !GrandLineApplication.getInstance().isSoundOn());
    }

    /**
     * The auto-battle button spends one use (cmd 67) and the battle plays itself to its
     * win (cmd 64); then the stranger helper is asked to be a friend.
     */
    @Test
    @Config(instrumentedPackages = "bt.auto")
    public void autoBattleWinsThenTheHelperIsAskedToBeAFriend() throws Exception {
        toStageTwo();
        game.run("tap 290 20");
        assertTrue(GameStart.until(5, () -> game.commands().contains(67)));
        assertEquals(2, game.server.player.autoBattles);
        assertEquals(2, GameConfig2.getInstance().getLevel());
        assertTrue(GameStart.until(180, () -> game.commands().contains(64)));
        assertTrue(game.server.player.gold > 5000L); // the stage's gold
        // past the result screen, the stranger who helped is asked to be a friend for 50 gold (cmd 40)
        for (int n = 0; n < 20 && !game.screen().replace("\\n", "").contains("a friend request and get 50 gold"); n++) {
            game.run("tap 384 894");
            game.run("tap 384 640");
            GameStart.waitFor(1);
        }
        long gold = game.server.player.gold;
        game.tap("OK");
        assertTrue(GameStart.until(5, () -> game.server.player.friends.contains(5L)));
        assertEquals(gold + 50L, game.server.player.gold);
    }
}
