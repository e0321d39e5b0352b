/*
 * Converts server type strings into InfoType values.
 */
@file:JvmName("ServerInformationKt")

package ru.telvolin.books.entity.pojo

fun String.toInfoType(): InfoType? {
    // Matching is exact and case-sensitive, so "Error" or any other string gives null.
    return when (this) {
        "success" -> InfoType.SUCCESS
        "error" -> InfoType.ERROR
        "warning" -> InfoType.WARNING
        else -> null
    }
}
