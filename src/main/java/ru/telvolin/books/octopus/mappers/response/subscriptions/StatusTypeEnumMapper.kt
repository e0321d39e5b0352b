/*
 * Maps each of the six network subscription-status constants onto the shared status constant of
 * the same name.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.StatusTypeEnumKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.StatusTypeEnumNet

fun StatusTypeEnumNet.toKmm() : StatusTypeEnumKmm {
    // With no else branch, the compiler rejects this when the network enum gains a constant that
    // is not mapped here, rather than quietly picking a default.
    return when (this) {
        StatusTypeEnumNet.ACTIVE -> StatusTypeEnumKmm.ACTIVE
        StatusTypeEnumNet.INACTIVE -> StatusTypeEnumKmm.INACTIVE
        StatusTypeEnumNet.CANCELED -> StatusTypeEnumKmm.CANCELED
        StatusTypeEnumNet.SUSPENDED -> StatusTypeEnumKmm.SUSPENDED
        StatusTypeEnumNet.AWAITING -> StatusTypeEnumKmm.AWAITING
        StatusTypeEnumNet.AVAILABLE -> StatusTypeEnumKmm.AVAILABLE
    }
}
