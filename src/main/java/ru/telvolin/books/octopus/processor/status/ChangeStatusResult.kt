/*
 * Describes the outcome of a read-status change as four fixed cases. The shared getters read the
 * payload, title or failure from any case, so callers need no type check of their own.
 */
package ru.telvolin.books.octopus.processor.status

import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.ReadStatusModificationKmm

sealed class ChangeStatusResult<out OUTPUT : ReadStatusModificationKmm> {
    /**
     * Null only for Error; each of the other three cases hands back its own output.
     */
    val data: OUTPUT?
        get() = when (this) {
            is Complete -> output
            is AlreadyChanged -> output
            is Updated -> output
            is Error -> null
        }

    /**
     * Only Complete has a title, taken from its name.
     */
    val title: String?
        get() = when (this) {
            is Complete -> name
            is AlreadyChanged,
            is Updated,
            is Error -> null
        }

    val error: Throwable?
        get() = when (this) {
            is Updated,
            is AlreadyChanged,
            is Complete -> null
            is Error -> this.exception
        }

    class Complete<out OUTPUT : ReadStatusModificationKmm>(
        val output: OUTPUT,
        val name: String,
        val oldStatus: ReadStatusKmm
    ) : ChangeStatusResult<OUTPUT>()

    class AlreadyChanged<out OUTPUT : ReadStatusModificationKmm>(
        val output: OUTPUT
    ) : ChangeStatusResult<OUTPUT>()

    class Updated<out OUTPUT : ReadStatusModificationKmm>(
        val output: OUTPUT
    ) : ChangeStatusResult<OUTPUT>()

    /**
     * Typed on Nothing, which the out variance lets stand in for a result of any OUTPUT; it also
     * carries a ReadStatusKmm in failedReadStatus.
     */
    class Error(
        val exception: Throwable,
        val failedReadStatus: ReadStatusKmm
    ) : ChangeStatusResult<Nothing>()
}
