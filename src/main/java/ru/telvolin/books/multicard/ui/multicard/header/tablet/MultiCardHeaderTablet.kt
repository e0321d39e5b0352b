/*
 * Builds the tablet header of a multi-card screen by passing the card list, current index and
 * action API to a shared tablet header. It adds a cover loader and a badge slot filled from the
 * current card.
 */
package ru.telvolin.books.multicard.ui.multicard.header.tablet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvolin.books.content.ui.components.ActionHeaderApi
import ru.telvolin.books.content.ui.components.tablet.BaseCardHeaderTablet
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.multicard.entity.CardUiEntity
import ru.telvolin.books.multicard.ui.multicard.header.BadgeWidget

@Composable
internal fun MultiCardHeaderTablet(
    cardList: List<CardUiEntity>,
    currentCardIndex: Int,
    actionHeaderApi: ActionHeaderApi,
) {
    // currentCardIndex must be a valid index into cardList, or this lookup throws. It reruns only
    // when the list or the index changes.
    val entity = remember(cardList, currentCardIndex) { cardList[currentCardIndex] }
    // The badge slot reads the remembered entity, so its badges follow currentCardIndex.
    // BaseCardHeaderTablet supplies the modifier the slot receives.
    BaseCardHeaderTablet(
        currentCardIndex = currentCardIndex,
        cardList = cardList,
        actionHeaderApi = actionHeaderApi,
        imageLoader = { bookCoverPainter(it) },
        subscriptionBlock = {
            BadgeWidget(
                modifier = it,
                isAccessBadgeExist = entity.access.isBadgesExist,
                isContentAvailable = entity.isAvailable,
                catalogBadges = entity.access.badges,
            )
        }
    )
}
