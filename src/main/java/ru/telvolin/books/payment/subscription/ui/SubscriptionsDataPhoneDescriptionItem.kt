/*
 * Shows the current subscription status text as a lazy list entry, invoked with the item scope.
 * The text is resolved from UiText at composition time.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.isNotEmpty

/**
 * Пункт списка, который описывает текст текущего статуса подписки.
 */
internal class SubscriptionsDataPhoneDescriptionItem(
    private val subscriptionDescription: UiText
) {

    @Composable
    operator fun invoke(item: LazyItemScope) = with(item) {
        // An empty description emits nothing, so neither a blank line nor the 20dp gap appears.
        if (subscriptionDescription.isNotEmpty()) {
            // Centred secondary-colour caption with 20dp side padding, matching the horizontal
            // inset used by the other items.
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = subscriptionDescription.asString(),
                color = LibraryTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.c1RegularComp
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
