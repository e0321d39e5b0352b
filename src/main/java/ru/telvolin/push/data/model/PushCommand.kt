/*
 * Pairs a command name with its data string; toString prints both as "PushCommand(name=…,
 * data=…)".
 */
package ru.telvolin.push.data.model

import androidx.annotation.Keep

@Keep
data class PushCommand(
    val name: String,
    val data: String
) {
    override fun toString(): String =
        StringBuilder("PushCommand(name=")
            .append(name)
            .append(", data=")
            .append(data)
            .append(')')
            .toString()
}
