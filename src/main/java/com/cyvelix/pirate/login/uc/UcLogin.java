/*
 * Drives the UC SDK login and then the game's own login. login posts a UcLoginRunnable to the
 * application handler, which calls the SDK with this object as listener, and the SDK's callback
 * feeds onSdkResult. State 0 marks the user logged in and sends the SDK session id for server
 * verification through SessionVerifyCallback. State -600 reconnects only if no login succeeded,
 * and any other state shows a toast and starts login again. loggedIn is shared with
 * UcLoginRunnable, which clears it before each SDK login.
 */
package com.cyvelix.pirate.login.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.cyvelix.pirate.Channel;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;

import org.anddev.andengine.ext.DebugLog;

/** UC SDK */
public class UcLogin 
    implements UCCallbackListener, UcLoginCallback 
{
	static final String TAG = UcLogin.class.getSimpleName();
	final Activity activity;
	/**
	 * Cleared by UcLoginRunnable before each SDK login and set by a success callback; read when
	 * the SDK login screen is closed.
	 */
	boolean loggedIn;
	/**
	 * Passed on to UidLoginScene.login once the session is verified.
	 */
	final boolean showDialog;
	
	public UcLogin(Activity activity, boolean showDialog) 
	{
		this.activity = activity;
		this.showDialog = showDialog;
	}
    
    void dispatchEvent(final int messageId, final Object... args)
    {
        GrandLineApplication.getInstance().showToast(messageId, args);
    }
    
	/** 验证 session id */
    private void verifySession(final String sessionId) {
        final LoadableScene task = new LoadingDialog();
        final SessionVerifyCallback response = new SessionVerifyCallback(this, task);
        try
        {
            // The request goes out before the loading dialog is created. If the network is
            // unavailable, the exception skips createScene and only a toast is shown.
            SendRequestManagerHolder.getInstance()
                .sendSessionIdVerify(sessionId, (byte) (Channel.uc.getCode()), response);
            task.createScene();
        }
        catch (final NetworkUnavailableException e)
        {
            dispatchEvent(R.string.network_unavailable);
        }
    }
    
    /** 登录 */
    @Override
	public void login() {
    	// The SDK call is not made here but later, when the handler runs the posted runnable.
    	final Runnable runnable = new UcLoginRunnable(UcLogin.this);
    	GrandLineApplication.getInstance().getHandler().post(runnable);
	}
	
	/** 登录回调 */
	public void onSdkResult(final int stateCode, final String data) 
	{
	    if (stateCode == 0) 
	    {
	    	this.loggedIn = true;
	        //1、获取session id
	        final String sid = UCGameSDK.defaultSDK().getSid();
	        DebugLog.debug(TAG, new StringBuilder(
	                40).append("sdk login success... sessionId=").append(sid).toString());
	        //2、处理sessionid验证，成功后，做游戏自身的登录
	        verifySession(sid);
	    } 
	    else if(stateCode == -600)
	    {
	    	// Closing the SDK dialog after a success in the same round does nothing; otherwise the
	    	// application reconnects.
	    	DebugLog.debug(TAG, "sdk login... colse login dialog");
	        //这里为sdk的登录界面被关闭
	        if (!this.loggedIn)
            {
                //重新登录
                GrandLineApplication.getInstance().reconnect();
            }
	    } 
	    else 
	    {//登录失败
	    	// Each failure state shows a toast and calls login again, so repeated failures keep
	    	// reopening the SDK login.
	    	this.loggedIn = false;
	    	DebugLog.debug(TAG, new StringBuilder(
	    	    48).append("sdk login failed... stateCode=").append(stateCode).toString());
	        GrandLineApplication.getInstance().showToastText(new StringBuilder(
	            "登录UC SDK失败! stateCode=").append(stateCode).toString());
	        //重新登录
	        login();
	    }
	}
	
	/** 用户登出 */
    @Override
    public void onLogout()
    {
    }
	
    /** 用户取消 */
	@Override
	public void onCancel()
    {
    }

    @Override
	public void callback(final int stateCode, final Object data) 
	{
		// The SDK's data object is cast to String, so any other type raises ClassCastException
		// here.
		final String backData = (String) data;
		this.onSdkResult(stateCode, backData);
	}
}
