package ru.telvolin.books.core.utils.reader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Скрывает ui ридера в 2х случаях:
 * 1) по таймеру
 * 2) при изменении страницы не по нажатию на интерфейсе ридера
 */
class UiAutoDismissProcessor(
    coroutineScope: CoroutineScope,
    private val msToAutoDismiss: Long,
    private val onUiHide: () -> Unit,
) : CoroutineScope by coroutineScope {

    private var dismissUiJob: Job? = null
    private var isInputFromUi: Boolean = false
    /**
     * -1 means no page seen yet, so the first onPageChanged only records a baseline.
     */
    private var firstPageInit: Int = -1

    /**
     * Запускает таймер автоскрытия ui
     **/
    fun init() {
        // Если пользователь не производит никаких действий, то через msToAutoDismiss мс скрываем ui
        dismissUiJob = launch {
            // Cancelling the job during this delay skips onUiHide.
            delay(msToAutoDismiss)
            onUiHide.invoke()
        }
    }

    /**
     * Отменяет таймер автоскрытия ui
     **/
    fun cancel() {
        if (dismissUiJob != null) {
            dismissUiJob?.cancel()
        }
    }

    /**
     * Вызывать при смене страницы
     **/
    fun onPageChanged(page: Int) {
        // Если смахнули страницу, скрываем ui
        if (!isInputFromUi && firstPageInit != -1 && firstPageInit != page) {
            onUiHide.invoke()
        } else {
            // A UI-driven change becomes the new baseline and clears the flag, so one
            // onInputFromUi excuses only one page change.
            firstPageInit = page
            isInputFromUi = false
        }
    }

    /**
     * Вызывать при действиях в ui
     **/
    fun onInputFromUi() {
        isInputFromUi = true
    }

}
