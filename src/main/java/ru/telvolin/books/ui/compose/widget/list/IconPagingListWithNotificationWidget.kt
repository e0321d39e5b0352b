/*
 * Passes its modifier, state, optional imagePainter and back callback unchanged to
 * IconPagingListWidget and adds nothing of its own.
 */
package ru.telvolin.books.ui.compose.widget.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.books.ui.compose.entity.IconSearchListData
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
fun IconPagingListWithNotificationWidget(
    modifier: Modifier = Modifier,
    state: IconSearchListData,
    imagePainter: (@Composable (String) -> LoadingPainter)? = null,
    onBackClick: () -> Unit
) {
    // A null imagePainter is forwarded as null, so IconPagingListWidget decides how images load.
    IconPagingListWidget(
        modifier = modifier,
        state = state,
        imagePainter = imagePainter,
        onBackClick = onBackClick
    )
}
