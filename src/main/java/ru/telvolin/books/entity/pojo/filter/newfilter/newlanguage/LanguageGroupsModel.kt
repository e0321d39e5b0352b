/*
 * Splits languages into a top list and an others list, both empty by default.
 */
package ru.telvolin.books.entity.pojo.filter.newfilter.newlanguage

import ru.telvolin.books.entity.pojo.BaseLanguageModel

data class LanguageGroupsModel(
    val top: List<BaseLanguageModel> = emptyList(),
    val others: List<BaseLanguageModel> = emptyList()
)
