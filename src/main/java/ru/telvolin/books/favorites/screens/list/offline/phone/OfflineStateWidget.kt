/*
 * Draws a book list screen as a Compose function: unless the login state is INITIAL, it shows an
 * optional sort button and then either a vertical catalog of the given books or one of two
 * empty-state screens. Which branch runs depends only on the parameters, and button clicks are
 * forwarded to OfflineApi.
 */
package ru.telvolin.books.favorites.screens.list.offline.phone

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
import ru.telvolin.books.favorites2.R.drawable as drawableR
import ru.telvolin.books.favorites2.R.string as stringR
import ru.telvolin.books.favorites.entity.LoginState
import ru.telvolin.books.favorites.entity.SortTitleUiModel
import ru.telvolin.books.favorites.screens.list.offline.OfflineApi
import ru.telvolin.books.ui.compose.carousel.vertical.CatalogVertical
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.EmptyScreenWidget
import ru.telvolin.books.ui.compose.widget.EmptySortScreenWidget
import ru.telvolin.books.ui.compose.widget.SortWidget

@Composable
internal fun OfflineStateWidget(
    loginState: LoginState,
    isSortVisible: Boolean,
    isOnline: Boolean,
    sortTitle: SortTitleUiModel,
    loadedBooksUiEntity: List<VerticalCatalogUIEntity>,
    contentType: ContentType?,
    offlineApi: OfflineApi,
) {
    val context = LocalContext.current
    val coverWidth = byDevice(14, 38)
    // Created with remember and no keys, so one absorber survives recompositions; a later change
    // in context or coverWidth does not replace it.
    val glideRequestsAbsorber = remember {
        GlideRequestsAbsorberImpl(context, coverWidth, AbsorberOrientation.VERTICAL)
    }

    // While the login state is INITIAL the function emits nothing at all.
    if (loginState != LoginState.INITIAL) {
        // Кнопка сортировки
        if (isSortVisible) {
            SortWidget(
                title = sortTitle.convertToString(context),
                onClick = offlineApi::onSortClick,
            )
        }

        if (loadedBooksUiEntity.isNotEmpty()) {
            // A single placeholder item is enough to switch the whole list to the loading painter,
            // and the absorber is not attached in that case.
            if (loadedBooksUiEntity.any { it.isPlaceHolder }) {
                CatalogVertical(
                    list = loadedBooksUiEntity,
                    loadPainter = { fakeLoadingPainter }
                )
            } else {
                // The same absorber instance is attached as a modifier and passed as the tracker
                // to every cover painter.
                CatalogVertical(
                    modifier = Modifier.absorbGlideRequests(glideRequestsAbsorber),
                    list = loadedBooksUiEntity,
                    loadPainter = { bookCoverPainter(it, tracker = glideRequestsAbsorber) }
                )
            }
        } else {
            // A null content type leads to the general empty screen, whose button is shown only
            // when isOnline is true; a non-null type leads to the sort-specific empty screen,
            // which has no button.
            if (contentType == null) {
                EmptyScreenWidget(
                    image = painterResource(id = drawableR.favorite_ic_offline_screen),
                    text = stringResource(id = stringR.favorite_offline_no_content_title),
                    btnText = stringResource(id = stringR.favorite_find_books),
                    isShowButton = isOnline,
                    onClick = offlineApi::goToFeed,
                )
            } else {
                // Пустой экран после применения сортировки
                EmptySortScreenWidget(
                    image = painterResource(id = drawableR.favorite_ic_offline_screen),
                    text = stringResource(id = stringR.favorite_sort_empty_content)
                )
            }
        }
    }
}
