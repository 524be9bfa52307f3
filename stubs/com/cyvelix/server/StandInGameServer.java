// Stand-in for the game's login server and game server (outside code, not in the project): a MINA
// acceptor on 127.0.0.1 that speaks the project's own codec, echoes each request's Cseq, answers
// the heartbeat and every command the client sends from a small in-memory player state that the
// requests change, and can push commands (301: forced logout) to the connected clients.
package com.cyvelix.server;

import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.HeaderName;
import com.cyvelix.protocol.Message;
import com.cyvelix.protocol.MessageKind;
import com.cyvelix.protocol.Request;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;
import com.cyvelix.protocol.tgw.GameProtocolCodecFactory;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

public class StandInGameServer extends IoHandlerAdapter {

    public static final String HOST = "127.0.0.1";

    public final PlayerState player = new PlayerState();
    /** Commands this server leaves unanswered (none unless a test's own call adds one). */
    public final Set<Integer> unanswered = new CopyOnWriteArraySet<Integer>();
    /** The cmd 4 result: 0 signs in, 2 asks for a client update first (only a test sets it). */
    public volatile int loginResult;
    /** Every command received, in order. */
    public final List<Integer> received = new ArrayList<Integer>();
    /** Replies the clients sent to pushed commands. */
    public final AtomicLong pushReplies = new AtomicLong();

    private final NioSocketAcceptor acceptor = new NioSocketAcceptor();
    private final AtomicLong cseq = new AtomicLong();
    private int port;

