/*
 * Shows a titled description block: a headline-styled title, a 12 dp gap, then the description
 * given to ExpandableText, stacked top-down and start-aligned.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The caller owns the expanded state and passes it through unchanged, so it can read or set it;
 * modifier applies only to the outer column.
 */
@Composable
fun AboutWidget(
    title: String,
    description: String,
    expanded: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    minimizedMaxLines: Int = 4,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = LibraryTheme.colors.textHeadline,
            textAlign = TextAlign.Start,
            style = LibraryTheme.typography.h4Wide
        )

        // The Spacer has no content, so its top padding alone gives it a 12 dp height.
        Spacer(modifier = Modifier.padding(top = 12.dp))

        ExpandableText(
            text = description,
            expanded = expanded,
            minimizedMaxLines = minimizedMaxLines
        )
    }
}
