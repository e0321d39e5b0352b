/*
 * Identifies a compilation by id and pairs its title with an emoji string.
 */
package ru.telvolin.books.entity.pojo.kids

data class ChildCompilationModel(
    val id: Int,
    val emoji: String,
    val title: String
)
