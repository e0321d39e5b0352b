/*
 * Maps grouped publisher filter options into the app model; top and other lists stay separate, and
 * each element goes through the imported toAppData overload.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.entity.pojo.filter.newfilter.PublisherGroupsModel
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.octopus.entity.response.search.filters.PublisherGroupsModelKmm

fun PublisherGroupsModelKmm.toAppData() = PublisherGroupsModel(
    top.map { it.toAppData() },
    others.map { it.toAppData() }
)
