/*
 * Four read status values a book can take, including NONE.
 */
package ru.telvolin.books.entity.pojo

enum class ReadStatusState {
    READ, DONE, NONE, IN_PROGRESS
}
