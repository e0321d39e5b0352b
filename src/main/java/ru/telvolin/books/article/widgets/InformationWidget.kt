/*
 * Lays out information entries in one row, centred vertically, resolving each UiText to a string
 * in tertiary style. A DOT_TEXT entry gets a 4dp dot before its text.
 */
package ru.telvolin.books.article.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun InformationWidget(
    modifier: Modifier = Modifier,
    informationList: List<InformationBlock>
) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Dots and texts are siblings in the Row, so the 8dp spacing separates a dot from its own
        // text too. An empty list draws an empty row.
        informationList.forEach { model ->

            if (model.typeText == InformationTextType.DOT_TEXT) {
                Dot(
                    size = 4.dp,
                    color = LibraryTheme.colors.iconTertiary
                )
            }

            Text(
                text = model.name.asString(),
                style = LibraryTheme.typography.p4RegularComp,
                color = LibraryTheme.colors.textTertiary,
            )
        }
    }
}
