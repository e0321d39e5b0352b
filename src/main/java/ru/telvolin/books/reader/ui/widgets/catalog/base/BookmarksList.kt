/*
 * Shows the reader's bookmarks according to the load state: a small spinner while loading, an
 * illustration with a title and message when empty, and one swipeable row per bookmark when
 * loaded. Each row keeps its own anchored drag state and reports every new drag target to the
 * list. The list keeps one shared reference to the row treated as open. It closes the previously
 * open row when another one opens, and closes the tracked row when a scroll reaches the list. A
 * row reported with a positive offset, or a shared target of End, also moves the surrounding pager
 * to page 0.
 */
package ru.telvolin.books.reader.ui.widgets.catalog.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.mapToStringByPattern
import ru.telvolin.books.reader.R
import ru.telvolin.books.reader.entity.BookmarkItem
import ru.telvolin.books.reader.entity.BookmarksUiState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.widget.AnchoredDragBox
import ru.telvolin.books.ui.compose.widget.DragAnchors
import ru.telvolin.books.ui.compose.widget.SwipeAction
import ru.telvolin.books.ui.compose.widget.rememberAnchoredDraggableState

/**
 * Width given to each of the two swipe actions in a row. Both actions use this same value.
 */
private val ACTION_WIDTH = 103.dp

/**
 * Picks the layout from the concrete BookmarksUiState. The pagerState belongs to the enclosing
 * pager and is only moved here, always to page 0.
 */
