/*
 * Filter categories; their lowercased names form the analytics label in toAnalyticProductName.
 */
package ru.telvolin.books.search.filters

enum class FilterAnalyticNames {
    BADGES,
    GENRES,
    PUBLISHERS,
    YEARS,
    LANGUAGES
}
