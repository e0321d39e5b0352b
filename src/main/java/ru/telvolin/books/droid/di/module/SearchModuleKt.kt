/*
 * Maps a search UI event to the login tap place that is reported when login is triggered from
 * search.
 */
@file:JvmName("SearchModuleKt")

package ru.telvolin.books.droid.di.module

import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.search.SearchUiEventContent

internal fun SearchUiEventContent.toAnalyticEvent(): LoginTapPlace {
  // This when expression has no else branch, so any new SearchUiEventContent constant needs its
  // own mapping here.
  return when (this) {
    SearchUiEventContent.WHISH -> LoginTapPlace.WISH
    SearchUiEventContent.ADD_TO_FAVORITES -> LoginTapPlace.ADD_TO_FAVORITE
  }
}
