/*
 * Shows a reader settings panel with two halves: a swipeable pager for picking the book font
 * style, and a pair of round minus/plus buttons for the font size with its percent shown below.
 * TextStyleChooserWidget holds no selection of its own. It reports swipes through setStyle and
 * relies on the caller for the size state and the size callbacks. StyleItem renders each pager
 * page in its own typeface, using the typography supplied by ProvideEpubTypography.
 */
package ru.telvolin.books.epub.widgets

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.drop
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.entity.FontSizeButtonsUiState
import ru.telvolin.books.epub.providers.ProvideEpubTypography
import ru.telvolin.books.epub.providers.epubTypography
import ru.telvolin.books.settings.EpubFontStyle
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.widget.BaseWidgetContainer
import ru.telvolin.books.ui.ext.byDevice

/**
 * currentStyle only seeds the pager's first page, because pages and initialPage are remembered
 * without keys. A later change to currentStyle from outside will not move the pager.
 * fontSizePercent is only displayed here.
 */
@Composable
internal fun TextStyleChooserWidget(
    modifier: Modifier = Modifier,
    webCorePath: String,
    currentStyle: EpubFontStyle,
    setStyle: (EpubFontStyle) -> Unit,
    @IntRange(from = 0, to = 100) fontSizePercent: Int,
    buttonsState: FontSizeButtonsUiState,
    increaseFontSize: () -> Unit,
    decreaseFontSize: () -> Unit,
) {
    ProvideEpubTypography(webCorePath = webCorePath) {
        // The pager index maps straight to this list, which keeps enum declaration order. The list
        // is built once per composition, since the SDK level cannot change at runtime.
        val pages = remember {
            // На Android 8.1 и ниже LORA и LITERATA не показываются
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                EpubFontStyle.entries.filter {
                    it != EpubFontStyle.LORA && it != EpubFontStyle.LITERATA
                }
            } else {
                EpubFontStyle.entries.toList()
            }
        }
        // This falls back to the first page when currentStyle is not in pages, which is the case
        // for LORA or LITERATA on Android 8.1 and lower.
        val initialPage = remember { pages.indexOf(currentStyle).coerceAtLeast(0) }
        // The page count comes from pages.size. With the seven styles handled in StyleItem, that
        // gives 7 pages, or 5 on Android 8.1 and lower once LORA and LITERATA are filtered out.
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            initialPageOffsetFraction = 0f
        ) { pages.size }

        // The collector is keyed on pagerState, so it runs once for the state's lifetime. drop(1)
        // skips the initial emission of the starting page, so opening the panel does not call
        // setStyle. Without it, the fallback case would overwrite a saved LORA or LITERATA with
        // page 0's style. getOrNull ignores any index outside pages.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }
                .drop(1)
                .collect { page ->
                    pages.getOrNull(page)?.let { setStyle(it) }
                }
        }

        // Both children take weight 1f, so the pager card and the size controls share the width
        // equally.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(byDevice(12.dp, 32.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The indicator is drawn over the bottom of the pager inside the same container. The
            // pager's 16.dp bottom content padding keeps page text clear of the dots. The LAVA
            // fallback only applies if the pager asks for an index outside pages.
            BaseWidgetContainer(
                modifier = Modifier
                    .weight(1f)
                    .height(byDevice(80.dp, 108.dp)),
                shape = byDevice(RoundedCornerShape(20.dp), RoundedCornerShape(28.dp)),
                content = {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.TopCenter),
                        contentPadding = PaddingValues(bottom = 16.dp) // под HorizontalPagerIndicator
                    ) { page ->
                        StyleItem(
                            modifier = Modifier.fillMaxWidth(),
                            style = pages.getOrNull(page) ?: EpubFontStyle.LAVA
                        )
                    }

                    HorizontalPagerIndicator(
                        pagerState,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = byDevice(12.dp, 20.dp)),
                        pageCount = pagerState.pageCount,
                        activeColor = LibraryTheme.colors.iconSecondary,
                        inactiveColor = LibraryTheme.colors.iconSecondary.copy(alpha = .3f),
                        spacing = 8.dp
                    )
                }
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(byDevice(16.dp, 24.dp)),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each button is disabled only by its own state value. Any other
                    // FontSizeButtonsUiState value leaves both buttons enabled, so at most one of
                    // them is off at a time.
                    FontSizeBtn(
                        res = R.drawable.epub_reader_ic_font_minus,
                        isEnabled = buttonsState != FontSizeButtonsUiState.DECREASE_DISABLED,
                        onClick = decreaseFontSize
                    )
                    FontSizeBtn(
                        res = R.drawable.epub_reader_ic_font_plus,
                        isEnabled = buttonsState != FontSizeButtonsUiState.INCREASE_DISABLED,
                        onClick = increaseFontSize
                    )
                }

                Spacer(Modifier.height(8.dp))
                // fontSizePercent is passed as the format argument of the string resource and
                // shown as is, with no clamping here.
                Text(
                    text = stringResource(R.string.epub_reader_font_size_percent, fontSizePercent),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.c1RegularComp
                )
            }
        }
    }
}

/**
 * The modifier order matters here. clip comes before background, so the fill is circular.
 * clickable after clip keeps the touch feedback inside the circle. padding is applied last, which
 * insets the icon 10.dp inside the 44.dp or 52.dp circle. When the button is disabled, clickable
 * ignores taps and both the fill and the tint switch to their inactive colors.
 */
@Composable
private fun FontSizeBtn(@DrawableRes res: Int, isEnabled: Boolean, onClick: () -> Unit) {
    Image(
        painter = painterResource(res),
        contentDescription = null,
        modifier = Modifier
            .size(byDevice(44.dp, 52.dp))
            .clip(CircleShape)
            .background(
                if (isEnabled) LibraryTheme.colors.controlTertiaryActive
                else LibraryTheme.colors.controlInactive
            )
            .clickable(isEnabled, onClick = onClick)
            .padding(10.dp),
        colorFilter = ColorFilter.tint(
            if (isEnabled) LibraryTheme.colors.iconPrimary
            else LibraryTheme.colors.iconSecondary
        )
    )
}

/**
 * Draws the style's label in that style's own font, so each page previews how the text will look.
 * The label and text style are recomputed only when style changes.
 */
@Composable
internal fun StyleItem(
    modifier: Modifier,
    style: EpubFontStyle
) {
    val epubTypography = LibraryTheme.epubTypography
    val (text, textStyle) = remember(style) {
        // The when has no else branch and is used as a value, so adding an EpubFontStyle entry
        // will not compile until it is mapped to a typography field here.
        val textStyle = when (style) {
            EpubFontStyle.LAVA -> epubTypography.lava
            EpubFontStyle.IBM -> epubTypography.ibm
            EpubFontStyle.LORA -> epubTypography.lora
            EpubFontStyle.LATO -> epubTypography.lato
            EpubFontStyle.LATO_BOLD -> epubTypography.latoBold
            EpubFontStyle.LITERATA -> epubTypography.literata
            EpubFontStyle.PT_MONO -> epubTypography.pTMono
        }
        style.uiText to textStyle
    }
    // maxLines = 1 keeps a long label from wrapping inside the fixed-height pager card.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = LibraryTheme.colors.textHeadline,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = textStyle.correctSizeByDevice()
    )
}

/**
 * Корректировка размера шрифта под устройство
 */
@Composable
private fun TextStyle.correctSizeByDevice(): TextStyle = copy(
    fontSize = byDevice(24.sp, 32.sp)
)
