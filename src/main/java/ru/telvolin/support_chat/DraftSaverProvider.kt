package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object DraftSaverProvider : () -> DraftSaver {
    /**
     * The db argument is resolved by the SurveyCallbacks type.
     */
    override operator fun invoke(): DraftSaver = DraftSaver(
        db = DefaultsHolder.defaults.get(typeOf<SurveyCallbacks>())
    )
}
