/*
 * Lists five payment methods, each tagged with numeric id 1 to 5.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

enum class BillingTypeEnum(val id: Int) : Serializable {
    ACCOUNT(1), CARD(2), APPLE_PAY(3), GOOGLE_PAY(4), FREE(5);
}
