/*
 * Handles the server's reply to a uid login started from UidLoginScene. A transport failure or a
 * non-OK status shows a message through the scene, passing the loading screen along with it. An OK
 * reply carries a result byte in field 10. Zero stores the assigned host and server code, connects
 * the event dispatcher and loads the game. 0x02 cancels the login and shows a toast built from the
 * URL in field 14. Any other value is shown as a login failure code.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.ChannelInfo;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.EventDispatcher;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadingBoatScreen;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

import org.anddev.andengine.ext.DebugLog;

class LoginResponseHandler2
    extends AbstractHandler {
    final UidLoginScene manager;
    private final LoadingBoatScreen task;
    private final String account;
    private final boolean isAutoLogin;

    LoginResponseHandler2(final UidLoginScene loginManager,
            final LoadingBoatScreen task, final String account,
            final boolean isAutoLogin) {
        manager = loginManager;
        this.task = task;
        this.account = account;
        this.isAutoLogin = isAutoLogin;
    }

    @Override
    public void onFailure(final Transaction transaction) {
        manager.runWithMessage(GrandLineApplication.getInstance()
                .getString(R.string.inGame_act_noNetworkToReconnect), task);
    }

    @Override
    public void onResponse(final Transaction transaction) {
        final Response resp = transaction.getResponse();
        if (resp.getStatus() == StatusCode.OK) {
            // Fields 10 to 14 are tags in the response, each read with the type this branch
            // expects.
            final byte loginResult = resp.getByte((byte) 10);
            if (loginResult == 0) {
                task.close();
                // 登录成功
                final long uid = resp.getLong((byte) 11);/* UId */
                final String host = resp.getField((byte) 12).getString();// 服务器IP地址
                final short serverCode = resp.getField((byte) 13).getShort();
                DebugLog.debug(UidLoginScene.TAG, new StringBuilder(56)
                        .append("loginSuccess... serverIp=").append(host)
                        .append(", port=").append(serverCode).toString());
                // The host and server code are stored before load runs, so anything load reads
                // from GameConfig2 already sees the new values.
                GameConfig2.getInstance().setApiHost(host);
                GameConfig2.getInstance().setServerCode(serverCode);
                // Computed from the uid the scene already holds, not from the uid just read from
                // field 11.
                final boolean isFirstLogin = this.manager
                        .isDifferentUser(this.manager.uid);

                EventDispatcher.getInstance().connect(uid, this.account);
                GamePlayerManager.getInstance().setExp(uid);
                this.manager.load(isFirstLogin, this.isAutoLogin);
                GrandLineApplication.getInstance().postRefresh();
            } else if (loginResult == 0x02) {
                // The loading screen and the host's login are both ended before the toast; this
                // result requires field 14 to be present.
                task.close();
                this.manager.host.onCancel();
                final String url = resp.getField((byte) 14).getString();
                this.manager.postToast(ChannelInfo.getInstance().buildApkPath(url));
            } else {
                // For example, a result byte of 5 is passed as the format argument of
                // inGame_act_loginFailCode.
                this.manager.runWithMessage(GrandLineApplication.getInstance()
                        .getString(R.string.inGame_act_loginFailCode,
                                loginResult), task);
            }
        } else {
            // The status code byte is boxed and formatted into inGame_act_errorMessageCode.
            this.manager
                    .runWithMessage(GrandLineApplication
                            .getInstance()
                            .getString(R.string.inGame_act_errorMessageCode,
                                    Byte.valueOf(resp.getStatus().getCode())),
                            task);
        }
    }
}
