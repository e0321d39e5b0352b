package ru.telvolin.books.podcasts.entity

import ru.telvolin.books.podcasts.parent.ppc.providers.RateStatusState
import ru.telvolin.books.ui.compose.entity.card.RateStatusUiEntity

/** Маппинг состояния рейтинга в UI сущность. */
fun RateStatusState.toUi(): RateStatusUiEntity = when (this) {
    is RateStatusState.Initial -> RateStatusUiEntity.Initial(isUserLoggedIn)
    is RateStatusState.InProgress -> RateStatusUiEntity.InProgress
    is RateStatusState.PreLoad -> RateStatusUiEntity.PreLoad(rating)
    is RateStatusState.Success -> RateStatusUiEntity.Success(rating)
}
