/*
 * Compilation sort orders for requests, with integer ids 1 and 2, serialized through
 * CompilationSortOrderNetSerializer.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(CompilationSortOrderNetSerializer::class)
enum class CompilationSortOrderNet(override val id: Int) : EnumIntValue {
    ACTIVITY(1),
    @Suppress("unused")
    NAME(2);
}
