/*
 * Three outcome levels with no payload: SUCCESS, ERROR and WARNING.
 */
package ru.telvolin.books.entity.pojo

enum class InfoType {
    SUCCESS,
    ERROR,
    WARNING,
}
