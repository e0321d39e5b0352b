/*
 * Finds where a filter's start or finish year sits in a list of years, giving null when that year
 * is unset or not in the list.
 */
package ru.telvolin.books.search.utils

import ru.telvolin.books.entity.pojo.filter.newfilter.Years

fun List<Int>.findStartYearIndex(years: Years) =
    years.startYear?.toInt()?.let { step ->
        this
            .indexOfFirst { it == step }
            .takeIf { it >= 0 }
    }

fun List<Int>.findLastYearIndex(years: Years) =
    years.finishYear?.toInt()?.let { finishYear ->
        this
            .indexOfFirst { it == finishYear }
            .takeIf { it >= 0 }
    }
