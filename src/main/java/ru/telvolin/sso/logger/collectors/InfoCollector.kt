package ru.telvolin.sso.logger.collectors

import android.os.Build
import ru.telvolin.sso.logger.detectors.AppStateDetector
import ru.telvolin.sso.logger.detectors.DeviceStateDetector

/**
 * Gives named facts to put in a log record.
 */
interface InfoCollector {
    fun collect(): Map<String, String>
}

/**
 * Merges the collectors' maps; a later collector wins on a repeated key.
 */
class CompositeInfoCollector(private val collectors: List<InfoCollector>) : InfoCollector {
    override fun collect(): Map<String, String> =
        collectors.fold(LinkedHashMap()) { map, collector ->
            map.apply { putAll(runCatching { collector.collect() }.getOrDefault(emptyMap())) }
        }
}

/**
 * Device and app facts read through the detectors.
 */
class DetectorInfoCollector(
    private val deviceStateDetector: DeviceStateDetector,
    private val appStateDetector: AppStateDetector,
) : InfoCollector {
    override fun collect(): Map<String, String> {
        val data = ExtraData(
            vpn = deviceStateDetector.isVpn(),
            networkType = deviceStateDetector.networkType(),
            os = deviceStateDetector.os(),
            model = deviceStateDetector.model(),
            brand = deviceStateDetector.brand(),
        )
        return buildMap {
            data.vpn?.let { put("vpn", it.toString()) }
            data.networkType?.let { put("networkType", it) }
            data.os?.let { put("os", it) }
            data.model?.let { put("model", it) }
            data.brand?.let { put("brand", it) }
            put("package", appStateDetector.packageName())
            appStateDetector.versionName()?.let { put("appVersion", it) }
        }
    }
}

/**
 * Facts that need no context: platform level and locale.
 */
class DefaultInfoCollector : InfoCollector {
    override fun collect(): Map<String, String> = mapOf(
        "sdkInt" to Build.VERSION.SDK_INT.toString(),
        "locale" to java.util.Locale.getDefault().toLanguageTag(),
    )
}
