/*
 * Subscription status kinds, each carrying a fixed integer id from 1 to 6.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

enum class StatusTypeEnum(val id: Int) : Serializable {
    ACTIVE(1),
    INACTIVE(2),
    CANCELED(3),
    SUSPEND(4),
    AWAITING(5),
    AVAILABLE(6),
}
