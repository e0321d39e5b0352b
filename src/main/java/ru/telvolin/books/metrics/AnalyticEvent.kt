package ru.telvolin.books.metrics

/**
 * The add methods return the event, so calls can be chained.
 */
interface AnalyticEvent {

    /**
     * Название события.
     */
    val eventName: String

    /**
     * Параметры события.
     */
    val params: Map<String, String>

    /**
     * Добавить параметр в событие.
     *
     * @param key - ключ.
     * @param value - значение.
     *
     * @return Объект [AnalyticEvent].
     */
    fun add(key: String, value: String?): AnalyticEvent

    /**
     * Добавить параметр со знаками препинания  в событие.
     *
     * @param key - ключ.
     * @param value - значение.
     *
     * @return Объект [AnalyticEvent].
     */
    fun addWithPunctuations(key: String, value: String?): AnalyticEvent

    /**
     * Добавить параметр со ссылкой Uri в событие.
     *
     * @param key - ключ.
     * @param value - значение.
     *
     * @return Объект [AnalyticEvent].
     */
    fun addUri(key: String, value: String?): AnalyticEvent

    /**
     * Строковое представление параметров события с указанным названием.
     */
    fun toString(eventName: String): String = paramToString(eventName, params.toMap())

    /**
     * Prints the name line, then one indented line per entry in map order. For example, "open"
     * with a=1 gives "Event name: open\n   a -> 1".
     */
    fun paramToString(eventName: String, map: Map<String, String>): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("Event name: $eventName")
        map.forEach { (key, value) ->
            stringBuilder.append("\n   $key -> $value")
        }
        return stringBuilder.toString()
    }
}
