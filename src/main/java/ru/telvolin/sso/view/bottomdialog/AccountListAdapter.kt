/*
 * Specializes the two-level swipe list for account rows, inflating the account item layout and
 * binding each row through an AccountItemBinder.
 */
package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.R
import ru.telvolin.sso.data.repository.AccountRepository
import ru.telvolin.sso.view.bottomdialog.mvp.AccountItemState

internal class AccountListAdapter(
    avatarRepository: AccountRepository,
    onClick: AccountSelectHandler,
    onDelete: DeleteClickHandler
) : ItemListAdapter<AccountItemState>(
    R.layout.sdk_sso_itm_acc_account, AccountItemBinder(avatarRepository, onClick), onDelete
)
