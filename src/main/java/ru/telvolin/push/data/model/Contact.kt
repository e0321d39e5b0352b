package ru.telvolin.push.data.model

import androidx.annotation.Keep

/** A caller a contact push asks to call back. */
@Keep
data class Contact(
    val name: String,
    val phone: Phone,
)
