/*
 * Bundles filter options: language and publisher groups, genres, a year range, badges and integer
 * catalog type ids. Every field has an empty default, so an instance can be built with no
 * arguments.
 */
package ru.telvolin.books.entity.pojo.filter.newfilter

import java.io.Serializable

import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newlanguage.LanguageGroupsModel

data class FilterParamsModel(
    val languageGroups: LanguageGroupsModel = LanguageGroupsModel(),
    val genres: List<Genre> = listOf(),
    val publisherGroups: PublisherGroupsModel = PublisherGroupsModel(),
    val years: Years = Years(),
    val badgeItems: List<BaseBadgeModel> = listOf(),
    val catalogType: List<Int> = listOf()
) : Serializable
