package ru.telvolin.support_chat

import androidx.annotation.DrawableRes
import ru.telvolin.support_chat.publicapi.PhoneNumber
import ru.telvolin.support_chat.publicapi.string.StringDescriptor

/** A row of the calls screen: the number, its caption and icon, and what a tap on it does. */
class PhoneCell(
    val phoneNumber: PhoneNumber,
    val description: StringDescriptor,
    @DrawableRes val icon: Int,
    val callAction: () -> Unit,
)
