/*
 * Maps grouped language filter options, keeping the top and other lists separate and converting
 * each element in its original order.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.entity.pojo.filter.newfilter.newlanguage.LanguageGroupsModel
import ru.telvolin.books.octopus.entity.response.search.filters.LanguageGroupsModelKmm

fun LanguageGroupsModelKmm.toAppData() = LanguageGroupsModel(
    top.map { it.toAppData() },
    others.map { it.toAppData() }
)
