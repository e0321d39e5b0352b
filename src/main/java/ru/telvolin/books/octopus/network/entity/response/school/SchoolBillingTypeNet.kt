/*
 * Billing type enum whose constants each carry a distinct integer id through EnumIntValue,
 * serialized with SchoolBillingTypeNetSerializer instead of the default enum handling.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = SchoolBillingTypeNetSerializer::class)
enum class SchoolBillingTypeNet(override val id:Int) : EnumIntValue {
    NONE(0),
    ACCOUNT(1),
    BONUS(2),
    IN_APP(3),
    CARD(4),
    FREE(5);

}
