/*
 * Renders one search suggestion as a clickable row with an arrow icon and the suggestion text,
 * where the part matching the typed query is drawn bold. getWordPosition supplies the highlight
 * range, which is applied as a span style on top of the regular style set on Text.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun SearchSuggestionsWidget(
    modifier: Modifier = Modifier,
    suggestion: String,
    query: String,
    onClick: () -> Unit
) {
    val annotations = buildAnnotatedString {
        append(suggestion)
        // For the suggestion "Harry Potter" and the query "pot" this yields 6 to 9, so "Pot" is
        // bolded; only the first match is highlighted.
        val (first, last) = suggestion.getWordPosition(query)
        // When the query is not found, or is empty, the range is 0 to 0, an empty span, so the
        // whole suggestion stays regular.
        addStyle(
            style = LibraryTheme.typography.p3BoldComp
                .copy(color = LibraryTheme.colors.textPrimary)
                .toSpanStyle(),
            start = first,
            end = last
        )
    }
    // defaultMinSize keeps each row at least 64 dp tall while letting long suggestions grow, and
    // the click is handled by the whole row, not only the text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 64.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_arrow_top),
            contentDescription = "arrow top"
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = annotations,
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p3RegularComp
        )
    }
}

// Range of the first case-insensitive match of [word], or 0..0 when it is not found.
private fun String.getWordPosition(word: String): Pair<Int, Int> {
    val start = indexOf(word, ignoreCase = true)
    val finish = start + word.length

    return if (start >= 0 && finish <= length) {
        Pair(start, finish)
    } else {
        Pair(0, 0)
    }
}
