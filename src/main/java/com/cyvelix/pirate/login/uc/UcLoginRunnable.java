/*
 * Runnable that UcLogin posts to the application handler to open the UC SDK login.
 */
package com.cyvelix.pirate.login.uc;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

/** 登录 */
class UcLoginRunnable 
implements Runnable 
{
    final UcLogin owner;
    
    UcLoginRunnable(final UcLogin loginHandler) 
    {
        this.owner = loginHandler;
    }
    
    public void run()
    {
        try
        {
        	// Cleared first, so a -600 close result that arrives before any success makes UcLogin
        	// reconnect.
        	this.owner.loggedIn = false;
            UCGameSDK.defaultSDK().login(owner.activity, owner);
        }
        catch (final UCCallbackListenerNullException e)
        {
            e.printStackTrace();
        }
    }
}
