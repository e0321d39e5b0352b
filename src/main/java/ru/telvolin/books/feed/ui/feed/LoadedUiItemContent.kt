/*
 * Turns one entry of a feed list into the matching tablet widget, choosing the widget by the
 * entry's FeedModel subtype. The constructor fixes four things: the list, a horizontal padding and
 * a width given as plain floats, and a GlideRequestsAbsorberImpl. invoke is then called once per
 * lazy-list slot with an index into that list. Every image-loading lambda handed to a widget
 * passes the same absorber as its tracker, so all cover, article, genre and banner loads made by
 * these widgets report to one object. The file-level suppression lets this file refer to
 * declarations that Kotlin visibility checks would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.feed.ui.feed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import ru.telvolin.books.feed.components.NewYearDivinationWidget
import ru.telvolin.books.feed.components.OriginalCollectionLogoWidget
import ru.telvolin.books.feed.components.OriginalCollectionSelectedWidget
import ru.telvolin.books.feed.components.tablet.IconButtonWidgetTablet
import ru.telvolin.books.feed.components.tablet.PremiumWidgetTablet
import ru.telvolin.books.feed.entity.ChoiceDivination
import ru.telvolin.books.feed.entity.FeedModel
import ru.telvolin.books.feed.ui.widget.SchoolBanner
import ru.telvolin.books.feed.ui.widget.TopGenresWidget
import ru.telvolin.books.feed.ui.widget.tablet.ImportantArticleWidgetTablet
import ru.telvolin.books.feed.ui.widget.tablet.ImportantBookWidgetTablet
import ru.telvolin.books.ui.compose.carousel.horizontal.CarouselAccessHorizontal
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.CollectionBackgroundWidget
import ru.telvolin.books.ui.compose.ui.OriginalCollectionBackgroundWidget
import ru.telvolin.books.ui.compose.ui.OriginalShortCollectionBackgroundWidget
import ru.telvolin.books.ui.compose.ui.tablet.CollectionSelectedWidgetTablet
import ru.telvolin.books.ui.compose.utils.padding.tabletPadding
import ru.telvolin.books.ui.compose.utils.padding.toTablet

// Renders a single tablet feed list item, choosing the widget by the model type.
internal class LoadedUiItemContent(
    private val items: List<FeedModel>,
    private val horizontalPadding: Float,
    private val width: Float,
    private val absorber: GlideRequestsAbsorberImpl
) {
    /**
     * Composable entry point for one list slot; it emits at most one widget, and subtypes with no
     * branch fall to the final else and draw nothing. Width and horizontalPadding stay floats
     * until here, where each use converts them with .dp, so a horizontalPadding of 16f gives 16.dp
     * on both sides. Most tablet widgets take that padding, while SchoolBanner and
     * OriginalLogoCollection use DEFAULT_TABLET_PADDING instead, and only CollectionSelected
     * receives the width. Collection and CollectionRecommended build identical carousels. The
     * painter depends on the content: book covers use bookCoverPainter, both article branches use
     * fullUrlPainter, genres use topGenreCoverPainter and compilations use loadCollectionsCover,
     * which gets an empty string through orEmpty when its argument is null.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until items.size, or List.get throws IndexOutOfBoundsException.
        // Because items is fixed at construction, the lazy list's item count has to come from this
        // same list, and a newer list needs a new instance of this class.
        val item = items[index]
        when (item) {
            is FeedModel.Collection -> CarouselAccessHorizontal(
                horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Data(
                    horizontalListUI = item.entities,
                    title = item.title,
                    onAllClick = item.onAllClick
                ),
                loadPainter = { bookCoverPainter(it, tracker = absorber) }
            )

            is FeedModel.CollectionRecommended -> CarouselAccessHorizontal(
                horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Data(
                    horizontalListUI = item.entities,
                    title = item.title,
                    onAllClick = item.onAllClick
                ),
                loadPainter = { bookCoverPainter(it, tracker = absorber) }
            )

            is FeedModel.CollectionBackground -> CollectionBackgroundWidget(
                horizontalListUI = item.entities,
                title = item.name,
                skins = item.skins,
                loadPainter = { bookCoverPainter(it, tracker = absorber) },
                onClickAll = item.onAllClick
            )

            is FeedModel.CollectionSelected -> CollectionSelectedWidgetTablet(
                modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                width = width.dp,
                title = item.title,
                items = item.entities,
                loadPainter = { bookCoverPainter(it, tracker = absorber) },
            )

            is FeedModel.Compilation -> {
                // Recreated only when the compilation title or its onAllClick changes
                val rememberOnAllClick = remember(item.title, item.onAllClick) {
                    { _: String -> item.onAllClick() }
                }
                // The remembered lambda goes in instead of item.onAllClick, so CompilationCarousel
                // gets the same function instance on each recomposition while the title and
                // onAllClick are unchanged.
                CompilationCarousel(
                    title = item.title,
                    itemList = item.itemList,
                    onAllClick = rememberOnAllClick,
                    loadPainter = { loadCollectionsCover(it.orEmpty(), tracker = absorber) },
                )
            }

            is FeedModel.OriginalCollectionBackground -> OriginalCollectionBackgroundWidget(
                title = item.title,
                horizontalListUI = item.entities,
                loadPainter = { bookCoverPainter(it, tracker = absorber) },
                onClickAll = item.onAllClick,
            )

            is FeedModel.OriginalSelectedCollection -> OriginalCollectionSelectedWidget(
                horizontalListUI = item.entities,
                title = item.title,
                loadPainter = { bookCoverPainter(it, tracker = absorber) },
                onAllButtonClick = item.onAllClick,
            )

            is FeedModel.OriginalCollectionBackgroundShort -> OriginalShortCollectionBackgroundWidget(
                horizontalListUI = item.entities,
                loadPainter = { bookCoverPainter(it, tracker = absorber) },
            )

            is FeedModel.TopGenres -> TopGenresWidget(
                title = item.title,
                description = item.description,
                items = item.items,
                loadPainterTopGenre = { topGenreCoverPainter(it, tracker = absorber) },
                onClickAll = item.onAllClick,
            )

            is FeedModel.ImportantBook -> ImportantBookWidgetTablet(
                modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                title = item.title,
                description = item.description,
                content = item.content,
                painter = { bookCoverPainter(it, tracker = absorber) },
            )

            is FeedModel.Articles -> ArticlesHorizontalCarousel(
                name = item.name,
                descriptions = item.description,
                entities = item.entities,
                loadPainter = { fullUrlPainter(it, tracker = absorber) },
                onAllClick = item.onAllClick,
            )

            is FeedModel.Divination -> {
                // Copied into a local val so each when branch below can smart-cast it to its
                // ChoiceDivination subtype, whatever module declares the divination property.
                val divinationResource = item.divination
                // Built once and shared by both divination widgets, so either one gets the same
                // horizontal inset as the other padded tablet widgets, for example 24.dp on each
                // side when horizontalPadding is 24f.
                val modifier = Modifier.padding(horizontal = horizontalPadding.dp)
                // CommonDivination draws an icon button with the theme's divination icon sized 62
                // by 52 dp and mint-green title and description on an electric-purple background,
                // taking its texts and click handler from the divination entity. HolidayDivination
                // passes only the shared modifier and onClick to NewYearDivinationWidget, which
                // supplies its own content. Any other ChoiceDivination subtype draws nothing, so
                // the slot stays empty rather than failing.
                when (divinationResource) {
                    is ChoiceDivination.CommonDivination -> IconButtonWidgetTablet(
                        modifier = modifier,
                        imageModifier = Modifier.size(62.dp, 52.dp),
                        title = divinationResource.title,
                        description = divinationResource.description,
                        icon = painterResource(id = LibraryTheme.images.divinationIcon),
                        background = LibraryTheme.colors.backgroundSPPurpleElectric,
                        textColorTitle = LibraryTheme.colors.textSPMintGreen,
                        textColorDescription = LibraryTheme.colors.textSPMintGreen,
                        onClick = divinationResource.onClick,
                    )

                    is ChoiceDivination.HolidayDivination -> NewYearDivinationWidget(
                        modifier = modifier,
                        onClick = divinationResource.onClick,
                    )

                    else -> Unit
                }
            }

     is FeedModel.PremiumBanner -> PremiumWidgetTablet(
        modifier = Modifier.padding(horizontal = horizontalPadding.dp),
        title = item.title,
        description1 = item.description1,
        description2 = item.description2,
        buttonText = item.buttonText,
        skins = item.skins,
        onClick = item.onClick,)

            is FeedModel.SchoolBanner -> SchoolBanner(
                modifier = Modifier.padding(horizontal = DEFAULT_TABLET_PADDING),
                bannerId = item.id,
                title = item.title,
                description = item.description,
                trialText = item.trialText,
                loadPainter = { schoolBannerPainter(it, tracker = absorber) },
                themes = item.themes,
                onClick = item.onClick,
            )
            is FeedModel.OriginalLogoCollection -> OriginalCollectionLogoWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .tabletPadding(horizontal = DEFAULT_TABLET_PADDING.toTablet(0.dp)),
                title = item.title,
                items = item.entities,
                contentPainter = { bookCoverPainter(it, tracker = absorber) },
            )

            is FeedModel.ImportantArticle -> ImportantArticleWidgetTablet(
                modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                entity = item.entity,
                loadPainter = { fullUrlPainter(it, tracker = absorber) },
            )

            else -> Unit
        }
    }
}
