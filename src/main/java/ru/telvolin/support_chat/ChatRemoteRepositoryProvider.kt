/*
 * Resolves DateTimeHelper from the DefaultsHolder defaults on each call and returns it wrapped in
 * a new DateTimeHelperHolder.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object ChatRemoteRepositoryProvider : () -> DateTimeHelperHolder {
    override fun invoke(): DateTimeHelperHolder {
        val dateTimeHelper = DefaultsHolder.defaults.resolve(typeOf<DateTimeHelper>()) as DateTimeHelper
        return DateTimeHelperHolder(dateTimeHelper)
    }
}
