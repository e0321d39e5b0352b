package ru.telvolin.books.room.entities.subscriptions

/**
 * Each constant carries a numeric id, 1 to 6 in declaration order.
 */
enum class StatusTypeEnumEntity(val id: Int) {
    ACTIVE(1),      // активна
    INACTIVE(2),    // неактивна
    CANCELED(3),    // отменена
    SUSPEND(4),     // приостановлена
    AWAITING(5),    // ожидается
    AVAILABLE(6)   // доступна
}
