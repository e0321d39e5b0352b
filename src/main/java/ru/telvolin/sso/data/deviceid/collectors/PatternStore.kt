package ru.telvolin.sso.data.deviceid.collectors

/**
 * The pattern of preferred network interface names (wlan0, eth0 ...), read by
 * MatchingFirstComparator.
 */
class PatternStore {
    companion object {
        @JvmField
        val pattern: Regex = Regex("(wlan|eth)\\d+")
    }
}
