/*
 * Fixed set of six billing kinds, with ordinals in declaration order starting at NONE.
 */
package ru.telvolin.books.octopus.entity.response.school

enum class SchoolBillingTypeKmm {
    NONE, ACCOUNT, BONUS, IN_APP, CARD, FREE
}
