/*
 * Renders search suggestions inside a Container with 20dp horizontal padding, one
 * SearchSuggestionsWidget per entry. Each widget also receives the current query, and a tapped
 * entry is reported through onClick.
 */
package ru.telvolin.books.search.state

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.search.Suggestions
import ru.telvolin.books.search.widget.Container
import ru.telvolin.books.ui.compose.widget.SearchSuggestionsWidget

@Composable
fun SuggestionsSearchWindow(suggestions: Suggestions.Show, onClick: (String) -> Unit) {
    Container(
        modifier = Modifier.padding(horizontal = 20.dp)
    ) {
        // Items have no key, so a repeated suggestion string is rendered once per occurrence.
        items(suggestions.list) { suggestion ->
            SearchSuggestionsWidget(suggestion = suggestion, query = suggestions.query) {
                onClick(suggestion)
            }
        }
    }
}
