/*
 * Opens the SDK's user SQLite database through OrmLite and creates the account_info table when the
 * database is first made.
 */
package com.zalrobex.sdk.core.repository.sqlite.user

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import com.zalrobex.sdk.core.repository.sqlite.user.model.AccountInfo

class SdkUserDatabaseHelper(context: Context) : OrmLiteSqliteOpenHelper(context, "zalrobex_sdk_user.db", null, 1) {

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        TableUtils.createTable(connectionSource, AccountInfo::class.java)
    }

    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        // The true argument ignores errors, so a missing table does not stop the recreate. Any
        // version change therefore drops the stored account and leaves the table empty.
        TableUtils.dropTable<AccountInfo, Any>(connectionSource, AccountInfo::class.java, true)
        onCreate(database, connectionSource)
    }
}
