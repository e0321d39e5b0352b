/*
 * Draws one entry of the feed's lazy list. The caller passes a LazyItemScope and an index, the
 * entry is looked up in feedItems, and the FeedModel subtype picks the widget to compose. Each
 * branch hands the model's titles, entities, skins and click callbacks to the widget as they are.
 * Widgets that show images get a painter lambda that calls a cover, banner, genre or full-URL
 * painter function with the shared imageLoader as tracker. feedItems and imageLoader are fixed at
 * construction, and a model type with no branch composes nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.feed.ui.feed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.article.ui.widget.ArticlesHorizontalCarousel
import ru.telvolin.books.compilation.ui.CompilationCarousel
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.core.manager.schoolBannerPainter
import ru.telvolin.books.core.manager.topGenreCoverPainter
import ru.telvolin.books.feed.components.IconButtonWidget
import ru.telvolin.books.feed.components.NewYearDivinationWidget
import ru.telvolin.books.feed.components.OriginalCollectionLogoWidget
import ru.telvolin.books.feed.components.OriginalCollectionSelectedWidget
import ru.telvolin.books.feed.components.PremiumWidget
import ru.telvolin.books.feed.entity.ChoiceDivination
import ru.telvolin.books.feed.entity.FeedModel
import ru.telvolin.books.feed.ui.widget.ImportantArticleWidget
import ru.telvolin.books.feed.ui.widget.ImportantBookWidget
import ru.telvolin.books.feed.ui.widget.SchoolBanner
import ru.telvolin.books.feed.ui.widget.TopGenresWidget
import ru.telvolin.books.ui.compose.carousel.horizontal.CarouselAccessHorizontal
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.CollectionBackgroundWidget
import ru.telvolin.books.ui.compose.ui.CollectionSelectedWidget
import ru.telvolin.books.ui.compose.ui.OriginalCollectionBackgroundWidget
import ru.telvolin.books.ui.compose.ui.OriginalShortCollectionBackgroundWidget
import ru.telvolin.books.ui.compose.utils.padding.tabletPadding
import ru.telvolin.books.ui.compose.utils.padding.toTablet

/**
 * Функция для отображения контента в случае, когда он пришёл.
 */
