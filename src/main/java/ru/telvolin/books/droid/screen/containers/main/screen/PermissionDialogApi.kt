/*
 * Declares permission dialog operations: an allow flag, an event stream, and opening permission
 * settings.
 */
package ru.telvolin.books.droid.screen.containers.main.screen

import kotlinx.coroutines.flow.Flow

interface PermissionDialogApi {

    fun setPermissionDialogAllowed(isPermissionDialogAllowed: Boolean)

    fun observePermissionDialogEvents(): Flow<Unit>

    fun goToPermissionSettings()
}
