/*
 * Maps the name of a command from a silent push to an action. Two names start a token or settings
 * upload through the injected collaborators, and a ping does nothing more; each of these three
 * returns PushHandler.Sdk. Any other name becomes a PushHandler.App that carries the command on to
 * the host app.
 */
package ru.telvolin.push.data.domain

import androidx.annotation.Keep
import ru.telvolin.push.data.model.Command
import ru.telvolin.push.data.model.PushHandler
import ru.telvolin.push.repository.settings.NotificationSettingsRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient

/**
 * Runs the service commands the push server sends in silent pushes; any other command is the host
 * app's.
 */
@Keep
interface CommandProcessor {
    suspend fun process(command: Command): PushHandler
}

@Keep
class CommandProcessorImpl(
    private val pushSdkClient: PushSdkClient,
    private val tokensInteractor: TokensInteractor,
    private val notificationSettingsRepository: NotificationSettingsRepository,
) : CommandProcessor {

    companion object {
        const val COMMAND_UPLOAD_TOKENS = "sdk_upload_tokens"
        const val COMMAND_UPLOAD_SETTINGS = "sdk_upload_settings"
        const val COMMAND_PING = "sdk_ping"
    }

    override suspend fun process(command: Command): PushHandler {
        PushSdk.log("CommandProcessor.process ${command.name}")
        return when (command.name) {
            COMMAND_UPLOAD_TOKENS -> {
                tokensInteractor.uploadTokens(pushSdkClient.appName)
                PushHandler.Sdk
            }
            COMMAND_UPLOAD_SETTINGS -> {
                // PushSdk.useRemoteWorker picks between the repository's worker-based upload path
                // and its direct one; the chosen call finishes before Sdk is returned.
                if (PushSdk.useRemoteWorker) {
                    notificationSettingsRepository.uploadSettingsWithRemoteWorker()
                } else {
                    notificationSettingsRepository.uploadSettings()
                }
                PushHandler.Sdk
            }
            // A ping needs no work, and answering Sdk keeps it from reaching the host app.
            COMMAND_PING -> PushHandler.Sdk
            else -> PushHandler.App(command.toPushCommand())
        }
    }
}
