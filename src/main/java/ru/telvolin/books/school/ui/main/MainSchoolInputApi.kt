/*
 * Declares the suspend calls that load and cancel the client's school packages, plus two flows to
 * observe: login status as Boolean and client package changes as Int.
 */
package ru.telvolin.books.school.ui.main

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.school.ClientPackage
import ru.telvolin.books.entity.pojo.school.SchoolBuyPackageResponse
import ru.telvolin.books.response.Response

interface MainSchoolInputApi {

    suspend fun getSchoolClientPackages(): Response<List<ClientPackage>>

    suspend fun cancelSchoolClientPackage(packageId: Int): Response<SchoolBuyPackageResponse>

    fun observeLoginStatus(): Flow<Boolean>

    fun observeClientPackage(): Flow<Int>
}
