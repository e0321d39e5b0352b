/*
 * Pairs each platform constant with its string form in value.
 */
package ru.telvolin.books.octopus.entity

enum class PlatformHeader(val value: String) {
    IOS(
        value = "iOS"
    ),
    ANDROID(
        value = "Android"
    ),
    WEB(
        value = "Web"
    )
}
