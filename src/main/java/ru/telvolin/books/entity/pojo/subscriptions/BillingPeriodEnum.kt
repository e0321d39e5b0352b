/*
 * Lists five billing periods, each carrying a numeric id 1 to 5.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

enum class BillingPeriodEnum(val id: Int) : Serializable {
    DAY(1), WEEK(2), MONTH(3), QUARTER(4), YEAR(5);
}
