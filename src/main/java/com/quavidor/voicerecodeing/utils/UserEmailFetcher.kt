/*
 * Asks AccountManager for accounts of type "com.google" and returns the name of the first one in
 * the returned array, or null when there are none.
 */
package com.quavidor.voicerecodeing.utils

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

object UserEmailFetcher {

    fun getEmail(context: Context?): String? {
        val am: AccountManager = AccountManager.get(context)
        return am.run {
            getAccount(am)?.name
        }
    }
    private fun getAccount(accountManager: AccountManager): Account? {
        return accountManager.getAccountsByType("com.google").run {
            if (this.isNotEmpty()) {
                this[0]
            } else {
                null
            }
        }
    }
}
