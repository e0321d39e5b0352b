/*
 * Renders one saved quote as a card: a coloured bar next to the quote text and an optional note, a
 * menu button with view, share and delete actions, a "More"/"Hide" toggle, and a footer with the
 * creation date and the page. QuoteItem owns two states, expanded and isBigText, and passes the
 * same instances to the ExpandableQuoteText for the quote and to the one for the note. So both
 * blocks collapse and expand together, and either of them can reveal the toggle. Each
 * ExpandableQuoteText checks its own layout. When collapsed text is clipped at the line limit, it
 * swaps in a truncated copy and sets isBigText. The side bars take their height from the measured
 * content column through onSizeChanged. DropDownWidget wraps QuoteMenu, whose rows are
 * TextWithIcon items drawn with TintIcon.
 */
package ru.telvolin.books.ui.compose.ui.quotes

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.noRippleClickable
import ru.telvolin.books.ui.compose.utils.thenIf

/**
 * Collapsed line limit for both the quote and the note. With 6, ExpandableQuoteText checks line
 * index 5 to decide whether the text was clipped.
 */
private const val QuoteMaxDefaultMaxLines = 6

@Composable
fun QuoteItem(
    quoteData: QuoteData,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Shared by the quote and the note. It is flipped by tapping either text or the More/Hide
    // label.
    val expanded = remember { mutableStateOf(false) }
    // Set to true by either ExpandableQuoteText once it truncates its text. Nothing in this file
    // sets it back to false.
    val isBigText = remember { mutableStateOf(false) }
    val uiColors = LibraryTheme.colors
    // UNDERLINED gets a thin 2dp bar, placed after the 2dp start padding below, so its slot is 4dp
    // wide. Every other style gets a 6dp bar.
    val bookmarkWidth = remember(quoteData.colorStyle) { if (quoteData.colorStyle == ColorStyle.UNDERLINED) 2.dp else 6.dp }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(uiColors.backgroundPrimary),
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Starts at 0.dp, so the bar has no height until the content column reports its size.
            // The right-hand box also uses this height, so the toggle label lines up with the
            // bottom of the text.
            var bookmarkHeight by remember { mutableStateOf(0.dp) }
            val bookmarkColor = remember(quoteData.colorStyle) { quoteData.colorStyle.mapToBackgroundColor(uiColors) }

            // Padding comes before background, so the 2dp start padding stays uncoloured and the
            // coloured strip is shifted right.
            Box(
                modifier = Modifier
                    .thenIf(
                        quoteData.colorStyle == ColorStyle.UNDERLINED,
                        Modifier.padding(start = 2.dp),
                    )
                    .background(bookmarkColor)
                    .width(bookmarkWidth)
                    .height(bookmarkHeight),
            )
            Spacer(modifier = Modifier.width(14.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .onSizeChanged {
                        // Converts the measured pixel height to dp. For example, 300px at density
                        // 2 gives 150.dp.
                        bookmarkHeight = with(density) { it.height.toDp() }
                    },
            ) {
                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Uses the quote's own text style when it has one, otherwise p3RegularComp.
                    ExpandableQuoteText(
                        text = quoteData.quoteText,
                        isBigText = isBigText,
                        expanded = expanded,
                        textStyle = quoteData.textStyle ?: LibraryTheme.typography.p3RegularComp,
                        minimizedMaxLines = QuoteMaxDefaultMaxLines,
                    )
                }
                // The note block appears only for a non-null note. It shares expanded and
                // isBigText, so it collapses and expands with the quote.
                quoteData.noteText?.let { notes ->
                    Spacer(modifier = Modifier.height(14.dp))
                    NoteItem(notes, expanded, isBigText)
                }
            }
            // Open state of the dropdown. The icon tap sets it to true, and the menu's dismiss
            // request sets it to false.
            val dropDownState = remember { mutableStateOf(false) }
            Box(
                contentAlignment = Alignment.TopEnd,
                modifier = Modifier
                    .padding(start = 2.dp, end = 20.dp)
                    .height(bookmarkHeight),
            ) {
                // The icon uses the primary tint while the menu is open and the secondary tint
                // otherwise.
                val dropdownMenuIconTint =
                    if (dropDownState.value) {
                        uiColors.iconPrimary
                    } else {
                        uiColors.iconSecondary
                    }

                Box(contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(R.drawable.more),
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // Each tap both opens the menu and notifies the caller through
                            // onActionSheetClicked.
                            dropDownState.value = true
                            quoteData.onActionSheetClicked()
                        },
                        colorFilter =
                            ColorFilter.tint(
                                color = dropdownMenuIconTint,
                            ),
                    )
                    // Placed in the same Box as the icon, so the dropdown is positioned relative
                    // to the icon.
                    DropDownWidget(
                        dropDownState,
                        quoteData.onViewState,
                        quoteData.onShareClicked,
                        quoteData.onDeleteClicked,
                    )
                }
                // "More"/"Hide" toggle, shown only when the quote text was cut
                if (isBigText.value) {
                    // Tapping the label flips the shared expanded state and reports the new value.
                    // It is aligned BottomEnd in a box whose height is bookmarkHeight, so it sits
                    // level with the bottom of the content column.
                    Text(
                        text = stringResource(
                            if (expanded.value) R.string.ui_hide_big_letter else R.string.ui_more_big_letter,
                        ),
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .noRippleClickable {
                                expanded.value = !expanded.value
                                quoteData.onMoreClicked(expanded.value)
                            },
                        color = LibraryTheme.colors.textPrimaryLink,
                        style = LibraryTheme.typography.p3RegularComp,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(horizontal = 20.dp),
        ) {
            Text(
                text = quoteData.createData,
                color = uiColors.textSecondaryLink,
                style = LibraryTheme.typography.p4RegularComp,
                modifier = Modifier.weight(1f),
            )
            // The page label appears only when page is not blank. Both Texts have weight 1, so the
            // date gets half the row when the page is shown and the full row otherwise.
            if (quoteData.page.isNotBlank()) {
                Text(
                    text = stringResource(R.string.ui_page, quoteData.page),
                    color = uiColors.textSecondaryLink,
                    style = LibraryTheme.typography.p4RegularComp,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Shows text limited to minimizedMaxLines while collapsed and unlimited while expanded. After each
 * layout, a LaunchedEffect checks whether the collapsed text was clipped. If it was, the effect
 * stores a copy cut at the visible end of the last allowed line and sets the caller's isBigText.
 * Tapping the text flips the caller's expanded state.
 */
@Composable
internal fun ExpandableQuoteText(
    text: String,
    modifier: Modifier = Modifier,
    isBigText: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    textColor: Color = LibraryTheme.colors.textPrimary,
    textStyle: TextStyle = LibraryTheme.typography.p3RegularComp,
    minimizedMaxLines: Int = 4,
) {
    // Keyed on expanded and text, so toggling or changing the text throws away the truncated copy
    // and the full text is laid out again.
    val cutText =
        remember(expanded.value, text) {
            mutableStateOf<String?>(null)
        }
    // Holds the latest layout from onTextLayout. A new layout restarts the effect below.
    val textLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    val textLayoutResult = textLayoutResultState.value
    LaunchedEffect(
        key1 = text,
        key2 = expanded.value,
        key3 = textLayoutResult,
    ) {
        // Truncation happens only while collapsed. When expanded, cutText stays null, so the full
        // text is drawn with no line limit.
        if (expanded.value.not()) {
            val lineIndex = minimizedMaxLines - 1
            if (textLayoutResult != null &&
                minimizedMaxLines == textLayoutResult.lineCount &&
                (textLayoutResult.isLineEllipsized(lineIndex) || textLayoutResult.didOverflowHeight)
            ) {
                // With visibleEnd = true, this is the end of the visible characters on the last
                // allowed line, exclusive. For example, an end of 119 keeps text[0 until 119],
                // which is 119 characters.
                val lastCharIndex = textLayoutResult.getLineEnd(lineIndex, true)
                // The ellipsis character is added only when the layout ellipsized the line. A
                // height overflow alone ends the copy at the visible end with no mark.
                val rrr = textLayoutResult.isLineEllipsized(lineIndex)

                val ee = "${text.substring(startIndex = 0, endIndex = lastCharIndex)}${
                    if (rrr) "\u2026" else ""
                }"
                // Sets the shared flag that shows the More/Hide label in QuoteItem.
                isBigText.value = true
                cutText.value = ee
            }
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Draws the truncated copy when one is stored, otherwise the original text.
        Text(
            text = cutText.value ?: text,
            color = textColor,
            overflow =
                TextOverflow.Ellipsis,
            style = textStyle,
            maxLines = if (expanded.value) Int.MAX_VALUE else minimizedMaxLines,
            onTextLayout = { textLayoutResult ->
                textLayoutResultState.value = textLayoutResult
            },
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .noRippleClickable {
                    // Tapping the text flips the same shared state as the label does, but does not
                    // call onMoreClicked.
                    expanded.value = !expanded.value
                },
        )
    }
}

/**
 * Shows the note next to a 1dp vertical rule whose height follows the note's measured box. The
 * note text uses the same shared expanded and isBigText states as the quote, with the default
 * colour and style.
 */
@Composable
internal fun NoteItem(
    note: String,
    expanded: MutableState<Boolean>,
    isBigText: MutableState<Boolean>,
) {
    var verticalRowHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .background(LibraryTheme.colors.iconTertiary)
                .width(1.dp)
                .height(verticalRowHeight),
        )
        Spacer(modifier = Modifier.width(14.dp))
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .weight(1f)
                .onSizeChanged {
                    // Same pixel-to-dp conversion as the quote's bookmark bar.
                    verticalRowHeight = with(density) { it.height.toDp() }
                },
        ) {
            ExpandableQuoteText(
                text = note,
                isBigText = isBigText,
                expanded = expanded,
                minimizedMaxLines = QuoteMaxDefaultMaxLines,
            )
        }
    }
}

/**
 * Builds the menu content: an optional view row, a share row, a separator band, and a delete row
 * drawn in the negative accent colour, all inside a rounded modal background.
 */
@Composable
internal fun QuoteMenu(
    onViewState: QuoteMenuSeeInText,
    onShareClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    Column(
        modifier = with(LibraryTheme) {
            Modifier
                .clip(RoundedCornerShape(26.dp))
                .background(colors.backgroundModal)
        },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // The view row is shown only for the Available state, and its click handler comes from
        // that instance.
        if (onViewState is QuoteMenuSeeInText.Available) {
            TextWithIcon(
                text = stringResource(R.string.ui_options_view),
                textColor = LibraryTheme.colors.textPrimary,
                iconPainter = painterResource(R.drawable.ic_eye),
                tint = LibraryTheme.colors.iconPrimary,
                onClick = onViewState.onClick,
            )
        }

        TextWithIcon(
            text = stringResource(R.string.ui_options_share),
            textColor = LibraryTheme.colors.textPrimary,
            iconPainter = painterResource(R.drawable.ic_share_unfilled),
            tint = LibraryTheme.colors.iconPrimary,
            onClick = onShareClicked,
        )
        // An 8dp full-width band in the secondary background colour separates delete from the
        // other actions.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(LibraryTheme.colors.backgroundSecondary),
        )
        TextWithIcon(
            text = stringResource(R.string.ui_options_delete),
            textColor = LibraryTheme.colors.accentNegative,
            iconPainter = painterResource(R.drawable.ui_ic_trash),
            tint = LibraryTheme.colors.accentNegative,
            onClick = onDeleteClicked,
        )
    }
}

