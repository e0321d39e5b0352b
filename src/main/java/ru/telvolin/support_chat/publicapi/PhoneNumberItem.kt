package ru.telvolin.support_chat.publicapi

import androidx.annotation.DrawableRes
import ru.telvolin.support_chat.publicapi.string.StringDescriptor

/**
 * A support phone number shown on the calls screen, with its caption and icon.
 */
data class PhoneNumberItem(
    val phone: PhoneNumber,
    val description: StringDescriptor,
    @DrawableRes val icon: Int,
)
