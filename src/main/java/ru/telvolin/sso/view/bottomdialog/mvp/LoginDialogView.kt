/*
 * Callbacks for the login dialog: list refreshes, removal results, errors, the add and login
 * forms, and the final successful login.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount

interface LoginDialogView {
    fun addAccount(msisdn: String? = null)
    fun showLoginForm(url: String)
    fun confirmDelete(account: SSOAccount)
    fun disableAddButton()
    fun onRemoved(items: List<AccountItemState>)
    fun loginSuccess(result: AuthResult)
    fun setError(e: Exception)
    fun updateList(list: List<AccountItemState>)
}