@Composable
fun BookmarksList(state: BookmarksUiState, pagerState: PagerState) {
    when (state) {
        is BookmarksUiState.Loaded -> {
            val scope = rememberCoroutineScope()
            // A placeholder that is not attached to any row, so the shared reference below has a
            // value before any row has been swiped.
            val initialDragState = rememberAnchoredDraggableState()
            // Holds the row state treated as open. Because this is a delegated local, the lambdas
            // below read its latest value each time they run, not the value from the first
            // composition.
            var currentDragState by remember { mutableStateOf(initialDragState) }
            val nestedScrollConnection = remember {
                object : NestedScrollConnection {
                    /**
                     * Runs before the list consumes each scroll delta. It animates the tracked row
                     * back to Center, so an open row closes as soon as the user scrolls. Returning
                     * Offset.Zero consumes nothing, so the list still scrolls by the full amount.
                     */
                    override fun onPreScroll(
                        available: Offset,
                        source: NestedScrollSource,
                    ): Offset {
                        // Skipped while an animation is running, so a gesture with many deltas
                        // does not launch a new animateTo for each one while a previous one is
                        // still in progress.
                        if (!currentDragState.isAnimationRunning) {
                            scope.launch {
                                currentDragState.animateTo(DragAnchors.Center)
                            }
                        }
                        return Offset.Zero
                    }
                }
            }

            LazyColumn(
                modifier = Modifier.fillMaxSize()
                    .nestedScroll(nestedScrollConnection),
                state = rememberLazyListState()
            ) {
                itemsIndexed(
                    state.list
                ) { _, item ->
                    LaunchedEffect(currentDragState.targetValue) {
                        // Restarts whenever the shared target changes, and sends the pager to page
                        // 0 when that target becomes End. The effect is created inside every
                        // composed item, so each visible row runs this check.
                        if (currentDragState.targetValue == DragAnchors.End) {
                            pagerState.animateScrollToPage(0)
                        }
                    }

                    BookmarksItemContent(
                        item = item,
                        onAnchoredDragStateChanged = { newState: AnchoredDraggableState<DragAnchors> ->
                            if (newState.offset != 0f && newState.targetValue != DragAnchors.Center) {
                                // Only real open positions reach this point: a change with a zero
                                // offset or a Center target is ignored. A positive offset
                                // additionally sends the pager to page 0.
                                if (newState.offset > 0f) {
                                    scope.launch {
                                        pagerState.animateScrollToPage(0)
                                    }
                                }

                                // If the tracked row sits at offset 0, the new row simply replaces
                                // it. Otherwise the reference is swapped, and the old row is
                                // animated back to Center if it was heading to an open anchor, so
                                // opening a second row closes the first.
                                if (currentDragState.offset == 0f) {
                                    currentDragState = newState
                                } else {
                                    // Keep the old reference before reassigning, because the
                                    // assignment changes what currentDragState returns.
                                    val oldState = currentDragState
                                    currentDragState = newState

                                    if (oldState.targetValue != DragAnchors.Center) {
                                        scope.launch {
                                            oldState.animateTo(DragAnchors.Center)
                                        }
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }

        is BookmarksUiState.Loading -> {
            // A centered 20dp spinner that fills the whole area while bookmarks load.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = LibraryTheme.colors.iconPrimary,
                    strokeWidth = 1.5.dp,
                )
            }
        }

        is BookmarksUiState.Empty -> {
            // Vertically scrollable so the illustration and texts stay reachable when they are
            // taller than the available height. When they fit, Arrangement.Center centers them.
            Column(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(20.dp))
                Image(
                    painter = painterResource(id = R.drawable.pdf_reader_ic_empty_bookmarks),
                    contentDescription = null
                )

                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.pdf_reader_bookmarks_empty_title),
                    style = LibraryTheme.typography.h3Wide,
                    color = LibraryTheme.colors.textHeadline
                )
                Spacer(Modifier.height(12.dp))
                // The message comes from the state, while the title above is a fixed string
                // resource.
                Text(
                    text = state.text.asString(),
                    style = LibraryTheme.typography.p3RegularComp,
                    color = LibraryTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(20.dp))
            }
        }

        else -> Unit
    }
}

/**
 * Draws one bookmark row with two swipe actions behind it. Show calls goToBookmark(true) and
 * delete calls item.removeBookmark, while tapping the row itself calls goToBookmark(false). Each
 * change of the row's drag target is passed to onAnchoredDragStateChanged.
 */
@Composable
internal fun BookmarksItemContent(
    item: BookmarkItem,
    onAnchoredDragStateChanged: (AnchoredDraggableState<DragAnchors>) -> Unit = { Unit },
) {
    // Remembered per item, so the click lambdas keep their identity across recompositions and are
    // only recreated when the bookmark changes.
    val goToAction: () -> Unit = remember(item) { { item.goToBookmark(false) } }
    val goToActionOnSwipe: () -> Unit = remember(item) { { item.goToBookmark(true) } }
    val colors = LibraryTheme.colors

    // The item is passed as key. This same object is what the list later stores as the open row
    // once a target change is reported.
    val anchoredDragState = rememberAnchoredDraggableState(key = item)

    // Rebuilt only when the item or the theme colors change. Show uses the positive accent and
    // delete uses the negative one.
    val actions = remember(item, colors) {
        listOf(
            SwipeAction.IconWithTitleAction(
                width = ACTION_WIDTH,
                color = colors.accentPositive,
                onClick = goToActionOnSwipe,
                iconRes = R.drawable.pdf_reader_ic_eye,
                stringRes = R.string.pdf_reader_quote_action_show
            ),
            SwipeAction.IconWithTitleAction(
                width = ACTION_WIDTH,
                color = colors.accentNegative,
                onClick = item.removeBookmark,
                iconRes = ru.telvolin.books.ui.R.drawable.ui_ic_trash_fill,
                stringRes = R.string.pdf_reader_quote_action_delete
            )
        )
    }

    AnchoredDragBox(
        state = anchoredDragState,
        actions = actions,
    ) { _, _ ->
        LaunchedEffect(anchoredDragState) {
            // Reports target changes to the list. drop(1) skips the value present when collection
            // starts, so a newly composed row does not report its initial anchor, and
            // distinctUntilChanged filters out repeats. The state object itself is passed so the
            // list can compare offsets and animate it later.
            snapshotFlow { anchoredDragState.targetValue }
                .drop(1)
                .distinctUntilChanged()
                .collect {
                    onAnchoredDragStateChanged(anchoredDragState)
                }
        }

        // A click anywhere in the content opens the bookmark with the swipe flag set to false.
        Column(
            modifier = Modifier.clickable(onClick = goToAction)
                .fillMaxSize()
                .background(LibraryTheme.colors.backgroundPrimaryElevated)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Remembered by timeStamp, so the text is only formatted again when the timestamp
                // value changes.
                val timeStamp = remember(item.timeStamp) {
                    // In this pattern, H counts hours from 0 to 23, so five minutes past midnight
                    // reads as 0:05.
                    item.timeStamp.mapToStringByPattern("d MMMM yyyy, H:mm", false)
                }
                Text(
                    modifier = Modifier.weight(1f),
                    text = timeStamp,
                    style = LibraryTheme.typography.p4RegularComp,
                    color = LibraryTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // The page label appears only for positive page numbers. Without it, the weighted
                // timestamp takes the full width. With it, both texts have weight 1f and split the
                // width equally.
                if (item.page > 0) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.pdf_reader_page, item.page),
                        style = LibraryTheme.typography.p4RegularComp,
                        color = LibraryTheme.colors.textSecondary,
                        textAlign = TextAlign.End
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The bookmark text is limited to one line and uses the default overflow.
                Text(
                    modifier = Modifier.weight(1f),
                    text = item.text.asString(),
                    style = LibraryTheme.typography.p3RegularComp,
                    color = LibraryTheme.colors.textPrimary,
                    maxLines = 1,
                )
            }
        }
    }
}
