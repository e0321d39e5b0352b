/*
 * Shows a confirmation dialog for a subscription payment, filling the title, price text and button
 * labels from string resources before the base dialog sets up its view.
 */
package ru.telvolin.books.school.ui.catalog.confirm

import android.content.Context
import android.view.View
import ru.telvolin.books.school.R
import ru.telvolin.books.ui.view.dialog.popup.SimpleDialog

class ConfirmPaymentDialog(
    context: Context,
    private val price: Int,
    private val onConfirmClick: () -> Unit
) : SimpleDialog(context) {

    override fun initView(childView: View) {
        setTitle(context.getString(R.string.school_dialog_confirm_subscription_title))
        // The price is passed as a format argument to the description string resource.
        setText(context.getString(R.string.school_dialog_confirm_subscription_description, price))
        setOkTitle(context.getString(R.string.school_dialog_confirm_subscription_confirm_button))
        setCancelTitle(context.getString(R.string.school_dialog_confirm_subscription_cancel_button))
        setOkAction(onConfirmClick)

        // Runs after all setters, so the base implementation sees the configured texts and ok
        // action.
        super.initView(childView)
    }
}
