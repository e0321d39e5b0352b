/*
 * Connects PermissionDialogApi to the WishBooksProxy events and to an allow flag stored in
 * AppCommonSettings, and opens the system notification settings for this app.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import ru.telvolin.books.droid.screen.containers.main.screen.PermissionDialogApi
import ru.telvolin.books.droid.source.proxy.WishBooksProxy
import ru.telvolin.books.settings.AppCommonSettings

/**
 * Asks for the notification permission when a book goes to the wish list, unless the user turned the request off.
 */
class WishPermissionDialogApiImpl(
    private val wishBooksProxy: WishBooksProxy,
    private val appCommonSettings: AppCommonSettings,
    private val context: Context,
) : PermissionDialogApi {

    /**
     * The flag is kept in AppCommonSettings and read on each event by
     * observePermissionDialogEvents, so a change applies to the next event without resubscribing.
     */
    override fun setPermissionDialogAllowed(isPermissionDialogAllowed: Boolean) {
        appCommonSettings.isPermissionDialogAllowed = isPermissionDialogAllowed
    }

    /**
     * Events that arrive while the flag is false are dropped, not held back for later.
     */
    override fun observePermissionDialogEvents(): Flow<Unit> =
        wishBooksProxy.observePermissionDialogEvents()
            .filter { appCommonSettings.isPermissionDialogAllowed }

    override fun goToPermissionSettings() {
        // The per-app notification settings screen exists from API 26 (O); earlier versions fall
        // back to the app details page, which a package: URI addresses.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
        // NEW_TASK is required when starting an activity from a Context that may not be an
        // Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
