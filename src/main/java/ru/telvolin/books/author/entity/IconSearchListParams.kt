/*
 * Serializable parameters for an icon list: its title, block type, total count and a person id.
 */
package ru.telvolin.books.author.entity

import java.io.Serializable
import ru.telvolin.books.author.list.AuthorIconBlockType

data class IconSearchListParams(
    val title: String,
    val iconBlockType: AuthorIconBlockType,
    val totalCount: Int,
    val personId: Int
) : Serializable
