package ru.telvolin.design.enums

/**
 * Варианты приоритета запасных вариантов аватара
 */
enum class AvatarSecondaryPriority {

    /**
     * В первую очередь выбирается аватар по полу
     */
    GENDER,
    /**
     * В первую очередь выбирается текстовый аватар
     */
    TEXT;

    companion object {

        /**
         * The number is the declaration index, and any value other than 0 or 1 gives GENDER.
         */
        fun valueOf(value: Int): AvatarSecondaryPriority {
            return values().firstOrNull { value == it.ordinal } ?: GENDER
        }
    }
}
