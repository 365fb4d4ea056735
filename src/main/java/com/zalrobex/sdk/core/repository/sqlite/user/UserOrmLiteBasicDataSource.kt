package com.zalrobex.sdk.core.repository.sqlite.user

import android.content.Context
import com.j256.ormlite.dao.Dao

/**
 * Reads and writes rows of one table of the SDK's user database.
 */
open class UserOrmLiteBasicDataSource<T>(context: Context, clazz: Class<T>) {

    protected val dao: Dao<T, *> = SdkUserDatabaseHelper(context).getDao<Dao<T, *>, T>(clazz)

    fun getFirst(): T? = dao.queryForFirst()
}
