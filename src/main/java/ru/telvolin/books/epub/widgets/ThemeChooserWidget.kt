/*
 * Shows the reader's color themes as one row of rounded, labelled chips and reports a tap by
 * calling setTheme with the tapped theme. ThemeChooserWidget builds one ThemeItem per EpubTheme
 * value and marks the one equal to currentTheme as selected. Each ThemeItem works out its own
 * background, border, text color and label from its theme and the app palette. On phones the row
 * scrolls sideways, while on tablets each chip takes an equal share of the width. When
 * currentTheme changes, the row scrolls to its start or end if the first or last theme was chosen.
 */
package ru.telvolin.books.epub.widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import ru.telvolin.books.epub.R
import ru.telvolin.books.settings.EpubTheme
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isTablet

@Composable
fun ThemeChooserWidget(
    modifier: Modifier = Modifier,
    currentTheme: EpubTheme,
    setTheme: (EpubTheme) -> Unit
) {
    // The enum order fixed here is both the on-screen order and the index that the scroll effect
    // below uses; remember keeps the same list across recompositions.
    val items = remember { EpubTheme.values().toList() }
    val scrollState = rememberScrollState()
    val isTablet = isTablet
    val spaceBetween = if (isTablet) 12.dp else 10.dp

    Row(
        modifier = modifier
            .fillMaxWidth()
            .thenIf(!isTablet) {
                // Only phones scroll; on tablets the chips are weighted to share the width
                // instead.
                Modifier.horizontalScroll(scrollState)
            }
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(spaceBetween),
        verticalAlignment = Alignment.Top
    ) {
        items.forEach { theme ->
            val isSelected = theme == currentTheme
            ThemeItem(
                modifier = Modifier.thenIf(isTablet) { Modifier.weight(1f) }, // (1F для того чтобы занимать всю ширину)
                item = theme,
                onClick = { setTheme(theme) },
                isSelected = isSelected
            )
        }
    }

    // Runs again each time currentTheme changes. With five themes, index 0 scrolls to 0 and index
    // 4 scrolls to maxValue. Index 2 animates to the current value, so the row stays where it is.
    LaunchedEffect(key1 = currentTheme) {
        val index = items.indexOf(currentTheme)
        val scrollPosition = when (index) {
            0 -> 0
            items.lastIndex -> scrollState.maxValue
            else -> scrollState.value
        }
        scrollState.animateScrollTo(scrollPosition)
    }
}

@Composable
private fun ThemeItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    item: EpubTheme,
    onClick: () -> Unit
) {
    val context = getContext()
    val colors = LibraryTheme.colors

    val isDarkTheme = colors.isDark

    // Keyed on item and dark mode, so the color is worked out again when the palette switches
    // between light and dark. SEPIA and GREY come from Android color resources instead of the
    // palette.
    val bgColor = remember(item, isDarkTheme) {
        when (item) {
            EpubTheme.DEFAULT -> colors.backgroundSecondary
            EpubTheme.WHITE -> colors.greyscale0
            EpubTheme.SEPIA -> Color(ContextCompat.getColor(context, R.color.sepia_theme_bg_color))
            EpubTheme.BLACK -> colors.greyscale900
            EpubTheme.GREY -> Color(ContextCompat.getColor(context, R.color.grey_theme_bg_color))
        }
    }

    // The selected chip gets the active control color and the others get the inactive one, which
    // makes the choice visible by border alone.
    val borderColor = remember(isSelected, isDarkTheme) {
        if (isSelected) {
            colors.controlSecondaryActive
        } else {
            colors.controlInactive
        }
    }

    val textColor = remember(isDarkTheme) {
        when (item) {
            EpubTheme.DEFAULT -> colors.textPrimary
            EpubTheme.WHITE -> colors.greyscale800
            EpubTheme.SEPIA -> colors.greyscale800
            EpubTheme.BLACK -> colors.greyscale0
            EpubTheme.GREY -> Color(ContextCompat.getColor(context, R.color.grey_theme_text_color))
        }
    }

    // Maps each theme to its label resource, which stringResource turns into text during
    // composition.
    val themeName = remember(item) {
        when (item) {
            EpubTheme.DEFAULT -> R.string.epub_reader_default_theme
            EpubTheme.WHITE -> R.string.epub_reader_white_theme
            EpubTheme.SEPIA -> R.string.epub_reader_sepia_theme
            EpubTheme.BLACK -> R.string.epub_reader_black_theme
            EpubTheme.GREY -> R.string.epub_reader_grey_theme
        }
    }

    Box(
        modifier = modifier
            .clipBackground(
                color = bgColor,
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 2.dp,
                color = borderColor,
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp)
            .thenIf(!isTablet) {
                Modifier.padding(horizontal = 12.dp)
            },
        contentAlignment = Alignment.Center
    ) {
        // A single line with an ellipsis keeps a long label from making a chip taller when a
        // tablet slot is narrow.
        Text(
            text = stringResource(id = themeName),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LibraryTheme.typography.c1RegularComp
        )
    }
}
