/*
 * Login control callbacks implemented by UcLogin; login starts the SDK flow.
 */
package com.cyvelix.pirate.login.uc;

public interface UcLoginCallback 
{
	public void login();
	/** 登出 */
	public void onLogout();
	/** 取消 */
	public void onCancel();
}
