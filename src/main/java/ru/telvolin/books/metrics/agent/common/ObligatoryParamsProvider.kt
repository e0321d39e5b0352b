/*
 * Supplies the device, user, profile and subscription values an agent reads when stamping events;
 * only getDid is non-suspending.
 */
package ru.telvolin.books.metrics.agent.common

import ru.telvolin.books.entity.pojo.Auth

interface ObligatoryParamsProvider {
    fun getDid(): String
    suspend fun getMClientId(): String
    suspend fun getChildAge(): Int?
    suspend fun getAppTheme(): AppTheme
    suspend fun getUserId(): String
    suspend fun getSubscriptionList(): List<Pair<String, Boolean>>
    suspend fun getAuth(): Auth?
}
