/*
 * Builds the reader's settings sheet: a fixed header with the title and a close button, above a
 * vertically scrolling list of setting widgets. Each widget gets its current value from the same
 * SettingsUiState, mostly from styleSettings, and gets back the matching setter lambda from that
 * state, so changes flow out through the state object rather than being stored here. The only
 * local state is the scroll position, which both drives the list and decides whether the header
 * shows a shadow. Spacing on several widgets goes through byDevice with two candidate values.
 */
package ru.telvolin.books.epub.ui.screens.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import ru.telvolin.books.common.reader.ui.widgets.settings.BrightnessWidget
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.entity.SettingsUiState
import ru.telvolin.books.epub.widgets.AlignmentWidget
import ru.telvolin.books.epub.widgets.OrientationWidget
import ru.telvolin.books.epub.widgets.OriginalStyleWidget
import ru.telvolin.books.epub.widgets.ProgressChooserWidget
import ru.telvolin.books.epub.widgets.ScrollPageControllerWidget
import ru.telvolin.books.epub.widgets.TextSpaceChooserWidget
import ru.telvolin.books.epub.widgets.TextStyleChooserWidget
import ru.telvolin.books.epub.widgets.ThemeChooserWidget
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.widget.BaseWidgetContainer
import ru.telvolin.books.ui.ext.byDevice

/**
 * Public entry point of the sheet; onClose is passed on as the back-press handler, which in this
 * file fires only from the cross button in the header.
 */
@Composable
internal fun SettingsContent(state: SettingsUiState, onClose: () -> Unit) {
    SettingSheetContent(state = state, onBackPress = onClose)
}

@Composable
private fun SettingSheetContent(state: SettingsUiState, onBackPress: () -> Unit) {
    // The scroll state is created at this level, not inside the list, so the header can read it
    // too. Wrapping the check in derivedStateOf means readers recompose only when the boolean
    // flips. For example, scrolling from 0 to 1 px turns it true, while scrolling on from 1 to 300
    // px causes no header recomposition.
    val scrollState = rememberScrollState()
    // The header casts a shadow only once the settings list has been scrolled
    val isTitleRowExist by remember { derivedStateOf { scrollState.value > 0 } }
    // The outer column stacks the header over the list and uses the same elevated background as
    // the header, so no seam shows between them.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.background(LibraryTheme.colors.backgroundPrimaryElevated)
    ) {
        // zIndex(1f) draws the header above the list, so its shadow falls over list content
        // instead of being covered by it. The shadow modifier comes before the background, and
        // padding comes last, so the background fills the whole padded header area.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .mtsShadow(elevation = if (isTitleRowExist) 12.dp else 0.dp)
                .background(LibraryTheme.colors.backgroundPrimaryElevated)
                .padding(start = 20.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
        ) {
            // weight(1f) gives the title all width left after the 12 dp spacer and the 32 dp
            // button; a long title wraps to at most three lines and then ends in an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.epub_reader_settings),
                color = LibraryTheme.colors.textHeadline,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = LibraryTheme.typography.h4Comp
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The order of modifiers matters here. Clip comes before background, giving a 32 dp
            // circular disc, and clickable comes after clip, so the touch feedback stays inside
            // the circle. Scale(0.75f) comes after both, so only the cross icon is drawn at 75
            // percent while the disc and the touch area stay at full size.
            Image(
                painter = painterResource(id = UiR.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(color = LibraryTheme.colors.controlTertiaryActive)
                    .clickable(onClick = onBackPress)
                    .scale(0.75f)
                    .align(Alignment.Top),
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
            )
        }
        // Only this inner column scrolls, so the header above stays in place; its scroll offset is
        // what feeds the shadow flag.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Brightness gets both the manual value and the system-brightness switch along with
            // their two setters.
            BrightnessWidget(
                modifier = Modifier
                    .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = byDevice(20.dp, 36.dp)),
                brightness = state.styleSettings.brightness,
                isSystemBrightnessEnabled = state.styleSettings.isSystemBrightnessEnabled,
                setIsSystemBrightnessEnabled = state.setIsSystemBrightnessEnabled,
                setBrightness = state.setBrightness
            )
            ThemeChooserWidget(
                modifier = Modifier
                    .padding(bottom = byDevice(28.dp, 40.dp)),
                currentTheme = state.styleSettings.theme,
                setTheme = state.setTheme
            )
            // Font size is not read from styleSettings: fontSizePercent and buttonsState come
            // straight from the state, together with the increase and decrease callbacks.
            TextStyleChooserWidget(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = byDevice(24.dp, 40.dp)),
                webCorePath = state.webCorePath,
                currentStyle = state.styleSettings.fontStyle,
                setStyle = state.setFontStyle,
                fontSizePercent = state.fontSizePercent,
                buttonsState = state.buttonsState,
                increaseFontSize = state.increaseFontSize,
                decreaseFontSize = state.decreaseFontSize
            )
            // Line spacing and horizontal margins share one widget, each with its own value and
            // setter pair.
            TextSpaceChooserWidget(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = byDevice(26.dp, 34.dp)),
                lineSpacingType = state.styleSettings.lineSpacing,
                setLineSpacingType = state.setLineSpacing,
                horizontalMarginType = state.styleSettings.horizontalMargins,
                setHorizontalMarginType = state.setHorizontalMargins
            )
            OriginalStyleWidget(
                modifier = Modifier
                    .padding(
                        start = byDevice(20.dp, 60.dp),
                        end = byDevice(20.dp, 60.dp),
                        bottom = byDevice(26.dp, 34.dp)
                    ),
                isOriginalStyleEnabled = state.styleSettings.isOriginalStyleEnabled,
                setIsOriginalStyleEnabled = state.setIsOriginalStyleEnabled
            )
            // The last group sits in a full-width container with only its top corners rounded;
            // inModifier supplies the inner padding around the grouped widgets.
            BaseWidgetContainer(
                modifier = Modifier
                    .fillMaxWidth(),
                inModifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 32.dp),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            ) {
                // spacedBy(24.dp) spaces the four grouped widgets evenly, so none of them takes
                // its own padding modifier.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    OrientationWidget(
                        currentOrientation = state.styleSettings.orientation,
                        setOrientation = state.setOrientation
                    )
                    // Alignment, two-column layout on tablets and hyphenation are all set from
                    // this one widget, each flag with its own setter.
                    AlignmentWidget(
                        currentAlignment = state.styleSettings.textAlignment,
                        setAlignment = state.setTextAlign,
                        twoColumnInTablet = state.styleSettings.twoColumnsEnabled,
                        setTwoColumnInTablet = state.setTwoColumnInTablet,
                        hyphensTextEnabled = state.styleSettings.hyphensTextEnabled,
                        setHyphensTextEnabled = state.setHyphensTextEnabled
                    )
                    ScrollPageControllerWidget(
                        isVertical = state.styleSettings.isVertical,
                        setVertical = state.setVertical,
                        isVolumeScrollEnabled = state.styleSettings.isVolumeScrollEnabled,
                        setVolumeScrollEnabled = state.setVolumeScrollEnabled
                    )
                    // The progress widget gets progressData from the state as well as the chosen
                    // progress type.
                    ProgressChooserWidget(
                        progressData = state.progressData,
                        currentProgressType = state.styleSettings.progressType,
                        setProgressType = state.setProgressType
                    )
                }
            }
        }
    }
}
