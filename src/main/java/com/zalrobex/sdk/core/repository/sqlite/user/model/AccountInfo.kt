/*
 * Persists the SDK account as an OrmLite row whose id is fixed at 1, so saving always targets the
 * same row. Properties can change only through this class's own methods: stamping from a
 * WeplanDate, copying credentials from another account, or taking a user id from an update.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.AccountInfoUpdate
import com.zalrobex.weplansdk.SdkAccountInfo

@DatabaseTable(tableName = "account_info")
class AccountInfo : SdkAccountInfo {

    /**
     * The store holds one account, so every row is written under the same id.
     */
    @DatabaseField(id = true)
    private var id: Int = 1

    @DatabaseField
    private var timestamp: Long = 0

    @DatabaseField
    private var timezone: String = ""

    @DatabaseField
    override var username: String = ""
        private set

    @DatabaseField
    override var password: String = ""
        private set

    @DatabaseField
    override var userId: Int = 0
        private set

    /**
     * Returns this same object, so a stamp can be chained straight into a save.
     */
    operator fun invoke(date: WeplanDate): AccountInfo = apply {
        timestamp = date.millis
        timezone = date.timezone
    }

    fun updateCredentials(accountInfo: SdkAccountInfo) {
        username = accountInfo.username
        password = accountInfo.password
    }

    /**
     * Only userId is taken here; the update's own username and password are left for
     * updateCredentials.
     */
    fun updateAccountInfo(update: AccountInfoUpdate) {
        userId = update.userId
    }
}