/**
 * One menu row: a label at the start and a tinted icon at the end, with the whole row clickable.
 */
@Composable
internal fun TextWithIcon(
    text: String,
    textColor: Color,
    iconPainter: Painter,
    tint: Color? = null,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area is part of the touch target.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Text(text = text, color = textColor, style = LibraryTheme.typography.p3MediumComp)
        // Keeps at least 30dp between the label and the icon. SpaceBetween pushes the icon to the
        // far end of the row.
        Spacer(modifier = Modifier.width(30.dp))
        TintIcon(
            iconPainter = iconPainter,
            tint = tint,
            iconPadding = PaddingValues(6.dp),
        )
    }
}

/**
 * Shows QuoteMenu in a material DropdownMenu whose open state is the caller's MutableState.
 */
@Composable
internal fun DropDownWidget(
    expanded: MutableState<Boolean>,
    onViewState: QuoteMenuSeeInText,
    onShareClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    // Overrides only the medium shape, giving the menu surface drawn in this scope 20dp rounded
    // corners.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(20.dp)),
    ) {
        DropdownMenu(
            onDismissRequest = { expanded.value = false },
            expanded = expanded.value,
        ) {
            QuoteMenu(
                onViewState = onViewState,
                onShareClicked = onShareClicked,
                onDeleteClicked = onDeleteClicked,
            )
        }
    }
}

/**
 * Draws a painter in a fixed 32dp box with optional inner padding and tint.
 */
@Composable
internal fun TintIcon(
    iconPainter: Painter,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    iconPadding: PaddingValues = PaddingValues(0.dp),
) {
    // Size comes first, then the caller's modifier, then the padding. With 6dp padding the image
    // is drawn in 20dp. A null tint means no colour filter is applied.
    Image(
        painter = iconPainter,
        modifier = Modifier
            .size(32.dp)
            .then(modifier)
            .padding(iconPadding),
        contentDescription = null,
        colorFilter = tint?.let { ColorFilter.tint(it) },
    )
}
