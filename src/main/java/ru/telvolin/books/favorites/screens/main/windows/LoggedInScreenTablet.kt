/*
 * Builds the tablet layout of the logged-in favorites screen as one vertically scrolling lazy list
 * of widgets, followed by a content bottom-sheet dialog. The caller supplies every widget's data
 * as ready UI models, and most click handlers are read straight from those models. Only the school
 * click and dialog dismissal call back through loggedInScreenApi. Cover images go through
 * bookCoverPainter for URI sources and localImagePainter for local ones. A private helper stacks
 * the three favorite counters as the final list item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.favorites.screens.main.windows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import ru.telvolin.books.favorites.widgets.DoneBooksWithSchoolWidget
import ru.telvolin.books.favorites.widgets.FavoriteContainer
import ru.telvolin.books.favorites.widgets.HorizontalShelveWidget
import ru.telvolin.books.favorites.widgets.StatisticWidget
import ru.telvolin.books.favorites.widgets.tablet.OfflineAndOwnWidgetTablet
import ru.telvolin.books.ui.compose.entity.ReadAndListenUiEntity
import ru.telvolin.books.ui.compose.widget.ReadAndListenWidget

/**
 * Stateless apart from what the passed models and contentDialogState carry, so a change on screen
 * needs new models or new state from the caller.
 */
@Composable
internal fun LoggedInScreenTablet(
    modifier: Modifier = Modifier,
    readAndListenWidgetData: ReadAndListenUiEntity,
    wishWidgetData: HorizontalShelve,
    purchasedWidgetData: HorizontalShelve,
    statisticWidgetData: StatisticWidgetData,
    ownWidgetData: AngleWidgetData,
    offlineWidgetData: AngleWidgetData,
    doneWidgetData: AngleWidgetData,
    isSchoolEnabled: Boolean,
    favoriteQuotesCount: CountWidgetData,
    favoritePersonsCount: CountWidgetData,
    favoriteCompilationsCount: CountWidgetData,
    contentDialogState: BottomSheetState<ContentBottomSheetData>,
    loggedInScreenApi: LoggedInScreenApi,
    contentActionSheetApi: ContentActionSheetApi
) {
    // Horizontal padding is zero, so each widget handles its own side spacing. The 24dp top and
    // 40dp bottom padding sit outside the first and last items.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 24.dp,
            end = 0.dp,
            bottom = 40.dp
        )
    ) {
        // Only this first item has no leading Spacer, because the list's 24dp top padding already
        // spaces it. Every later item puts its 24dp Spacer inside the same item, so the gap
        // scrolls and recycles together with its widget.
        item {
            ReadAndListenWidget(
                uiData = readAndListenWidgetData,
                loadImage = { bookCoverPainter(it) },
                onClickAll = readAndListenWidgetData.onClickAll
            )
        }
        item {
            Spacer(modifier = Modifier.height(24.dp))
            // The "all" action comes from the shelf model itself, so the wish and purchased
            // shelves can each react differently while sharing one widget.
            HorizontalShelveWidget(
                title = stringResource(R.string.favorite_wish),
                uiData = wishWidgetData,
                onAllClick = wishWidgetData.onAllClick,
                localImageLoader = { localImagePainter(it) },
                uriImageLoader = { bookCoverPainter(it) }
            )
        }
        item {
            Spacer(modifier = Modifier.height(24.dp))
            // Gets only the data model and no callbacks or image loaders, unlike the other widgets
            // here.
            StatisticWidget(
                uiData = statisticWidgetData
            )
        }
        item {
            Spacer(modifier = Modifier.height(24.dp))
            HorizontalShelveWidget(
                title = stringResource(R.string.favorite_purchased_title),
                uiData = purchasedWidgetData,
                onAllClick = purchasedWidgetData.onAllClick,
                localImageLoader = { localImagePainter(it) },
                uriImageLoader = { bookCoverPainter(it) }
            )
        }
        item {
            Spacer(modifier = Modifier.height(24.dp))
            // Both angle models go into one tablet widget inside a single list item, and each
            // keeps its own click handler taken from its model.
            OfflineAndOwnWidgetTablet(
                offlineUiData = offlineWidgetData,
                ownUiData = ownWidgetData,
                localImageLoader = { localImagePainter(it) },
                uriImageLoader = { bookCoverPainter(it) },
                onOwnBooksClicked = ownWidgetData.onClick,
                onOfflineBooksClicked = offlineWidgetData.onClick
            )
        }
        item {
            Spacer(modifier = Modifier.height(24.dp))
            // The ended-books click comes from doneWidgetData, while the school click goes to
            // loggedInScreenApi. isSchoolEnabled is passed through for the widget to decide about
            // the school part.
            DoneBooksWithSchoolWidget(
                uiData = doneWidgetData,
                imageLoader = { bookCoverPainter(it) },
                onEndedBooksClick = doneWidgetData.onClick,
                onSchoolClick = { loggedInScreenApi.onSchoolClick() },
                isSchoolEnabled = isSchoolEnabled,
            )
        }
        item {
            Spacer(modifier = Modifier.height(24.dp))
            // Takes only the three count models; their click handlers travel inside them.
            WishAuthorsAndCollectionsWidgetTablet(
                favoriteQuotesCount = favoriteQuotesCount,
                favoritePersonsCount = favoritePersonsCount,
                favoriteCompilationsCount = favoriteCompilationsCount,
            )
        }
    }

    // Composed after the LazyColumn in the same body, not as a list item. Dismissal only calls
    // closeContentDialog, so hiding the sheet depends on that call updating contentDialogState.
    ReadFavoriteContentDialog(
        state = contentDialogState,
        api = contentActionSheetApi,
        onDismiss = { loggedInScreenApi.closeContentDialog() }
    )
}

/**
 * Lays out the favorite counters top to bottom, left-aligned, with 24dp between them.
 */
@Composable
private fun WishAuthorsAndCollectionsWidgetTablet(
    favoriteQuotesCount: CountWidgetData,
    favoritePersonsCount: CountWidgetData,
    favoriteCompilationsCount: CountWidgetData,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Display order is quotes, compilations, persons, which differs from the parameter order.
        // Each container takes its count, placeholder flag and click handler from the matching
        // model.
        FavoriteContainer(
            painter = painterResource(R.drawable.favorite_ic_quote),
            count = favoriteQuotesCount.count,
            title = stringResource(R.string.favorite_quote),
            isPlaceHolder = favoriteQuotesCount.isPlaceholder,
            onClick = favoriteQuotesCount.onClick,
        )
        Spacer(modifier = Modifier.height(24.dp))
        FavoriteContainer(
            painter = painterResource(R.drawable.favorite_ic_compilation),
            count = favoriteCompilationsCount.count,
            title = stringResource(R.string.favorite_compilations),
            isPlaceHolder = favoriteCompilationsCount.isPlaceholder,
            onClick = favoriteCompilationsCount.onClick,
        )
        Spacer(modifier = Modifier.height(24.dp))
        FavoriteContainer(
            painter = painterResource(R.drawable.favorite_ic_user_outline_inverted),
            count = favoritePersonsCount.count,
            title = stringResource(R.string.favorite_persons),
            isPlaceHolder = favoritePersonsCount.isPlaceholder,
            onClick = favoritePersonsCount.onClick,
        )
    }
}
