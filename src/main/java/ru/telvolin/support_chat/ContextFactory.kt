/*
 * Supplies a NetworkMonitor built with the Context resolved from the shared default container.
 */
package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf

object ContextFactory : Function0<NetworkMonitor> {
    /*
    invoke(): NetworkMonitor
    создаёт NetworkMonitor, зависит от:
        • Context
    *   */
    override fun invoke(): NetworkMonitor {
        // The resolved value is cast with as, so a non-Context value throws ClassCastException
        // here.
        return NetworkMonitor(context = DefaultsHolder.container.resolve(typeOf<Context>()) as Context)
    }
}
