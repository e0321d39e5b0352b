/*
 * Fetches the support configuration in the background and saves one config for each response the
 * repository emits. Each invoke launches a coroutine on the IO dispatcher, which collects the
 * repository flow for the host config's file name. Responses of any kind other than the two
 * handled here save nothing.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.HostSupportConfig

/**
 * Класс, который отвечает за получение настроечных данных сервиса.
 * */
class SupportConfigInitializer(
    private val configRepository: ConfigRepository,
    internal val hostSupportConfig: HostSupportConfig?,
    private val defaultSupportConfig: SupportRoutesFactory,
    private val hostSupportConfigToSupportConfigMapper: HostConfigMapper,
    private val dispatchers: ChatLifecycleListener
) : UnitCallback {

    override fun invoke(params: Unit) {
        // A new scope is created on every call
        CoroutineScope(SupervisorJob() + dispatchers.IO + ChatExceptionHandler).launch { loadCloudConfig() }
    }

    private suspend fun loadCloudConfig() {
        configRepository.getConfig(hostSupportConfig?.fileName).collect { response ->
            when (response) {
                is ResultNumber.Success -> {
                    val result = try {
                        // apply returns the host config itself after merge has updated its mapper
                        // config; when there is no host config, the defaults are used.
                        hostSupportConfig?.apply {
                            mapperConfig.merge(
                                response.data.canonicalMapper(),
                                hostSupportConfigToSupportConfigMapper
                            )
                        } ?: defaultSupportConfig
                    } catch (e: Exception) {
                        // Any exception thrown while mapping or merging causes the defaults to be
                        // saved instead.
                        defaultSupportConfig
                    }
                    configRepository.saveConfig(result)
                }
                is ClickHandler -> {
                    // The host config is kept only when the response carries data; otherwise, or
                    // when there is no host config, the defaults are saved.
                    val result = response.data?.let { hostSupportConfig }
                        ?: defaultSupportConfig
                    configRepository.saveConfig(result)
                }
                else -> {}
            }
        }
    }
}
