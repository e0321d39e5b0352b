/*
 * Renders a note editor for a quoted passage: a fixed header with a title and a close button, then
 * a scrolling body with the quote in the reader's font, a text input, a character counter, colour
 * swatches and a save or update button. The public entry point only forwards to the private sheet
 * composable, which holds the edited text, chosen colour and button position in remembered state.
 * Values come in from QuoteUserTextUpdaterState. They leave only through state.onBtnClick, with
 * the current text and colour, or through the close callback. When the soft keyboard appears, an
 * effect scrolls the body towards the button's last recorded position.
 */
package ru.telvolin.books.epub.ui.screens.quotes.user.text.updater

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.entity.EpubUiColorStyle
import ru.telvolin.books.epub.entity.QuoteUserTextUpdaterState
import ru.telvolin.books.epub.providers.ProvideEpubTypography
import ru.telvolin.books.epub.providers.epubTypography
import ru.telvolin.books.settings.EpubFontStyle
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.utils.noRippleClickable
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.books.ui.utils.KeyboardState
import ru.telvolin.books.ui.utils.keyboardAsState

/**
 * Entry point used outside this file; it passes the state and close callback through unchanged, so
 * closing is the caller's job.
 */
@Composable
internal fun NoteManageContent(
    state: QuoteUserTextUpdaterState,
    onClose: () -> Unit
) {
    NoteManageSheetContent(state, onClose)
}

/**
 * All editing state here is remembered with no keys, so a new state object passed after the first
 * composition does not reset the text, colour or mode.
 */
