/*
 * Shows a yes/no dialog offering to buy a subscription and runs the caller's onBuyContentClick
 * callback when the confirm button is chosen.
 */
package ru.telvolin.books.school.ui.dialog.subscription

import android.content.Context
import android.view.View
import ru.telvolin.books.school.R
import ru.telvolin.books.ui.view.dialog.popup.SimpleDialog

class SubscriptionMtsModalCard(
    context: Context,
    private val onBuyContentClick: () -> Unit
) : SimpleDialog(context) {

    override fun initView(childView: View) {
        title = context.getString(R.string.school_dialog_buy_subscription_title)
        text = context.getString(R.string.school_dialog_buy_subscription_description)
        okTitle = context.getString(ru.telvolin.books.ui.R.string.common_yes)
        cancelTitle = context.getString(ru.telvolin.books.ui.R.string.common_no)
        setOkAction(onBuyContentClick)

        // Called last so that the title, text, button labels and OK action set above already exist
        // when the base dialog's initView runs.
        super.initView(childView)
    }
}
