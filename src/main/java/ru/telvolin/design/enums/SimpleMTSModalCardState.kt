package ru.telvolin.design.enums

import androidx.annotation.DrawableRes
import ru.telvolin.design.modalcard.R

/**
 * Варианты изображения (набор иконок), которые поддерживает [SimpleMTSModalCard]
 */
enum class SimpleMTSModalCardState(@DrawableRes val iconId: Int) {
    /**
     * Операция успешно выполнена
     */
    SUCCESS(R.drawable.ic_mts_modal_card_success),

    /**
     * Информационное сообщение
     */
    INFO(R.drawable.ic_mts_modal_card_info),

    /**
     * Возникла ошибка при выполнении операции
     */
    ERROR(R.drawable.ic_mts_modal_card_error),

    /**
     * Обратите внимание
     */
    WARNING(R.drawable.ic_mts_modal_card_warning)
}
