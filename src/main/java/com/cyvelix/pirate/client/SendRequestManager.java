/*
 * Builds numbered requests for a game client and sends them over two channels, a login-server
 * connection and a game-server connection. The public send methods log their arguments, create a
 * request by type number from the matching connection, add keyed fields (CSeq values or put) and
 * pass it to dispatch through sendRequest, sendRequestWithCallback or sendOnConnection. dispatch
 * attaches the handler and sends; when the connection reports it is not connected, a game request
 * with a listener is handed to dispatchToGameServer, which connects asynchronously with a
 * RequestSender, while other requests only get handler.onOpen(null) when a handler exists.
 */
package com.cyvelix.pirate.client;

import java.util.Arrays;

import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Request;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.figure.SequencedFigure;

/**
 * Every field is final and set only by the constructor, so an instance keeps the same two channels
 * and client info for its lifetime; gameConnection and clientInfo have package access,
 * loginConnection does not.
 */
public class SendRequestManager {

	/** 登录服务器通道 */
	private final BaseClient loginConnection;
	/** 游戏服务器通道 */
	final BaseClient gameConnection;
	/** 客户端信息 */
	final ClientInfoProvider clientInfo;

	/**
	 * Static, so all instances share one logger; the sendXxx methods write one info line with
	 * their arguments before building the request, and sendLoginWithoutOptions logs through
	 * sendLogin.
	 */
	private static Logger log = LoggerFactory.getLogger("SendRequestManager");

	/**
	 * No argument is checked; a null connection or clientInfo only shows up as a
	 * NullPointerException when a send method or the reconnect path first uses it.
	 */
	public SendRequestManager(BaseClient loginConnection, BaseClient gameConnection, ClientInfoProvider clientInfo) {
		super();
		this.loginConnection = loginConnection;
		this.gameConnection = gameConnection;
		this.clientInfo = clientInfo;
	}

	/**
	 * 发送游戏服务器请求
	 * 
	 * @param request
	 *            请求
	 * @param handler
	 *            响应处理器
	 */
	private void sendRequest(Request request, AbstractHandler handler) {
		// No listener is passed, so if the game connection is not connected the only signal is
		// handler.onOpen(null).
		sendOnConnection(gameConnection, request, handler);
	}

	/**
	 * 发送游戏服务器带回调的请求
	 * 
	 * @param request
	 *            请求
	 * @param originalHandler
	 *            原始处理器
	 * @param listener
	 *            回调监听器
	 */
	private void sendRequestWithCallback(Request request, AbstractHandler originalHandler, ClientListener listener) {
		// Same game channel as sendRequest, but the listener lets dispatch answer a not-connected
		// channel by handing the request to dispatchToGameServer instead of calling onOpen(null);
		// a null listener falls back to the plain behaviour.
		dispatch(gameConnection, request, originalHandler, listener);
	}

	/**
	 * 在指定的通道发送请求
	 * 
	 * @param connection
	 *            指定的通道
	 * @param request
	 *            请求
	 * @param handler
	 *            响应处理器
	 */
	private void sendOnConnection(final BaseClient connection, Request request, final AbstractHandler handler) {
		// Used for the login channel and, through sendRequest, the game channel; with the listener
		// fixed to null, a not-connected failure never starts a connect and only reaches a
		// non-null handler.
		dispatch(connection, request, handler, null);
	}

	/**
	 * 在指定的通道发送请求
	 * @param connection 指定的通道
	 * @param request 请求
	 * @param originalHandler 原始处理器
	 * @param listener 回调监听器
	 */
	private void dispatch(final BaseClient connection, Request request, AbstractHandler originalHandler, final ClientListener listener) {
		// Set before the send so the request carries its handler both when the connection accepts
		// it and when it is passed on to dispatchToGameServer after a failure; a null handler is
		// stored as is.
		request.handler = originalHandler;
		// Only NotConnectedException is caught here; anything else thrown by send goes to the
		// caller, which is where sendChangeTeamMember and sendResetTeam catch
		// NetworkUnavailableException.
		try {
			connection.send(request);
		} catch (NotConnectedException e) {
			// Three outcomes: a game-channel request with a listener goes to dispatchToGameServer;
			// otherwise a non-null handler gets onOpen(null); with neither, as in sendGuideStep,
			// the failure is dropped. The identity test keeps login-channel requests such as
			// sendRequestServerList off the connect path even when they carry a listener.
			if (listener != null && connection == gameConnection)
				dispatchToGameServer(request, listener);
			else if (originalHandler != null)
				originalHandler.onOpen(null);
		}
	}

	/**
	 * 创建请求处理器
	 * @param originalRequest 原始请求
	 * @param listener 回调监听器
	 */
	AbstractHandler createResponseHandler(final Request originalRequest,final ClientListener listener) {
		// Packages the original request and the listener with this manager in a new
		// ResponseHandler; nothing is sent, and each call makes a new handler.
		return new ResponseHandler(this,listener,originalRequest);
	}

