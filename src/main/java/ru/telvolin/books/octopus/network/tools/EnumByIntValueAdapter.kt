/*
 * Maps enum constants to and from their integer id for kotlinx.serialization, and returns null for
 * unknown ids instead of failing.
 */
package ru.telvolin.books.octopus.network.tools

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Adapter to serialize/deserialize enum class with nullable type and [Int] value
 *
 */
open class EnumByIntValueAdapter<T>(private val values: Array<T>) : KSerializer<T?> where T : Enum<T>, T : EnumIntValue {

    /**
     * Declares the value as a primitive INT, so formats read and write a bare number.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: T?) {
        // A null value writes nothing at all.
        value?.let { encoder.encodeInt(it.id) }
    }

    override fun deserialize(decoder: Decoder): T? {
        val id = decoder.decodeInt()
        // Searches values in order and returns the first constant whose id matches, so id 3 with
        // no matching constant gives null.
        return values.find { it.id == id }
            .apply {
                // The exception is only printed, never thrown, so decoding goes on with null.
                if (this == null) { enumSerializationException(id = id).printStackTrace() }
            }
    }

    private fun enumSerializationException(id: Int) = SerializationException(
        "WrongEnumType set default null. Can't find id = $id in values ${values.joinToString { "${it.name}|${it.id}" }}"
    )
}
