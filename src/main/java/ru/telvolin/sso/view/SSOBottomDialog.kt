package ru.telvolin.sso.view

import androidx.fragment.app.FragmentManager
import ru.telvolin.sso.view.bottomdialog.AccountDialogListener
import ru.telvolin.sso.view.bottomdialog.BottomDialog

/**
 * The account picker as the host app sees it.
 */
interface SSOBottomDialog : BottomDialog {
    fun setListener(listener: AccountDialogListener?)
    fun show(fragmentManager: FragmentManager)
}
