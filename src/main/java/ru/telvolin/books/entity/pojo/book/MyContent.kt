/*
 * Extends Content with an update timestamp, which sortByUpdTime uses for ordering.
 */
package ru.telvolin.books.entity.pojo.book

import ru.telvolin.books.entity.pojo.common.Content

public interface MyContent : Content {
    public val updatedTime: Long
}
