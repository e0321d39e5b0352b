/*
 * Draws the reader's bottom panel. When progress data is loaded, it shows a status line and a page
 * slider above a thin divider, followed by a row of action items. The slider holds a local float
 * page that follows the external current page. It reports rounded pages while being dragged and
 * the final rounded page when the drag finishes.
 */
package ru.telvolin.books.reader.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.telvolin.books.reader.service.ppc.producers.ProgressDataState
import ru.telvolin.books.reader.ui.widgets.settings.ProgressStatusWidget
import ru.telvolin.books.reader.utils.toProgressStatusWidgetType
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.removeTapGestures
import ru.telvolin.books.ui.compose.widget.ProgressSlider

@Composable
fun BottomMenu(
    modifier: Modifier = Modifier,
    progressData: ProgressDataState,
    actions: List<BottomMenuAction>,
    onPageChanged: (Int) -> Unit,
    onPageChangeFinished: (Int) -> Unit
) {
    Column(
        modifier = modifier
            .removeTapGestures(),
        verticalArrangement = Arrangement.Top,
    ) {

        // While progress is not in the Data state, only the divider and the action row are drawn.
        if (progressData is ProgressDataState.Data) {
            val progress = progressData.progress

            // Local float state lets the slider move smoothly between whole pages during a drag
            // without waiting for the caller to update the current page.
            var state by remember { mutableStateOf(progress.currentPage.toFloat()) }

            // Re-syncs the slider whenever the external current page changes, for example after a
            // page turn, replacing the dragged value.
            LaunchedEffect(progress.currentPage) {
                state = progress.currentPage.toFloat()
            }

            // Pages are 1-based, so a 300-page book gives the range 1f..300f.
            val pageCountRange = remember(progress.pageCount) {
                1f..progress.pageCount.toFloat()
            }

            // Recomputed only when progressData changes by equality, not on every recomposition.
            val progressType = remember(progressData) {
                progress.currentProgressType.toProgressStatusWidgetType(progress)
            }

            ProgressStatusWidget(
                status = progressType,
                mainTextColor = LibraryTheme.colors.textTertiary,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            )

            ProgressSlider(
                modifier = Modifier
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 18.dp),
                progress = state,
                setProgress = {
                    onPageChanged(it.roundToInt())
                    state = it
                },
                onProgressChangeFinished = {
                    onPageChangeFinished(state.roundToInt())
                },
                valueRange = pageCountRange,
                circleRadius = 6.dp,
                isReversed = progress.isReversed,
            )
        }

        Spacer(
            Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .background(LibraryTheme.colors.backgroundStroke)
        )

        Row(
            modifier = Modifier
                .background(LibraryTheme.colors.backgroundPrimaryElevated)
                .fillMaxWidth()
                .padding(bottom = 13.dp)
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each action draws its own content in list order, spaced evenly by SpaceAround.
            actions.forEach { it.content.Draw() }
        }
    }
}
