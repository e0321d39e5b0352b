/*
 * Draws the reader's bottom panel, top to bottom: a progress status line, a page slider, the
 * current chapter name, a thin divider and a row of actions. The slider works on a local float
 * position, chosenPage, so the thumb can sit between pages while dragging. Each drag step reports
 * the rounded page through onPageChanged, and release reports the final rounded page through
 * onPageChangedFinished. Whenever the caller passes a new currentPage, the local position is reset
 * to it. Each action draws its own content, in list order.
 */
package ru.telvolin.books.epub.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.removeTapGestures
import ru.telvolin.books.ui.compose.widget.ProgressSlider

@Composable
fun BottomMenu(
    modifier: Modifier = Modifier,
    status: ProgressStatusWidgetType,
    currentPage: Int,
    maxPage: Int,
    chapterName: String,
    onPageChanged: (Int) -> Unit,
    onPageChangedFinished: (Int) -> Unit,
    actions: List<BottomMenuAction>,
) {

    // Recomputed only when maxPage changes. Pages start at 1, so a maxPage of 0 or less gives 0..0
    // instead of an inverted 1..0.
    val rangeSlider = remember(maxPage) {
        if (maxPage > 0) 1f .. maxPage.toFloat() else {
            0f .. 0f
        }
    }

    // Not keyed on currentPage, so the effect below keeps it in step with the caller.
    var chosenPage by remember {
        mutableStateOf(currentPage.toFloat())
    }

    // Overwrites any dragged position whenever the caller's page changes.
    LaunchedEffect(currentPage) {
        chosenPage = currentPage.toFloat()
    }

    Column(
        modifier = modifier.removeTapGestures()
    ) {
        ProgressStatusWidget(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            status = status,
            mainTextColor = LibraryTheme.colors.textTertiary,
        )
        ProgressSlider(
            modifier = Modifier.padding(horizontal = 21.dp - SliderHorizontalSpacing),
            progress = chosenPage,
            setProgress = { value ->
                onPageChanged(value.roundToInt())
                chosenPage = value
            },
            onProgressChangeFinished = {
                onPageChangedFinished(chosenPage.roundToInt())
                chosenPage = chosenPage.roundToInt().toFloat()
            },
            circleRadius = SliderHorizontalSpacing,
            valueRange = rangeSlider
        )
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 20.dp, top = 17.dp, end = 20.dp, bottom = 12.dp),
            text = chapterName,
            style = LibraryTheme.typography.c1RegularComp,
            color = LibraryTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(0.5.dp).fillMaxWidth().background(LibraryTheme.colors.backgroundStroke))
        Row(
            Modifier.background(LibraryTheme.colors.backgroundPrimaryElevated)
                .fillMaxWidth()
                .padding(bottom = 13.dp)
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround,
        ) {
            for (menuAction in actions) {
                menuAction.content.Draw()
            }
        }
    }
}

/**
 * Used both to shrink the slider padding and as the thumb radius.
 */
private val SliderHorizontalSpacing = 6.dp
