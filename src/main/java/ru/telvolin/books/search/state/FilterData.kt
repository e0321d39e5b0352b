/*
 * Describes what the filter form renders: the two button states, the selectable badges and four
 * summary strings.
 */
package ru.telvolin.books.search.state

import ru.telvolin.books.search.entity.SelectableBadgeItem

/**
 * Интерфейс данных для фильтров.
 */
interface FilterData {

    val clearButtonVisibility: Boolean

    val searchButtonEnabled: Boolean

    val selectableBadgeItems: List<SelectableBadgeItem>

    val genres: String

    val languages: String

    val publishers: String

    val years: String
}
