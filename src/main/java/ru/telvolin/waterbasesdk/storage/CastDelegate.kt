/*
 * Parses a stored string value into the requested Kotlin type, and throws IllegalArgumentException
 * for any type not listed.
 */
package ru.telvolin.waterbasesdk.storage

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Date
import kotlin.reflect.KClass

class CastDelegate {

    /**
     * Parse failures propagate: "abc" as Int throws NumberFormatException, while Boolean gives
     * true only for "true", ignoring case.
     */
    fun <T : Any> cast(stringValue: String, clazz: KClass<T>): T = when (clazz) {
        String::class -> stringValue
        Int::class -> stringValue.toInt()
        Long::class -> stringValue.toLong()
        Float::class -> stringValue.toFloat()
        Double::class -> stringValue.toDouble()
        Boolean::class -> stringValue.toBoolean()
        BigDecimal::class -> BigDecimal(stringValue)
        BigInteger::class -> BigInteger(stringValue)
        Date::class -> getDate(stringValue)
        else -> throw IllegalArgumentException("Casting to type ${clazz.simpleName} is not supported")
    } as T

    /**
     * Reads the string as milliseconds since the epoch, so a non-numeric string throws.
     */
    private fun getDate(value: String?): Date? = value?.let { Date(value.toLong()) }
}
