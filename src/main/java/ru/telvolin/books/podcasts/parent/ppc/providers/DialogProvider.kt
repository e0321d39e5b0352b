/*
 * Routes DialogType values through a KotlinFlow built with FlowType.EVENT. It writes through emit
 * and exposes the flow's observe() result as state. It also maps each UnAuthorizeType to
 * LoginContentData, picking string resources by case and, for one case, by content type.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.utils.ResourceTextTypeUi
import ru.telvolin.books.ui.compose.utils.UiText

class DialogProvider : DialogObserveProvider,
    DialogEventProvider {
    /**
     * Kept private so that only emit writes to the flow; collectors see only the Flow from
     * observe().
     */
    private val privateState: KotlinFlow<DialogType> = flow(FlowType.EVENT)
    override val state: Flow<DialogType> = privateState.observe()
    override suspend fun emit(dialogType: DialogType) {
        privateState.emit(dialogType)
    }
}

/**
 * Преобразует [UnAuthorizeType] в [LoginContentData] для отображения данных при попытке некоторого
 * неавторизованого взаимодействия.
 */
fun UnAuthorizeType.toUi(contentType: ContentType): LoginContentData =
    when (this) {
        // This when is an expression with no else branch, so adding an UnAuthorizeType constant
        // stops compilation until it gets a branch. DOWNLOAD is the only case with its own title
        // and ignores contentType. Each other case uses UiText.empty as the title.
        UnAuthorizeType.DOWNLOAD -> LoginContentData(
            title = UiText.ResourceText(R.string.download_content_title),
            description = UiText.ResourceText(R.string.download_content_description),
        )

        // contentType matters only here: ContentType.PODCAST selects add_to_wish_podcast, and
        // every other type selects add_to_wish_podcast_episode. Either is inserted into the
        // add_to_collection_login template.
        UnAuthorizeType.WISH_CONTENT -> LoginContentData(
            title = UiText.empty,
            description = UiText.ResourceTextComplex(
                res = R.string.add_to_collection_login,
                ResourceTextTypeUi.ResourceUi(
                    when (contentType) {
                        is ContentType.PODCAST -> R.string.add_to_wish_podcast
                        else -> R.string.add_to_wish_podcast_episode
                    }
                )
            ),
        )

        // Fills the shared login template with the rating string instead of a wish string.
        UnAuthorizeType.RATE -> LoginContentData(
            title = UiText.empty,
            description = UiText.ResourceTextComplex(
                res = R.string.add_to_collection_login,
                ResourceTextTypeUi.ResourceUi(R.string.multi_card_rating_login_dialog)
            ),
        )

        // Fills the same add_to_collection_login template with add_to_done.
        UnAuthorizeType.LISTEN_CONTENT -> LoginContentData(
            title = UiText.empty,
            description = UiText.ResourceTextComplex(
                res = R.string.add_to_collection_login,
                ResourceTextTypeUi.ResourceUi(R.string.add_to_done)
            ),
        )
    }
