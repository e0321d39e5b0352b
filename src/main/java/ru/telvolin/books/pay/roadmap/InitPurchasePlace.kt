package ru.telvolin.books.pay.roadmap

/**
 * Where a purchase started; passed to PayAnalyticsApi.onBuyContent with each outcome.
 */
enum class InitPurchasePlace {
    /**
     * Старт покупки из экрана MultiCard
     */
    MultiCard,

    /**
     * окно параллельного чтения
     */
    ParallelReading,

    /**
     * из фрагмента
     */
    Fragment,

    /**
     * По тапу на промокод
     */
    PromoCodeRoadMap
}
