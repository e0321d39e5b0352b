package ru.telvolin.paymetric

/**
 * Stand-in for the payment metrics library (absent vendor SDK): keeps the events of the running
 * session in memory instead of sending them.
 */
object MTSPayMetric {

    /** One pushed event: its numeric id and parameters. */
    data class Event(val id: Int, val params: Map<String, String>)

    private val pushed = mutableListOf<Event>()
    private var started = false

    var isTestEnvironment: Boolean = false
        private set
    var appType: Int? = null
        private set
    var sessionId: String? = null
        private set

    @JvmStatic
    fun startPayMetric(isTest: Boolean, showLog: Boolean?) {
        started = true
        isTestEnvironment = isTest
    }

    @JvmStatic
    fun setAppType(type: Int) {
        appType = type
    }

    @JvmStatic
    fun setSessionId(id: String?) {
        sessionId = id
    }

    /** Events are kept only between startPayMetric and release. */
    @JvmStatic
    fun pushEvent(id: Int, params: Map<String, String>) {
        if (started) synchronized(pushed) { pushed.add(Event(id, HashMap(params))) }
    }

    @JvmStatic
    fun events(): List<Event> = synchronized(pushed) { pushed.toList() }

    @JvmStatic
    fun release() {
        started = false
        appType = null
        sessionId = null
        synchronized(pushed) { pushed.clear() }
    }
}
