/*
 * Calls onNeedChangeStyle on each orientation change for as long as the calling coroutine runs,
 * because collecting a snapshotFlow never completes on its own.
 */
package ru.telvolin.books.epub.ui.screens.readers.base

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop

internal suspend fun collectOrientation(
    orientationState: State<Int>,
    onNeedChangeStyle: () -> Unit,
) {
    // drop(1) ignores the orientation already present when collection starts.
    snapshotFlow(block = OrientationGetter(orientationState = orientationState))
        .drop(count = 1).collect(
            collector = OrientationCollector(onNeedChangeStyle = onNeedChangeStyle)
        )
}
