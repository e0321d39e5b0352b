/*
 * Handles the actions of the all-items list. Back pops the current screen through clew. A click is
 * routed by entity kind: authors, narrators and translators open a person, while series and
 * publishers go out through OutputMultiCardApi. Genres instead push a SearchContentScreen within
 * this module, filtered by that single genre id.
 */
package ru.telvolin.books.multicard.ui.allItems

import androidx.lifecycle.ViewModel
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.entity.AllItemsEntity
import ru.telvolin.books.multicard.ui.searchContent.SearchContentScreen

/**
 * ViewModel списка всех экземпляров блока.
 */
class AllItemsViewModel(
  private val clew: ComposeClew,
  private val outputMultiCardApi: OutputMultiCardApi
) : ViewModel() {
  fun onBackPress() {
    clew.back()
  }

  /**
   * The clicked item's title is passed on unchanged as the title of the screen that opens.
   */
  fun onItemClick(type: AllItemsEntity, id: Int, title: String) {
    when (type) {
      is AllItemsEntity.Author, is AllItemsEntity.Narrator, is AllItemsEntity.Translator ->
        openPerson(id, title)
      is AllItemsEntity.Sequence -> openSequence(id, title)
      is AllItemsEntity.Publisher -> openPublisher(id, title)
      is AllItemsEntity.Genres -> openGenre(id, title)
    }
  }

  fun openPerson(authorId: Int, fullName: String) {
    outputMultiCardApi.openPerson(id = authorId, title = fullName)
  }

  fun openSequence(sequenceId: Int, title: String) {
    outputMultiCardApi.openSeries(sequenceId, title)
  }

  fun openPublisher(publisherId: Int, title: String) {
    outputMultiCardApi.openPublisher(publisherId, title)
  }

  /**
   * The search input holds exactly one genre id, and the genre title becomes the search screen's
   * title.
   */
  fun openGenre(genreId: Int, title: String) {
    clew.forward(
      SearchContentScreen(
        SearchBookInputModel(genreIds = listOf(genreId)),
        title
      )
    )
  }

  /**
   * create takes no arguments, so clew and the API must come from whatever implements it;
   * AllItemsScreen gets it from the component's allItemsViewModelFactory.
   */
  interface Factory {
    fun create(): AllItemsViewModel
  }
}
