/*
 * Receives the server's answer to a UC session id check sent by UcLogin. On success, the uid in
 * field 11 becomes a game account and is handed to a new UidLoginScene. A rejected session
 * restarts the SDK login, and a failed request or non-OK status only shows a toast.
 */
package com.cyvelix.pirate.login.uc;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.login.UidLoginScene;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

import org.anddev.andengine.ext.DebugLog;

class SessionVerifyCallback 
    extends AbstractHandler 
{
    final UcLogin owner;
    private final LoadableScene task;

    SessionVerifyCallback(final UcLogin ucHandler, final LoadableScene task) 
    {
        this.owner = ucHandler;
        this.task = task;
    }

    @Override
    public void onFailure(final Transaction transaction) 
    {
        // The resource id goes to showToast unchanged; the loading task is closed after the
        // message.
        owner.dispatchEvent(2131099829);
        task.close();
    }

    @Override
    public void onResponse(final Transaction transaction) 
    {
        // The loading dialog is closed before any outcome is handled, so every path below runs
        // with it gone.
        task.close();
        final Response response = transaction.getResponse();
        if (response.getStatus() == StatusCode.OK) 
        {
            final byte resultCode = response.getByte((byte) 10);
            if (resultCode == 0) 
            {
                final String uid = response.getField((byte) 11).getString();
                // The account passed on is the uid with _uc appended, so uid 12345 logs in as
                // 12345_uc.
                DebugLog.debug(UcLogin.TAG, "session id 验证成功! uid=" + uid);
                // 作为自定义的account来登录
                new UidLoginScene(owner).login(uid + "_uc", owner.showDialog);
            } 
            else 
            {
                GrandLineApplication.getInstance().showToastText(
                        "session id 验证失败！ 请重新登录");
                // Starts the SDK login again instead of showing an error dialog.
                owner.login();
            }
        } 
        else 
        {
            owner.dispatchEvent(R.string.inGame_act_errorMessageCode, response
                    .getStatus().getCode());
        }
    }

}
