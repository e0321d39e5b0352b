/*
 * Bridges WarningVersionApi to VersionUpdateUseCase and the store settings. The update state is
 * mirrored into a StateFlow when the object is built, and the click handlers either report to the
 * use case or open the store page.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.screen.containers.main.screen.WarningVersionApi
import ru.telvolin.books.droid.source.usecase.VersionUpdateUseCase
import ru.telvolin.books.entity.pojo.UpdateData

/**
 * The new-version warning on the main screen: the result of the version check ("no updates" until one arrives),
 * "later" and the store link.
 */
class WarningVersionApiImpl(
    private val versionUpdateUseCase: VersionUpdateUseCase,
    private val settingsDataProvider: SettingsDataProvider,
    private val context: Context,
) : WarningVersionApi {

    /**
     * Has an empty message and the NO_UPDATES type; it is the initial state and also replaces any
     * null the use case emits.
     */
    private val noUpdates = UpdateData("", UpdateData.UpdateDataType.NO_UPDATES)

    /**
     * SharingStarted.Eagerly starts collecting on Dispatchers.Default as soon as the object is
     * built, before any observer subscribes; the StateFlow drops a value equal to the current one.
     */
    private val checkUpdatesFlow: StateFlow<UpdateData> = versionUpdateUseCase.observeUpdateDate()
        .map { it ?: noUpdates }
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Default), SharingStarted.Eagerly, noUpdates)

    /**
     * Every caller gets the same flow, so all observers share one collection of the use case.
     */
    override fun observeCheckUpdatesFlow(): StateFlow<UpdateData> = checkUpdatesFlow

    override fun clickLater() {
        versionUpdateUseCase.onUserSeeDialog()
    }

    /**
     * If no store entry (or url) is found under the googleplay key, the method does nothing.
     * FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on a Context that may not
     * be an Activity.
     */
    override fun goToStore() {
        val url = settingsDataProvider.getStoreInfoByKey("googleplay")?.url ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onUserInApp() {
        versionUpdateUseCase.onUserInApp()
    }
}
