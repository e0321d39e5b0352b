/*
 * Converts rating status state into its UI entity one-to-one, carrying the login flag or the
 * rating across, and finds a card in a list by its id.
 */
package ru.telvolin.books.multicard.entity.extension

import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateStatusState
import ru.telvolin.books.ui.compose.entity.card.RateStatusUiEntity

/**
 * Сконвертировать внутренние данные в данные для UI
 */
internal fun RateStatusState.toUi(): RateStatusUiEntity = when (this) {
    is RateStatusState.Initial -> RateStatusUiEntity.Initial(isUserLoggedIn)
    is RateStatusState.PreLoad -> RateStatusUiEntity.PreLoad(rating)
    is RateStatusState.InProgress -> RateStatusUiEntity.InProgress
    is RateStatusState.Success -> RateStatusUiEntity.Success(rating)
}

/**
 * Returns the first card with a matching id, or null when none matches or the list is empty.
 */
internal fun List<MultiCardModel>.tryFindCardById(
    id: Int,
): MultiCardModel? = find { it.id == id }
