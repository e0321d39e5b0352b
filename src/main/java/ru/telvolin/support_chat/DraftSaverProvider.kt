package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object DraftSaverProvider : () -> DraftSaver {
    /**
     * The draft repository is resolved by the DraftRepository type.
     */
    override operator fun invoke(): DraftSaver = DraftSaver(
        draftRepository = DefaultsHolder.defaults.get(typeOf<DraftRepository>()) as DraftRepository
    )
}
