/*
 * Lists two platforms; unlike PlatformHeader it has no web constant.
 */
package ru.telvolin.books.octopus.entity

enum class PlatformType {
    ANDROID,
    IOS
}
