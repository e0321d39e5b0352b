/*
 * Builds the action-button UI state for a multi-card item. mapButtons prefers the server-supplied
 * button whose bookId matches the card, flagging it as in purchase while a payment is loading or
 * awaited. When no such button exists, it falls back to a locally built default.
 * checkContentAccess decides whether the full content is available, and toDefaultMultiButtons
 * turns that answer plus the content type into a listen or read button, in a full or fragment
 * variant. All four defaults share the same open-content action and colour scheme, and none has
 * additional buttons.
 */
package ru.telvolin.books.multicard.entity.extension

import kotlin.collections.emptyList
import ru.telvolin.books.content.ui.R
import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.content.ui.entity.toUi
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.buttons.MultiCardButtonsListModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonColorUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonStyleUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.ButtonActionUiEntity
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Returns the server button for this id if one exists, otherwise a default. conditional is only
 * invoked on the fallback path, so its suspend work, such as an access check, is skipped whenever
 * the server already supplied a button.
 */
internal suspend fun MultiCardModel.mapButtons(
    id: Int,
    buttons: MultiCardButtonsListModel?,
    event: PayRoadMapEvent,
    conditional: suspend () -> Boolean,
): MultiCardButtonState {
    // With no else branch, this when must list every event type to compile, so any new event type
    // has to be classified here as in purchase or not.
    val isPurchaseProcess = when (event) {
        is PayRoadMapEvent.Init,
        is PayRoadMapEvent.Success,
        is PayRoadMapEvent.Error,
        is PayRoadMapEvent.StartPurchaseFlow,
        is PayRoadMapEvent.UserCancelPurchaseFlow,
        -> false

        is PayRoadMapEvent.Loading,
        is PayRoadMapEvent.PaymentAwait,
        -> true
    }

    // A null buttons list, null items or no match all give null. When several items share the
    // bookId, only the first is used.
    val button = buttons?.items?.firstOrNull { it.bookId == id }
        ?.toUi(isPurchaseProcess)

    // Example: the server returns buttons only for bookId 5 and id is 7; conditional() then runs
    // and its result picks the full or fragment default.
    val multiButtons = button
        ?: toDefaultMultiButtons(conditional())

    return multiButtons
}

/**
 * Only coins-purchase priority offers short-circuit to true. A null offer, or any other offer,
 * falls through to the API's full-content check.
 */
internal suspend fun checkContentAccess(
    cardModel: MultiCardModel,
    offer: ClientOffer?,
    readButtonStateApi: ReadButtonStateApi,
): Boolean {
    // The safe call makes this test false when offer is null, so a missing offer never grants
    // access by itself.
    return if (offer?.priorityOffer is Offer.PurchaseByCoins) {
        true
    } else {
        readButtonStateApi.isFullContentAvailable(cardModel)
    }
}

/**
 * Content type selects the verb (listen or read) and isFull selects the full or fragment text.
 * Everything else in the returned entity is identical across all four cases.
 */
internal fun MultiCardModel.toDefaultMultiButtons(
    isFull: Boolean,
): MultiCardButtonState.MultiCardButtonModelUiEntity {
    // Audio-like types (audio, podcast, podcast episode) get listen labels, and text-like types
    // (book, press, summary, comics) get read labels.
    val mapped = when (contentType) {
        is ContentType.AUDIO,
        is ContentType.PODCAST,
        is ContentType.PODCAST_EPISODE,
        -> {
            // isFull only changes the label resource. The fragment variant still uses the
            // OPENCONTENT action with no action data.
            if (isFull) {
                // The light and dark palettes swap the same two colours between background and
                // text, so the button inverts with the theme.
                MultiCardButtonState.MultiCardButtonModelUiEntity(
                    bookId = id,
                    mainButton = BaseButtonUiEntity(
                        text = UiText.ResourceText(R.string.multi_card_listen),
                        action = ButtonActionUiEntity.OPENCONTENT,
                        actionData = null,
                        style = BaseButtonStyleUiEntity(
                            light = BaseButtonColorUiEntity(
                                backgroundColor = "#1D2023",
                                textColor = "#FFFFFF",
                            ),
                            dark = BaseButtonColorUiEntity(
                                backgroundColor = "#FAFAFA",
                                textColor = "#1D2023",
                            ),
                        ),
                    ),
                    additionalButtons = emptyList(),
                )
            } else {
                MultiCardButtonState.MultiCardButtonModelUiEntity(
                    bookId = id,
                    mainButton = BaseButtonUiEntity(
                        text = UiText.ResourceText(R.string.multi_card_listen_fragment),
                        action = ButtonActionUiEntity.OPENCONTENT,
                        actionData = null,
                        style = BaseButtonStyleUiEntity(
                            light = BaseButtonColorUiEntity(
                                backgroundColor = "#1D2023",
                                textColor = "#FFFFFF",
                            ),
                            dark = BaseButtonColorUiEntity(
                                backgroundColor = "#FAFAFA",
                                textColor = "#1D2023",
                            ),
                        ),
                    ),
                    additionalButtons = emptyList(),
                )
            }
        }

        is ContentType.BOOK,
        is ContentType.PRESS,
        is ContentType.SUMMARY,
        is ContentType.COMICS,
        -> {
            // Same split as the audio branch, using read labels instead of listen labels.
            if (isFull) {
                MultiCardButtonState.MultiCardButtonModelUiEntity(
                    bookId = id,
                    mainButton = BaseButtonUiEntity(
                        text = UiText.ResourceText(R.string.multi_card_read),
                        action = ButtonActionUiEntity.OPENCONTENT,
                        actionData = null,
                        style = BaseButtonStyleUiEntity(
                            light = BaseButtonColorUiEntity(
                                backgroundColor = "#1D2023",
                                textColor = "#FFFFFF",
                            ),
                            dark = BaseButtonColorUiEntity(
                                backgroundColor = "#FAFAFA",
                                textColor = "#1D2023",
                            ),
                        ),
                    ),
                    additionalButtons = emptyList(),
                )
            } else {
                MultiCardButtonState.MultiCardButtonModelUiEntity(
                    bookId = id,
                    mainButton = BaseButtonUiEntity(
                        text = UiText.ResourceText(R.string.multi_card_read_fragment),
                        action = ButtonActionUiEntity.OPENCONTENT,
                        actionData = null,
                        style = BaseButtonStyleUiEntity(
                            light = BaseButtonColorUiEntity(
                                backgroundColor = "#1D2023",
                                textColor = "#FFFFFF",
                            ),
                            dark = BaseButtonColorUiEntity(
                                backgroundColor = "#FAFAFA",
                                textColor = "#1D2023",
                            ),
                        ),
                    ),
                    additionalButtons = emptyList(),
                )
            }
        }
    }

    return mapped
}
