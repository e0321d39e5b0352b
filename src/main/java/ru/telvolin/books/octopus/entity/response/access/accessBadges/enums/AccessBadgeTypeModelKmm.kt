/*
 * Declares two access badge type constants, SOLID and TRANSPARENT, carrying no data.
 */
package ru.telvolin.books.octopus.entity.response.access.accessBadges.enums

enum class AccessBadgeTypeModelKmm { SOLID, TRANSPARENT }
