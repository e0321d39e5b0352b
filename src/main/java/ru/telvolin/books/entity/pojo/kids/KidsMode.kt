/*
 * Holds two separate kids-mode flags, one named for another device.
 */
package ru.telvolin.books.entity.pojo.kids

data class KidsMode(
    val isOtherDeviceKidsMode: Boolean,
    val isKidsMode: Boolean
)
