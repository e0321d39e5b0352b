/*
 * Host contract for checking whether a PermissionSet may be requested and for issuing that
 * request, which returns nothing.
 */
package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.publicapi.PermissionSet

interface PermissionHandler {
    fun isRequestPermissionsAvailable(permissionSet: PermissionSet): Boolean
    fun requestPermissions(permissionSet: PermissionSet)
}
