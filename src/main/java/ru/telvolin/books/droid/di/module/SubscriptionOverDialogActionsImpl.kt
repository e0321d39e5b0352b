package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.usecase.SubscriptionOverUseCase
import ru.telvolin.books.payment.subscription.SubscriptionScreen
import ru.telvolin.books.ui.compose.common.dialog.SubscriptionOverDialogActions

/**
 * The "subscription is over" dialog: shown while the use case reports an expired subscription; either answer hides it
 * until the next logout, agreeing also opens the subscriptions screen.
 */
class SubscriptionOverDialogActionsImpl(
    private val clew: ComposeClew,
    private val subscriptionOverUseCase: SubscriptionOverUseCase,
    private val appScope: AppCoroutineScope,
    private val notificationRepository: NotificationRepository,
) : SubscriptionOverDialogActions {

    override fun observeSubscriptionOverEvent(): Flow<Unit> = subscriptionOverUseCase.observe()

    override fun onDismissClicked() {
        subscriptionOverUseCase.hide()
    }

    override fun onAgreeClicked() {
        subscriptionOverUseCase.hide()
        appScope.launch {
            clew.externalForward(SubscriptionScreen())
        }
    }
}