    /**
     * Binds 127.0.0.1 on the given port (0: a free one below 32768, as cmd 4 hands the port to
     * the client in a signed short) and returns the port.
     */
    public int start(int wanted) throws IOException {
        acceptor.setReuseAddress(true);
        acceptor.setHandler(this);
        for (int tries = 0; ; tries++) {
            try {
                acceptor.bind(new InetSocketAddress(HOST, wanted != 0 ? wanted : 10000 + (int) (Math.random() * 22000)));
                break;
            } catch (IOException e) {
                if (wanted != 0 || tries == 20) {
                    throw e;
                }
            }
        }
        port = ((InetSocketAddress) acceptor.getLocalAddress()).getPort();
        // the clients' preamble names the port they connect to, so the decoder needs it
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new GameProtocolCodecFactory(false, port)));
        return port;
    }

    public int getPort() {
        return port;
    }

    public void stop() {
        dropConnections();
        acceptor.setCloseOnDeactivation(false);
        acceptor.unbind();
        acceptor.dispose();
    }

    /** Drops every open connection, as a network loss would. */
    public void dropConnections() {
        for (IoSession s : acceptor.getManagedSessions().values()) {
            s.closeNow().awaitUninterruptibly();
        }
    }

    /** Sends a server request with the given CmdID and a Cseq of the server's own to every client. */
    public void push(int cmd) {
        for (IoSession s : acceptor.getManagedSessions().values()) {
            Request request = new Request();
            request.addHeader(new CSeq(HeaderName.CmdID.getCode(), cmd));
            request.addHeader(new CSeq(HeaderName.Cseq.getCode(), cseq.incrementAndGet()));
            s.write(request);
        }
    }

    @Override
    public void messageReceived(IoSession session, Object message) {
        Message m = (Message) message;
        if (!m.isKind(MessageKind.Request)) {
            pushReplies.incrementAndGet();
            return;
        }
        Request request = (Request) m;
        int cmd = request.getHeader(HeaderName.CmdID).getInt();
        Response response = new Response(request, StatusCode.OK);
        synchronized (player) {
            received.add(cmd);
            if (unanswered.contains(cmd)) {
                return;
            }
            answer(cmd, request, response);
        }
        session.write(response);
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) {
        session.closeNow();
    }

    private static void b(Message m, int key, int v) {
        m.addField(new CSeq((byte) key, (byte) v));
    }

    private static void s(Message m, int key, int v) {
        m.addField(new CSeq((byte) key, new byte[] { (byte) (v >> 8), (byte) v }));
    }

    private static void i(Message m, int key, int v) {
        m.addField(new CSeq((byte) key, v));
    }

    private static void l(Message m, int key, long v) {
        m.addField(new CSeq((byte) key, v));
    }

    private static void t(Message m, int key, String v) {
        m.addField(new CSeq((byte) key, v));
    }

    /** A figure as seq, id, level, exp and growths at seven keys from the given one. */
    private static void fig(Message m, int key, int seq, PlayerState.Figure f) {
        i(m, key, seq);
        l(m, key + 1, f.id);
        i(m, key + 2, f.level);
        l(m, key + 3, f.exp);
        i(m, key + 4, f.hp);
        i(m, key + 5, f.atk);
        i(m, key + 6, f.rcv);
    }

    /** Another player as id, name, level, leader id, its level, exp, growths and last login. */
    private static void other(Message m, int key, PlayerState.Other o) {
        other(m, key, o, System.currentTimeMillis());
    }

    /** Another player with the given last field (the last login, or a helper's expiry). */
    private static void other(Message m, int key, PlayerState.Other o, long last) {
        l(m, key, o.userId);
        t(m, key + 1, o.name);
        i(m, key + 2, o.level);
        l(m, key + 3, o.leader.id);
        i(m, key + 4, o.leader.level);
        l(m, key + 5, o.leader.exp);
        i(m, key + 6, o.leader.hp);
        i(m, key + 7, o.leader.atk);
        i(m, key + 8, o.leader.rcv);
        l(m, key + 9, last);
    }

    /**
     * A battle helper as cmd 61 lists him: as {@link #other}, but the last field is when his help
     * expires, in seconds (the client multiplies it by 1000): a day from now.
     */
    private static void helper(Message m, int key, PlayerState.Other o) {
        other(m, key, o, System.currentTimeMillis() / 1000L + 86400L);
    }

    /** Figures the client sends at keys 21..27 (seq, id, level, exp, growths). */
    private void storeFigures(Request r) {
        List<CSeq> seqs = r.getList((byte) 21);
        for (int n = 0; n < seqs.size(); n++) {
            int seq = seqs.get(n).getInt();
            player.figures.put(seq, new PlayerState.Figure(r.getList((byte) 22).get(n).getLong(),
                    r.getList((byte) 23).get(n).getInt(), r.getList((byte) 24).get(n).getLong(),
                    r.getList((byte) 25).get(n).getInt(), r.getList((byte) 26).get(n).getInt(),
                    r.getList((byte) 27).get(n).getInt()));
            player.sequence = Math.max(player.sequence, seq);
        }
    }

    /** Adds one figure of the given kind and writes it at seven keys from the given one. */
    private int grant(Message m, int key, int clientSeq, long id) {
        int seq = player.addFigure(clientSeq, id, 1, 0L, 0, 0, 0);
        if (key > 0) {
            fig(m, key, seq, player.figures.get(seq));
        }
        return seq;
    }

    /** Takes the cost from the gold bars; false when there are not enough. */
    private boolean pay(long bars) {
        if (player.goldBars < bars) {
            return false;
        }
        player.goldBars -= bars;
        return true;
    }

    private boolean removeAll(List<CSeq> seqs, Response m, int missingKey) {
        List<Integer> missing = new ArrayList<Integer>();
        for (CSeq c : seqs) {
            if (!player.figures.containsKey(c.getInt())) {
                missing.add(c.getInt());
            }
        }
        for (int seq : missing) {
            i(m, missingKey, seq);
        }
        if (missing.isEmpty()) {
            for (CSeq c : seqs) {
                player.figures.remove(c.getInt());
            }
        }
        return missing.isEmpty();
    }

    /**
     * Moves the unfinished tasks of that kind on by one; a reply's task block gets the ids now
     * finished at rm and the others' progress at pct, pct + 1 (0: the reply has no block).
     */
    private void progress(Message m, int kind, int rm, int pct) {
        for (PlayerState.Task t : player.tasks) {
            if (t.kind == kind && !t.finished()) {
                t.done++;
                if (rm > 0 && t.finished()) {
                    i(m, rm, t.id);
                } else if (pct > 0 && !t.finished()) {
                    i(m, pct, t.id);
                    t(m, pct + 1, t.progress());
                }
            }
        }
    }

    private void answer(int cmd, Request r, Response m) {
        PlayerState p = player;
        switch (cmd) {
        case 0: // heartbeat
        case 35: // tutorial step, no handler on the client
            if (cmd == 35) {
                p.tutorialStep = r.getByte((byte) 10);
            }
            return;
        case 2: // login-server hello
            b(m, 10, 0);
            i(m, 11, 1);
            t(m, 12, HOST);
            return;
        case 8: // verify the platform session: the uid is the platform's session id
            b(m, 10, 0);
            t(m, 11, r.getString((byte) 10));
            return;
        case 4: // account login: names this server as the game server
            p.account = r.getString((byte) 10);
            if (p.name.isEmpty()) {
                p.name = p.account;
            }
            p.sessionId = "s" + p.userId + "-" + System.nanoTime();
            b(m, 10, loginResult);
            l(m, 11, p.userId);
            t(m, 12, HOST);
            s(m, 13, port);
            if (loginResult == 2) {
                t(m, 14, "http://" + HOST + ":" + port + "/apk");
            }
            return;
        case 5:
            login(r, m);
            return;
        case 6: // resume after a reconnect
            b(m, 10, r.getString((byte) 10).equals(p.sessionId) ? 0 : 1);
            i(m, 11, p.level);
            l(m, 12, p.exp);
            l(m, 13, p.gold);
            i(m, 14, p.passedLevelKey);
            b(m, 15, p.energy);
            return;
        case 34: { // create the character
            String name = r.getString((byte) 11);
            int code = name.trim().isEmpty() ? 3 : name.length() > 8 ? 2 : 0;
            b(m, 10, code);
            if (code == 0) {
                p.name = name;
                p.created = true;
                int seq = grant(m, 0, 0, r.getLong((byte) 10));
                p.team[0] = seq;
                i(m, 20, p.sequence);
                fig(m, 21, seq, p.figures.get(seq));
                for (int slot : p.team) {
                    i(m, 28, slot);
                }
            }
            return;
        }
        case 27: // unlock handbook entries
            for (CSeq c : r.getList((byte) 10)) {
                p.handbook.add(c.getInt());
            }
            b(m, 10, 0);
            return;
        case 29: // figures changed offline
            storeFigures(r);
            b(m, 10, 0);
            i(m, 11, p.sequence);
            return;
        case 60: // player level, exp and gold
            p.passedLevelKey = Math.max(p.passedLevelKey, r.getInt((byte) 10));
            p.level = r.getInt((byte) 11);
            p.exp = r.getLong((byte) 12);
            p.gold = r.getLong((byte) 13);
            b(m, 10, 0);
            return;
        case 36: // change a team member
            p.team[r.getByte((byte) 10)] = r.getInt((byte) 11);
            b(m, 10, 0);
            return;
        case 37: // reset team slots 1..4
            for (int n = 1; n < p.team.length; n++) {
                p.team[n] = -1;
            }
            b(m, 10, 0);
            return;
        case 23: { // strengthen
            long cost = r.getLong((byte) 10);
            PlayerState.Figure target = p.figures.get(r.getInt((byte) 12));
            if (p.gold < cost) {
                b(m, 10, 1);
                l(m, 41, cost - p.gold);
            } else if (target == null) {
                b(m, 10, 2);
            } else if (!removeAll(r.getList((byte) 11), m, 42)) {
                b(m, 10, 3);
            } else {
                p.gold -= cost;
                target.level = r.getInt((byte) 13);
                target.exp = r.getLong((byte) 14);
                progress(m, PlayerState.Task.COMBINE, 0, 0); // the reply carries no task block
                b(m, 10, 0);
            }
            return;
        }
        case 24: { // reincarnate
            long cost = r.getLong((byte) 10);
            int target = r.getInt((byte) 12);
            if (p.gold < cost) {
                b(m, 10, 1);
                l(m, 41, cost - p.gold);
            } else if (!p.figures.containsKey(target)) {
                b(m, 10, 2);
            } else if (!removeAll(r.getList((byte) 11), m, 42)) {
                b(m, 10, 3);
            } else {
                p.gold -= cost;
                p.figures.remove(target);
                int seq = p.addFigure(r.getInt((byte) 13), r.getLong((byte) 22), r.getInt((byte) 23),
                        r.getLong((byte) 24), r.getInt((byte) 25), r.getInt((byte) 26), r.getInt((byte) 27));
                for (int n = 0; n < p.team.length; n++) {
                    if (p.team[n] == target) {
                        p.team[n] = seq;
                    }
                }
                b(m, 10, 0);
                i(m, 40, seq);
            }
            return;
        }
        case 22: // sell
            if (removeAll(r.getList((byte) 10), m, 11)) {
                p.gold += r.getLong((byte) 11);
                b(m, 10, 0);
            } else {
                b(m, 10, 1);
            }
            return;
        case 31: { // extend the barrack
            int count = r.getInt((byte) 10);
            boolean ok = pay(count * 2L);
            b(m, 10, ok ? 0 : 1);
            if (ok) {
                p.extendTimes++;
                p.capacity += count;
                i(m, 11, p.capacity); // the client keeps it as its barrack places (figure_num)
                l(m, 12, p.goldBars);
            }
            return;
        }
        case 61: // battle helpers: strangers, then friends
            for (PlayerState.Other o : p.others) {
                helper(m, p.friends.contains(o.userId) ? 41 : 31, o);
            }
            return;
        case 63: { // enter battle
            byte cost = r.getByte((byte) 10);
            p.energyLeftTime();
            boolean ok = p.energy >= cost;
            if (ok) {
                p.energy -= cost;
            }
            b(m, 10, ok ? 0 : 1);
            b(m, 11, p.energy);
            l(m, 12, p.energyLeftTime());
            return;
        }
        case 64: { // battle won; a special island's stage (senior id above 1000) is no story progress
            if (r.getInt((byte) 10) / 1000 <= 1000) {
                p.passedLevelKey = Math.max(p.passedLevelKey, r.getInt((byte) 10));
            }
            int level = p.level;
            p.level = r.getInt((byte) 11);
            if (p.level > level) { // a level gained refills the energy, as the client does (BattleWinState)
                p.energy = (byte) p.maxEnergy();
            }
            p.exp = r.getLong((byte) 12);
            p.gold = r.getLong((byte) 13);
            if (r.getLong((byte) 14) != -1L) {
                p.friendPoints += p.friends.contains(r.getLong((byte) 14)) ? 10 : 5;
                if (!p.friends.contains(r.getLong((byte) 14))) {
                    l(m, 13, 50L); // a stranger helped: the gold offered for asking him to be a friend (cmd 40)
                }
            }
            int seq = r.getInt((byte) 15);
            for (CSeq id : r.getList((byte) 16)) {
                seq = grant(m, 21, seq, id.getLong());
            }
            l(m, 11, p.gold);
            l(m, 12, p.friendPoints);
            progress(m, PlayerState.Task.WIN, 15, 18);
            b(m, 28, 0);
            l(m, 14, p.goldBars);
            i(m, 30, p.level);
            l(m, 31, p.exp);
            return;
        }
        case 65: // battle lost: no task moves
            return;
        case 66: { // revive for gold bars: the client's default price (revive_cost_gold_bar)
            boolean ok = pay(6L);
            b(m, 10, ok ? 0 : 1);
            l(m, 11, p.goldBars);
            return;
        }
        case 67: // use one auto-battle
            b(m, 10, p.autoBattles > 0 ? 0 : 1);
            if (p.autoBattles > 0) {
                p.autoBattles--;
            }
            i(m, 11, p.autoBattles);
            return;
        case 68: { // buy auto-battle uses at the shop's prices: 20 for 4 gold bars, 50 for 8, unlimited for 10
            int amount = r.getInt((byte) 10);
            boolean ok = pay(amount == 20 ? 4L : amount == 50 ? 8L : 10L);
            if (ok) {
                p.autoBattles = amount >= 9999999 ? amount : p.autoBattles + amount;
            }
            b(m, 10, ok ? 0 : 1);
            t(m, 11, p.sessionId);
            l(m, 12, p.goldBars);
            return;
        }
        case 69: { // mop-up start, paid with the stage's energy
            byte cost = r.getByte((byte) 11);
            p.energyLeftTime();
            boolean ok = p.energy >= cost;
            if (ok) {
                p.energy -= cost;
            }
            b(m, 10, ok ? 0 : 1);
            l(m, 11, p.goldBars);
            b(m, 25, 0);
            return;
        }
        case 70: { // mop-up rewards
            p.exp = r.getLong((byte) 11);
            p.gold = r.getLong((byte) 12);
            int seq = r.getInt((byte) 13);
            for (CSeq id : r.getList((byte) 14)) {
                seq = grant(m, 13, seq, id.getLong());
            }
            l(m, 11, p.gold);
            l(m, 12, p.goldBars);
            // the client stores key 27 where it keeps the user id
            i(m, 27, (int) p.userId);
            l(m, 28, p.exp);
            b(m, 25, 0);
            return;
        }
        case 38: { // invite the arcane figure for 100 gold bars, the price the client checks and books
            boolean ok = pay(100L);
            b(m, 10, ok ? 0 : 1);
            l(m, 11, p.goldBars);
            if (ok) {
                int seq = grant(m, 0, r.getInt((byte) 11), r.getLong((byte) 10));
                PlayerState.Figure f = p.figures.get(seq);
                i(m, 12, seq);
                i(m, 13, f.level);
                l(m, 14, f.exp);
                i(m, 15, f.hp);
                i(m, 16, f.atk);
                i(m, 17, f.rcv);
            }
            return;
        }
        case 40: // add friend
            p.friends.add(r.getLong((byte) 10));
            p.gold += r.getLong((byte) 11);
            b(m, 10, 0);
            return;
        case 41: // accept a friend request
            p.friends.add(r.getLong((byte) 10));
            p.requests.remove(r.getLong((byte) 10));
            b(m, 10, 0);
            return;
        case 42: // refuse a friend request
            p.requests.remove(r.getLong((byte) 10));
            b(m, 10, 0);
            return;
        case 43: // delete friend
            b(m, 10, p.friends.remove(r.getLong((byte) 10)) ? 0 : 1);
            return;
        case 44: { // search a friend by name: the client opens the friend found to remove him
            String key = r.getString((byte) 10);
            for (long friend : p.friends) {
                PlayerState.Other o = p.other(friend);
                if (o != null && o.name.equals(key)) {
                    other(m, 41, o);
                }
            }
            return;
        }
        case 33: { // energy refill
            boolean ok = pay(r.getLong((byte) 10));
            if (ok) {
                p.energy = (byte) Math.max(p.energy, p.maxEnergy());
            }
            b(m, 10, ok ? 0 : 1);
            l(m, 11, p.goldBars);
            return;
        }
        case 25:
        case 26: { // wanted (gold-bar recruit)
            boolean ok = pay(r.getLong((byte) 10));
            b(m, 10, ok ? 0 : 1);
            if (ok) {
                int seq = grant(m, 0, r.getInt((byte) 21), PlayerState.ARCANE_FIGURE);
                PlayerState.Figure f = p.figures.get(seq);
                i(m, 41, seq);
                l(m, 22, f.id);
                i(m, 23, f.level);
                l(m, 24, f.exp);
                i(m, 25, f.hp);
                i(m, 26, f.atk);
                i(m, 27, f.rcv);
                l(m, 33, PlayerState.ARCANE_FIGURE);
                b(m, 34, 0);
            }
            l(m, 42, cmd == 26 ? p.goldBars : p.friendPoints); // the total the recruit was paid from
            return;
        }
        case 30: { // new-wanted board card, type 1 (S) to 4 (C): an open card costs the gold its button shows, the closed S
            // the client's default gold bars (wanted_s_cost_gold_bar); a buy opens the card before it and closes its own
            byte type = r.getByte((byte) 11);
            boolean bars = type == 1 && !p.wantedOpen.contains(1);
            long price = bars ? 15L : new long[] { 80000L, 30000L, 5000L, 1000L }[type - 1];
            boolean ok = bars ? pay(price) : p.gold >= price;
            if (ok && !bars) {
                p.gold -= price;
            }
            b(m, 10, ok ? 0 : bars ? 2 : 1);
            l(m, 11, p.gold);
            l(m, 12, p.goldBars);
            if (ok) {
                int seq = grant(m, 0, r.getInt((byte) 10), PlayerState.ARCANE_FIGURE);
                fig(m, 13, seq, p.figures.get(seq));
                p.wantedOpen.remove((int) type);
                if (type > 1) {
                    p.wantedOpen.add(type - 1);
                }
                b(m, 20, type > 1 ? 1 : 0);
            }
            return;
        }
        case 90: { // create a payment order
            String order = "o" + (p.orders.size() + 1);
            p.orders.put(order, r.getInt((byte) 11));
            b(m, 10, 0);
            t(m, 11, order);
            return;
        }
        case 91: { // order status: an order is paid once the platform's pay has been asked
            Integer item = p.orders.remove(r.getString((byte) 10));
            if (item == null) {
                b(m, 10, 1);
                return;
            }
            PlayerState.Offer offer = p.offer(item);
            long bars = offer == null ? 0L : offer.goldBars;
            p.goldBars += bars;
            p.totalRecharge += offer == null ? 0 : offer.price;
            if (offer != null && !offer.repeatable) {
                p.giftPackages.remove(offer);
            }
            b(m, 10, 0);
            i(m, 11, offer == null ? 0 : offer.price);
            l(m, 12, bars);
            l(m, 13, p.goldBars);
            i(m, 14, 1);
            b(m, 15, 0);
            return;
        }
        case 100: { // cd-key: every code once, worth 100 gold
            boolean fresh = p.usedCodes.add(r.getString((byte) 10));
            b(m, 10, fresh ? 0 : 2);
            if (fresh) {
                p.gold += 100L;
                l(m, 13, 100L);
                l(m, 14, p.gold);
            }
            return;
        }
        case 101: // activity data
            b(m, 10, 0);
            l(m, 11, PlayerState.ARCANE_FIGURE);
            t(m, 12, "x-10-30-50");
            i(m, 13, p.drawCount);
            b(m, 14, p.drawCount == 0 ? 1 : 0);
            t(m, 15, "draw");
            if (p.drawCount > 0) {
                t(m, 16, p.name);
                i(m, 17, p.drawCount);
            }
            return;
        case 102: { // activity draw: the first is free
            boolean ok = p.drawCount == 0 || pay(10L);
            b(m, 10, ok ? 0 : 1);
            if (ok) {
                p.drawCount++;
                int seq = grant(m, 0, r.getInt((byte) 10), PlayerState.ARCANE_FIGURE);
                fig(m, 11, seq, p.figures.get(seq));
                l(m, 23, PlayerState.ARCANE_FIGURE);
                b(m, 24, 0);
                t(m, 25, p.name);
                i(m, 26, p.drawCount);
            }
            i(m, 27, p.drawCount); // for every result: the draws, then the gold bars left
            l(m, 27, p.goldBars);
            return;
        }
        case 80: { // claim a task reward: a finished task's, once; else its prompt
            PlayerState.Task t = p.task(r.getInt((byte) 10));
            boolean ok = t != null && t.finished() && !t.claimed;
            b(m, 10, ok ? 0 : 1);
            if (!ok) {
                t(m, 16, t == null ? "no such task" : t.claimed ? "claimed" : t.progress());
                return;
            }
            t.claimed = true;
            if (t.prizeType == 1) {
                p.gold += t.prize;
            } else {
                p.goldBars += t.prize;
            }
            b(m, 11, t.prizeType);
            l(m, 12, t.prize);
            return;
        }
        case 81: { // newbie gift, once
            b(m, 10, p.giftClaimed ? 1 : 0);
            if (!p.giftClaimed) {
                p.giftClaimed = true;
                p.goldBars += 20L;
                p.gold += 500L;
                int seq = grant(m, 0, r.getInt((byte) 10), PlayerState.ARCANE_FIGURE);
                i(m, 11, (int) p.goldBars);
                i(m, 12, (int) p.gold);
                s(m, 13, seq);
                i(m, 14, (int) PlayerState.ARCANE_FIGURE);
                s(m, 15, 1);
                i(m, 16, 0);
                s(m, 17, 0);
                s(m, 18, 0);
                s(m, 19, 0);
            }
            return;
        }
        case 7: { // power ranking: the player among the others, by level
            b(m, 10, 0);
            int rank = 1;
            PlayerState.Figure leader = p.leader();
            for (PlayerState.Other o : p.others) {
                if (o.level > p.level) {
                    rank++;
                }
            }
            List<PlayerState.Other> rows = new ArrayList<PlayerState.Other>(p.others);
            if (leader != null) {
                rows.add(new PlayerState.Other(p.userId, p.name, p.level, leader));
            }
            rows.sort((a, c) -> c.level - a.level);
            int n = 1;
            for (PlayerState.Other o : rows) {
                l(m, 11, o.userId);
                t(m, 12, o.name);
                i(m, 13, o.level);
                l(m, 14, o.leader.id);
                i(m, 15, o.leader.level);
                i(m, 16, o.userId == p.userId ? rank : n);
                i(m, 17, o.level * 100 + o.leader.level);
                n++;
            }
            return;
        }
        case 21: { // a player's team
            long user = r.getLong((byte) 10);
            b(m, 10, 0);
            if (user == p.userId) {
                for (int slot = 0; slot < p.team.length; slot++) {
                    PlayerState.Figure f = p.figures.get(p.team[slot]);
                    if (f != null) {
                        teamRow(m, slot, f);
                    }
                }
            } else if (p.other(user) != null) {
                teamRow(m, 0, p.other(user).leader);
            }
            i(m, 18, 20 + p.level);
            return;
        }
        default: // commands without a rule of their own are acknowledged
            b(m, 10, 0);
        }
    }

    private static void teamRow(Message m, int slot, PlayerState.Figure f) {
        i(m, 11, slot);
        i(m, 12, (int) f.id);
        i(m, 13, f.level);
        l(m, 14, f.exp);
        i(m, 15, f.hp);
        i(m, 16, f.atk);
        i(m, 17, f.rcv);
    }

    /** cmd 5: takes what the client synchronises, then sends the whole player (protocol notes, section 7). */
    private void login(Request r, Response m) {
        PlayerState p = player;
        if (r.getHeader((byte) 15) != null && r.getInt((byte) 15) > 0) {
            p.passedLevelKey = Math.max(p.passedLevelKey, r.getInt((byte) 14));
            p.level = r.getInt((byte) 15);
            p.exp = r.getLong((byte) 16);
            p.gold = r.getLong((byte) 17);
        }
        storeFigures(r);
        b(m, 10, 0);
        t(m, 11, p.name);
        t(m, 12, p.sessionId);
        i(m, 14, p.level);
        l(m, 15, p.exp);
        l(m, 16, p.gold);
        l(m, 17, p.goldBars);
        l(m, 18, p.friendPoints);
        long energyLeft = p.energyLeftTime();
        b(m, 19, p.energy);
        i(m, 20, p.maxFriends);
        i(m, 21, p.capacity);
        i(m, 22, p.passedLevelKey);
        for (int n : p.handbook) {
            i(m, 23, n);
        }
        l(m, 24, energyLeft);
        l(m, 25, System.currentTimeMillis());
        b(m, 26, p.tutorialStep);
        b(m, 27, p.created ? 1 : 0);
        b(m, 28, 0);
        i(m, 29, p.autoBattles);
        b(m, 32, p.lastLoginDay != PlayerState.today() ? 1 : 0); // the first login of the day
        p.lastLoginDay = PlayerState.today();
        // seven days of gold, then the three-entry seven-day bonus
        for (int day = 1; day <= 10; day++) {
            b(m, 33, 1);
            l(m, 34, 100L * day);
            l(m, 35, 0L);
        }
        i(m, 36, 1);
        i(m, 38, p.sequence);
        for (java.util.Map.Entry<Integer, PlayerState.Figure> e : p.figures.entrySet()) {
            PlayerState.Figure f = e.getValue();
            i(m, 39, e.getKey());
            l(m, 40, f.id);
            i(m, 41, f.level);
            l(m, 42, f.exp);
            i(m, 43, f.hp);
            i(m, 44, f.atk);
            i(m, 45, f.rcv);
        }
        for (int slot : p.team) {
            i(m, 46, slot);
        }
        for (long asker : p.requests) {
            PlayerState.Other o = p.other(asker);
            if (o != null) {
                other(m, 48, o);
            }
        }
        for (long friend : p.friends) {
            PlayerState.Other o = p.other(friend);
            if (o != null) {
                other(m, 58, o);
            }
        }
        for (PlayerState.Offer o : p.goldPacks) {
            i(m, 84, o.price);
            l(m, 85, o.goldBars);
            i(m, 86, o.payCode);
        }
        for (PlayerState.Offer o : p.giftPackages) {
            i(m, 87, o.payCode);
            i(m, 88, o.price);
            t(m, 89, o.desc);
            l(m, 90, o.goldBars);
            l(m, 91, o.figureId);
            b(m, 92, o.repeatable ? 1 : 0);
        }
        for (PlayerState.Task t : p.tasks) { // claimed tasks are gone from the list
            if (!t.claimed) {
                i(m, 68, t.id);
                t(m, 69, t.name);
                t(m, 70, t.text);
                b(m, 71, t.kind);
                b(m, 72, t.prizeType); // the client's icon kind
                i(m, 73, t.id);
                b(m, 74, t.prizeType);
                l(m, 75, t.prize);
                if (t.finished()) {
                    i(m, 76, t.id);
                } else {
                    i(m, 77, t.id);
                    t(m, 78, t.progress());
                }
            }
        }
        events(m);
        for (int type = 1; type <= 3; type++) {
            b(m, 114, p.wantedOpen.contains(type) ? 1 : 0); // the new-wanted board's opened cards (flags 1-3)
        }
        l(m, 116, System.currentTimeMillis());
        i(m, 117, p.tutorialStep >= 8 ? 1 : 0);
        i(m, 118, p.giftClaimed ? 0 : 1);
        i(m, 119, p.vipLevel);
        i(m, 120, p.vipLevel);
        l(m, 121, p.totalRecharge);
        i(m, 125, 1);
    }

    /** The events on islands at login keys 93-99 (the fifth value, the kind, as a byte). */
    private void events(Message m) {
        for (int[] e : player.events) {
            for (int n = 0; n < 7; n++) {
                if (n == 5) {
                    b(m, 93 + n, e[n]);
                } else {
                    i(m, 93 + n, e[n]);
                }
            }
        }
    }

    /** Starts the server alone: {@code StandInGameServer [port]} (0 or none: a free port). */
    public static void main(String[] args) throws Exception {
        com.cyvelix.log.LoggerFactory.setProvider(new com.cyvelix.log.LoggerProvider() {
            public com.cyvelix.log.Logger getLogger(Class c) {
                return getLogger(c.getSimpleName());
            }

            public com.cyvelix.log.Logger getLogger(String name) {
                return (com.cyvelix.log.Logger) java.lang.reflect.Proxy.newProxyInstance(
                        StandInGameServer.class.getClassLoader(), new Class[] { com.cyvelix.log.Logger.class },
                        (proxy, method, a) -> null);
            }
        });
        StandInGameServer server = new StandInGameServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in game server on " + HOST + ":" + port
                + " (start the client with -Dlogin.host=" + HOST + " -Dlogin.port=" + port + ")");
    }
}
