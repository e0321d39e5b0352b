/*
 * Boolean filter state as FilterName values whose strings are "true" and "false".
 */
package ru.telvolin.books.metrics.events.common.category.search.constants

import ru.telvolin.books.metrics.events.common.constants.FilterName

enum class SearchFilterName(override val event: String) : FilterName {
    True("true"),
    False("false")
}