	/**
	 * 向服务器发送步骤探测
	 *
	 * @param guideStep
	 *            引导步骤
	 */
	public void sendGuideStep(byte guideStep) {
		log.info("sendGuideStepRequest... step=" + guideStep);
		// Type 35 holds a single field, the step as a CSeq under key 10.
		Request request = gameConnection.createRequest(35);
		request.addField(new CSeq((byte) 10, guideStep));
		// No handler and no listener: if the game channel is not connected, dispatch neither
		// connects nor calls back, so the step is lost after the log line above.
		sendRequest(request, null);
	}

	/**
	 * 向服务器发送更换队员请求
	 *
	 * @param pos
	 *            位置
	 * @param currentSequence
	 *            当前的序号
	 * @param handler
	 *            处理器
	 */
	public void sendChangeTeamMember(byte pos, int currentSequence,
                                     AbstractHandler handler) {
		log.info("sendChangeTeamMemberRequest.... position=" + pos + ", seq="
				+ currentSequence);
		Request request = gameConnection.createRequest(36);
		// The byte position goes in through put under key 10, the sequence as a CSeq under key 11.
		request.put((byte) 10, pos);
		request.addField(new CSeq((byte) 11, currentSequence));
		// A NetworkUnavailableException from the send is logged and not rethrown; the caller gets
		// no exception from this method.
		try {
			sendRequest(request, handler);
		} catch (NetworkUnavailableException e) {
			log.info("sendChangeTeamMemberRequest... internet Error!");
		}
	}

	/**
	 * 向服务器发送进入战斗
	 *
	 * @param costEnergy
	 *            消耗体力值
	 * @param helperFigureId
	 *            战斗助手伙伴的编号
	 * @param handler
	 *            处理器
	 */
	public void sendEnterBattle(byte costEnergy, long helperFigureId,
                                AbstractHandler handler) {
		log.info("sendEnterBattleRequest.... costEnergy=" + costEnergy
				+ ", helperId=" + helperFigureId);
		Request request = gameConnection.createRequest(63);
		// Energy cost is a byte placed with put at key 10; the helper figure id, a long, follows
		// as a CSeq at key 11.
		request.put((byte) 10, costEnergy);
		request.addField(new CSeq((byte) 11, helperFigureId));
		sendRequest(request, handler);
	}

	/**
	 * 向服务器发送新的悬赏涅槃的伙伴请求
	 * 
	 * @param currentSeq
	 *            当前的序号
	 * @param wantedTypeId
	 *            悬赏类型id
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendNewWantedFigure(int currentSeq, byte wantedTypeId,
                                    AbstractHandler handler, ClientListener listener) {
		log.info("sendNewWantedFigureRequest... currentSeq=" + currentSeq
				+ ", wantedTypeId=" + wantedTypeId);
		Request request = gameConnection.createRequest(30);
		request.addField(new CSeq((byte) 10, currentSeq));

		// wantedTypeId is a byte and goes in through put at key 11, after the CSeq sequence at key
		// 10.
		request.put((byte) 11, wantedTypeId);

		// With a listener, a not-connected game channel leads to dispatchToGameServer rather than
		// onOpen(null).
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送战斗胜利请求
	 *
	 * @param gameLevel
	 *            关卡id
	 * @param userLevel
	 *            玩家级别
	 * @param userExp
	 *            玩家经验值
	 * @param goldCoin
	 *            金币数
	 * @param helperId
	 *            助手伙伴id
	 * @param sequence
	 *            序号
	 * @param figureIds
	 *            解放的伙伴的id组
	 * @param haveGotRankFirst
	 *            是否刷新通关记录(首次通关)
	 * @param handler
	 *            处理器
	 */
	public void sendBattleWin(int gameLevel, int userLevel, long userExp,
                              long goldCoin, long helperId, int sequence, long[] figureIds,
                              boolean haveGotRankFirst, AbstractHandler handler) {
		log.info("sendBattleWinRequest... gameLevel=" + gameLevel
				+ ", userLevel=" + userLevel + ", userExp=" + userExp
				+ ", goldCoin=" + goldCoin + ", friendId=" + helperId
				+ ", sequence=" + sequence + ", figureIds="
				+ Arrays.toString(figureIds));
		// Type 64 fields in order: keys 10 to 15 for level, user level, exp, coins, helper id and
		// sequence, then one key 16 per figure, then key 17.
		Request request = gameConnection.createRequest(64);
		request.addField(new CSeq((byte) 10, gameLevel));
		request.addField(new CSeq((byte) 11, userLevel));
		request.addField(new CSeq((byte) 12, userExp));
		request.addField(new CSeq((byte) 13, goldCoin));
		request.addField(new CSeq((byte) 14, helperId));
		request.addField(new CSeq((byte) 15, sequence));
		// Key 16 repeats once per freed figure in array order, e.g. {5, 9} adds two key-16 fields;
		// an empty array adds none, and a null array throws NullPointerException here, after the
		// log line, since Arrays.toString accepts null.
		for (int i = 0; i < figureIds.length; i++) {
			request.addField(new CSeq((byte) 16, figureIds[i]));
		}
		// The encoding runs opposite to the flag: true is sent as byte 0 and false as byte 1.
		request.addField(new CSeq((byte) 17, haveGotRankFirst ? (byte) 0 : (byte) 1));

		sendRequest(request, handler);
	}

