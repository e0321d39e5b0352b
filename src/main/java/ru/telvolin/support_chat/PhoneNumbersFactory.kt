/*
 * Creates a SupportConfigViewModelFactory from the configured phone-number list and the
 * config-loading use case, both resolved from the defaults container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

object PhoneNumbersFactory : () -> SupportConfigViewModelFactory {
    override fun invoke(): SupportConfigViewModelFactory {
        val container = DefaultsHolder.defaults
        return SupportConfigViewModelFactory(
            container.resolve(typeOf<List<PhoneNumberItem>>()) as List<PhoneNumberItem>,
            container.resolve(typeOf<LoadSupportConfigUseCase>()) as LoadSupportConfigUseCase
        )
    }
}
