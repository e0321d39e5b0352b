package ru.telvolin.design.enums

/**
 * Варианты размещения кнопок в баннере
 */
enum class BannerButtons {
    /**
     * Две кнопки "Да" "Нет"
     */
    YES_NO,

    /**
     * Показать только одну кнопку "Подробнее" по центру
     */
    ACTION_ONLY,

    /**
     * Показать обе кнопки ("Подробнее" и Закрыть) в одну линию
     */
    ACTION_WITH_CANCEL;

    companion object {

        /**
         * The number is the declaration index, so 0, 1 and 2 map in order and any other value
         * gives YES_NO.
         */
        fun valueOf(value: Int): BannerButtons {
            return when (value) {
                YES_NO.ordinal -> YES_NO
                ACTION_ONLY.ordinal -> ACTION_ONLY
                ACTION_WITH_CANCEL.ordinal -> ACTION_WITH_CANCEL
                else -> YES_NO
            }
        }
    }
}
