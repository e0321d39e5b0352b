package ru.telvolin.books.octopus.entity.response.subscriptions

/**
 * Цветовая тема экрана с тарифами
 * BASE - фиолетовая тема
 * PREMIUM - фиолетовая тема
 * LIGHT - светлая тема
 */
enum class SubscriptionsThemeKmm {
    /**
     * BASE and PREMIUM both use the purple palette; only LIGHT switches to light.
     */
    BASE,
    PREMIUM,
    LIGHT
}
