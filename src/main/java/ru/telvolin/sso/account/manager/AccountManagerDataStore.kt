/*
 * Reads and writes key-value user data on one fixed Android account through AccountManager. A
 * SecurityException from either call is logged under the ACCOUNT_MANAGER category and does not
 * propagate: a read then returns null and a write is dropped.
 */
package ru.telvolin.sso.account.manager

import android.accounts.Account
import android.accounts.AccountManager
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.SSOLogCategory

class AccountManagerDataStore(
    private val am: AccountManager
) : AccountDataStore {
    override fun getUserData(key: String): String? {
        // Blank stored values are treated like missing ones, so callers only need a null check.
        return try {
            am
                .getUserData(
                    MTC_ACCOUNT,
                    key
                )?.takeIf { it.isNotBlank() }
        } catch (e: SecurityException) {
            ServiceLocator.sdkLogger.e(
                SDK_LOG_TAG,
                "Error on getUserData($key)",
                e,
                category = SSOLogCategory.ACCOUNT_MANAGER
            )
            return null
        }
    }

    override fun setUserData(key: String, value: String?) {
        try {
            am.setUserData(MTC_ACCOUNT, key, value)
        } catch (e: SecurityException) {
            ServiceLocator.sdkLogger.e(
                SDK_LOG_TAG,
                "Error on setUserData($key)",
                e,
                category = SSOLogCategory.ACCOUNT_MANAGER
            )
        }
    }

    companion object {
        const val SDK_LOG_TAG = "SSOAccountManagerLocal"
        /**
         * Every read and write targets this account, and DefaultStoreFactory checks for it by
         * equality against the device's account list.
         */
        val MTC_ACCOUNT = Account("MTC", "ru.telvolin.app")
    }
}
