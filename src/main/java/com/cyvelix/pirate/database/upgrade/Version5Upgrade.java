/*
 * Upgrade registered as version 5 that drops and recreates only the figure table, so its rows are
 * lost while other tables are left alone.
 */
package com.cyvelix.pirate.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import com.cyvelix.pirate.database.OnePieceDatabaseHelper;

/**
 * 5的升级，重建人物表
 */
public class Version5Upgrade extends BaseUpgrade {

    @Override
    protected int getVersion() {
        return 5;
    }

    @Override
    public void upgrade(SQLiteDatabase database) {

        OnePieceDatabaseHelper.dropFigureTable(database);
        OnePieceDatabaseHelper.createFigureTable(database);
    }

}