	/**
	 * 向服务器同步用户数据请求
	 *
	 * @param gameLevel
	 *            用户当前关卡
	 * @param userLevel
	 *            用户级别
	 * @param userExp
	 *            用户经验值
	 * @param goldBar
	 *            元宝数
	 * @param handler
	 *            处理器
	 */
	public void sendSynchronizedUserData(int gameLevel, int userLevel,
                                         long userExp, long goldBar, AbstractHandler handler) {
		log.info("sendSynchronizedUserDataRequest.... gameLevel=" + gameLevel
				+ ", userLevel=" + userLevel + ", userExp" + userExp
				+ ", goldBar=" + goldBar);
		// Type 60 holds four CSeq fields, keys 10 to 13, in the order of the parameters.
		Request request = gameConnection.createRequest(60);
		request.addField(new CSeq((byte) 10, gameLevel));
		request.addField(new CSeq((byte) 11, userLevel));
		request.addField(new CSeq((byte) 12, userExp));
		request.addField(new CSeq((byte) 13, goldBar));

		sendRequest(request, handler);
	}

	/**
	 * 向服务器发送快速战斗的奖励
	 *
	 * @param userLevel
	 *            用户级别
	 * @param exp
	 *            经验值
	 * @param goldCoin
	 *            金币
	 * @param sequence
	 *            序列
	 * @param figureIds
	 *            随机奖励的伙伴id
	 * @param handler
	 *            处理器
	 */
	public void sendQuickBattlePrize(int userLevel, long exp, long goldCoin,
                                     int sequence, long[] figureIds, AbstractHandler handler) {
		log.info("sendQuickBattlePrizeRequest.... userLevel=" + userLevel
				+ ", exp=" + exp + ", goldCoin=" + goldCoin + ", seq="
				+ sequence + ", figureIds=" + Arrays.toString(figureIds));
		// Type 70: keys 10 to 13 for level, exp, coins and sequence, then key 14 once per prize
		// figure.
		Request request = gameConnection.createRequest(70);
		request.addField(new CSeq((byte) 10, userLevel));
		request.addField(new CSeq((byte) 11, exp));
		request.addField(new CSeq((byte) 12, goldCoin));
		request.addField(new CSeq((byte) 13, sequence));
		// Length is read once before looping; figureIds must not be null, and an empty array sends
		// the request with no key-14 field.
		for (int i = 0, length = figureIds.length; i < length; i++) {
			request.addField(new CSeq((byte) 14, figureIds[i]));
		}

		sendRequest(request, handler);
	}

	/**
	 * 向服务器发送战斗失败
	 *
	 * @param gameLevel
	 *            关卡id
	 * @param handler
	 *            处理器
	 */
	public void sendBattleDefeat(int gameLevel, AbstractHandler handler) {
		log.info("sendBattleDefeatRequest.... gameLevel=" + gameLevel);
		// Type 65 carries only the level at key 10 and goes out without a listener.
		Request request = gameConnection.createRequest(65);
		request.addField(new CSeq((byte) 10, gameLevel));

		sendRequest(request, handler);
	}

	/**
	 * 向服务器发送增加伙伴的上限值
	 * 
	 * @param extendCount
	 *            增加的数量
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendExtendFigureLimit(int extendCount, AbstractHandler handler,
                                      ClientListener listener) {
		log.info("sendExtendFigureLimitRequest... extendCount=" + extendCount);
		// Type 31 holds the extension count at key 10; being on the listener route, a
		// not-connected channel leads to an async connect.
		Request request = gameConnection.createRequest(31);
		request.addField(new CSeq((byte) 10, extendCount));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送登录请求
	 *
	 * @param costSequences
	 *            战斗成本的伙伴序号组（可空）
	 * @param figures
	 *            可改变的伙伴组（可空）
	 * @param handler
	 *            处理器
	 */
	public void sendLogin(long userId, int offlineCostEnergy, int level,
                          int count, long exp, long hasReplaceGoldBar, int[] costSequences,
                          SequencedFigure[] figures, AbstractHandler handler) {
		log.info("sendLoginRequest... userId=" + userId+", offlineCostEnergy="+offlineCostEnergy);
		// Type 5 on the game channel; the user block uses keys 10 and 13 to 17, skipping 11 and
		// 12, and zero values are still sent as fields.
		Request request = gameConnection.createRequest(5);

		request.addField(new CSeq((byte) 10, userId));

		request.addField(new CSeq((byte) (13), offlineCostEnergy));
		request.addField(new CSeq((byte) (14), level));
		request.addField(new CSeq((byte) (15), count));
		request.addField(new CSeq((byte) (16), exp));
		request.addField(new CSeq((byte) (17), hasReplaceGoldBar));

		// A null costSequences adds no key-20 field, the same as an empty one; otherwise one
		// key-20 field per sequence.
		if (costSequences != null) {// 可空
			for (int i = 0, length = costSequences.length; i < length; i++) {
				request.addField(new CSeq((byte) 20, costSequences[i]));
			}
		}
		if (figures != null) {// 可空
			// Each figure adds a block of seven fields, so two figures give 14 fields with keys 21
			// to 27 twice, in array order.
			for (int i = 0, length = figures.length; i < length; i++) {
				// Reset to 21 inside the loop so each figure's block starts at 21 again instead of
				// going on from the previous figure's 27.
				byte key = 21;
				request.addField(new CSeq(key, figures[i].getSequence()));
				// Pre-increment makes the id key 22; the getters fill keys 22 to 27 in the written
				// order, so moving one line shifts every later key.
				request.addField(new CSeq(++key, figures[i].getFigureId()));
				request.addField(new CSeq(++key, figures[i].getLevel()));
				request.addField(new CSeq(++key, figures[i].getExp()));
				request.addField(new CSeq(++key, figures[i].getHpGrowth()));
				request.addField(new CSeq(++key, figures[i].getAtkGrowth()));
				request.addField(new CSeq(++key, figures[i].getRecoverGrowth()));
			}
		}

		sendRequest(request, handler);
	}

