/*
 * Shows a settings section with one rounded, tappable card for every ProgressType, and each card
 * previews the progress status built from the current ProgressData. The card that matches
 * progressData.currentProgressType gets an outline and cannot be clicked. Tapping any other card
 * passes its type to setProgressType. The caller must then update progressData, and the
 * recomposition that follows moves the highlight.
 */
package ru.telvolin.books.reader.ui.widgets.settings

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType
import ru.telvolin.books.reader.R
import ru.telvolin.books.reader.service.ppc.controllers.ProgressData
import ru.telvolin.books.reader.utils.toProgressStatusWidgetType
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.settings.SettingContainerWidget
import ru.telvolin.books.ui.compose.utils.clipBackground

@Composable
internal fun ProgressChooserWidget(
    modifier: Modifier = Modifier,
    progressData: ProgressData,
    setProgressType: (newType: ProgressType) -> Unit,
) {
    // Remembered without keys, so the enum values are listed once and the cards appear in
    // declaration order.
    val allProgressTypes = remember { ProgressType.values().toList() }

    SettingContainerWidget(
        modifier = modifier.padding(
            horizontal = 12.dp,
            vertical = 16.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        title = stringResource(R.string.pdf_reader_progress_title),
    ) {
        // Each entry's click lambda is also remembered without keys, so it keeps the
        // setProgressType captured when the entry first composed.
        allProgressTypes.forEach { progressType ->
            val setProgressTypeClick = remember { { setProgressType(progressType) } }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(16.dp))
                    // The currently selected progress type gets a highlighted border
                    .composed {
                        // Inside composed, the theme colour can be read in the modifier chain.
                        // Unselected cards return the receiver unchanged, so they get no border.
                        if (progressType == progressData.currentProgressType) {
                            border(
                                width = 2.dp,
                                color = LibraryTheme.colors.controlSecondaryActive,
                                shape = RoundedCornerShape(16.dp),
                            )
                        } else {
                            this
                        }
                    }
                    .clickable(
                        enabled = progressData.currentProgressType != progressType,
                        onClick = setProgressTypeClick,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Keyed on both progressData and progressType, so the preview is rebuilt when the
                // progress data changes, not only when the type does.
                val widgetType: ProgressStatusWidgetType = remember(progressData, progressType) {
                    progressType.toProgressStatusWidgetType(progressData)
                }
                // The same secondary text colour is used for every card, so the selected and
                // unselected cards differ only by their border.
                val color = LibraryTheme.colors.textSecondary
                ProgressStatusWidget(
                    modifier = Modifier.padding(
                        horizontal = 20.dp,
                        vertical = 8.dp,
                    ),
                    status = widgetType,
                    mainTextColor = color,
                )
            }
        }
    }
}
