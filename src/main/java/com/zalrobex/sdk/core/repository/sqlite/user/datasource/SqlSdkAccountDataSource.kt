/*
 * Persists one account row through an ORM data source, encrypting username and password with a
 * string cipher on write and decrypting them on read. get wraps the first stored row in
 * DecryptedAccountInfo, while save and update wrap incoming values in EncryptedAccountInfo before
 * passing them to updateCredentials and createOrUpdate.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.datasource

import android.content.Context

import com.zalrobex.sdk.core.repository.sqlite.user.UserOrmLiteBasicDataSource
import com.zalrobex.sdk.core.repository.sqlite.user.model.AccountInfo
import com.zalrobex.utils.date.WeplanDateUtils
import com.zalrobex.weplansdk.AccountDataSource
import com.zalrobex.weplansdk.AccountInfoUpdate
import com.zalrobex.weplansdk.DefaultStringCipher
import com.zalrobex.weplansdk.SdkAccountInfo
import com.zalrobex.weplansdk.StringCipher

class SqlSdkAccountDataSource(context: Context, private val cipher: StringCipher<String, String> = DefaultStringCipher())
    : UserOrmLiteBasicDataSource<AccountInfo>(context, AccountInfo::class.java),
        AccountDataSource<SdkAccountInfo> {

    /**
     * Returns null when no row is stored; otherwise decryption waits until username or password is
     * first read.
     */
    override fun get(): SdkAccountInfo? = getFirst()?.let { DecryptedAccountInfo(cipher, it) }

    fun save(accountInfo: SdkAccountInfo) {
        dao.createOrUpdate(AccountInfo().invoke(WeplanDateUtils.now()).apply {
            updateCredentials(EncryptedAccountInfo(cipher, accountInfo))
        })
    }

    override fun update(update: AccountInfoUpdate) {
        // An existing row keeps its stored credentials and takes only the update fields; a new row
        // also gets the update's encrypted credentials.
        val firstAccountInfo = getFirst()?.apply {
            updateAccountInfo(update)

        } ?: AccountInfo().invoke(WeplanDateUtils.now()).apply {
            updateCredentials(EncryptedAccountInfo(cipher, update))
            updateAccountInfo(update)
        }

        dao.createOrUpdate(firstAccountInfo)
    }

    /**
     * Both wrappers forward every other member to the wrapped account and run the cipher lazily,
     * at most once per property.
     */
    class DecryptedAccountInfo(cipher: StringCipher<String, String>, private val accountInfo: SdkAccountInfo) : SdkAccountInfo by accountInfo {

        override val username by lazy { cipher.decrypt(accountInfo.username) }
        override val password by lazy { cipher.decrypt(accountInfo.password) }
    }

    class EncryptedAccountInfo(cipher: StringCipher<String, String>, private val accountInfo: SdkAccountInfo) : SdkAccountInfo by accountInfo {

        override val username by lazy { cipher.encrypt(accountInfo.username) }
        override val password by lazy { cipher.encrypt(accountInfo.password) }
    }
}
