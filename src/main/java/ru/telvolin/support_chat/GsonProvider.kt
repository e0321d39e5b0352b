/*
 * Creates a new default-configured Gson instance on each invocation.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson = Gson()
}
