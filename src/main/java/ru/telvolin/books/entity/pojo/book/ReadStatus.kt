/*
 * Tracks reading status as none, reading or done.
 */
package ru.telvolin.books.entity.pojo.book

public enum class ReadStatus {
    NONE, READING, DONE
}
