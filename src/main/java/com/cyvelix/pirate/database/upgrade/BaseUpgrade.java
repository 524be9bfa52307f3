/*
 * Base for schema upgraders that register themselves with OnePieceDatabaseHelper by version when
 * constructed.
 */
package com.cyvelix.pirate.database.upgrade;

import com.cyvelix.pirate.database.OnePieceDatabaseHelper;

/**
 * 升级表结构的基类
 */
public abstract class BaseUpgrade implements Upgrader {

	/**
	 * getVersion runs before subclass fields are initialized, so it must return a constant.
	 */
	BaseUpgrade() {
		OnePieceDatabaseHelper.registerUpgrade(getVersion(), this);
	}
	
	protected abstract int getVersion();
}
