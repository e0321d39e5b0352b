/*
 * Calls create on each config in list order, passing the same context.
 */
package ru.telvolin.books.config

import android.content.Context

class ConfigsCreator(
    private val configs: List<ConfigCreatorApi>
) {
    fun create(context: Context) {
        configs.forEach { it.create(context) }
    }
}
