package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.multicard.analytic.MultiCardUiEventContent
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.utils.ResourceTextTypeUi
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Получение текста по типу [UnAuthorizeType]
 */
private fun UnAuthorizeType.toUi(): LoginContentData = when (this) {
    // Every type fills the add_to_collection_login template; only the inserted string and the
    // analytics event differ. With no else branch, a new UnAuthorizeType value will not compile
    // until it is mapped here.
    UnAuthorizeType.WISH_CONTENT -> LoginContentData(
        eventContent = MultiCardUiEventContent.WHISH,
        text = UiText.ResourceTextComplex(R.string.add_to_collection_login, ResourceTextTypeUi.ResourceUi(R.string.add_to_wish))
    )
    UnAuthorizeType.WISH_COLLECTION -> LoginContentData(
        eventContent = MultiCardUiEventContent.ADD_TO_FAVORITES,
        text = UiText.ResourceTextComplex(R.string.add_to_collection_login, ResourceTextTypeUi.ResourceUi(R.string.add_collection_to_wish))
    )
    UnAuthorizeType.DONE -> LoginContentData(
        eventContent = MultiCardUiEventContent.DONE,
        text = UiText.ResourceTextComplex(R.string.add_to_collection_login, ResourceTextTypeUi.ResourceUi(R.string.add_to_done))
    )
    UnAuthorizeType.RATE -> LoginContentData(
        eventContent = MultiCardUiEventContent.RATE,
        text = UiText.ResourceTextComplex(R.string.add_to_collection_login, ResourceTextTypeUi.ResourceUi(R.string.multi_card_rating_login_dialog))
    )
}
