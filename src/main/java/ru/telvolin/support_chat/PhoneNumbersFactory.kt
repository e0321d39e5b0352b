package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

object PhoneNumbersFactory : () -> ChatViewModelFactory3 {
    override fun invoke(): ChatViewModelFactory3 {
        val container = DefaultsHolder.defaults
        return ChatViewModelFactory3(
            container.resolve(typeOf<List<PhoneNumberItem>>()) as List<PhoneNumberItem>,
            container.resolve(typeOf<LoadSupportConfigUseCase>()) as LoadSupportConfigUseCase
        )
    }
}