	/**
	 * 向服务器发送已注册用户登录请求
	 *
	 * @param handler
	 *            处理器
	 */
	public void sendLoginWithoutOptions(long userId,int offlineCostEnergy,
                                        AbstractHandler handler) {
		// Zeros for level, count, exp and gold bar are still sent under keys 14 to 17; the null
		// arrays mean no key-20 field and no figure blocks.
		sendLogin(userId, offlineCostEnergy,0, 0, 0, 0, null, null, handler);
	}

	/**
	 * 向服务器发送购买技能记录
	 * 
	 * @param goldCoin
	 *            花费金币数
	 * @param figureId
	 *            操作伙伴组
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendBuyArcane(long goldCoin, int figureId,
                              AbstractHandler handler, ClientListener listener) {
		log.info("sendBuyArcaneRequest... figureId=" + goldCoin + ", sequence="
				+ figureId);
		// Type 38: the coin cost, a long, at key 10 and the figure id, an int, at key 11.
		Request request = gameConnection.createRequest(38);
		request.addField(new CSeq((byte) 10, goldCoin));
		request.addField(new CSeq((byte) 11, figureId));

		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送添加好友请求
	 *
	 * @param friendId
	 *            好友的id
	 * @param addGoldcoin
	 *            金币数量
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendAddFriend(long friendId, long addGoldcoin,
                              AbstractHandler handler, ClientListener listener) {
		log.info("sendAddFriendRequest... friendId=" + friendId
				+ ", addGoldcoin=" + addGoldcoin);
		// Type 40: friend id at key 10 and coin amount at key 11, both longs.
		Request request = gameConnection.createRequest(40);
		request.addField(new CSeq((byte) 10, friendId));
		request.addField(new CSeq((byte) 11, addGoldcoin));

		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送买体力请求
	 * 
	 * @param costGoldBar
	 *            消耗元宝数
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendRecoverEnergy(long costGoldBar, AbstractHandler handler,
                                  ClientListener listener) {
		log.info("sendRecoverEnergyRequest... costGoldBar=" + costGoldBar);
		// Type 33 with the gold-bar cost at key 10, sent on the listener route.
		Request request = gameConnection.createRequest(33);
		request.addField(new CSeq((byte) 10, costGoldBar));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送新手步骤完毕
	 * 
	 * @param figureNumber
	 *            伙伴编号
	 * @param figureName
	 *            伙伴名字
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendGuideStepForFigure(long figureNumber, String figureName,
                                       AbstractHandler handler, ClientListener listener) {
		log.info("sendGuideStepRequest... figureId=" + figureNumber);
		// Type 34: the figure number as a long at key 10 and the name as a string CSeq at key 11.
		Request request = gameConnection.createRequest(34);
		request.addField(new CSeq((byte) 10, figureNumber));
		request.addField(new CSeq((byte) 11, figureName));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送伙伴合成
	 * 
	 * @param costGoldCoin
	 *            金币花费
	 * @param costSequences
	 *            花费伙伴组
	 * @param figureSequence
	 *            合成的伙伴序列
	 * @param newLevel
	 *            新的伙伴级别
	 * @param newExp
	 *            新的伙伴经验值
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendCombineFigure(long costGoldCoin, int[] costSequences,
                                  int figureSequence, int newLevel, long newExp,
                                  AbstractHandler handler, ClientListener listener) {
		log.info("sendCombineFigureRequest... costGoldCoin=" + costGoldCoin
				+ ", costSequences=" + Arrays.toString(costSequences)
				+ ", newLevel=" + newLevel + ", newExp" + newExp);
		// Type 23 fields: coin cost at key 10, one key-11 field per consumed sequence, then keys
		// 12 to 14 for target sequence, new level and new exp.
		Request request = gameConnection.createRequest(23);
		request.addField(new CSeq((byte) 10, costGoldCoin));
		// costSequences must not be null, as there is no null check like in sendLogin; e.g. {3, 7}
		// adds key 11 twice before key 12.
		for (int i = 0; i < costSequences.length; i++) {
			request.addField(new CSeq((byte) 11, costSequences[i]));
		}
		request.addField(new CSeq((byte) 12, figureSequence));
		request.addField(new CSeq((byte) 13, newLevel));
		request.addField(new CSeq((byte) 14, newExp));

		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送伙伴涅槃
	 * 
	 * @param costGoldCoin
	 *            金币花费
	 * @param costSequences
	 *            花费伙伴序号组
	 * @param figureSequence
	 *            涅槃主伙伴序号
	 * @param clientCurrentSeq
	 *            客户端当前序列值
	 * @param newId
	 *            涅槃后的新的伙伴id
	 * @param newLevel
	 *            涅槃后的新的伙伴级别
	 * @param newExp
	 *            涅槃后的新的伙伴经验值
	 * @param hpGrouth
	 *            血量增加值（上限）
	 * @param atkGrouth
	 *            攻击力增加值（上限）
	 * @param recoverGrouth
	 *            恢复能力的增加值（上限）
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendReincarnation(long costGoldCoin, int[] costSequences,
                                  int figureSequence, int clientCurrentSeq, long newId,
                                  int newLevel, long newExp, int hpGrouth, int atkGrouth,
                                  int recoverGrouth, AbstractHandler handler, ClientListener listener) {
		log.info("sendReincarnationRequest... costGoldCoin=" + costGoldCoin
				+ ", costSequences=" + Arrays.toString(costSequences)
				+ ", figureSequence=" + figureSequence
				+ ", clientCurrentSeq=" + clientCurrentSeq + ", newId="
				+ newId + ", newLevel=" + newLevel + ", newExp=" + newExp
				+ ", newHpGrouth=" + hpGrouth + ", atkGrouth=" + atkGrouth
				+ ", recoverGrouth=" + recoverGrouth);
		// Type 24: keys 10 to 13 as in sendCombineFigure plus the client sequence at 13, then a
		// jump to keys 22 to 27.
		Request request = gameConnection.createRequest(24);
		request.addField(new CSeq((byte) 10, costGoldCoin));
		// One key-11 field per consumed sequence; a null array throws NullPointerException after
		// the log line and nothing is sent.
		for (int i = 0; i < costSequences.length; i++) {
			request.addField(new CSeq((byte) 11, costSequences[i]));
		}
		request.addField(new CSeq((byte) 12, figureSequence));
		request.addField(new CSeq((byte) 13, clientCurrentSeq));
		// Keys 22 to 27 carry new id, level, exp and the three growth caps, the same keys and
		// order as a figure block in sendLogin and sendSynchronizedFigure, without the key-21
		// sequence.
		request.addField(new CSeq((byte) 22, newId));
		request.addField(new CSeq((byte) 23, newLevel));
		request.addField(new CSeq((byte) 24, newExp));
		request.addField(new CSeq((byte) 25, hpGrouth));
		request.addField(new CSeq((byte) 26, atkGrouth));
		request.addField(new CSeq((byte) 27, recoverGrouth));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向游戏服务器发送请求
	 * 
	 * @param request
	 *            待发送请求
	 * @param listener
	 *            回调监听器
	 */
	public void dispatchToGameServer(Request request,
                                     final ClientListener listener) {
		// The request is not sent by a direct send call here; it and the listener go to a
		// RequestSender passed to connectAsync together with the platform and version code from
		// clientInfo. Being public, it can also be called outside the dispatch fallback.
		gameConnection.connectAsync(clientInfo.getPlatform(), clientInfo.getVersionCode(), new RequestSender(this,request,listener));
	}

