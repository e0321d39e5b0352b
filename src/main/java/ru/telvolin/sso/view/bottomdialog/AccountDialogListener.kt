package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount

/**
 * An Listener interface for callbacks onAccountRemoved and some other
 */
interface AccountDialogListener {
    /**
     * A notification about account removed from list
     * @param list of account left
     */
    fun onAccountRemoved(list: List<SSOAccount>)
    /**
     * A notification about account authorized
     * @param result of authorization
     */
    fun onAuthSuccess(result: AuthResult)
    /**
     * A notification about show login form
     * @param url of the login form
     */
    fun onShowLoginForm(url: String) {}
    /**
     * An notification about dialog will cancel
     */
    fun onCancel()
    /**
     * An notification about error occurs
     * @param error occurred
     */
    fun onError(error: Throwable)
    /**
     * An notification about dialog hiding
     */
    fun onHide() {}
    /**
     * An notification of add new phone
     */
    fun onAddAccount(msisdn: String? = null)
}
