/*
 * Names the three push platforms the code distinguishes: FCM, MPS and HSM.
 */
package ru.telvolin.push.data.model

import androidx.annotation.Keep

@Keep
enum class Platform { FCM, MPS, HSM }
