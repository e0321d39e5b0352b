/*
 * Enumerates banner kinds, each paired with a fixed integer id.
 */
package ru.telvolin.books.octopus.entity.response.enums

enum class BannerTypeKmm(val id: Int) {
    PREMIUM(1),

    SCHOOL(2),

    CONVERSION(3)
}
