/*
 * Maps enum constants to and from their integer id, and puts a fixed default constant in place of
 * any incoming id that matches none of them.
 */
package ru.telvolin.books.octopus.network.tools

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Adapter to serialize/deserialize enum class with non-nullable type and [Int] value
 *
 */
open class EnumByIntValueOrDefaultAdapter<T>(private val values: Array<T>, private val default: T) :
    KSerializer<T?> where T : Enum<T>, T : EnumIntValue {

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: T?) {
        // A null value is skipped, and nothing is encoded.
        value?.let { encoder.encodeInt(it.id) }
    }

    override fun deserialize(decoder: Decoder): T {
        val id = decoder.decodeInt()
        // An unknown id falls back to default without any report, so the result is never null even
        // though the serializer type is nullable.
        return values.find { it.id == id } ?: default
    }
}