@Composable
private fun NoteManageSheetContent(
    state: QuoteUserTextUpdaterState,
    onBackPress: () -> Unit
) {
    val colors = LibraryTheme.colors
    val typography = LibraryTheme.typography
    val focusRequester = remember { FocusRequester() }
    // Y coordinate of the save button in root coordinates, written on every layout of the button
    // and read by the keyboard effect at the end; it stays 0 until the button has been laid out.
    var itemPosition by remember { mutableFloatStateOf(0f) }
    val keyBoardState = keyboardAsState()
    // The cursor starts after the last character, so "abc" gives TextRange(3, 3); for an empty
    // note TextRange.Zero is that same end position (0, 0).
    var textFieldValueState by remember {
        mutableStateOf(
            TextFieldValue(
                text = state.userText,
                selection = if (state.userText.isEmpty()) TextRange.Zero else TextRange(
                    state.userText.length,
                    state.userText.length
                )
            )
        )
    }
    val textFieldValue = textFieldValueState.copy(text = textFieldValueState.text)

    // The selected colour starts at the note's stored colour; only a swatch tap changes it.
    var currentNoteColor by remember { mutableStateOf(state.colorStyle) }

    val scrollState = rememberScrollState()

    // True as soon as the body has scrolled by any pixel; it raises the header shadow from 0 to
    // 12dp so the header reads as lying above the scrolled content.
    val isTitleRowExist by remember {
        derivedStateOf {
            scrollState.value > 0
        }
    }
    // Saving needs non-blank text, at most 4000 characters and a change from the original text or
    // colour. For example, with the original "hi" and the colour untouched, "hi" is disabled,
    // while "hi!" or a new swatch enables it. "   " or 4001 characters keep it disabled. The
    // original values are captured at first composition.
    val isSaveEnabled by remember {
        derivedStateOf {
            textFieldValueState.text.isNotBlank()
                && (textFieldValueState.text.length <= 4000)
                && (state.userText != textFieldValueState.text || state.colorStyle != currentNoteColor)
        }
    }
    // Counter shown from 2000 characters on. Below 2000 it is transparent and empty. At 2500 it
    // reads "2500/4000" in the tertiary colour. From 4000 on it switches to the negative colour.
    // Input is not capped, so 4100 shows "4100/4000".
    val textInfo by remember {
        derivedStateOf {
            TextInfo(
                alpha = if (textFieldValueState.text.length >= 2000) 1f else 0f,
                color = if (textFieldValueState.text.length >= 4000)
                    colors.textNegative
                else
                    colors.textTertiary,
                text = if (textFieldValueState.text.length >= 2000) "${textFieldValueState.text.length}/4000" else "",
            )
        }
    }

    /**
     * В зависимости от полученных данных из @property state показываем разные стейты.
     * 1) [state.userText] is blank ->  режим создания заметки
     * 2) [state.userText] is not blank ->  режим изменения note (заметки)
     */
    val isUpdateMode = remember { state.userText.isNotBlank() }

    // One swatch is drawn per enum entry, in declaration order.
    val colorStyles = remember { EpubUiColorStyle.entries }

    // imePadding lifts the whole sheet above the keyboard; the header sits outside the scrolling
    // column, so it stays in place while the body scrolls.
    Column(
        modifier = Modifier
            .background(colors.backgroundPrimaryElevated)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f) // keep shadow of header over all items
                .mtsShadow(
                    elevation = if (isTitleRowExist) 12.dp else 0.dp
                )
                .background(colors.backgroundPrimaryElevated)
                .padding(start = 20.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all width not taken by the spacer and the 32dp close
            // button; with softWrap off, a title too wide for that space ends in an ellipsis.
            Text(
                modifier = Modifier.weight(1f)
                    .align(Alignment.CenterVertically),
                text = stringResource(id = R.string.epub_reader_notes),
                style = typography.h4Comp,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                color = colors.textHeadline,
            )
            Spacer(Modifier.width(12.dp))
            // The background is drawn before scale(0.75f), so the 32dp circle and its touch area
            // keep full size while only the cross icon is drawn at 75%.
            Image(
                painter = painterResource(id = UiR.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colors.controlTertiaryActive)
                    .clickable(
                        onClick = onBackPress
                    )
                    .scale(0.75f)
                    .align(Alignment.Top),
                colorFilter = ColorFilter.tint(
                    color = colors.iconPrimary,
                )
            )
        }

        // Content
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Wrapping the body in ProvideEpubTypography with the book's web core path is what
            // makes LibraryTheme.epubTypography usable for the quote's font below.
            ProvideEpubTypography(
                webCorePath = state.webCorePath
            ) {
                // note
                val epubTypography = LibraryTheme.epubTypography
                val zeroStyle = typography.p3RegularComp
                // Copies the base paragraph style and swaps in the family for the font the reader
                // uses; being a when expression over the enum with no else branch, it has to cover
                // every EpubFontStyle. It is remembered once, so a later change of state.textStyle
                // does not restyle the quote.
                val itemStyle = remember {
                    zeroStyle.copy(
                        fontFamily = when (state.textStyle) {
                            EpubFontStyle.LAVA -> epubTypography.lava.fontFamily
                            EpubFontStyle.IBM -> epubTypography.ibm.fontFamily
                            EpubFontStyle.LORA -> epubTypography.lora.fontFamily
                            EpubFontStyle.LATO -> epubTypography.lato.fontFamily
                            EpubFontStyle.LATO_BOLD -> epubTypography.latoBold.fontFamily
                            EpubFontStyle.LITERATA -> epubTypography.literata.fontFamily
                            EpubFontStyle.PT_MONO -> epubTypography.pTMono.fontFamily
                        }
                    )
                }
                // The quoted passage itself, which cannot be edited here.
                Text(
                    text = state.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = colors.textHeadline,
                    style = itemStyle
                )
                Spacer(modifier = Modifier.height(36.dp))
                Spacer(modifier = Modifier.weight(1f))
                // Every edit replaces textFieldValueState, which recomputes isSaveEnabled and
                // textInfo. Focusing the field normally raises the soft keyboard, which in turn
                // starts the scroll effect at the end of this function.
                OutlinedTextField(
                    value = textFieldValue,
                    onValueChange = { newTextFieldValueState -> textFieldValueState = newTextFieldValueState },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .height(104.dp)
                        .focusRequester(focusRequester)
                        .onSizeChanged {
                            // request focus once the field has been measured
                            focusRequester.requestFocus()
                        },
                    textStyle = typography.p3RegularComp,
                    placeholder = {
                        Text(
                            text = stringResource(id = R.string.epub_reader_notes_placeholder_create),
                            style = LibraryTheme.typography.p3RegularComp
                        )
                    },
                    shape = RoundedCornerShape(16.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = colors.textPrimary,
                        backgroundColor = colors.backgroundSecondary,
                        cursorColor = colors.textPrimary,
                        focusedBorderColor = colors.accentActive,
                        unfocusedBorderColor = colors.backgroundStroke,
                        placeholderColor = colors.textTertiary,
                    )
                )
                // Alpha is applied in a graphics layer instead of removing the text, so the
                // counter line and its padding always take the same space and the swatches do not
                // shift at 2000 characters.
                Text(
                    modifier = Modifier
                        .graphicsLayer {
                            alpha = textInfo.alpha
                        }
                        .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp),
                    text = textInfo.text,
                    color = textInfo.color,
                    style = typography.c1RegularComp,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each swatch is a 32dp bubble tinted with that style's background colour.
                    for (noteColor in colorStyles) {
                        val color = remember { noteColor.mapToBackgroundColor(colors) }
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .noRippleClickable(enabled = currentNoteColor != noteColor) {
                                    currentNoteColor = noteColor
                                }

                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.bubble_shape),
                                contentDescription = null,
                                modifier = Modifier.size(32.dp),
                                colorFilter = ColorFilter.tint(color = color)
                            )
                            // The selected swatch shows a check mark. An unselected UNDERLINED
                            // swatch shows its own top image instead, so only one centre icon is
                            // ever drawn on a bubble.
                            if (currentNoteColor == noteColor) {
                                Image(
                                    painter = painterResource(id = R.drawable.epub_reader_ic_type_selected),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(16.dp)
                                )
                            } else if (noteColor == EpubUiColorStyle.UNDERLINED) {
                                Image(
                                    modifier = Modifier
                                        .align(Alignment.TopCenter)
                                        .padding(top = 7.dp),
                                    painter = painterResource(id = R.drawable.epub_reader_underlined_top_image),
                                    contentDescription = null,
                                )
                            }
                            // The UNDERLINED swatch always gets a 16dp by 1dp raspberry line near
                            // its bottom, whether selected or not.
                            if (noteColor == EpubUiColorStyle.UNDERLINED) {
                                Spacer(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .padding(bottom = 8.dp)
                                        .size(width = 16.dp, height = 1.dp)
                                        .background(LibraryTheme.colors.normalRaspberry)
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Records the button's position on each layout for the keyboard scroll. The label
                // depends on whether the note existed at first composition. A click hands the
                // current text and selected colour to the state callback, and nothing here closes
                // the sheet afterwards.
                PrimaryButton(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .onGloballyPositioned { coordinates ->
                            itemPosition = coordinates.positionInRoot().y
                        },
                    text = if (isUpdateMode) stringResource(id = R.string.epub_reader_notes_update) else {
                        stringResource(id = R.string.epub_reader_notes_save)
                    },
                    onClick = {
                        state.onBtnClick(textFieldValueState.text, currentNoteColor)
                    },
                    enable = isSaveEnabled
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    // Read during composition and captured by the effect below, which restarts only when the
    // keyboard state changes, not when these two values change.
    val isLandscape = isLandscape()
    val isTablet = isTablet()
    // Each time the keyboard state changes to SHOWED on a portrait phone or any tablet, the body
    // animates towards the button's recorded root Y; a landscape phone is left unscrolled. The
    // value is a root-window coordinate used as a scroll offset, so a button recorded at y=900
    // requests an offset of 900.
    LaunchedEffect(keyBoardState.value) {
        if (keyBoardState.value == KeyboardState.SHOWED && (!isLandscape || isTablet)) {
            scrollState.animateScrollTo(itemPosition.toInt())
        }
    }
}
