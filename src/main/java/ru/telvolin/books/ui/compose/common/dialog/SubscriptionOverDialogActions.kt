/*
 * Declares a subscription-over event stream of Unit values, plus dismiss and agree handlers.
 */
package ru.telvolin.books.ui.compose.common.dialog

import kotlinx.coroutines.flow.Flow

interface SubscriptionOverDialogActions {

    fun observeSubscriptionOverEvent(): Flow<Unit>

    fun onDismissClicked()

    fun onAgreeClicked()
}
