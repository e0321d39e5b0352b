/*
 * Lists the twelve months in calendar order, so each ordinal equals the zero-based month index
 * used by java.util.Calendar.
 */
package ru.telvolin.design.wheel.picker.date

enum class DateMonth {
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER;

    companion object {
        /**
         * Any index outside 0..11, such as -1 or 12, falls back to JANUARY instead of throwing.
         */
        fun valueOf(value: Int): DateMonth {
            return when (value) {
                JANUARY.ordinal -> JANUARY
                FEBRUARY.ordinal -> FEBRUARY
                MARCH.ordinal -> MARCH
                APRIL.ordinal -> APRIL
                MAY.ordinal -> MAY
                JUNE.ordinal -> JUNE
                JULY.ordinal -> JULY
                AUGUST.ordinal -> AUGUST
                SEPTEMBER.ordinal -> SEPTEMBER
                OCTOBER.ordinal -> OCTOBER
                NOVEMBER.ordinal -> NOVEMBER
                DECEMBER.ordinal -> DECEMBER
                else -> JANUARY
            }
        }
    }
}
