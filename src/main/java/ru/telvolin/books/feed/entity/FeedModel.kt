package ru.telvolin.books.feed.entity

import ru.telvolin.books.article.ui.entity.ArticlesItemUi
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.feed.entity.skins.SchoolBannerThemesUI
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.DescriptionContentCardHorizontalUiEntity
import ru.telvolin.books.ui.compose.entity.OriginalContentCardUIEntity
import ru.telvolin.books.ui.compose.entity.TopGenreItem
import ru.telvolin.books.ui.compose.entity.skins.PremiumBannerSkinsUI
import ru.telvolin.books.ui.compose.entity.skins.SkinsUI
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Sealed, so a when over FeedModel with no else branch must name every subclass. Adding a block
 * type breaks such whens until they handle it.
 */
sealed class FeedModel {

    /**
     * Blocks are plain classes, not data classes, so equals compares identity: two blocks built
     * from equal values are still unequal. Their click lambdas would compare by reference anyway.
     */
    class Articles(
        val name: String,
        val description: String,
        val entities: List<ArticlesItemUi>,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    class Divination(val divination: ChoiceDivination) : FeedModel()

    class Collection(
        val entities: List<ContentCardHorizontalUIEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val title: UiText,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    class CollectionSelected(
        val entities: List<DescriptionContentCardHorizontalUiEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val title: String,
        private val skins: SkinsUI?,
    ) : FeedModel()

    /**
     * Has the same fields as Collection, so only the type tells the two apart, and a when must
     * give them separate branches.
     */
    class CollectionRecommended(
        val entities: List<ContentCardHorizontalUIEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val title: UiText,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    class CollectionBackground(
        val entities: List<ContentCardHorizontalUIEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val name: String,
        val skins: SkinsUI?,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    class Compilation(
        val title: String,
        val itemList: List<BaseCompilationUI>,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    class ImportantArticle(
        val entity: ImportantArticleUi,
    ) : FeedModel()

    class OriginalSelectedCollection(
        private val id: Int,
        val title: VariableTitle,
        val entities: List<ContentCardHorizontalUIEntity>,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    class OriginalCollectionBackground(
        private val id: Int,
        val title: String,
        val entities: List<OriginalContentCardUIEntity>,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    /**
     * Unlike OriginalCollectionBackground, this block carries no onAllClick, so it offers no
     * show-all action.
     */
    class OriginalCollectionBackgroundShort(
        private val id: Int,
        private val title: String,
        val entities: List<OriginalContentCardUIEntity>,
    ) : FeedModel()

    class OriginalLogoCollection(
        private val id: Int,
        val title: String,
        private val description: String,
        val entities: List<DescriptionContentCardHorizontalUiEntity>,
    ) : FeedModel()

    class TopGenres(
        val title: String,
        val description: String,
        val items: List<TopGenreItem>,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    class ImportantBook(
        val content: ImportantBookData,
        val description: String,
        private val id: Int,
        val title: String,
    ) : FeedModel()

    class SchoolBanner(
        val id: Int,
        // Заголовок баннера
        val title: String,
        val description: String,
        val trialText: String,
        val themes: SchoolBannerThemesUI?,
        // Нажатие на баннер
        val onClick: () -> Unit
    ) : FeedModel()

    class PremiumBanner(
        val title: String,
        val description1: String,
        val description2: String,
        val buttonText: String,
        private val linkUrl: String,
        val skins: PremiumBannerSkinsUI?,
        val onClick: () -> Unit
    ) : FeedModel()
}
