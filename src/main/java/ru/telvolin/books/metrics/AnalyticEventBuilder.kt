package ru.telvolin.books.metrics

import ru.telvolin.books.metrics.utils.toTransliteration

/**
 * Класс создания события.
 *
 * @param eventName Название события.
 *
 * @property eventName Название события.
 */
class AnalyticEventBuilder private constructor(
    eventName: String,
    params: Map<String, String>
) : AnalyticEvent {

    constructor(eventName: String = "") : this(eventName, mutableMapOf())

    /**
     * The name is transliterated at construction. copy() passes this result back in, so it is
     * transliterated a second time.
     */
    override val eventName: String = eventName.toTransliteration()

    /**
     * Returns a snapshot, so later adds do not change a map that was already read.
     */
    override val params: Map<String, String>
        get() = mutableMap.toMap()

    /**
     * This is a private copy of the constructor map, so copies never share state with this
     * builder.
     */
    private val mutableMap: MutableMap<String, String> = params.toMutableMap()

    fun send(agents: List<AnalyticAgent>) {
        // Each agent gets its own copy, so later adds on this builder do not change events already
        // sent.
        agents.forEach { it.send(copy()) }
    }

    fun sendWithSinhronisedTimeStamp(agents: List<AnalyticAgent>, timestamp: Long) {
        agents.forEach { it.sendSynchronisedEvent(copy(), timestamp) }
    }

    /**
     * Добавить параметр в событие [AnalyticEventBuilder] проставляя транслитом значение.
     *
     * @param key - ключ
     * @param value - значение
     *
     * @return Событие [AnalyticEventBuilder]
     */
    override fun add(key: String, value: String?): AnalyticEventBuilder {
        // Null or blank values are dropped and any earlier value for the key is kept. A null
        // transliteration also stores nothing.
        val neutralizeValue: String? = value?.takeUnless { it.isBlank() }

        neutralizeValue?.let { notNull ->
            notNull.toTransliteration()?.let { transliterationValue ->
                mutableMap[key] = transliterationValue
            }
        }
        return this
    }

    /**
     * Добавить параметр в событие [AnalyticEventBuilder] со знаками препинания.
     *
     * @param key - ключ
     * @param value - значение
     *
     * @return Событие [AnalyticEventBuilder]
     */
    override fun addWithPunctuations(key: String, value: String?): AnalyticEvent {
        // The value is stored as given, without transliteration.
        val neutralizeValue: String? = value?.takeUnless { it.isBlank() }

        neutralizeValue?.let { notNull ->
            mutableMap[key] = notNull
        }
        return this
    }

    fun addAll(params: Map<String, String>): AnalyticEventBuilder {
        params.forEach {
            // Every value goes through add, so it is transliterated and blanks are skipped.
            add(it.key, it.value)
        }

        return this
    }

    /**
     * Добавить параметр в событие [AnalyticEventBuilder]
     * со значением вида Uri, при котором сохраняются все главные символы.
     *
     * @param key - ключ
     * @param value - значение
     *
     * @return Событие [AnalyticEventBuilder]
     */
    override fun addUri(key: String, value: String?): AnalyticEventBuilder {
        // Like addWithPunctuations, this stores the value unchanged.
        val neutralizeValue: String? = value?.takeUnless { it.isBlank() }

        neutralizeValue?.let { notNull ->
            mutableMap[key] = notNull
        }
        return this
    }

    override fun toString(): String {
        return paramToString(eventName, params.toMap())
    }

    private fun copy(): AnalyticEvent {
        return AnalyticEventBuilder(eventName, params)
    }
}
