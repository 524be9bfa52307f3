/*
 * Binds FriendDaoBase to request_friend_table: its URI, the nine data columns in the order the
 * base class reads by index, and request_friend_id as the key.
 */
package com.cyvelix.pirate.database.dao;

import android.net.Uri;

import com.cyvelix.pirate.database.OnePieceDatabaseHelper;

public class RequestFriendDao extends FriendDaoBase {

	@Override
	protected Uri getContentUri() {
		return OnePieceDatabaseHelper.getRequestFriendUri();
	}

	@Override
	protected String[] getColumns() {
		// These names must match the request_friend_table CREATE statement in
		// OnePieceDatabaseHelper name for name, including the hp growth column as spelled there,
		// and keep the same order as FriendDao's list.
		return new String[] {
				"request_friend_name",
				"request_friend_lv",
				"request_friend_figure_id", 
				"request_friend_figure_lv", 
				"request_friend_figure_exp",
				"request_firend_figure_hp_grouth", 
				"request_friend_figure_atk_grouth", 
				"request_friend_figure_recover_grouth",
				"request_friend_figure_last_login_time" };
	}

	@Override
	protected String getIdColumn() {
		return "request_friend_id";
	}

}
