/*
 * Adapts an IconsListItemUi to the shared IconBlockResult widget: its icon list goes into
 * IconBlockResultData with the list size as total count, a shape is picked from the block type,
 * and all of it is forwarded with the item's onAllClick.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.content.ui.entity.IconsListItemUi
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.IconBlockResultData

@Composable
fun IconsListItemUi.IconBlockResult(
    modifier: Modifier = Modifier,
    blockType: IconBlockType,
    reverseDescription: Boolean = false,
    horizontalPadding: Dp = 20.dp,
    imagePainter: (@Composable (String) -> LoadingPainter)? = null
) {
    val totalItems = iconsList.size
    val data = IconBlockResultData(
        iconBlockType = blockType,
        itemList = iconsList,
        totalCount = totalItems
    )
    val shape = blockType.initShape()
    // Arguments are positional, so their order must match the widget's parameters; the flag after
    // the literal 3 and false is true only above three icons, e.g. four gives true, three gives
    // false.
    ru.telvolin.books.ui.compose.widget.IconBlockResult(
        modifier,
        imagePainter,
        shape,
        reverseDescription,
        3,
        false,
        totalItems > 3,
        onAllClick,
        data,
        horizontalPadding
    )
}

@Composable
fun IconBlockType.initShape(): Shape {
    return when (this) {
        // Author, publisher and narrator blocks get a circle; every other block type falls to
        // RectangleShape.
        IconBlockType.AUTHOR,
        IconBlockType.PUBLISHER,
        IconBlockType.NARRATOR -> {
            CircleShape
        }

        else -> RectangleShape
    }
}
