/*
 * Builds readable title strings from filter selections. Language and publisher groups become name
 * lists joined by the private Pair toTitle helper, which puts top names before others and drops an
 * empty group. Genres are joined with their first letter lowered, and years become one year or a
 * range.
 */
@file:JvmName("FilterParamsModelKt")

package ru.telvolin.books.entity.pojo.filter.newfilter

import ru.telvolin.books.entity.pojo.filter.newfilter.newlanguage.LanguageGroupsModel

fun LanguageGroupsModel.toGroupsTitle(separator: String = ", "): String {
    val top = this.top.map { it.name }
    val others = this.others.map { it.name }
    return (top to others).toTitle(separator = separator)
}

fun PublisherGroupsModel.toGroupsTitle(separator: String = ", "): String {
    val top = this.top.map { it.name }
    val others = this.others.map { it.name }
    return (top to others).toTitle(separator = separator, isStartWithLowerCase = false)
}

/**
 * Example: (["Russian"], ["English"]) gives "russian, english". Two empty lists give "". The
 * separator only joins the two groups, while names inside a group are always joined with ", ".
 */
private fun Pair<List<String>, List<String>>.toTitle(separator: String, isStartWithLowerCase: Boolean = true): String {
    return when {
        this.first.isNotEmpty() && this.second.isNotEmpty() -> {
            this.first.toTitleString(isStartWithLowerCase = isStartWithLowerCase) +
                separator +
                this.second.toTitleString(isStartWithLowerCase = isStartWithLowerCase)
        }
        this.first.isNotEmpty() -> {
            this.first.toTitleString(isStartWithLowerCase = isStartWithLowerCase)
        }
        this.second.isNotEmpty() -> {
            this.second.toTitleString(isStartWithLowerCase = isStartWithLowerCase)
        }
        else -> ""
    }
}

/**
 * Only the first character is lowered, so "Science Fiction" becomes "science Fiction".
 */
fun List<String>.toTitleString(separator: String = ", ", isStartWithLowerCase: Boolean): String {
    return this.joinToString(separator) {
        if (isStartWithLowerCase && it.isNotEmpty()) {
            "${it[0].lowercase()}${it.substring(1)}"
        } else it
    }
}

fun Years.toYearsTitleString(separator: String = " - "): String {
    // 2010 to 2010 gives "2010", and 2010 with a null finish gives "2010 - ". A null start gives
    // "" whatever the finish is.
    return if (this.startYear == this.finishYear && this.startYear != null) {
        "${this.startYear}"
    } else if (this.startYear != null) "${this.startYear}$separator${this.finishYear ?: ""}" else ""
}

fun List<Genre>.toGenreTitleString(separator: String = ", "): String {
    // Needed because on an empty list the cut end index below would be negative.
    if (this.isEmpty()) return ""
    val builder = this.generateTitlesString(separator)
    // отрезаем последний разделитель
    return builder.subSequence(0, builder.length - separator.length).toString()
}

private fun List<Genre>.generateTitlesString(comma: String): String {
    if (this.isEmpty()) return ""
    val titles = StringBuilder()
    this.forEach {
        val name = if (it.name.isNotEmpty()) {
            "${it.name[0].lowercase()}${it.name.substring(1)}"
        } else it.name

        titles.append(name).append(comma)
    }
    return titles.toString()
}

fun List<Genre>.toIdList(): List<Int> = this.map { it.id }
