/*
 * The result of a parallel reading screen: either GoToText carrying ParallelFindData, or
 * StartFeature.
 */
package ru.telvolin.books.parallel.reading.screens

import ru.telvolin.books.entity.pojo.parallel.reading.ParallelFindData

sealed class ParallelScreenResult {

    data class GoToText(val data: ParallelFindData) : ParallelScreenResult()

    object StartFeature : ParallelScreenResult()

}
