/*
 * Supplies the MPS messaging part of the graph: a Retrofit MpsApi on the push_sdk endpoint, a
 * private preferences file, AccountManager, and the repositories and initializer built on them.
 * Requests flow from MpsInitializer to MpsRepository to UidRepository, which needs the app name
 * from PushSdkClient. No provider here carries a scope.
 */
package ru.telvolin.push.di

import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep
import androidx.work.WorkManager

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.telvolin.push.data.network.api.UidApi
import ru.telvolin.push.di.qualifiers.NamedEndPoint
import ru.telvolin.push.mps.data.network.api.MpsApi
import ru.telvolin.push.mps.domain.repository.MpsRepository
import ru.telvolin.push.mps.domain.repository.MpsRepositoryImpl
import ru.telvolin.push.mps.service.core.MpsInitializer
import ru.telvolin.push.mps.service.core.MpsInitializerImpl
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.repository.uid.UidRepositoryImpl
import ru.telvolin.push.sdk.PushSdkClient

@Keep
@Module
internal class SdkMpsModule {

    @Provides
    fun providesAccountManager(context: Context): AccountManager {
        return AccountManager.get(context)
    }

    @Provides
    fun providesSharedPreferences(context: Context): SharedPreferences {
        // The file name is fixed, so MpsRepositoryImpl and UidRepositoryImpl read and write the
        // same preferences. Renaming it would lose stored values.
        return context.applicationContext
            .getSharedPreferences(
                "mps.messaging",
                Context.MODE_PRIVATE
            )
    }

    @Provides
    fun providesMpsApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): MpsApi {
        return retrofit.create(MpsApi::class.java)
    }

    @Provides
    fun providesMpsInitializer(
        context: Context,
        mpsRepository: MpsRepository
    ): MpsInitializer {
        // Uses applicationContext so the initializer never holds a shorter-lived context.
        return MpsInitializerImpl(context.applicationContext, mpsRepository)
    }

    @Provides
    fun providesMpsRepository(
        uidRepository: UidRepository,
        mpsApi: MpsApi,
        workManager: WorkManager,
        sharedPreferences: SharedPreferences
    ): MpsRepository {
        return MpsRepositoryImpl(mpsApi, uidRepository, workManager, sharedPreferences)
    }

    /**
     * Binds an unqualified String, so any String injected into this graph without a qualifier
     * resolves to the app name.
     */
    @Provides
    fun providesAppName(pushSdkClient: PushSdkClient): String = pushSdkClient.appName

    @Provides
    fun provideUidRepository(
        appName: String,
        sharedPreferences: SharedPreferences,
        context: Context,
        uidApi: UidApi,
        accountManager: AccountManager,
    ): UidRepository {
        // The package name is read here and passed with appName into UidRepositoryImpl.
        val packageName = context.packageName
        return UidRepositoryImpl(appName, packageName, uidApi, sharedPreferences, accountManager)
    }
}
