package com.cyvelix.pirate.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvelix.pirate.GameStart;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Attribute;
import com.cyvelix.pirate.gem.GemBoard;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The battle's rules through its own classes, on the tables of a signed-in player (the captain
 * 10010, fire; the enemies 20001 wood, 20002 water, 20003 fire of island 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameStart.SCREEN)
public class BattleRulesTest {

    private final GameStart game = new GameStart();

    @After
    public void stop() {
        game.stop();
    }

    /** A board of five gem types with no run, then the given cells set to hearts. */
    private static int[] matched(int... hearts) {
        GemBoard board = new GemBoard(new int[30]);
        for (int i = 0; i < 30; i++) {
            board.getGems()[i] = (i % 6 + 2 * (i / 6)) % 5;
        }
        for (int i : hearts) {
            board.getGems()[i] = GemType.heart.getId();
        }
        int[] run = board.getMatchingIndices();
        Arrays.sort(run);
        return run;
    }

    @Test
    public void matchesAreThreeOrMoreInALineWithTheirNeighbours() {
        assertEquals(0, matched().length);
        assertEquals(0, matched(0, 1).length);
        assertTrue(Arrays.equals(new int[] { 0, 1, 2 }, matched(0, 1, 2)));
        assertTrue(Arrays.equals(new int[] { 6, 7, 8, 9, 10 }, matched(6, 7, 8, 9, 10)));
        assertTrue(Arrays.equals(new int[] { 0, 6, 12, 13, 14 }, matched(0, 6, 12, 13, 14)));
    }

    /** The refill after a match: each column's remaining gems drop in their order below its gaps. */
    @Test
    public void refillKeepsEachColumnsGemsInOrder() {
        GemBoard board = new GemBoard(new int[30]);
        for (int i = 0; i < 30; i++) {
            board.getGems()[i] = (i % 6 + 2 * (i / 6)) % 5; // column 0 reads 0 2 4 1 3 down, column 1 1 3 0 2 4
        }
        for (int i : new int[] { 6, 18, 24, 13, 25 }) { // column 0: 0 _ 4 _ _; column 1: 1 3 _ 2 _
            board.clearGem(i);
        }
        board.computeFalls();
        int[] gems = board.getGems();
        assertEquals(Arrays.asList(0, 4), Arrays.asList(gems[18], gems[24]));
        assertEquals(Arrays.asList(1, 3, 2), Arrays.asList(gems[13], gems[19], gems[25]));
    }

    /**
     * Gem harm, the combo step, the element circle, defence and its floor, a skill once charged
     * (cast by a tap, never by itself), a buff over its rounds and which clearing takes it; then the enemy's attack after its
     * interval, the leader's 鼓舞 healing the crew, and the fight lost when the crew falls.
     */
    @Test
    @Config(instrumentedPackages = "bt.rules")
    public void fightRules() throws Exception {
        assertTrue(game.enterHub("Nami"));
        PlayerFighter captain = new PlayerFighter(GrandLineApplication.getInstance().getDataCenter().getCards()[0]);
        int atk = (int) captain.getWeight();
        assertEquals(atk, captain.addGemHarm(3));
        assertEquals(atk + atk * 6 / 4, captain.addGemHarm(5));
        assertEquals((int) ((atk + atk * 6 / 4) * 1.25f), captain.increaseHarmByPercent(1.25f));

        assertEquals(10, new NpcFighter(20001, 0, 0, 0, false).hitBy(null, null, captain, 10)); // x2, def 10
        assertEquals(10, new NpcFighter(20002, 0, 0, 0, false).hitBy(null, null, captain, 40)); // /2, def 10
        assertEquals(30, new NpcFighter(20003, 0, 0, 0, false).hitBy(null, null, captain, 50)); // def 20
        assertEquals(1, new NpcFighter(20002, 0, 0, 0, false).hitBy(null, null, captain, 10));

        assertEquals(3, captain.getSkillCooldown());
        assertFalse(captain.getActiveSkill().getState().canCast(null, captain.getSkillCooldown(), 1, 1));
        for (int round = 0; round < 3; round++) {
            captain.onRoundOver();
        }
        assertTrue(captain.getActiveSkill().getState().canCast(null, captain.getSkillCooldown(), 1, 1));
        assertFalse(captain.getActiveSkill().getState().isReady());

        captain.addBuff(1, captain);
        captain.clearNegativeBuffs();
        assertEquals(atk * 1.2f, captain.getWeight(), 0.01f);
        captain.onRoundOver();
        captain.onRoundOver();
        assertEquals(atk * 1.2f, captain.getWeight(), 0.01f);
        captain.onRoundOver();
        assertEquals(atk, captain.getWeight(), 0.01f);
        captain.addBuff(1, captain);
        captain.clearPositiveBuffs();
        assertEquals(atk, captain.getWeight(), 0.01f);

        BattleManager battle = new BattleManager(1, 1, null);
        battle.getScene();
        PlayerTeam crew = battle.getBoard();
        NpcFighter enemy = battle.getCurrentFight().getFighterAt(0);
        int interval = enemy.getAtkCdCount();
        assertEquals(enemy.getFighterData().getTemplate().getAttribute(Attribute.star) + 3, interval);
        for (int round = 1; round < interval; round++) {
            enemy.tryAttack(battle, crew);
        }
        assertEquals(crew.getAttack(), crew.getCurrentHp());
        enemy.tryAttack(battle, crew);
        assertEquals(crew.getAttack() - enemy.getBaseAttack(), crew.getCurrentHp());
        assertEquals(interval, enemy.getAtkCdCount());

        crew.takeNpcDamage(battle, enemy, 100);
        crew.onRoundStart(battle);
        assertEquals(crew.getAttack() - enemy.getBaseAttack() - 100 + 30, crew.getCurrentHp());

        crew.takeNpcDamage(battle, enemy, crew.getAttack());
        battle.changeState(new RoundEndState(battle));
        GameStart.waitFor(1);
        assertTrue(state(battle) instanceof BattleFailState);
        GameStart.until(5, () -> game.commands().contains(65));
        assertTrue(game.commands().contains(65));
    }

    private static Object state(BattleManager battle) throws ReflectiveOperationException {
        Field field = BattleManager.class.getDeclaredField("state");
        field.setAccessible(true);
        return field.get(battle);
    }
}
