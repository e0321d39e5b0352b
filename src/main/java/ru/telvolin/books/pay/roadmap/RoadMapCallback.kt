package ru.telvolin.books.pay.roadmap

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.ui.compose.common.dialog.ForeignDialogState

/**
 * Коллбек роадмапа для подписки на состояние внешнего диалога
 */
interface RoadMapCallback {
    /**
     * A StateFlow always holds a value, so new collectors get the current dialog state at once.
     */
    fun observeForeignDialog(): StateFlow<ForeignDialogState>
}