	/**
	 * 向服务器发送获取好友的一切可以帮助伙伴的请求
	 * 
	 * @param originalHandler
	 *            原始处理器
	 */
	public void sendGetBattlerHelper(AbstractHandler originalHandler) {
		log.info("sendGetBattlerHelperRequest....");
		// Type 61 carries no fields and has no listener, so a not-connected channel never leads to
		// a connect.
		Request request = gameConnection.createRequest(61);
		sendRequest(request, originalHandler);
	}

	/**
	 * 向服务器发送请求服务器列表
	 * 
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendRequestServerList(AbstractHandler handler,
                                      ClientListener listener) {
		log.info("sendRequestServerListRequest(\u83b7\u53d6\u670d\u52a1\u5668\u5217\u8868)...");
		// Both creating and sending use the login channel; the listener is passed, but dispatch
		// connects only for the game channel, so a failure here reaches only handler.onOpen(null).
		Request request = loginConnection.createRequest(2);
		dispatch(loginConnection, request, handler, listener);
	}

	/**
	 * 发送已注册用户通过SessionId向登录服务器进行验证的请求
	 * 
	 * @param sessionId
	 *            sessionId
	 * @param channelId
	 *            平台id
	 * @param handler
	 *            处理器
	 */
	public void sendSessionIdVerify(String sessionId, byte channelId,
                                    AbstractHandler handler) {
		log.info("sendSessionIdVerifyRequest... channelId=" + channelId);
		// Type 8 on the login channel: session id as a string CSeq at key 10, channel id through
		// put at key 11.
		Request request = loginConnection.createRequest(8);
		request.addField(new CSeq((byte) 10, sessionId));
		request.put((byte) 11, channelId);
		// Direct login-channel send with no listener; a not-connected failure gives only
		// onOpen(null) on a non-null handler.
		sendOnConnection(loginConnection, request, handler);
	}

