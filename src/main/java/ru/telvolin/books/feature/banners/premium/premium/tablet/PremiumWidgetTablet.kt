/*
 * Lays out the premium banner for tablets as a centred card over a dimmed overlay. The card has a
 * fixed header at the top, a scrolling middle with the info block and pager indicator, and a
 * button pinned to the bottom. The same callbacks object is passed to both the header and the
 * button, so their actions reach whichever PremiumScreenCallbacks implementation the caller
 * supplies.
 */
package ru.telvolin.books.feature.banners.premium.premium.tablet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.feature.banners.premium.premium.PremiumScreenCallbacks
import ru.telvolin.books.feature.banners.premium.premium.widget.PremiumButton
import ru.telvolin.books.feature.banners.premium.premium.widget.PremiumHeader
import ru.telvolin.books.feature.banners.premium.premium.widget.PremiumInfoWidget
import ru.telvolin.books.feature.banners.premium.premium.widget.PremiumPagerIndicator
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun PremiumWidgetTablet(
    callbacks: PremiumScreenCallbacks
) {
    // Remembered so the scroll position survives recomposition.
    val state = rememberScrollState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LibraryTheme.colors.backgroundOverlay),
        contentAlignment = Alignment.TopStart
    ) {
        // Height is capped at 650dp, and aspectRatio derives the width from the height, so at the
        // cap the card is about 500dp wide. On shorter screens both sides shrink while the
        // proportion stays the same. The card's 24dp corner radius matches the bottom corners
        // given to PremiumButton, so the button's edges line up with the card's.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .heightIn(max = 650.dp)
                .aspectRatio(0.7692308f)
                .background(
                    color = LibraryTheme.colors.controlTertiaryActive,
                    shape = RoundedCornerShape(24.dp)
                )
        ) {
            // Placed outside the scrolling column, so the header stays visible while the content
            // scrolls.
            PremiumHeader(callbacks = callbacks)
            // weight(1f) gives this column all the height left after the header and the button.
            // Only this middle part scrolls, and the button stays at the bottom edge of the card.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(state)
            ) {
                PremiumInfoWidget()
                Spacer(modifier = Modifier.height(12.dp))
                // пагинация
                PremiumPagerIndicator()
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .background(color = LibraryTheme.colors.backgroundModal)
                )
            }
            // кнопка подключения
            PremiumButton(
                callbacks = callbacks,
                shape = RoundedCornerShape(
                    bottomEnd = 24.dp,
                    bottomStart = 24.dp
                )
            )
        }
    }
}
