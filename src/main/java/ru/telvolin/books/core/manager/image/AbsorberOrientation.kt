/*
 * Axis modes that choose which offset and velocity components the absorb checks test.
 */
package ru.telvolin.books.core.manager.image

enum class AbsorberOrientation {
    VERTICAL, HORIZONTAL, MIXED
}
