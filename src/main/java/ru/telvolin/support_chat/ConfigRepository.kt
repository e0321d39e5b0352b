package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.data.network.dto.SupportConfigDto

/** The services the support home screen offers, in the order the config lists them. */
internal data class ConfigData(val services: List<Service>)

/** The use case the home screen loads its config with. */
typealias LoadSupportConfigUseCase = SupportChatController

/**
 * Keeps the last support config for the SDK's lifetime and fetches a new one from the chat server.
 */
class ConfigRepository internal constructor(
    private val networkApi: SupportConfigNetworkApi,
) : ChatMarker4 {

    @Volatile
    private var savedConfig: ConfigData? = null

    internal fun getSavedConfig(): ConfigData? = savedConfig

    internal fun saveConfig(config: ConfigData) {
        savedConfig = config
    }

    internal suspend fun fetchConfig(): ApiCallResult<ConfigData> = withContext(Dispatchers.IO) {
        when (val result = networkApi.loadConfig()) {
            is SuccessResult -> ApiCallResult.Success((result.data as SupportConfigDto).toConfigData())
            else -> result as ErrorResult
        }
    }

    /** Services Gson could not name (null) are dropped. */
    private fun SupportConfigDto.toConfigData() = ConfigData(
        services.filter { it.serviceName != null }.map { dto ->
            Service(
                ServiceName.valueOf(dto.serviceName.name),
                dto.groupWithFeatures?.authFeatures?.let { features ->
                    GroupWithFeatures(
                        features.mapNotNull { feature ->
                            feature.featureName?.let { AuthFeature(ChatFeature.valueOf(it.name), feature.isEnabled) }
                        }
                    )
                },
            )
        }
    )
}
