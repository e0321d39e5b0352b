package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.utils.ResourceTextTypeUi
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Преобразует [UnAuthorizeType] в [LoginContentData] для отображения данных при попытке некоторого
 * неавторизованого взаимодействия.
 */
fun UnAuthorizeType.toUi(contentType: ContentType): LoginContentData =
    when (this) {
        // Only DOWNLOAD sets a title; the other cases leave it empty and fill one shared
        // description template with a different injected phrase.
        UnAuthorizeType.DOWNLOAD -> LoginContentData(
            title = UiText.ResourceText(R.string.download_content_title),
            description = UiText.ResourceText(R.string.download_content_description),
        )

        UnAuthorizeType.WISH_CONTENT -> LoginContentData(
            title = UiText.empty,
            description = UiText.ResourceTextComplex(
                type = R.string.add_to_collection_login,
                InjectText = ResourceTextTypeUi.ResourceUi(
                    when (contentType) {
                        is ContentType.PODCAST -> R.string.add_to_wish_podcast
                        else -> R.string.add_to_wish_podcast_episode
                    }
                )
            ),
        )

        UnAuthorizeType.RATE -> LoginContentData(
            title = UiText.empty,
            description = UiText.ResourceTextComplex(
                type = R.string.add_to_collection_login,
                InjectText = ResourceTextTypeUi.ResourceUi(R.string.multi_card_rating_login_dialog)
            ),
        )

        UnAuthorizeType.LISTEN_CONTENT -> LoginContentData(
            title = UiText.empty,
            description = UiText.ResourceTextComplex(
                type = R.string.add_to_collection_login,
                InjectText = ResourceTextTypeUi.ResourceUi(R.string.add_to_done)
            ),
        )
    }
