/*
 * Shows the quotations found for one piece of content as a scrolling list. ThemeContent maps each
 * search result to an IconItem through toUi. It then passes that list, the title and a back action
 * from the navigator to StartScreen. StartScreen draws a toolbar over a LazyColumn of QuoteWidget
 * entries. Each quote uses the item's title as its text and gives it an author with a blank name
 * and description.
 */
package ru.telvolin.books.multicard.ui.quotations

import androidx.compose.runtime.Composable
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.LocalNavigator
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.mappersui.mappers.toUi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import ru.telvolin.books.article.entity.ArticlePart
import ru.telvolin.books.article.entity.part.AuthorQuoteData
import ru.telvolin.books.article.widgets.parts.QuoteWidget
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.IconItem

/**
 * The screen key embeds contentTitle, so each content title gets its own key, such as
 * "QuotationList_for_Dune" for a title of "Dune".
 */
class QuotationListScreen(
    private val contentTitle: String,
    private val items: SearchOutputModel<BaseQuotationModel>
) : ThemeComposeScreen("QuotationList_for_$contentTitle") {

    @Composable
    override fun ThemeContent() {
        val clew = LocalNavigator.current
        // The mapping runs again on every recomposition of ThemeContent.
        val list = items.items.map { it.toUi() }
        StartScreen(contentTitle, list) { clew.back() }
    }
}

@Composable
private fun StartScreen(
    title: String,
    items: List<IconItem>,
    onBackPress: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            title = title,
            subtitle = items.size.toString(),
            onBackPress = onBackPress,
        )
        // Список цитат
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(items) { item ->
                QuoteWidget(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, start = 20.dp, end = 20.dp)
                        .testTag(item.title),
                    quote = ArticlePart.Quote(item.title, AuthorQuoteData(name = "", description = "")),
                    onClickUrl = {},
                )
            }
        }
    }
}
