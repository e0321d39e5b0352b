/*
 * Copies a language's id and name from the shared-module model into the app model.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.entity.pojo.BaseLanguageModel
import ru.telvolin.books.octopus.entity.response.cards.common.BaseLanguageModelKmm

fun BaseLanguageModelKmm.toAppData() = BaseLanguageModel(
    id,
    name
)
