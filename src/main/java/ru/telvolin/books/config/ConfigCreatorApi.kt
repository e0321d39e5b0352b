/*
 * Contract for a configuration component that is initialised with an Android context.
 */
package ru.telvolin.books.config

import android.content.Context

interface ConfigCreatorApi {
    fun create(context: Context)
}
