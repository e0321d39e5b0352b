/*
 * Builds the signed-in favorites screen as one scrolling column of widgets. Each widget gets a
 * prepared UI data object and the click callbacks that object carries. Only the school tap and
 * closing the content sheet go through LoggedInScreenApi. Images load on demand through lambdas:
 * bookCoverPainter for URLs and localImagePainter for local paths. The content bottom sheet is
 * composed next to the list and driven by contentDialogState. A private helper stacks three
 * counter rows, and DoneBooksWidget wraps AngleWidget with a fixed title and empty-state drawable.
 * The file-level Suppress lets this file reach declarations that visibility rules would otherwise
 * hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.favorites.screens.main.windows

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.actions.ReadFavoriteContentDialog
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.localImagePainter
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.favorites.entity.ui.CountWidgetData
import ru.telvolin.books.favorites.entity.ui.HorizontalShelve
import ru.telvolin.books.favorites.entity.ui.StatisticWidgetData
import ru.telvolin.books.favorites.screens.main.LoggedInScreenApi
import ru.telvolin.books.favorites.widgets.AngleWidget
import ru.telvolin.books.favorites.widgets.DoneBooksWithSchoolWidget
import ru.telvolin.books.favorites.widgets.FavoriteContainer
import ru.telvolin.books.favorites.widgets.HorizontalShelveWidget
import ru.telvolin.books.favorites.widgets.OfflineAndOwnWidget
import ru.telvolin.books.favorites.widgets.StatisticWidget
import ru.telvolin.books.ui.compose.entity.ReadAndListenUiEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.ReadAndListenWidget

/**
 * Отображает основной экран содержимого авторизованного пользователя
 *
 * @param readAndListenWidgetData данные о прочитанной и прослушанной книге
 * @param wishWidgetData данные виджета "Хочу прочитать"
 * @param purchasedWidgetData данные виджета "Куплено"
 * @param ownWidgetData данные виджета "Загружено"
 * @param offlineWidgetData данные виджета "Доступно офлайн"
 * @param favoriteQuotesCount данные о курируемых цитатах
 * @param contentDialogState текущее состояние диалога
 * @param loggedInScreenApi над интерфейс управления разными элементами
 */
@Composable
internal fun LoggedInScreen(
    readAndListenWidgetData: ReadAndListenUiEntity,
    wishWidgetData: HorizontalShelve,
    purchasedWidgetData: HorizontalShelve,
    ownWidgetData: AngleWidgetData,
    offlineWidgetData: AngleWidgetData,
    favoriteQuotesCount: CountWidgetData,
    favoritePersonsCount: CountWidgetData,
    favoriteCompilationsCount: CountWidgetData,
    doneWidgetData: AngleWidgetData,
    isSchoolEnabled: Boolean,
    statisticWidgetData: StatisticWidgetData,
    contentDialogState: BottomSheetState<ContentBottomSheetData>,
    loggedInScreenApi: LoggedInScreenApi,
    contentActionSheetApi: ContentActionSheetApi
) {
    // Items are composed lazily as they scroll into view. The 24dp top padding adds to the 24dp
    // Spacer at the start of every item, so the first widget sits 48dp below the top edge.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            top = 24.dp,
            bottom = 40.dp
        ),
    ) {
        // The "see all" handler is read from readAndListenWidgetData itself, so the data object
        // decides what the tap does.
        item {
            Spacer(modifier = Modifier.height(24.dp))
            ReadAndListenWidget(
                modifier = Modifier.padding(horizontal = 20.dp),
                uiData = readAndListenWidgetData,
                loadImage = { url -> bookCoverPainter(url = url) },
                onClickAll = readAndListenWidgetData.onClickAll,
            )
        }
        // The title string is resolved inside the item, so it is read only when this item is
        // composed. The local loader handles library icon paths and the URI loader handles cover
        // URLs.
        item {
            Spacer(modifier = Modifier.height(24.dp))
            val title = stringResource(R.string.favorite_wish)
            HorizontalShelveWidget(
                modifier = Modifier.padding(horizontal = 20.dp),
                title = title,
                uiData = wishWidgetData,
                onAllClick = wishWidgetData.onAllClick,
                localImageLoader = { libraryIcon -> localImagePainter(path = libraryIcon) },
                uriImageLoader = { url -> bookCoverPainter(url = url) }
            )
        }
        // StatisticWidget gets no horizontal padding modifier, unlike the items around it, so any
        // side inset has to come from the widget itself.
        item {
            Spacer(modifier = Modifier.height(24.dp))
            StatisticWidget(uiData = statisticWidgetData)
        }
        // This shelf uses the same two image loaders as the wish shelf. Only the title and data
        // differ.
        item {
            Spacer(modifier = Modifier.height(24.dp))
            val purchaseTitle = stringResource(R.string.favorite_purchased_title)
            HorizontalShelveWidget(
                modifier = Modifier.padding(horizontal = 20.dp),
                title = purchaseTitle,
                uiData = purchasedWidgetData,
                onAllClick = purchasedWidgetData.onAllClick,
                localImageLoader = { libraryIcon ->  localImagePainter(path = libraryIcon) },
                uriImageLoader = { url -> bookCoverPainter(url = url) }
            )
        }
        // A single item holds both the offline and own tiles. Each tile's click callback comes
        // from its own AngleWidgetData, not from the screen API.
        item {
            Spacer(modifier = Modifier.height(24.dp))
            OfflineAndOwnWidget(
                modifier = Modifier.padding(horizontal = 20.dp),
                offlineUiData = offlineWidgetData,
                ownUiData = ownWidgetData,
                localImageLoader = { libraryIcon ->  localImagePainter(path = libraryIcon) },
                uriImageLoader = { url -> bookCoverPainter(url = url) },
                onOwnBooksClicked = ownWidgetData.onClick,
                onOfflineBooksClicked = offlineWidgetData.onClick
            )
        }
        // Two click sources are mixed here: the school tap goes to loggedInScreenApi, while the
        // finished-books tap comes from doneWidgetData. isSchoolEnabled is passed through
        // unchanged.
        item {
            Spacer(modifier = Modifier.height(24.dp))
            DoneBooksWithSchoolWidget(
                modifier = Modifier.padding(horizontal = 20.dp),
                isSchoolEnabled = isSchoolEnabled,
                uiData = doneWidgetData,
                imageLoader = { url -> bookCoverPainter(url = url) },
                onSchoolClick = loggedInScreenApi::onSchoolClick,
                onEndedBooksClick = doneWidgetData.onClick,
            )
        }
        // This is the last list item. After it comes only the 40dp bottom content padding.
        item {
            Spacer(modifier = Modifier.height(24.dp))
            WishAuthorsAndCollectionsWidget(
                favoriteQuotesCount = favoriteQuotesCount,
                favoritePersonsCount = favoritePersonsCount,
                favoriteCompilationsCount = favoriteCompilationsCount
            )

        }
    }

    // The dialog sits outside the LazyColumn, so it does not scroll with the list. Whether it
    // shows and what it shows come from contentDialogState, and dismissing it is handed to
    // loggedInScreenApi.
    ReadFavoriteContentDialog(
        state = contentDialogState,
        api = contentActionSheetApi,
        onDismiss = loggedInScreenApi::closeContentDialog
    )
}

