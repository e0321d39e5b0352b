/*
 * Shows the header for the selected card of a multi-card list, handing cover loading and the badge
 * row to the shared BaseCardHeader.
 */
package ru.telvolin.books.multicard.ui.multicard.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.telvolin.books.content.ui.components.ActionHeaderApi
import ru.telvolin.books.content.ui.components.BaseCardHeader
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.multicard.entity.CardUiEntity

@Composable
internal fun MultiCardHeader(
    cardList: List<CardUiEntity>,
    currentCardIndex: Int,
    actionHeaderApi: ActionHeaderApi,
) {
    // currentCardIndex must be within cardList. The entity is cached by list and index.
    val entity = remember(cardList, currentCardIndex) {
        cardList[currentCardIndex]
    }

    // A badge row is expected when the card has access badges or is unavailable, because
    // BadgeWidget then draws its own unavailable chip. The modifier from BaseCardHeader is passed
    // through unchanged.
    BaseCardHeader(
        currentCardIndex = currentCardIndex,
        cardList = cardList,
        actionHeaderApi = actionHeaderApi,
        imageLoader = { bookCoverPainter(it) },
        subscriptionBlock = {
            BadgeWidget(
                modifier = it,
                isAccessBadgeExist = entity.access.isBadgesExist || !entity.isAvailable,
                isContentAvailable = entity.isAvailable,
                catalogBadges = entity.access.badges,
            )
        }
    )
}
