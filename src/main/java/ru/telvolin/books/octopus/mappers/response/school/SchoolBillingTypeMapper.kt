/*
 * Maps the network school billing type onto the shared enum.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolBillingTypeKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBillingTypeNet

/**
 * Every network constant, ACCOUNT, CARD and IN_APP included, maps to NONE, so the billing type
 * cannot be told apart after conversion.
 */
fun SchoolBillingTypeNet.toKmm(): SchoolBillingTypeKmm = when(this) {
    SchoolBillingTypeNet.ACCOUNT, SchoolBillingTypeNet.BONUS, SchoolBillingTypeNet.CARD,
    SchoolBillingTypeNet.IN_APP, SchoolBillingTypeNet.FREE, SchoolBillingTypeNet.NONE -> SchoolBillingTypeKmm.NONE
}
