/*
 * Maps enum constants to and from their string id, matches ids without regard to case, and returns
 * null for unknown ones.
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
 * Adapter to serialize enum class with nullable type and [String] value
 *
 */
open class EnumByStringValueAdapter<T>(private val values: Array<T>) : KSerializer<T?> where T : Enum<T>, T : EnumStringValue {

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ru.telvolin.books.octopus.network.tools.EnumByStringValueAdapter", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T?) {
        // Writes the id exactly as declared, and a null value writes nothing.
        value?.id?.let { encoder.encodeString(it) }
    }

    override fun deserialize(decoder: Decoder): T? {
        val stringId = decoder.decodeString()
        // The match ignores case, so "Active" and "ACTIVE" both find a constant whose id is
        // "active", and the first match in declaration order wins.
        return values.find { it.id.equals(other = stringId, ignoreCase = true) }
            .apply {
                // When nothing matches, the exception is printed rather than thrown, and null is
                // returned.
                if (this == null) { enumSerializationException(id = stringId).printStackTrace() }
            }
    }

    private fun enumSerializationException(id: String) = SerializationException(
        "WrongEnumType set default null. Can't find id = $id in values ${values.joinToString { "${it.name}|${it.id}" }}"
    )
}
