/*
 * Emptiness checks for each filter category, combined into a double-underscore analytics label.
 */
package ru.telvolin.books.search.filters

import ru.telvolin.books.entity.pojo.filter.newfilter.FilterParamsModel

fun FilterParamsModel.isLanguageGroupsNotEmpty(): Boolean = languageGroups.top.isNotEmpty() || languageGroups.others.isNotEmpty()

fun FilterParamsModel.isPublisherGroupsNotEmpty(): Boolean = publisherGroups.top.isNotEmpty() || publisherGroups.others.isNotEmpty()

/**
 * A range with only one bound still counts as set.
 */
fun FilterParamsModel.isYearsNotEmpty(): Boolean = years.startYear != null || years.finishYear != null

fun FilterParamsModel.isGenreNotEmpty(): Boolean = genres.isNotEmpty()

/**
 * The order is fixed as genres, publishers, years, languages, badges. For example, genres and
 * badges set gives genres__badges, and nothing set gives an empty string.
 */
fun FilterParamsModel.toAnalyticProductName(): String = listOfNotNull(
    FilterAnalyticNames.GENRES.takeIf { isGenreNotEmpty() },
    FilterAnalyticNames.PUBLISHERS.takeIf { isPublisherGroupsNotEmpty() },
    FilterAnalyticNames.YEARS.takeIf { isYearsNotEmpty() },
    FilterAnalyticNames.LANGUAGES.takeIf { isLanguageGroupsNotEmpty() },
    FilterAnalyticNames.BADGES.takeIf { badgeItems.isNotEmpty() },
).joinToString("__") { it.name.lowercase() }
