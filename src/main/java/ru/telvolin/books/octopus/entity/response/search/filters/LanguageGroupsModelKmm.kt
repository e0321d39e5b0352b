/*
 * Splits languages into a top list and an others list, both empty by default.
 */
package ru.telvolin.books.octopus.entity.response.search.filters

import ru.telvolin.books.octopus.entity.response.cards.common.BaseLanguageModelKmm

class LanguageGroupsModelKmm(
    val top: List<BaseLanguageModelKmm> = emptyList(),
    val others: List<BaseLanguageModelKmm> = emptyList()
)
