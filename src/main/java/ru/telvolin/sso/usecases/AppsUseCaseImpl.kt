package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.SSOAppsProviderImpl
import ru.telvolin.sso.data.Storage
import ru.telvolin.sso.data.filters.FilterChain
import ru.telvolin.sso.data.model.AppInfo

/**
 * Finds the app that holds the shared SSO accounts when this app cannot hold them itself.
 */
fun interface GetSsoMasterAppUseCase {
    operator fun invoke(): AppInfo?
}

/**
 * The first installed SSO app left by the filters; the chosen package is remembered in storage and
 * preferred while it is still installed.
 */
class AppsUseCaseImpl(
    private val storage: Storage,
    private val appsProvider: SSOAppsProviderImpl,
    private val filterChain: FilterChain,
) : GetSsoMasterAppUseCase {

    override fun invoke(): AppInfo? {
        val apps = filterChain.filter(appsProvider.provide())
        val remembered = storage.getValue(KEY_MASTER_APP)
        val app = apps.firstOrNull { it.getPackageName() == remembered } ?: apps.firstOrNull()
        storage.setValue(KEY_MASTER_APP, app?.getPackageName())
        return app
    }

    private companion object {
        const val KEY_MASTER_APP = "master_app"
    }
}
