/*
 * Per-row account flags; selection, blocking and error can change after creation.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.data.SSOAccount

class AccountItemState(
    val account: SSOAccount,
    var isSelected: Boolean,
    var isBlocked: Boolean,
    val isCurrent: Boolean,
    var hasError: Boolean,
)
