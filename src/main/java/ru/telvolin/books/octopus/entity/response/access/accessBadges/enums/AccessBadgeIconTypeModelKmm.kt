/*
 * Declares two access badge icon type constants: STROKI and CLOCK.
 */
package ru.telvolin.books.octopus.entity.response.access.accessBadges.enums

enum class AccessBadgeIconTypeModelKmm { STROKI, CLOCK }