class PagingStateUiLoadedItem(
    private val feedItems: List<FeedModel>,
    private val imageLoader: GlideRequestsAbsorberImpl,
) {

    /**
     * Declared as an operator, so an instance is called like a function, for example item(scope,
     * index). The index must lie in 0 until feedItems.size, because a List lookup outside that
     * range throws IndexOutOfBoundsException during composition. Each call composes only the entry
     * at that index, so the calling lazy list decides how many entries exist and when each is
     * drawn.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Binding the subject to current smart-casts it inside each is-branch, so each branch can
        // read that subtype's own fields. A subtype with no branch falls through to the final
        // empty else, so a new FeedModel type shows as an empty slot until a branch is added here.
        when (val current = feedItems[index]) {
            is FeedModel.CollectionBackground -> {
                // This branch takes its title from current.name rather than title and also passes
                // skins. The widget's click parameter is named onClickAll here, while the
                // OriginalSelectedCollection branch below uses onAllButtonClick.
                CollectionBackgroundWidget(
                    title = current.name,
                    horizontalListUI = current.entities,
                    onClickAll = current.onAllClick,
                    skins = current.skins,
                    loadPainter = { bookCoverPainter(it, tracker = imageLoader) },
                )
            }

            is FeedModel.CollectionSelected -> {
                // No "all" callback is passed for this type, so the widget gets only a title, the
                // entities and the painter.
                CollectionSelectedWidget(
                    title = current.title,
                    items = current.entities,
                    loadPainter = { bookCoverPainter(it, tracker = imageLoader) },
                )
            }

            is FeedModel.OriginalCollectionBackgroundShort -> {
                // The short variant gets no title and no onAllClick, only the entities and the
                // cover painter.
                OriginalShortCollectionBackgroundWidget(
                    horizontalListUI = current.entities,
                    loadPainter = { bookCoverPainter(it, tracker = imageLoader) },
                )
            }
            is FeedModel.OriginalCollectionBackground -> {
                // Apart from the widget and the onAllClick parameter name, this matches the
                // OriginalSelectedCollection branch below.
                OriginalCollectionBackgroundWidget(
                    title = current.title,
                    horizontalListUI = current.entities,
                    onClickAll = current.onAllClick,
                    loadPainter = { bookCoverPainter(it, tracker = imageLoader) },
                )
            }
            is FeedModel.OriginalSelectedCollection -> {
                // The same fields as the branch above are passed, but the callback goes into
                // onAllButtonClick.
                OriginalCollectionSelectedWidget(
                    title = current.title,
                    horizontalListUI = current.entities,
                    onAllButtonClick = current.onAllClick,
                    loadPainter = { bookCoverPainter(it, tracker = imageLoader) },
                )
            }
            is FeedModel.Collection -> {
                // The fields are wrapped in HorizontalCarouselUIEntity.Data and passed to
                // CarouselAccessHorizontal. The CollectionRecommended branch below does the same
                // thing with the same fields, so any change here should be made there as well.
                CarouselAccessHorizontal(
                    horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Data(
                        horizontalListUI = current.entities,
                        title = current.title,
                        onAllClick = current.onAllClick,
                    ),
                    loadPainter = { bookCoverPainter(it, tracker = imageLoader) },
                )
            }
            is FeedModel.Compilation -> {
                // The wrapper lambda is remembered and rebuilt only when current.title or
                // current.onAllClick changes.
                // Until then the same instance is passed to CompilationCarousel on every
                // recomposition, and it keeps calling onAllClick on the item it captured when it
                // was built.
                val onAllClick =
                    remember(current.title, current.onAllClick) { { _: String -> current.onAllClick() } }
                // The carousel's image key is nullable, and orEmpty() turns null into a non-null
                // string before loadCollectionsCover is called. It is the only branch that uses
                // loadCollectionsCover.
                CompilationCarousel(
                    title = current.title,
                    itemList = current.itemList,
                    onAllClick = onAllClick,
                    loadPainter = { loadCollectionsCover(it.orEmpty(), tracker = imageLoader) },
                )
            }
            is FeedModel.CollectionRecommended -> {
                // This is the same construction as the Collection branch, with its own model type.
                CarouselAccessHorizontal(
                    horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Data(
                        horizontalListUI = current.entities,
                        title = current.title,
                        onAllClick = current.onAllClick,
                    ),
                    loadPainter = { bookCoverPainter(it, tracker = imageLoader) },
                )
            }
            is FeedModel.SchoolBanner -> {
                // The horizontal padding here is
                // DEFAULT_TABLET_PADDING.toTablet(DEFAULT_PHONE_PADDING), the same value the
                // Divination branch uses. The PremiumBanner, ImportantBook, OriginalLogoCollection
                // and ImportantArticle branches pass 0.dp as the argument instead.
                SchoolBanner(
                    bannerId = current.id,
                    title = current.title,
                    description = current.description,
                    trialText = current.trialText,
                    loadPainter = { schoolBannerPainter(it, tracker = imageLoader) },
                    themes = current.themes,
                    modifier = Modifier
                        .tabletPadding(horizontal = DEFAULT_TABLET_PADDING.toTablet(DEFAULT_PHONE_PADDING)),
                    onClick = current.onClick,
                )
            }
            is FeedModel.Divination -> {
                // The modifier is built once and shared by both divination widgets, so their start
                // and end padding always match. Start and end are set separately here, while other
                // branches use the horizontal parameter.
                val modifier = Modifier
                    .tabletPadding(
                        start = DEFAULT_TABLET_PADDING.toTablet(DEFAULT_PHONE_PADDING),
                        end = DEFAULT_TABLET_PADDING.toTablet(DEFAULT_PHONE_PADDING),
                    )
                // Copying the property into a local val lets the is-checks below smart-cast it. A
                // smart cast is not always possible when a property is read directly.
                val currentDivination = current.divination
                // Only HolidayDivination and CommonDivination have widgets. Any other
                // ChoiceDivination value reaches the empty else and composes nothing.
                when (currentDivination) {
                    is ChoiceDivination.HolidayDivination -> {
                        // The holiday widget receives only the shared modifier and the click
                        // callback, with no title or description.
                        NewYearDivinationWidget(
                            modifier = modifier,
                            onClick = currentDivination.onClick,
                        )
                    }
                    is ChoiceDivination.CommonDivination -> {
                        // The common variant draws the theme's divination icon at a fixed 62 by 52
                        // dp on a theme background colour. The title and the description both use
                        // the same theme text colour.
                        IconButtonWidget(
                            modifier = modifier,
                            title = currentDivination.title,
                            description = currentDivination.description,
                            imageModifier = Modifier
                                .size(width = 62.dp, height = 52.dp),
                            icon = painterResource(
                                LibraryTheme.images.divinationIcon
                            ),
                            background = LibraryTheme.colors.backgroundSPPurpleElectric,
                            textColorTitle = LibraryTheme.colors.textSPMintGreen,
                            textColorDescription = LibraryTheme.colors.textSPMintGreen,
                            onClick = currentDivination.onClick
                        )
                    }
                    else -> {}
                }
            }
            is FeedModel.PremiumBanner -> PremiumWidget(
                modifier = Modifier.tabletPadding(horizontal = DEFAULT_TABLET_PADDING.toTablet(0.dp)),
                title = current.title,
                description1 = current.description1,
                description2 = current.description2,
                buttonText = current.buttonText,
                skins = current.skins,
                onClick = current.onClick
            )
            is FeedModel.TopGenres -> TopGenresWidget(
                title = current.title,
                description = current.description,
                items = current.items,
                onClickAll = current.onAllClick,
                loadPainterTopGenre = { topGenreCoverPainter(it, tracker = imageLoader) },
            )
            is FeedModel.ImportantBook -> ImportantBookWidget(
                modifier = Modifier.tabletPadding(horizontal = DEFAULT_TABLET_PADDING.toTablet(0.dp)),
                title = current.title,
                description = current.description,
                content = current.content,
                painter = { bookCoverPainter(it, tracker = imageLoader) },
            )
            is FeedModel.OriginalLogoCollection -> OriginalCollectionLogoWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .tabletPadding(horizontal = DEFAULT_TABLET_PADDING.toTablet(0.dp)),
                title = current.title,
                items = current.entities,
                contentPainter = { bookCoverPainter(it, tracker = imageLoader) },
            )

            is FeedModel.Articles -> ArticlesHorizontalCarousel(
                name = current.name,
                descriptions = current.description,
                entities = current.entities,
                onAllClick = current.onAllClick,
                loadPainter = { fullUrlPainter(it, tracker = imageLoader) },
            )

            is FeedModel.ImportantArticle -> ImportantArticleWidget(
                modifier = Modifier.tabletPadding(horizontal = DEFAULT_TABLET_PADDING.toTablet(0.dp)),
                entity = current.entity,
                loadPainter = { fullUrlPainter(it, tracker = imageLoader) },
            )

            else -> {}
        }
    }
}
