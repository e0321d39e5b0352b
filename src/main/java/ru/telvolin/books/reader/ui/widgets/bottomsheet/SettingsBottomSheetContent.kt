/*
 * Renders the body of the PDF reader settings sheet. A title row with a close button stays pinned
 * above a scrolling column of brightness, reading-type, orientation and progress widgets. Every
 * current value and setter callback comes from PdfSettings, so this composable holds only its
 * scroll state. The progress chooser appears only when progressDataState is a Data state.
 */
package ru.telvolin.books.reader.ui.widgets.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.telvolin.books.common.reader.ui.settings.ReadingTypeWidget
import ru.telvolin.books.common.reader.ui.widgets.settings.BrightnessWidget
import ru.telvolin.books.common.reader.ui.widgets.settings.OrientationWidget
import ru.telvolin.books.reader.R
import ru.telvolin.books.reader.entity.PdfSettings
import ru.telvolin.books.reader.service.ppc.producers.ProgressDataState
import ru.telvolin.books.reader.ui.widgets.settings.ProgressChooserWidget
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.widget.BaseWidgetContainer

@Composable
internal fun SettingsBottomSheetContent(
    settingsUiData: PdfSettings,
    progressDataState: ProgressDataState
) {
    // One scroll state serves two places: the inner column scrolls with it, and the title shadow
    // flag reads it. The title row sits outside that column, so it never scrolls away.
    val scrollState = rememberScrollState()
    // The title row gets a shadow once the content is scrolled
    val isTitleRowExist by remember { derivedStateOf { scrollState.value > 0 } }
    Column(
        modifier = Modifier.background(LibraryTheme.colors.backgroundPrimaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // zIndex(1f) draws the row above the scrolled content so its shadow falls onto that
        // content. The shadow modifier comes before background, and padding comes last, so the
        // background covers the padded area. For example, at scroll value 0 the elevation is 0.dp,
        // and at 1 or more it is 12.dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .mtsShadow(if (isTitleRowExist) 12.dp else 0.dp)
                .background(LibraryTheme.colors.backgroundPrimaryElevated)
                .padding(start = 20.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives the title whatever width the 12.dp spacer and the 32.dp button
            // leave over. Long titles wrap to three lines and then end with an ellipsis, while the
            // button stays at the top.
            Text(
                text = stringResource(R.string.pdf_reader_settings),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = LibraryTheme.colors.textHeadline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = LibraryTheme.typography.h4Comp,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // clip comes before background so the 32.dp control fill is circular. clickable also
            // comes before scale, so the whole 32.dp circle takes taps, but the icon itself draws
            // at 75 percent, about 24.dp.
            Image(
                painter = painterResource(UiR.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(LibraryTheme.colors.controlTertiaryActive)
                    .clickable(onClick = settingsUiData.onClosePressed)
                    .scale(0.75f)
                    .align(Alignment.Top),
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
            )
        }
        // Only this column scrolls, and its offset drives the title shadow above.
        Column(
            modifier = Modifier.verticalScroll(scrollState),
        ) {
            // The arguments are positional: modifier, current brightness, system-brightness flag,
            // then that flag's setter and the brightness setter. Swapping two setters of matching
            // type would still compile.
            BrightnessWidget(
                Modifier.padding(start = 20.dp, top = 4.dp, end = 18.dp, bottom = 24.dp),
                settingsUiData.brightness,
                settingsUiData.isSystemBrightnessEnabled,
                settingsUiData.setIsSystemBrightnessEnabled,
                settingsUiData.setBrightness,
            )
            // The shape rounds only the top corners.
            BaseWidgetContainer(
                Modifier.fillMaxWidth(),
                Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 32.dp),
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            ) {
                // spacedBy puts 24.dp only between children, so no extra gap is left when the
                // progress chooser is absent.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    ReadingTypeWidget(callbacks = settingsUiData.readingTypeCallbacks)
                    OrientationWidget(
                        currentOrientation = settingsUiData.orientation,
                        setOrientation = settingsUiData.setOrientation,
                    )
                    // The type check smart-casts the state so its progress can be read; any other
                    // state shows no progress widget.
                    if (progressDataState is ProgressDataState.Data) {
                        ProgressChooserWidget(
                            progressData = progressDataState.progress,
                            setProgressType = settingsUiData.setProgressType,
                        )
                    }
                }
            }
        }
    }
}
