package ru.telvolin.books.feed.entity

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.DescriptionContentCardHorizontalUiEntity
import ru.telvolin.books.ui.compose.entity.skins.PremiumBannerSkinsUI
import ru.telvolin.books.ui.compose.entity.skins.SkinsUI
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * These are plain classes, not data classes, so equals is identity: two items built from identical
 * values are never equal.
 */
sealed class TopGenreFeedItemData {

    class PremiumBanner(
        val title: String,
        val description1: String,
        val description2: String,
        val buttonText: String,
        private val linkUrl: String,
        val skins: PremiumBannerSkinsUI?,
        val onClick: () -> Unit
    ) : TopGenreFeedItemData()

    class Compilation(
        val title: String,
        val itemList: List<BaseCompilationUI>,
        val onAllClick: () -> Unit
    ) : TopGenreFeedItemData()

    /**
     * Unlike CollectionBackground, the title here is a UiText rather than a plain String, and
     * there are no skins.
     */
    class Collection(
        val entities: List<ContentCardHorizontalUIEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val title: UiText,
        val onAllClick: () -> Unit
    ) : TopGenreFeedItemData()

    class CollectionBackground(
        val entities: List<ContentCardHorizontalUIEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val name: String,
        val skinsUI: SkinsUI?,
        val onAllClick: () -> Unit,
    ) : TopGenreFeedItemData()

    /**
     * Holds one ImportantBookData rather than a list of cards.
     */
    class ImportantBook(
        val content: ImportantBookData,
        val description: String,
        private val id: Int,
        val title: String
    ) : TopGenreFeedItemData()

    class CollectionSelected(
        val entities: List<DescriptionContentCardHorizontalUiEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val title: String
    ) : TopGenreFeedItemData()
}
