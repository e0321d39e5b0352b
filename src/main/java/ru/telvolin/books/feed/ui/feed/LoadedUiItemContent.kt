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
     * Renders the item at index. horizontalPadding and width are read as dp values. For example,
     * 24f becomes 24.dp on each side. width only sets the carousel width of CollectionSelected.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException. The lazy list
        // calling this needs an item count equal to items.size, taken from the same list.
        val item = items[index]
        // Model types with no branch below fall to else and emit nothing, so that item takes no
        // space in the feed. Most padded widgets use the horizontalPadding passed in. SchoolBanner
        // and OriginalLogoCollection always use DEFAULT_TABLET_PADDING, so a different
        // horizontalPadding does not move them. The carousels get no padding modifier here.
        when (item) {
            is FeedModel.Collection -> CarouselAccessHorizontal(
                uiEntity = HorizontalCarouselUIEntity.Data(
                    itemsList = item.entities,
                    title = item.title,
                    onAllClick = item.onAllClick
                ),
                onImpression = collectionAllClick(absorber)
            )

            is FeedModel.CollectionRecommended -> CarouselAccessHorizontal(
                uiEntity = HorizontalCarouselUIEntity.Data(
                    itemsList = item.entities,
                    title = item.title,
                    onAllClick = item.onAllClick
                ),
                onImpression = recommendedAllClick(absorber)
            )

            is FeedModel.CollectionBackground -> CollectionBackgroundWidget(
                itemsList = item.entities,
                title = item.name,
                skins = item.skins,
                onImpressionList = backgroundAllClick(absorber),
                onAllClick = item.onAllClick
            )

            is FeedModel.CollectionSelected -> CollectionSelectedWidgetTablet(
                modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                widthCarousel = width.dp,
                title = item.title,
                entities = item.entities,
                onImpression = selectedClick(absorber),
            )

            is FeedModel.Compilation -> {
                // Recreated only when the compilation title changes
                val rememberOnAllClick = remember(item.title) {
                    { compilationId: String -> item.onAllClick(compilationId) }
                }
                // The remembered lambda goes in instead of item.onAllClick, so CompilationCarousel
                // gets the same function instance on each recomposition while the title is
                // unchanged. The lambda keeps the item captured on its first composition for that
                // title.
                CompilationCarousel(
                    title = item.title,
                    items = item.itemList,
                    onAllClick = rememberOnAllClick,
                    onImpression = compilationClick(absorber),
                )
            }

            is FeedModel.OriginalCollectionBackground -> OriginalCollectionBackgroundWidget(
                title = item.title,
                entities = item.entities,
                onImpression = originalBackgroundClick(absorber),
                onAllClick = item.onAllClick,
            )

            is FeedModel.OriginalSelectedCollection -> OriginalCollectionSelectedWidget(
                entities = item.entities,
                title = item.title,
                onImpression = originalSelectedClick(absorber),
                onAllClick = item.onAllClick,
            )

            is FeedModel.OriginalCollectionBackgroundShort -> OriginalShortCollectionBackgroundWidget(
                entities = item.entities,
                onImpression = originalShortClick(absorber),
            )

            is FeedModel.TopGenres -> TopGenresWidget(
                title = item.title,
                description = item.description,
                genres = item.items,
                onImpressionList = genresClick(absorber),
                onAllClick = item.onAllClick,
            )

            is FeedModel.ImportantBook -> ImportantBookWidgetTablet(
                modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                title = item.title,
                description = item.description,
                content = item.content,
                onImpression = importantBookClick(absorber),
            )

            is FeedModel.Articles -> ArticlesHorizontalCarousel(
                title = item.name,
                description = item.description,
                articles = item.entities,
                onImpressionList = articlesClick(absorber),
                onAllClick = item.onAllClick,
            )

            is FeedModel.Divination -> {
                // Copied into a local val so the when below can smart-cast it to each
                // ChoiceDivination subtype.
                val divinationResource = item.divination
                // Both divination widgets share this modifier, so they get the same horizontal
                // inset.
                val modifier = Modifier.padding(horizontal = horizontalPadding.dp)
                // Only the common and holiday variants draw a widget. Any other ChoiceDivination
                // renders nothing.
                when (divinationResource) {
                    is ChoiceDivination.CommonDivination -> IconButtonWidgetTablet(
                        modifier = modifier,
                        sizeIcon = Modifier.size(62.dp, 52.dp),
                        title = divinationResource.title,
                        description = divinationResource.description,
                        icon = painterResource(id = LibraryTheme.images.divinationIcon),
                        colorBackgroundButton = LibraryTheme.colors.backgroundSPPurpleElectric,
                        colorIconBackground = LibraryTheme.colors.textSPMintGreen,
                        colorIconResource = LibraryTheme.colors.textSPMintGreen,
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
        buttonLabel = item.buttonText,
        skins = item.skins,
        onClick = item.onClick,)

            is FeedModel.SchoolBanner -> SchoolBanner(
                modifier = Modifier.padding(horizontal = DEFAULT_TABLET_PADDING.dp),
                id = item.id,
                title = item.title,
                description = item.description,
                trialText = item.trialText,
                onImpression = schoolBannerClick(absorber),
                themes = item.themes,
                onClick = item.onClick,
            )
            is FeedModel.OriginalLogoCollection -> OriginalCollectionLogoWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .tabletPadding(DEFAULT_TABLET_PADDING.dp.toTablet(0.dp)),
                title = item.title,
                entities = item.entities,
                onImpression = logoCollectionClick(absorber),
            )

            is FeedModel.ImportantArticle -> ImportantArticleWidgetTablet(
                modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                article = item.entity,
                onImpression = importantArticleClick(absorber),
            )

            else -> Unit
        }
    }
}
