package ru.telvolin.sso.data.filters

import android.content.Context
import ru.telvolin.sso.data.model.AppInfo

/**
 * Narrows the list of apps that may hold the shared SSO accounts.
 */
interface FilterChain {
    fun filter(apps: List<AppInfo>): List<AppInfo>
}

/**
 * Applies the filters in order, each to the output of the one before.
 */
class CompositeFilter(private val filters: List<FilterChain>) : FilterChain {
    override fun filter(apps: List<AppInfo>): List<AppInfo> =
        filters.fold(apps) { list, filter -> filter.filter(list) }
}

/**
 * Drops apps whose signature could not be read and repeated package names.
 */
class DefaultFilter : FilterChain {
    override fun filter(apps: List<AppInfo>): List<AppInfo> =
        apps.filter { it.getSha256().isNotBlank() }.distinctBy { it.getPackageName() }
}

/**
 * Drops this app itself, so another app is chosen as the master.
 */
class ContextFilter(private val context: Context) : FilterChain {
    override fun filter(apps: List<AppInfo>): List<AppInfo> =
        apps.filter { it.getPackageName() != context.packageName }
}

/**
 * Applies the wrapped filter, but keeps the input when the filter would leave nothing.
 */
class WrapperFilter(private val filter: FilterChain) : FilterChain {
    override fun filter(apps: List<AppInfo>): List<AppInfo> =
        filter.filter(apps).ifEmpty { apps }
}
