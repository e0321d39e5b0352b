package ru.telvolin.design.enums

import ru.telvolin.design.banner.R
import ru.telvolin.design.models.BannerBackgroundState

/**
 * Варианты значка информации для светлого и темного фона
 */
enum class BannerInfoIcon {

    /**
     * Иконка в зеленых тонах - операция успешно выполнена
     */
    SUCCESS,

    /**
     * Иконка в фиолетовых тонах - информационное сообщение
     */
    INFO,

    /**
     * Иконка в красных тонах - возникла ошибка при выполнении операции
     */
    ERROR,

    /**
     * Иконка в желтых тонах - возможно, стоит вернуться и проверить что-то
     */
    WARNING,
    /**
     * The semicolon ends the entry list and is required because members follow it.
     */
    ;

    /**
     * Only INVERTED selects the inverted drawable, and every other background state gets the
     * regular icon.
     */
    fun drawableId(state: BannerBackgroundState): Int {
        return when (this) {
            SUCCESS -> when (state) {
                BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_success_inverted
                else -> R.drawable.ic_mts_banner_success
            }

            INFO -> when (state) {
                BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_info_inverted
                else -> R.drawable.ic_mts_banner_info
            }

            ERROR -> when (state) {
                BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_error_inverted
                else -> R.drawable.ic_mts_banner_error
            }

            WARNING -> when (state) {
                BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_warning_inverted
                else -> R.drawable.ic_mts_banner_warning
            }
        }
    }

    companion object {

        /**
         * Unlike the other enums here, an unknown number gives null instead of a default, so
         * callers receive a nullable result.
         */
        fun valueOf(value: Int): BannerInfoIcon? {
            return when (value) {
                SUCCESS.ordinal -> SUCCESS
                INFO.ordinal -> INFO
                ERROR.ordinal -> ERROR
                WARNING.ordinal -> WARNING
                else -> null
            }
        }
    }
}
