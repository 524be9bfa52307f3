// Stand-in for the game server's stored data (outside code): the one player the stand-in game
// server plays against, plus the few other players it lists as helpers, rank and search results.
package com.cyvelix.server;

import com.cyvelix.pirate.LevelTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayerState {

    /** One partner: template id, level, exp and the three growths. */
    public static class Figure {
        public final long id;
        public int level;
        public long exp;
        public int hp, atk, rcv;

        Figure(long id, int level, long exp, int hp, int atk, int rcv) {
            this.id = id;
            this.level = level;
            this.exp = exp;
            this.hp = hp;
            this.atk = atk;
            this.rcv = rcv;
        }
    }

    /** Another player as the helper list, the ranking and search show him. */
    public static class Other {
        public final long userId;
        public final String name;
        public final int level;
        public final Figure leader;

        Other(long userId, String name, int level, Figure leader) {
            this.userId = userId;
            this.name = name;
            this.level = level;
            this.leader = leader;
        }
    }

    /** The arcane figure the client itself names (stage 9-3); every figure the server hands out without the client naming one is of this kind. */
    public static final long ARCANE_FIGURE = 10800L;

    public String account;
    public long userId = 1L;
    public String sessionId;
    public String name = "";
    public boolean created;
    public byte tutorialStep;
    public int level = 1;
    public long exp;
    /** A new account's: enough for the tutorial's reincarnation of the two-star captain (3000). */
    public long gold = 3000L;
    public long goldBars = 50L;
    public long friendPoints;
    /** A new account's: level 1's maximum (maxEnergy). */
    public byte energy = 10;
    /** When the energy point being refilled began (energyLeftTime). */
    public long energySince = System.currentTimeMillis();
    public int maxFriends = 20;
    public int capacity = 30;
    public int extendTimes;
    public int passedLevelKey;
    public int autoBattles = 3;
    public int vipLevel;
    public long totalRecharge;
    public int drawCount;
    public boolean giftClaimed;
    /** The day (UTC, since 1970) of the last login; -1 before the first. */
    public long lastLoginDay = -1L;
    public int sequence;
    public final Map<Integer, Figure> figures = new LinkedHashMap<Integer, Figure>();
    public final int[] team = { -1, -1, -1, -1, -1 };
    public final Set<Integer> handbook = new LinkedHashSet<Integer>();
    public final Set<Long> friends = new LinkedHashSet<Long>();
    /** Players who asked to be friends, not yet answered. */
    public final Set<Long> requests = new LinkedHashSet<Long>();
    /** The new-wanted board's cards (types 1-3) a buy of the card after them opened; the last card, 4, is always open. */
    public final Set<Integer> wantedOpen = new LinkedHashSet<Integer>();
    public final Set<String> usedCodes = new LinkedHashSet<String>();
    public final Map<String, Integer> orders = new LinkedHashMap<String, Integer>();
    public final List<Other> others = new ArrayList<Other>();

    /** A shop offer: the pay code the order names, its price in yuan, gold bars, a figure (0: none), repeatable. */
    public static class Offer {
        public final int payCode, price;
        public final String desc;
        public final long goldBars, figureId;
        public final boolean repeatable;

        Offer(int payCode, int price, String desc, long goldBars, long figureId, boolean repeatable) {
            this.payCode = payCode;
            this.price = price;
            this.desc = desc;
            this.goldBars = goldBars;
            this.figureId = figureId;
            this.repeatable = repeatable;
        }
    }

    /** A task: what moves it (a battle won, a partner strengthened) how many times, and its reward (prize type, value). */
    public static class Task {
        public static final int WIN = 1, COMBINE = 2;
        public final int id, kind, goal, prizeType;
        public final String name, text;
        public final long prize;
        public int done;
        public boolean claimed;

        Task(int id, String name, String text, int kind, int goal, int prizeType, long prize) {
            this.id = id;
            this.name = name;
            this.text = text;
            this.kind = kind;
            this.goal = goal;
            this.prizeType = prizeType;
            this.prize = prize;
        }

        public boolean finished() {
            return done >= goal;
        }

        public String progress() {
            return done + "/" + goal;
        }
    }

    /** The account's tasks: 500 gold for a battle won, 10 gold bars for a partner strengthened. */
    public final List<Task> tasks = new ArrayList<Task>();
    /**
     * Events on islands (login keys 93-99): id, time window id (0: always), island (senior id),
     * unused, rate in percent, kind (1 open, 2 energy, 3 gold, 4 bonus, 5 exp), senior level
     * needed (0: none). On the special island 1001 the energy costs half; the story island 2 gives
     * double exp.
     */
    public final List<int[]> events = new ArrayList<int[]>();

    /** Gold-bar packs, then gift packages (one-time, one with a figure), keyed by pay code. */
    public final List<Offer> goldPacks = new ArrayList<Offer>();
    public final List<Offer> giftPackages = new ArrayList<Offer>();

    public PlayerState() {
        goldPacks.add(new Offer(1, 6, "", 60L, 0L, true));
        goldPacks.add(new Offer(2, 30, "", 300L, 0L, true));
        giftPackages.add(new Offer(11, 10, "gift", 100L, ARCANE_FIGURE, false));
        tasks.add(new Task(1, "First victory", "Win a battle.", Task.WIN, 1, 1, 500L));
        tasks.add(new Task(2, "Stronger crew", "Strengthen a partner.", Task.COMBINE, 1, 2, 10L));
        events.add(new int[] { 2, 0, 1001, 0, 50, 2, 0 });
        events.add(new int[] { 3, 0, 2, 0, 200, 5, 0 });
        for (int i = 2; i <= 4; i++) {
            others.add(new Other(i, "player" + i, 5 * i, new Figure(ARCANE_FIGURE, 3 * i, 0L, 0, 0, 0)));
        }
    }

    /**
     * Makes this the account of a player who has played a while, the tutorial done: the captain
     * 10010 (seq 1) leads the team; the swordsman 10020 (seq 2) stands at its reincarnation level
     * with its material 20002 (seq 5); the navigator 10030 (seq 3) can be strengthened with the
     * npcs 20001 and 20003 (seqs 4, 6), which can also be sold. Its battle task is finished, not
     * yet claimed; it last signed in yesterday. More gold and gold bars than a new
     * account, two friends (players 2, 3) and two pending friend requests (players 4, 5). The
     * guide's island 1 and stages 2-1 and 2-2 of island 2 are won.
     */
    public void returning(String name) {
        created = true;
        this.name = name;
        tutorialStep = 8;
        lastLoginDay = today() - 1;
        tasks.get(0).done = 1;
        passedLevelKey = 2002;
        gold = 5000L;
        goldBars = 100L;
        team[0] = addFigure(0, 10010L, 3, 0L, 0, 0, 0);
        addFigure(0, 10020L, 10, 0L, 0, 0, 0);
        for (long id : new long[] { 10030L, 20001L, 20002L, 20003L }) {
            addFigure(0, id, 1, 0L, 0, 0, 0);
        }
        others.add(new Other(5, "player5", 25, new Figure(ARCANE_FIGURE, 15, 0L, 0, 0, 0)));
        friends.add(2L);
        friends.add(3L);
        requests.add(4L);
        requests.add(5L);
    }

    /** Adds a figure under the next sequence number, raised first to the client's counter. */
    public int addFigure(int clientSequence, long id, int level, long exp, int hp, int atk, int rcv) {
        sequence = Math.max(sequence, clientSequence) + 1;
        figures.put(sequence, new Figure(id, level, exp, hp, atk, rcv));
        return sequence;
    }

    /** The client's energy timer: one point every 10 minutes below the maximum. */
    public static final long ENERGY_TIME = 600000L;

    /** The maximum energy as the client computes it: the game_player table's 9 + level, plus the VIP tier's (LevelTable). */
    public int maxEnergy() {
        return 9 + level + LevelTable.getTierCost(vipLevel);
    }

    /** Refills energy up to now (capped at the maximum) and returns the time to its next point, 0 at the maximum. */
    public long energyLeftTime() {
        long now = System.currentTimeMillis();
        long points = (now - energySince) / ENERGY_TIME;
        if (energy + points >= maxEnergy()) {
            energy = (byte) maxEnergy();
            energySince = now;
            return 0L;
        }
        energy += points;
        energySince += points * ENERGY_TIME;
        return ENERGY_TIME - (now - energySince);
    }

    /** Today (UTC) as days since 1970. */
    public static long today() {
        return System.currentTimeMillis() / 86400000L;
    }

    public Task task(int id) {
        for (Task t : tasks) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    public Other other(long userId) {
        for (Other o : others) {
            if (o.userId == userId) {
                return o;
            }
        }
        return null;
    }

    public Offer offer(int payCode) {
        for (Offer o : goldPacks) {
            if (o.payCode == payCode) {
                return o;
            }
        }
        for (Offer o : giftPackages) {
            if (o.payCode == payCode) {
                return o;
            }
        }
        return null;
    }

    public Figure leader() {
        return figures.get(team[0]);
    }
}
