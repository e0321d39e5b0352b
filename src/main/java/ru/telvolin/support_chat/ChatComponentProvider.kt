/*
 * Builds a new DraftPreferences on each call from the service locator's Context and two more
 * dependencies resolved by inferred type.
 */
package ru.telvolin.support_chat

import android.content.Context

object ChatComponentProvider : () -> DraftPreferences {
    override fun invoke(): DraftPreferences {
        val locator: Resolver = ServiceLocator.resolver

        return DraftPreferences(
            locator.resolve<Context>(),
            locator.resolve(),
            locator.resolve()
        )
    }
}
