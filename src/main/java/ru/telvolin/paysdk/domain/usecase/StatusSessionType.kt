package ru.telvolin.paysdk.domain.usecase

/**
 * Статус сессии пополнения Lewis
 */
enum class StatusSessionType {
    /**
     * Both OUTSIDE and INSIDE are Lewis top-up sessions. ANOTHER covers everything else.
     */
    OUTSIDE_TOP_UP_LEWIS,

    INSIDE_TOP_UP_LEWIS,

    /* Не пополнение Lewis */
    ANOTHER
}
