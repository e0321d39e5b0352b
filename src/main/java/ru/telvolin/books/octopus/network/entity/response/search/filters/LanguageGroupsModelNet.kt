/*
 * Carries two language lists, top and others, from a serialized response.
 */
package ru.telvolin.books.octopus.network.entity.response.search.filters

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseLanguageModelNet

/**
 * Missing keys decode as empty lists.
 */
@Serializable
class LanguageGroupsModelNet(
    val top: List<BaseLanguageModelNet> = emptyList(),
    val others: List<BaseLanguageModelNet> = emptyList()
)
