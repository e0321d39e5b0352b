/*
 * Models the six subscription states the badge can show. Each state is a data class holding only
 * its display text, so equality depends on the subclass and that text.
 */
package ru.telvolin.books.ui.compose.widget

import ru.telvolin.books.ui.compose.utils.UiText

/**
 * The constructor parameter is not stored as a property. Each subclass supplies description
 * through the abstract override instead.
 */
sealed class SubscriptionStatusUiEntity(description: UiText){
    abstract val description: UiText
    data class Active(override val description: UiText): SubscriptionStatusUiEntity(description)
    data class Inactive(override val description: UiText): SubscriptionStatusUiEntity(description)
    data class Awaiting(override val description: UiText): SubscriptionStatusUiEntity(description)
    data class Canceled(override val description: UiText): SubscriptionStatusUiEntity(description)
    data class Available(override val description: UiText): SubscriptionStatusUiEntity(description)
    data class Suspend(override val description: UiText): SubscriptionStatusUiEntity(description)
}
