package ru.telvolin.support_chat

/**
 * Запрос на получение данных об обращении
 */
class AppealRequest(val appealId: String)
