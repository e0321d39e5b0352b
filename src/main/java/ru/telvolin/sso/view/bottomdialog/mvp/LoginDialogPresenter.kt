package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.network.IdTokenFetcher
import ru.telvolin.sso.usecases.AuthorizeUseCase
import ru.telvolin.sso.usecases.seamless.IsSeamlessDisabledUseCase

/**
 * Owns the dialog's row states. The view may be null, so every view call is optional.
 */
internal class LoginDialogPresenter(
    val view: LoginDialogView?,
    val settings: SSOSettings,
    val idTokenFetcher: IdTokenFetcher,
    val isSeamlessDisabledUseCase: IsSeamlessDisabledUseCase,
) {
    private var loginUseCase: AuthorizeUseCase? = null

    val items = ArrayList<AccountItemState>()

    /**
     * The seamless login request in flight, under the name the dialog keeps it by.
     */
    var authorizeUseCase: AuthorizeUseCase?
        get() = loginUseCase
        set(value) {
            loginUseCase = value
        }

    /**
     * The view under the name the dialog reads it by.
     */
    val loginDialogView: LoginDialogView?
        get() = view

    /**
     * Возвращает репозиторий токенов, если он уже инициализирован
     */
    fun getTokenRepository(): IdentityTokenRepository =
        ServiceLocator.identityTokenRepository
            ?: throw IllegalStateException("IdentityTokenRepository not initialized")

    private fun AccountItemState.setSelection(isSelected: Boolean, isError: Boolean = false) {
        this.isSelected = isSelected
        // Any selection change also unblocks the row.
        this.isBlocked = false
        this.hasError = isError
    }

    fun removeAccount(account: SSOAccount) {
        getTokenRepository().remove(account)
        view?.onRemoved(items.filter { it.account != account })
    }

    fun updateSelection(account: SSOAccount?, isSelected: Boolean = false, isError: Boolean = false) {
        items.forEach {
            // Only the matching account can end up selected or in error. A null account clears
            // every row.
            val isSameAccount = it.account == account
            it.setSelection(isSelected = isSameAccount && isSelected, isError = isSameAccount && isError)
        }
        view?.updateList(items)
    }

    /**
     * Selects the tapped account's row, as updateSelection does.
     */
    fun updateItem(account: SSOAccount?, isSelected: Boolean) = updateSelection(account, isSelected)

    fun setAccounts(accounts: List<SSOAccount>) {
        // Rebuilds the rows from scratch, so earlier selection and error flags are lost.
        items.clear()
        val accountItems = accounts.map {
            // The current account is compared once here, so isCurrent does not follow later
            // changes.
            AccountItemState(it, false, false, getTokenRepository().currentAccount == it, false)
        }
        items.addAll(accountItems)
        view?.updateList(items)
    }

    companion object {
        /**
         * The token repository the dialog reads accounts from; throws while none is set.
         */
        val tokenRepository: IdentityTokenRepository
            get() = ServiceLocator.identityTokenRepository
                ?: throw IllegalStateException("IdentityTokenRepository not initialized")
    }
}
