/*
 * Builds the end-of-fragment dialog from one FragmentEndDialogUiEntity as a centered column: an
 * optional icon, a title, an optional subtitle and extra text, a main button, an optional second
 * button, and a closing "later" button. Each text and button color comes from the entity's style
 * for the current theme, chosen by LibraryTheme.colors.isDark. When parseColor returns null for
 * that value, a theme color is used instead.
 */
package ru.telvolin.books.ui.compose.common.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.MtsButton
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.entity.FragmentEndDialogUiEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.utils.parseColor

/**
 * The title and mainButtons are always drawn. The icon, subTitle, additionalText and
 * additionalButton are each skipped when null, together with their spacer, so a missing part
 * leaves no gap.
 */
@Composable
fun NewFragmentEndDialog(
    data: FragmentEndDialogUiEntity
) = ComposeDialog(
    onDismissRequest = data.onDismissRequest
) {
    // run exposes the entity's properties unqualified to the whole layout below, including
    // onDismissRequest for the "later" button.
    data.run {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Read once and used as a key in every remember below, so switching theme recomputes
            // each styled color.
            val isDark = LibraryTheme.colors.isDark

            // The 16dp spacer sits inside the let, so with no icon the title starts right at the
            // column's 20dp padding.
            iconResId?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = "information icon",
                    modifier = Modifier.size(56.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // Theme defaults are read on every composition, the parsed colors are remembered per theme and style
            val titleDefaultColor = LibraryTheme.colors.textPrimary
            // Example: in dark theme, if parseColor returns null for title.style.dark, the title
            // falls back to textPrimary. The light value is never used as a fallback in dark mode.
            val titleTextColor = remember(isDark, title.style, titleDefaultColor) {
                if (isDark) {
                    title.style.dark.parseColor()?.toInt()?.let { Color(it) } ?: titleDefaultColor
                } else {
                    title.style.light.parseColor()?.toInt()?.let { Color(it) } ?: titleDefaultColor
                }
            }

            Text(
                text = title.text.asString(),
                color = titleTextColor,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.h4Comp,
            )
            subTitle?.let {
                val subTitleDefaultColor = LibraryTheme.colors.textPrimary
                // Keyed on the subtitle's own style, so a change to it recomputes only this color
                // and not the title's.
                val subTitleTextColor = remember(isDark, it.style, subTitleDefaultColor) {
                    if (isDark) {
                        it.style.dark.parseColor()?.toInt()?.let { Color(it) } ?: subTitleDefaultColor
                    } else {
                        it.style.light.parseColor()?.toInt()?.let { Color(it) } ?: subTitleDefaultColor
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = it.text.asString(),
                    color = subTitleTextColor,
                    textAlign = TextAlign.Center,
                    style = LibraryTheme.typography.p4RegularComp,
                )
            }
            additionalText?.let {
                // Unlike the title and subtitle, the extra text falls back to spSavoyBlue instead
                // of textPrimary when its style gives no color.
                val additionalTextDefaultColor = LibraryTheme.colors.spSavoyBlue
                val colorAdditionalText = remember(isDark, it.style, additionalTextDefaultColor) {
                    if (isDark) {
                        it.style.dark.parseColor()?.toInt()?.let { Color(it) }
                            ?: additionalTextDefaultColor
                    } else {
                        it.style.light.parseColor()?.toInt()?.let { Color(it) }
                            ?: additionalTextDefaultColor
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = it.text.asString(),
                    color = colorAdditionalText,
                    textAlign = TextAlign.Center,
                    style = LibraryTheme.typography.p4RegularComp,
                )
            }

            val textColorMainDefault = LibraryTheme.colors.textInverted
            val backgroundColorMainDefault = LibraryTheme.colors.controlSecondaryActive
            // Text and background are resolved separately from the same mainButtons.style. A style
            // can override one and leave the other at its default, which is textInverted for the
            // text and controlSecondaryActive for the background.
            val textColorMain = remember(isDark, mainButtons.style, textColorMainDefault) {
                if (isDark) {
                    mainButtons.style.dark.textColor.parseColor()?.toInt()?.let {
                        Color(it)
                    } ?: textColorMainDefault
                } else {
                    mainButtons.style.light.textColor.parseColor()?.toInt()?.let {
                        Color(
                            it
                        )
                    } ?: textColorMainDefault
                }
            }
            val backgroundColorMain = remember(isDark, mainButtons.style, backgroundColorMainDefault) {
                if (isDark) {
                    mainButtons.style.dark.backgroundColor.parseColor()?.toInt()?.let {
                        Color(it)
                    } ?: backgroundColorMainDefault
                } else {
                    mainButtons.style.light.backgroundColor.parseColor()?.toInt()?.let {
                        Color(
                            it
                        )
                    } ?: backgroundColorMainDefault
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            // isLoading comes straight from the entity and onClick is passed through unchanged, so
            // this composable never sets the loading state itself.
            MtsButton(
                onClick = mainButtons.onClick,
                text = mainButtons.text.asString(),
                textColor = textColorMain,
                color = backgroundColorMain,
                isLoading = mainButtons.isLoading,
            )

            additionalButton?.let {
                // The fallback background is a fixed transparent color, so this button has no fill
                // of its own unless its style supplies a parsable background.
                val backgroundColorAdditionalDefault = Color.Transparent
                val textColorAdditionalDefault = LibraryTheme.colors.textPrimary
                val textColorAdditional = remember(isDark, it.style, textColorAdditionalDefault) {
                    if (isDark) {
                        it.style.dark.textColor.parseColor()?.toInt()?.let {
                            Color(it)
                        } ?: textColorAdditionalDefault
                    } else {
                        it.style.light.textColor.parseColor()?.toInt()?.let {
                            Color(
                                it
                            )
                        } ?: textColorAdditionalDefault
                    }
                }
                // The transparent default never changes, so only the theme and this button's style
                // can change the result.
                val backgroundColorAdditional = remember(isDark, it.style, backgroundColorAdditionalDefault) {
                    if (isDark) {
                        it.style.dark.backgroundColor.parseColor()?.toInt()?.let {
                            Color(it)
                        } ?: backgroundColorAdditionalDefault
                    } else {
                        it.style.light.backgroundColor.parseColor()?.toInt()?.let {
                            Color(
                                it
                            )
                        } ?: backgroundColorAdditionalDefault
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))
                MtsButton(
                    onClick = it.onClick,
                    text = it.text.asString(),
                    textColor = textColorAdditional,
                    color = backgroundColorAdditional,
                    isLoading = it.isLoading,
                )
            }

            Spacer(modifier = Modifier.height(12.dp))
            // The "later" button calls the same onDismissRequest that is handed to ComposeDialog,
            // so tapping it and dismissing the dialog run the same callback. Its label comes from
            // R.string.later, not from the entity.
            GhostButton(
                text = stringResource(id = R.string.later),
                onClick = onDismissRequest,
            )
        }
    }
}