/**
 * The rows are laid out as quotes, compilations, then persons. That order differs from the
 * parameter order of quotes, persons, compilations. Each row applies fillMaxWidth before the 20dp
 * horizontal padding, so its content is the full width minus 40dp.
 */
@Composable
private fun WishAuthorsAndCollectionsWidget(
    favoriteQuotesCount: CountWidgetData,
    favoritePersonsCount: CountWidgetData,
    favoriteCompilationsCount: CountWidgetData,
) {
    Column {
        val quoteImage = painterResource(R.drawable.favorite_ic_quote_notes)
        val quoteText = stringResource(R.string.favorite_quote)

        FavoriteContainer(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            painter = quoteImage,
            title = quoteText,
            count = favoriteQuotesCount.count,
            isPlaceHolder = favoriteQuotesCount.isPlaceholder,
            onClick = favoriteQuotesCount.onClick
        )

        // This gap and the one below separate the three rows. There is no trailing spacer after
        // the last row.
        Spacer(modifier = Modifier.height(24.dp))

        val compilationImage = painterResource(R.drawable.favorite_ic_compilation)
        val compilationText = stringResource(R.string.favorite_compilations)

        FavoriteContainer(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            painter = compilationImage,
            title = compilationText,
            count = favoriteCompilationsCount.count,
            isPlaceHolder = favoriteCompilationsCount.isPlaceholder,
            onClick = favoriteCompilationsCount.onClick
        )

        Spacer(modifier = Modifier.height(24.dp))

        // All three rows follow the same pattern: a drawable and a string resource, then count,
        // placeholder flag and click handler taken from the matching CountWidgetData.
        val personImage = painterResource(R.drawable.favorite_ic_user_outline_inverted)
        val personText = stringResource(R.string.favorite_persons)

        FavoriteContainer(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            painter = personImage,
            title = personText,
            count = favoritePersonsCount.count,
            isPlaceHolder = favoritePersonsCount.isPlaceholder,
            onClick = favoritePersonsCount.onClick
        )
    }
}

/**
 * Wraps AngleWidget with the finished-books title and a fixed drawable for the no-content case.
 * onSizeChanged defaults to a no-op, so callers that do not need the measured size can leave it
 * out.
 */
@Composable
internal fun DoneBooksWidget(
    modifier: Modifier,
    inModifier: Modifier,
    onSizeChanged: (IntSize) -> Unit = {},
    uiData: AngleWidgetData,
    imageLoader: @Composable (url: String) -> LoadingPainter,
    onClick: () -> Unit
) {
    // Both modifier and inModifier are passed through untouched. How each one is applied is up to
    // AngleWidget.
    AngleWidget(
        modifier = modifier,
        inModifier = inModifier,
        onSizeChanged = onSizeChanged,
        uiData = uiData,
        title = stringResource(id = R.string.favorite_done),
        imageLoader = imageLoader,
        noContentImage = R.drawable.favorite_ic_done,
        onClick = onClick
    )
}
