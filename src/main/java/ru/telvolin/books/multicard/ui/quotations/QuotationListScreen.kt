package ru.telvolin.books.multicard.ui.quotations

import androidx.compose.runtime.Composable
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.localNavigator
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.mappersui.mappers.toUi

/**
 * The screen key embeds contentTitle, so each title gets its own key and two lists with the same
 * title share one.
 */
class QuotationListScreen(
    private val contentTitle: String,
    private val items: SearchOutputModel<BaseQuotationModel>
) : ThemeComposeScreen("QuotationList_for_$contentTitle") {

    @Composable
    override fun ThemeContent() {
        val clew = localNavigator.current
        // The mapping is not remembered and runs again on every recomposition.
        val list = items.items.map { it.toUi() }
        StartScreen(contentTitle, list) { clew.back() }
    }
}
