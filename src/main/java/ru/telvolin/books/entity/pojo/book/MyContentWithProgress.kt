/*
 * Adds a reading progress value to timestamped content.
 */
package ru.telvolin.books.entity.pojo.book

public interface MyContentWithProgress : MyContent {
    public val readProgress: Float
}
