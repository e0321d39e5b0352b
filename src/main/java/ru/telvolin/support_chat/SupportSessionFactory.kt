package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object SupportSessionFactory : Function0<CacheStepOwner> {
    /**
     * Each call resolves the dependencies again and builds a new owner.
     */
    override fun invoke(): CacheStepOwner {
        val container = DefaultsHolder.defaults
        return CacheStepOwner(
            chatDaoWrapper = container.resolve(typeOf<ChatStore>()) as ChatStore,
            generator = container.resolve(typeOf<IdGenerator>()) as IdGenerator
        )
    }
}
