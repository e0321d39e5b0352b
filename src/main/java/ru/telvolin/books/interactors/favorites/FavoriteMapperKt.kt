/*
 * Maps the shared reading-statistics model to ClientStatisticReadingModel, copying month spent
 * time and the month and year finished-book counts.
 */
@file:JvmName("FavoriteMapperKt")

package ru.telvolin.books.interactors.favorites

import ru.telvolin.books.entity.pojo.ClientStatisticReadingModel
import ru.telvolin.books.octopus.entity.response.statistics.ClientStatisticReadingModelKmm

fun ClientStatisticReadingModelKmm.toApp(): ClientStatisticReadingModel =
    ClientStatisticReadingModel(monthSpentTime, monthDoneBooksCount, yearDoneBooksCount)
