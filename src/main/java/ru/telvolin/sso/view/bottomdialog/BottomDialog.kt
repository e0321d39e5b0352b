package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.SSOAccount

/**
 * A dialog that can be hidden by its owner.
 */
interface BottomDialog {
    fun hide()
}

/**
 * Closes a dialog.
 */
fun interface DismissAction {
    operator fun invoke()
}

/**
 * Repeats a failed step.
 */
fun interface RetryAction {
    operator fun invoke()
}

/**
 * A listener with the common reactions: when the signed-in account is removed in the picker this
 * app is signed out, and cancelling does nothing.
 */
abstract class BaseAccountDialogListener(
    private val tokenRepository: IdentityTokenRepository,
) : AccountDialogListener {

    override fun onAccountRemoved(list: List<SSOAccount>) {
        val current = tokenRepository.currentAccount ?: return
        if (list.none { it.token == current.token }) tokenRepository.logout()
    }

    override fun onCancel() {}
}

/**
 * Called with the account tapped in the picker.
 */
typealias AccountSelectHandler = (SSOAccount) -> Unit

/**
 * Called with the position of the row whose delete button was tapped.
 */
typealias DeleteClickHandler = (Int) -> Unit
