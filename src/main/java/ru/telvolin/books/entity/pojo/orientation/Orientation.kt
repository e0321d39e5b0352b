/*
 * Two-value enum naming a vertical or horizontal orientation.
 */
package ru.telvolin.books.entity.pojo.orientation

enum class Orientation {
    VERTICAL, HORIZONTAL
}
