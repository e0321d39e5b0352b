/*
 * Serializable search result whose name is @Transient, so Java serialization skips it.
 */
package ru.telvolin.books.entity.pojo.search

import java.io.Serializable

/**
 * name reads back as null after Java deserialization, and T must itself be Serializable.
 */
data class SearchOutputModel<T : Serializable>(
        val items: List<T>,
        val totalCount: Int,
        @Transient val name: String?
) : Serializable
