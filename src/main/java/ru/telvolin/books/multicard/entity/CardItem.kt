/*
 * Describes the closed set of blocks a multi-card screen can contain. Each subclass holds only the
 * UI state its own block needs. Because the class is sealed, a `when` over CardItem can cover
 * every kind without an else branch.
 */
package ru.telvolin.books.multicard.entity

import ru.telvolin.books.content.ui.entity.DownloadUiState
import ru.telvolin.books.content.ui.entity.IconsListItemUi
import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.content.ui.entity.ReadStatusUiState
import ru.telvolin.books.content.ui.entity.TitledContentListUiEntity
import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.multicard.widget.TagItemUi
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi
import ru.telvolin.books.ui.compose.utils.UiText

sealed class CardItem {

    /**
     * All properties are private, so other code cannot read them back from an instance. The
     * data-class equals and hashCode still compare the three click callbacks along with the wish,
     * done and download states.
     */
    data class OptionButtons(
        private val contentType: ContentTypeUIEntity,
        private val wishState: WishUiState,
        private val doneState: ReadStatusUiState,
        private val downloadState: DownloadUiState,
        private val onWishClick: (Boolean) -> Unit,
        private val onDoneClick: (Boolean) -> Unit,
        private val onDownloadClick: (DownloadState) -> Unit
    ) : CardItem()

    data class MultiButtons(
        val buttonsState: MultiCardButtonState
    ) : CardItem()

    data class Annotation(
        val title: UiText,
        val annotation: String
    ) : CardItem()

    data class AuthorAnnotation(val authorAnnotation: String) : CardItem()

    /**
     * Durations are in whole seconds, so a value of 5400 means 90 minutes. The year is kept as a
     * String, so it is not parsed or range-checked here.
     */
    data class MainTextInformation(
        val readSeconds: Int, // сколько секунд необходимо, чтобы прочитать
        val writtenYear: String,
        val stars: Float
    ) : CardItem()

    data class MainAudioInformation(
        val audioSeconds: Int, // сколько секунд необходимо, чтобы прослушать
        val writtenYear: String,
        val stars: Float
    ) : CardItem()

    /**
     * Unlike the text and audio variants, this one has no year or rating. It carries three
     * separate second counts: its own reading time and the reading and listening times of related
     * items.
     */
    data class MainSummaryInformation(
        val readSeconds: Int, // сколько секунд необходимо, чтобы прочитать
        val relatedReadSeconds: Int, // сколько секунд необходимо, чтобы прочитать производные
        val relatedAudioSeconds: Int // сколько секунд необходимо, чтобы прослушать производные
    ) : CardItem()

    data class PaymentInformation(
        val paymentInfo: PaymentInfoUiEntity
    ) : CardItem()

    data class InformationItemsList(
        val informationItemUis: List<InformationItemUi>
    ) : CardItem()

    /**
     * Authors, Quotations, Readers, Publishers, Sequences and Genres share the IconsListItemUi
     * payload. The subclass alone tells which block the same payload type belongs to.
     */
    data class Authors(val authors: IconsListItemUi) : CardItem()
    data class Quotations(val quotations: IconsListItemUi) : CardItem()
    data class Readers(val readers: IconsListItemUi) : CardItem()
    data class Publishers(val publishers: IconsListItemUi) : CardItem()
    data class Sequences(val sequences: IconsListItemUi) : CardItem()
    /**
     * Sequence holds a horizontal carousel, while Sequences above holds an icon list.
     */
    data class Sequence(val list: HorizontalCarouselUIEntity) : CardItem()
    data class Genres(val genres: IconsListItemUi) : CardItem()
    data class Collections(val collections: TitledContentListUiEntity<BaseCompilationUI>) : CardItem()

    data class RateInformation(val rateInfo: RateStatusUi) : CardItem()
    data class Tags(val tags: List<TagItemUi>) : CardItem()
    data class KionBooks(
        val kionRecommendationState: KionRecommendationState,
    ) : CardItem()

    // Список книг других авторов
    data class AuthorBooks(
        val list: HorizontalCarouselUIEntity,
    ) : CardItem()

    // Название блока: Компилируй и читай (Карусель)
    data class ReadWithContent(
        val list: HorizontalCarouselUIEntity
    ) : CardItem()
}
