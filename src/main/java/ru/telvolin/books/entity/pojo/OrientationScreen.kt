/*
 * Two screen orientation choices, Serializable so they survive Java serialization.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

enum class OrientationScreen : Serializable {
    Vertical, Unspecified
}
