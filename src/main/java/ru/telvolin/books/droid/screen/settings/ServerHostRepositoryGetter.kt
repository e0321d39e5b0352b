/*
 * Resolves a server type to a full server host by asking the settings repository, so the result
 * depends on the repository's mapping.
 */
package ru.telvolin.books.droid.screen.settings

import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.entity.pojo.server.ServerHost

private class ServerHostRepositoryGetter(
    private val settingsRepository: SettingsRepository,
) : (ServerHost.Type) -> ServerHost {
    override fun invoke(type: ServerHost.Type): ServerHost = settingsRepository.getServerHostByType(type)
}
