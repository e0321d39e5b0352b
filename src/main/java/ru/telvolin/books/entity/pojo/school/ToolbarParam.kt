/*
 * Serializable pair of optional title and subtitle strings, both defaulting to null.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

data class ToolbarParam(
    val title: String? = null,
    val subtitle: String? = null
): Serializable
