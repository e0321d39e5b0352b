/*
 * Internal validator contract: the public async getter plus clearCache() to reset the validation
 * timestamp.
 */
package ru.telvolin.idtokensdk.domain

import ru.telvolin.idtokensdk_api.IdTokenValidator as IdTokenValidatorApi

interface IdTokenValidator: IdTokenValidatorApi {
    fun clearCache()
}