	/**
	 * 向服务器发送请求订单编号
	 * 
	 * @param productID
	 *            商品的编号
	 * @param price
	 *            商品的金额
	 * @param chargeType
	 *            支付方式
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendRequestOrderId(String productID, int price,
                                   byte chargeType, AbstractHandler handler, ClientListener listener) {
		log.info("sendRequestOrderIdRequest... serverId=" + productID
				+ ", payPrice=" + price);
		// Type 90: product id as a string at key 10, price as an int at key 11, charge type
		// through put at key 12.
		Request request = gameConnection.createRequest(90);
		request.addField(new CSeq((byte) 10, productID));
		request.addField(new CSeq((byte) 11, price));
		request.put((byte) 12, chargeType);
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送查询好友的请求
	 * 
	 * @param friendId
	 *            需要查询好友的名字
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendSearchFriend(String friendId, AbstractHandler handler,
                                 ClientListener listener) {
		log.info("sendSearchFriendRequest... friendName=" + friendId);
		// Type 44 with the search text as a string CSeq at key 10, on the listener route.
		Request request = gameConnection.createRequest(44);
		request.addField(new CSeq((byte) 10, friendId));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送用户登录服务器的请求
	 * 
	 * @param serverId
	 *            服务器id
	 * @param clientVersion
	 *            客户端版本号
	 * @param isDevelopingVersion
	 *            是否为“开发版”登录
	 * @param handler
	 *            处理器
	 */
	public void sendLoginUserServerByOther(String userId, String serverId,
                                           int clientVersion, boolean isDevelopingVersion,
                                           AbstractHandler handler) {
		log.info("sendLoginUserServerRequestByOther... userId=" + userId
				+ ", serverId=" + serverId + ", clientVersion=" + clientVersion
				+ ", isDevelopingVersion=" + isDevelopingVersion);
		// Type 4 on the login channel; keys 10, 12, 13 and 14 are used and 11 is skipped.
		Request request = loginConnection.createRequest(4);

		request.addField(new CSeq((byte) 10, userId));
		request.addField(new CSeq((byte) 12, serverId));
		request.addField(new CSeq((byte) 13, clientVersion));
		// The flag goes through put as 1 for a developing-version login and 0 otherwise.
		request.put((byte) 14, isDevelopingVersion ? 1 : 0);

		sendOnConnection(loginConnection, request, handler);
	}

	/**
	 * 向服务器发送悬赏涅槃请求
	 * 
	 * @param isSpecialWanted
	 *            是否为特殊悬赏（元宝悬赏） true--特殊悬赏、false--普通悬赏
	 * @param costValue
	 *            消耗的值，根据特殊悬赏的指示来为元宝数，否则为义金数
	 * @param currentSequence
	 *            当前的序号
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendWantedFigure(boolean isSpecialWanted, long costValue,
                                 int currentSequence, final AbstractHandler handler,
                                 ClientListener listener) {
		log.info("sendWantedFigureRequest... isSpecial=" + isSpecialWanted
				+ ", costValue=" + costValue + ", celintCurrentSequence="
				+ currentSequence);
		// 区分是普通悬赏，还是特殊悬赏
		int protocolType = isSpecialWanted ? 26 : 25;
		// Type 26 for special wanted and 25 for normal; both carry costValue at key 10 and
		// currentSequence at key 21, so (true, 300, 4) builds type 26 holding 300 and 4.
		Request request = gameConnection.createRequest(protocolType);
		request.addField(new CSeq((byte) 10, costValue));
		request.addField(new CSeq((byte) 21, currentSequence));

		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送出售伙伴请求
	 * 
	 * @param sequences
	 *            出售的伙伴序号组
	 * @param price
	 *            价格
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendSaleFigure(int[] sequences, long price,
                               AbstractHandler handler, ClientListener listener) {
		log.info("sendSaleFigureRequest.... sequences=" + Arrays.toString(sequences) + ", price=" + price);
		Request request = gameConnection.createRequest(22);
		// One key-10 field per sold sequence, then the price at key 11; sequences must not be
		// null.
		for (int i = 0; i < sequences.length; i++) {
			request.addField(new CSeq((byte) 10, sequences[i]));
		}
		request.addField(new CSeq((byte) 11, price));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送解锁伙伴介绍
	 * 
	 * @param figureNumbers
	 *            伙伴编号列表
	 * @param handler
	 *            处理器
	 */
	public void sendUnlockFigureIntroduce(int[] figureNumbers,
                                          AbstractHandler handler) {
		log.info("sendUnlockFigureIntroduceRequest... figureNumbers="
				+ Arrays.toString(figureNumbers));
		Request request = gameConnection.createRequest(27);

		// One key-10 field per figure number; an empty array sends type 27 with no fields, and
		// there is no listener to connect on failure.
		for (int i = 0; i < figureNumbers.length; i++) {
			request.addField(new CSeq((byte) 10, figureNumbers[i]));
		}

		sendRequest(request, handler);
	}

