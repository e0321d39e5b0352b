/*
 * Serializable pair of a part path and an integer offset.
 */
package ru.telvolin.books.epub.entities

import java.io.Serializable

data class EpubPositionData(
    private val partPath: String,
    private val offset: Int
) : Serializable
