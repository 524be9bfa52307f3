/*
 * Binds FriendDaoBase to friend_table: the URI, the nine data column names in the order the base
 * class reads by index, and friend_id as the key.
 */
package com.cyvelix.pirate.database.dao;

import android.net.Uri;

import com.cyvelix.pirate.database.OnePieceDatabaseHelper;

public class FriendDao extends FriendDaoBase {
	
	@Override
	protected Uri getContentUri() {
		return OnePieceDatabaseHelper.getFriendUri();
	}

	@Override
	protected String[] getColumns() {
		// These names must match the friend_table CREATE statement in OnePieceDatabaseHelper
		// exactly, including the hp growth column as spelled there.
		return new String[] {
				"friend_name",
				"friend_lv",
				"friend_figure_id", 
				"friend_figure_lv", 
				"friend_figure_exp",
				"firend_figure_hp_grouth", 
				"friend_figure_atk_grouth", 
				"friend_figure_recover_grouth",
				"friend_figure_last_login_time" };
	}

	@Override
	protected String getIdColumn() {
		return "friend_id";
	}

}