	/**
	 * 向服务器同步伙伴数据
	 * 
	 * @param sequences
	 *            伙伴序号组
	 * @param infos
	 *            与序号对应的伙伴信息
	 * @param handler
	 *            处理器
	 */
	public void sendSynchronizedFigure(int[] sequences, MarkedFigure[] infos,
                                       AbstractHandler handler) {
		log.info("sendSynchronizedFigureRequest... sequences=" + Arrays.toString(sequences)
				+ ", infos=" + Arrays.toString(infos));
		Request request = gameConnection.createRequest(29);
		// Parallel arrays: sequences drives the loop, so infos must be at least as long; a shorter
		// infos throws ArrayIndexOutOfBoundsException mid-build and nothing is sent, while extra
		// entries are ignored.
		for (int i = 0; i < sequences.length; i++) {
			byte key = 21;
			// Each pair adds keys 21 to 27, sequence first and then the info getters; e.g.
			// sequences {2, 5} gives 14 fields, 21 to 27 twice.
			request.addField(new CSeq((byte) key, sequences[i]));
			request.addField(new CSeq((byte) ++key, infos[i].getFigureId()));
			request.addField(new CSeq((byte) ++key, infos[i].getLevel()));
			request.addField(new CSeq((byte) ++key, infos[i].getExp()));
			request.addField(new CSeq((byte) ++key, infos[i].getHpGrowth()));
			request.addField(new CSeq((byte) ++key, infos[i].getAtkGrowth()));
			request.addField(new CSeq((byte) ++key, infos[i].getRecoverGrowth()));
		}
		sendRequest(request, handler);
	}

	/**
	 * 向服务器请求使用一次快速战斗（含购买的快速战斗次数）
	 *
	 * @param gameLevel
	 *            当前游戏关卡
	 * @param buyTimes
	 *            购买的次数
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendUseQuickBattle(int gameLevel, byte buyTimes,
                                   AbstractHandler handler, ClientListener listener) {
		log.info("sendUseQuickBattleRequest.... gameLevel=" + gameLevel);
		Request request = gameConnection.createRequest(69);
		request.addField(new CSeq((byte) 10, gameLevel));

		// buyTimes is a byte and goes in through put at key 11, after the level at key 10.
		request.put((byte) 11, buyTimes);

		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送复活请求
	 *
	 * @param gameLevel
	 *            当前游戏关卡
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendRevive(int gameLevel, AbstractHandler handler,
                           ClientListener listener) {
		log.info("sendReviveRequest... gameLevel=" + gameLevel);
		// Type 66 with the level at key 10; with a listener, a not-connected channel leads to
		// dispatchToGameServer.
		Request request = gameConnection.createRequest(66);
		request.addField(new CSeq((byte) 10, gameLevel));

		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送接收好友申请请求
	 * 
	 * @param friendId
	 *            好友的id
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendAcceptFriendApply(long friendId, AbstractHandler handler,
                                      ClientListener listener) {
		log.info("sendAcceptFriendApplyRequest... friendId=" + friendId);
		// Type 41 with the friend id at key 10, on the listener route.
		Request request = gameConnection.createRequest(41);
		request.addField(new CSeq((byte) 10, friendId));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送使用自动战斗请求
	 *
	 * @param handler
	 *            处理器
	 */
	public void sendUseAutoBattle(AbstractHandler handler) {
		log.info("sendUseAutoBattleRequest....");
		// Type 67 has no fields and no listener, so failure handling rests on the handler alone.
		Request request = gameConnection.createRequest(67);
		sendRequest(request, handler);
	}

