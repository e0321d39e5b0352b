/*
 * Composes one subscription option of a lazy list by its index. It draws the option as a
 * fixed-width widget on the primary background, with 20 dp of padding above and below. When the
 * option is marked selected, it also copies its index into the shared selection state.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.payment.subscription.ui.widget.SubscriptionItemUi
import ru.telvolin.books.payment.subscription.ui.widget.SubscriptionWidget
import ru.telvolin.books.ui.compose.theme.LibraryTheme

internal class SubscriptionItemsContentLambda(
    private val items: List<SubscriptionItemUi>,
    private val selectedIndex: MutableState<Int>,
    private val width: Dp
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie in 0 until items.size, or the lookup throws.
        val item = items[index]
        // An unselected item never resets the value, so the value keeps the index of the last
        // selected item composed. With only item 2 selected, it ends at 2.
        if (item.isSelected) selectedIndex.value = index

        Column(
            modifier = Modifier.fillMaxWidth().background(LibraryTheme.colors.backgroundPrimary),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            SubscriptionWidget(
                modifier = Modifier.width(width),
                data = item
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
