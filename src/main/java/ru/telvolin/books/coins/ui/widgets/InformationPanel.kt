/*
 * Renders a full-width rounded card that shows one line of text made of two parts, each in its own
 * color. Both UiText parts are resolved to plain strings first. They are then joined into one
 * annotated string: the first part always gets a trailing space, and the second part is added only
 * when it is not empty. Card shadow follows the system dark-theme setting.
 */
package ru.telvolin.books.coins.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText

@Composable
fun InformationPanel(
    firstTextPartColor: Color,
    secondTextPartColor: Color = LibraryTheme.colors.textPrimary,
    firstTextPart: UiText,
    secondTextPart: UiText = UiText.DynamicText("")
) {
    // In dark theme the card has no elevation (0dp); in light theme it uses a 3dp shadow.
    val isDarkTheme = isSystemInDarkTheme()
    val firstText = firstTextPart.asString()
    val secondText = secondTextPart.asString()
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = LibraryTheme.colors.backgroundSecondaryElevated,
        elevation = if (isDarkTheme) 0.dp else 3.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(LibraryTheme.colors.backgroundSecondaryElevated)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = firstTextPartColor)) {
                            append(firstText)
                            // The space sits inside the first span, so the first part's color
                            // applies to it and it stays even when no second part follows.
                            append(" ")
                        }

                        // When the second string is empty its span is skipped, leaving only the
                        // first part and its trailing space.
                        if (secondText.isNotEmpty()) {
                            withStyle(SpanStyle(color = secondTextPartColor)) {
                                append(secondText)
                            }
                        }
                    },
                    style = LibraryTheme.typography.p4RegularComp
                )
            }
        }
    }
}