	/**
	 * 向服务器发送请求战斗力排行榜的请求
	 * 
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendRequestPowerRanking(AbstractHandler handler,
                                        ClientListener listener) {
		log.info("sendRequestPowerRankingRequest....");
		// Type 7 has no fields but uses the listener route.
		Request request = gameConnection.createRequest(7);
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送查询订单请求
	 * 
	 * @param orderId
	 *            订单号
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendSelectOrderStatus(String orderId, AbstractHandler handler,
                                      ClientListener listener) {
		log.info("sendSelectOrderStatusRequest... orderId=" + orderId);
		// Type 91 with the order id as a string CSeq at key 10.
		Request request = gameConnection.createRequest(91);
		request.addField(new CSeq((byte) 10, orderId));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送获取任务奖励请求
	 * 
	 * @param taskId
	 *            任务id
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendGetTaskPrize(int taskId, AbstractHandler handler,
                                 ClientListener listener) {
		log.info("sendGetTaskPrizeRequest... taskId=" + taskId);
		// Type 80 with the task id as an int at key 10.
		Request request = gameConnection.createRequest(80);
		request.addField(new CSeq((byte) 10, taskId));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向游戏服务器发送拒绝好友申请请求
	 * 
	 * @param friendId
	 *            好友的id
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendRefuseFriendApply(long friendId, AbstractHandler handler,
                                      ClientListener listener) {
		log.info("sendRefuseFriendApplyRequest... friendId=" + friendId);
		// Type 42 with the friend id as a long at key 10, on the listener route.
		Request request = gameConnection.createRequest(42);
		request.addField(new CSeq((byte) 10, friendId));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送重置阵形的请求
	 * 
	 * @param originalHandler
	 *            原始处理器
	 */
	public void sendResetTeam(AbstractHandler originalHandler) {
		log.info("sendResetTeamRequest...");
		Request request = gameConnection.createRequest(37);

		// As in sendChangeTeamMember, a NetworkUnavailableException from the send is logged and
		// not rethrown.
		try {
			sendRequest(request, originalHandler);
		} catch (NetworkUnavailableException e) {
			log.info("sendResetTeamRequest... Internet error!");
		}
	}

	/**
	 * 向服务器发送请求悬赏操作数据
	 *
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendRequestWantedActionData(AbstractHandler handler,
                                            ClientListener listener) {

		log.info("sendRequestWantedActionData.... ");
		// Type 101 has no fields; only the listener route distinguishes it from a bare request.
		Request request = gameConnection.createRequest(101);
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送提交cdkey的请求
	 * 
	 * @param cdKeyName
	 *            客户端需要提交的cdkey名称
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendRequestCdKey(String cdKeyName, AbstractHandler handler,
                                 ClientListener listener) {
		log.info("sendRequestCdKeyRequest... cdKey=" + cdKeyName);
		// Type 100: the key name as a string CSeq at key 10.
		Request request = gameConnection.createRequest(100);

		request.addField(new CSeq((byte) 10, cdKeyName));

		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送购买快速战斗请求
	 * 
	 * @param buyTimes
	 *            购买的快速战斗次数
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendBuyAutoBattle(int buyTimes, AbstractHandler handler,
                                  ClientListener listener) {
		log.info("sendBuyAutoBattleRequest... buyTimes=" + buyTimes);
		// Type 68: buyTimes is an int here, sent as a CSeq at key 10, unlike the byte put in
		// sendUseQuickBattle.
		Request request = gameConnection.createRequest(68);
		request.addField(new CSeq((byte) 10, buyTimes));

		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送删除好友请求
	 * 
	 * @param friendId
	 *            好友的id
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendDeleteFriend(long friendId, AbstractHandler handler,
                                 ClientListener listener) {
		log.info("sendDeleteFriendRequest... friendId=" + friendId);
		// Type 43 with the friend id as a long at key 10, on the listener route.
		Request request = gameConnection.createRequest(43);
		request.addField(new CSeq((byte) 10, friendId));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送领取新手礼包请求
	 * 
	 * @param figureSeq
	 *            需要领取新手礼包的伙伴的编号
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendGetFreshGift(int figureSeq, AbstractHandler handler,
                                 ClientListener listener) {
		log.info("sendGetFreshGiftRequest.... figureSeq=" + figureSeq);
		// Type 81 with the figure sequence as an int at key 10.
		Request request = gameConnection.createRequest(81);
		request.addField(new CSeq((byte) 10, figureSeq));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送人员信息
	 * 
	 * @param userId
	 *            用户id
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendQueryTeamInfo(long userId, AbstractHandler handler,
                                  ClientListener listener) {
		log.info("sendQueryTeamInfoRequest... userId=" + userId);
		// Type 21 with the user id as a long at key 10.
		Request request = gameConnection.createRequest(21);
		request.addField(new CSeq((byte) 10, userId));
		sendRequestWithCallback(request, handler, listener);
	}

	/**
	 * 向服务器发送悬赏操作中的悬赏请求
	 * 
	 * @param wantedFigureId
	 *            悬赏伙伴序号
	 * @param handler
	 *            处理器
	 * @param listener
	 *            回调监听器
	 */
	public void sendWantedActionWanted(int wantedFigureId,
                                       AbstractHandler handler, ClientListener listener) {
		log.info("sendWantedActionWanted.... figureSeq=" + wantedFigureId);
		// Type 102 with the figure id as an int at key 10; on a not-connected channel the listener
		// route applies.
		Request request = gameConnection.createRequest(102);
		request.addField(new CSeq((byte) 10, wantedFigureId));
		sendRequestWithCallback(request, handler, listener);
	}
}
