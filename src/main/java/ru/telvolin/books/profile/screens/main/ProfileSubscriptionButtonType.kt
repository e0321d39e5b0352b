package ru.telvolin.books.profile.screens.main

/**
 * Renaming an entry changes its name() and valueOf() strings.
 */
enum class ProfileSubscriptionButtonType {
    UpravleniePodpiskoy, // "Управление подпиской"
    PovtoritOplatu, // "Повторить оплату"
    VosobnovitPodpisku, // "Возобновить подписку"
    RasshiritPodpisku // "Расширить подписку"
}
