/*
 * Renders one block of icon rows: a HeaderResult whose number is the block's totalCount, then one
 * TitleArrowWidget per item in itemList. The first overload passes everything to the deprecated
 * one with a no-op onClick, so item taps reach only each item's own onClick. maxItemsToShow limits
 * the rows but never the header count. IconBlockResultData is the data class that carries a
 * block's type, items and total.
 */
package ru.telvolin.books.ui.compose.widget

import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.IconItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.toHeaderText
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.arrow.TitleArrowWidget

/**
 * Supplies the block type for the header text, the items to draw, and the total shown in the
 * header.
 */
sealed interface IconBlockResult {
    val totalCount: Int
    val iconBlockType: IconBlockType
    val itemList: List<IconItem>
}

@Composable
public fun IconBlockResult(
    modifier: Modifier = Modifier,
    imagePainter: (@Composable (url: String) -> LoadingPainter)? = null,
    shape: Shape = RectangleShape,
    reverseDescription: Boolean = false,
    maxItemsToShow: Int? = null,
    isCountVisible: Boolean = true,
    isMoreVisible: Boolean = true,
    onAllClick: () -> Unit = {},
    iconBlockData: IconBlockResult,
    horizontalPadding: Dp = 20.dp,
) {
    IconBlockResult(
        modifier = modifier,
        imagePainter = imagePainter,
        shape = shape,
        onClick = { _, _ -> },
        onAllClick = onAllClick,
        reverseDescription = reverseDescription,
        maxItemsToShow = maxItemsToShow,
        isCountVisible = isCountVisible,
        isMoreVisible = isMoreVisible,
        iconBlockData = iconBlockData,
        horizontalPadding = horizontalPadding
    )
}

/**
 * Each row tap first calls onClick with the item's id and title, then the item's own onClick.
 */
@Deprecated("Use ui event callbacks")
@Composable
public fun IconBlockResult(
    modifier: Modifier = Modifier,
    imagePainter: (@Composable (url: String) -> LoadingPainter)? = null,
    shape: Shape = RectangleShape,
    onClick: (itemId: Int, title: String) -> Unit = { _, _ -> },
    onAllClick: () -> Unit = {},
    reverseDescription: Boolean = false,
    maxItemsToShow: Int? = null,
    isCountVisible: Boolean = true,
    isMoreVisible: Boolean = true,
    iconBlockData: IconBlockResult,
    horizontalPadding: Dp = 20.dp,
) {
    // With 10 items and maxItemsToShow 3, only the first 3 rows are drawn while the header still
    // shows totalCount. A null limit draws every item.
    val items = maxItemsToShow?.let {
        iconBlockData.itemList.take(it)
    } ?: iconBlockData.itemList

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderResult(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            title = iconBlockData.iconBlockType.toHeaderText(),
            isMoreVisible = isMoreVisible,
            isCountVisible = isCountVisible,
            count = iconBlockData.totalCount,
            onAllClick = onAllClick,
        )
        Spacer(modifier = Modifier.height(8.dp))

        items.forEach { item ->
            // The click handler is recreated only when the item changes
            val onClickItem = remember(item) {
                {
                    onClick(item.id, item.title)
                    item.onClick()
                }
            }
            // When imagePainter is null, painter stays null, so the widget gets no painter and
            // isPainterInProgress is false.
            val painter = imagePainter?.invoke(item.imageUrl)
            TitleArrowWidget(
                title = item.title,
                description = item.description.asString(),
                painter = painter?.painter,
                padding = horizontalPadding,
                onClick = onClickItem,
                imageShape = shape,
                isPainterInProgress = painter?.isNeedPlaceholder() ?: false,
                reverseDescription = reverseDescription,
                isNeedPainter = iconBlockData.iconBlockType != IconBlockType.GENRE
            )
        }
    }
}

/**
 * Icons of one block (authors, series, genres...) with the total count on the server.
 */
data class IconBlockResultData(
    override val iconBlockType: IconBlockType,
    override val itemList: List<IconItem>,
    override val totalCount: Int,
    val onAllClick: (String) -> Unit = {},
) : IconBlockResult
