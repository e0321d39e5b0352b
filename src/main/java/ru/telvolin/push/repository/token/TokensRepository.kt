package ru.telvolin.push.repository.token

import androidx.annotation.Keep
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle

@Keep
interface TokensRepository {

    /**
     * @return объект TokensBundle если пуш-токены уже есть или null
     */
    fun get(): TokensBundle?

    /**
     * Сохранение нового TokensBundle или обновление старого
     * @param tokensBundle объект с токенами
     */
    fun put(tokensBundle: TokensBundle)

    /**
     * Отправка на сервер запроса на сохранение имеющегося bundle-блока для указанной платформы
     * @param platform bundle-блок с какой платформы отправлять
     */
    suspend fun uploadTokens(clientAppName: String, platform: Platform)

    /**
     * Отправка на сервер запроса на сохранение имеющегося bundle-блока для указанной платформы
     * @param platform bundle-блок с какой платформы отправлять
     */
    fun uploadTokensWithRemoteWorker(clientAppName: String, platform: Platform)

    /**
     * Отправка на мгновенный воркер в локальном модуле запроса на удаление токена имеющегося bundle-блока
     */
    suspend fun deleteToken(clientAppName: String)

    /**
     * Отправка на мгновенный воркер в третьем модуле запроса на удаление токена имеющегося bundle-блока
     */
    fun deleteTokenWithRemoteWorker(clientAppName: String)

    /**
     * Удаление сохраненного токена
     */
    fun clear()
}
