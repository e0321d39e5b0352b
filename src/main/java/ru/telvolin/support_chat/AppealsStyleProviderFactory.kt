/*
 * Builds an AppealsMapper from the shared defaults registry each time it is invoked.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.AppealsStyleConfigProvider

class AppealsStyleProviderFactory : () -> AppealsMapper {
    override fun invoke(): AppealsMapper {
        val resolver = DefaultsHolder.defaults
        // The style config provider is optional here and may resolve to null.
        return AppealsMapper(
            styleConfigProvider = resolver.resolveOrNull<AppealsStyleConfigProvider>(),
            dateTimeHelper = resolver.resolve()
        )
    }
}
