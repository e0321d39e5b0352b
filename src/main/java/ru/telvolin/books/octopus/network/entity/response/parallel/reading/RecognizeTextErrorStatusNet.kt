/*
 * Error status of a text recognition response; each constant carries an integer id and is
 * serialized through RecognizeTextErrorStatusSerializer.
 */
package ru.telvolin.books.octopus.network.entity.response.parallel.reading

import kotlinx.serialization.Serializable

import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = RecognizeTextErrorStatusSerializer::class)
enum class RecognizeTextErrorStatusNet(override val id: Int) : EnumIntValue {
    /**
     * ошибка сканирования
     */
    SCAN_ERROR(0);

}
