package ru.telvolin.push.unc.domain

import androidx.annotation.Keep

/** A number linked to the user's account (a "slave" profile) as the id token lists it. */
@Keep
data class UserProfile(
    val slaveId: String,
    val picture: String,
    val description: String,
)
