/*
 * Composable tablet screen body for the offline favorites list that renders nothing until the
 * login state leaves INITIAL. After that it shows an optional sort header, then either the loaded
 * books in a vertical catalog or one of two empty-state widgets. Sort clicks and the empty-screen
 * button are forwarded to offlineApi.
 */
package ru.telvolin.books.favorites.screens.list.offline.tablet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.entity.LoginState
import ru.telvolin.books.favorites.entity.SortTitleUiModel
import ru.telvolin.books.favorites.screens.list.offline.OfflineApi
import ru.telvolin.books.favorites.widgets.tablet.EmptyScreenWidgetTablet
import ru.telvolin.books.favorites.widgets.tablet.EmptySortScreenWidgetTablet
import ru.telvolin.books.ui.compose.carousel.vertical.CatalogVertical
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.widget.SortWidget

@Composable
internal fun OfflineStateWidgetTablet(
    loginState: LoginState,
    isSortVisible: Boolean,
    isOnline: Boolean,
    sortTitle: SortTitleUiModel,
    loadedBooksUiEntity: List<VerticalCatalogUIEntity>,
    contentType: ContentType?,
    offlineApi: OfflineApi
) {
    val localContext = LocalContext.current
    // remember keeps one absorber across recompositions, so the catalog modifier and every cover
    // painter share the same instance.
    val requestBuilders = remember {
        GlideRequestsAbsorberImpl(localContext, 44, AbsorberOrientation.VERTICAL)
    }
    if (loginState != LoginState.INITIAL) {
        if (isSortVisible) {
            // The title is resolved through the current context on each recomposition.
            SortWidget(title = sortTitle.convertToString(localContext), onClick = offlineApi::onSortClick)
        }
        if (loadedBooksUiEntity.isNotEmpty()) {
            // While any placeholder is present, covers are not loaded yet
            val onlyLoading = loadedBooksUiEntity.any { it.isPlaceHolder }
            if (onlyLoading) {
                CatalogVertical(list = loadedBooksUiEntity, loadPainter = { fakeLoadingPainter })
            } else {
                // The same absorber is passed both as the modifier and as each painter's tracker,
                // so requests made for covers are tied to this catalog.
                CatalogVertical(
                    modifier = Modifier.absorbGlideRequests(requestBuilders),
                    list = loadedBooksUiEntity,
                    loadPainter = { entity -> bookCoverPainter(entity, tracker = requestBuilders) }
                )
            }
        } else {
            // A null contentType selects the generic empty screen, while any non-null value
            // selects the sort-empty message.
            if (contentType == null) {
                // The find-books button appears only while online.
                EmptyScreenWidgetTablet(
                    image = painterResource(R.drawable.favorite_ic_offline_screen),
                    text = stringResource(R.string.favorite_offline_no_content_title),
                    btnText = stringResource(R.string.favorite_find_books),
                    isShowButton = isOnline,
                    onClick = offlineApi::goToFeed
                )
            } else {
                // This variant takes no click handler and shows no button.
                EmptySortScreenWidgetTablet(
                    image = painterResource(R.drawable.favorite_ic_offline_screen),
                    text = stringResource(R.string.favorite_sort_empty_content)
                )
            }
        }
    }
}
