/*
 * Builds a TextWrapper from the versionName of the AppVersion in the container, or from null when
 * no AppVersion is registered.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.AppVersion
import kotlin.reflect.typeOf

internal val appVersionProviderFactory: () -> TextWrapper = {
    val versionName: String? =
        (ChatDependencies.container.resolveOrNull(typeOf<AppVersion>()) as AppVersion?)?.versionName
    TextWrapper(versionName)
}
