/*
 * Combines three search callback contracts so one handler implements them all.
 */
package ru.telvolin.books.search

import ru.telvolin.books.ui.compose.widget.SearchWindowWidgetApi

interface SearchUiEvents: SearchWindowWidgetApi, MainSearchApi, CommonSearchResultUiEvent
