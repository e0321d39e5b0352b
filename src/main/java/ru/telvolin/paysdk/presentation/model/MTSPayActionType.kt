package ru.telvolin.paysdk.presentation.model

/**
 * Still the type of MTSPayResultMessage.action, which defaults to NOTHING. Renaming constants
 * breaks deserializing stored results.
 */
@Suppress("unused")
@Deprecated("\u041a\u043b\u0430\u0441\u0441 MTSPayActionType \u0431\u043e\u043b\u0435\u0435 \u043d\u0435 \u0431\u0443\u0434\u0435\u0442 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c\u0441\u044f, \u0434\u043b\u044f \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438 \u043e \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0438 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 \u043f\u043e\u043b\u0435 action \u043a\u043b\u0430\u0441\u0441\u0430 MTSPayActionMessage")
enum class MTSPayActionType {
    /** User wants to open auto payment settings */
    SHOULD_OPEN_AUTO_PAYMENT_SETTINGS,
    /** User ask to open support */
    SHOULD_OPEN_SUPPORT,
    /** User wants to open the Lewis landing */
    SHOULD_OPEN_LEWIS_LANDING,
    /** No action requested */
    NOTHING,
}
