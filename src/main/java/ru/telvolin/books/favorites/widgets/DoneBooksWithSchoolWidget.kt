/*
 * Shows the finished-books card and, when needed, a school card side by side in one full-width
 * row, weighted 0.6 to 0.4. The card's aspect ratio depends on tablet layout and on whether school
 * is enabled. The height the card reports through onSizeChanged is stored as dp in local state and
 * then sets the school card's height, so both cards end level.
 */
package ru.telvolin.books.favorites.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.favorites.screens.main.windows.DoneBooksWidget
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.ext.isTablet

@Composable
internal fun DoneBooksWithSchoolWidget(
    modifier: Modifier = Modifier,
    uiData: AngleWidgetData,
    isTabletUi: Boolean = isTablet(),
    imageLoader: @Composable (imageId: String) -> LoadingPainter,
    onEndedBooksClick: () -> Unit,
    isSchoolEnabled: Boolean,
    onSchoolClick: () -> Unit,
) {
    // With school, a phone uses 12/11; without it, 20/11, a wider shape for a card that then fills
    // the row alone.
    val ratioWithSchool = remember { if (isTabletUi) 29f / 22f else 12f / 11f }
    val ratioWithoutSchool = remember { if (isTabletUi) 65f / 22f else 20f / 11f }
    // Only isSchoolEnabled is a key, so the tablet choice made in the two unkeyed remembers holds
    // for this composition's lifetime.
    val ratio = remember(isSchoolEnabled) { if (isSchoolEnabled) ratioWithSchool else ratioWithoutSchool }

    // Starts at zero, so the school card has no height until the first size report arrives.
    var doneWidgetHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        DoneBooksWidget(
            modifier = Modifier.weight(0.6f),
            inModifier = Modifier.aspectRatio(ratio),
            onSizeChanged = {
                with(density) {
                    // Converts the reported pixel height to dp with the current screen density.
                    doneWidgetHeight = it.height.toDp()
                }
            },
            uiData = uiData,
            imageLoader = imageLoader,
            onClick = onEndedBooksClick,
        )
        // A placeholder keeps the school slot even when school is disabled.
        if (uiData.isPlaceholder || isSchoolEnabled) {
            Spacer(modifier = Modifier.width(12.dp))
            SchoolContainer(
                modifier = Modifier.weight(0.4f),
                isPlaceholder = uiData.isPlaceholder,
                inModifier = Modifier.height(doneWidgetHeight),
                onSchoolClick = onSchoolClick,
            )
        }
    }
}
