package ru.telvolin.support_chat

/** The appeals API as [AppealRepository] reads it: one blocking load of the user's appeals. */
internal interface AppealsApiContract {
    fun provideState(): HistoryResult
}
