/*
 * Converts network-layer refresh and status errors into their shared-model counterparts, field by
 * field.
 */
package ru.telvolin.books.octopus.mappers

import ru.telvolin.books.octopus.entity.RefreshError
import ru.telvolin.books.octopus.entity.StatusError
import ru.telvolin.books.octopus.network.tools.RefreshErrorNet
import ru.telvolin.books.octopus.network.tools.StatusErrorNet

fun RefreshErrorNet.toKmm(): RefreshError {
    // Only the refresh error may be null, and it stays null when absent. The initial and
    // after-refresh errors are converted unconditionally through StatusErrorNet.toKmm below.
    return RefreshError(
        initRequestError = this.initRequestError.toKmm(),
        refreshError = this.refreshError?.toKmm(),
        afterRefreshRequestError = this.afterRefreshRequestError.toKmm()
    )
}

fun StatusErrorNet.toKmm(): StatusError {
    return StatusError(
        statusCode = this.statusCode,
        error = this.error
    )
}
