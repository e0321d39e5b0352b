package ru.telvolin.push.unc.domain

import androidx.annotation.Keep

/**
 * Состояние страницы UNC.
 *
 * @property isRedirect признак редиректа
 * @property isStarted признак загрузки
 * @property isFinished признак окончания загрузки
 * @property isVisible страница видима пользователю
 */
@Keep
data class PageState(
    val isRedirect: Boolean,
    val isStarted: Boolean,
    val isFinished: Boolean,
    val isVisible: Boolean
)
