package ru.telvolin.books.entity.pojo.common

import java.io.Serializable

/**
 * Общий тип контента из сериала или глобус-серии
 */
interface SerialContent : Content, CommonContent, Serializable {
    /**
     * CommonContent is already inherited through Content, so listing it again changes nothing.
     */
    val parentId: Int
    val numberInParent: Int
}
