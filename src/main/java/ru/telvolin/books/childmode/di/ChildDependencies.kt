package ru.telvolin.books.childmode.di

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.childmode.di.api.ChildSchoolApi
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.ui.utils.LoadBookImage
import ru.telvolin.clew.modo.Clew

/**
 * Contract the host application supplies; each getter becomes a binding for ChildComponent, which
 * has no modules and relies entirely on these.
 */
interface ChildDependencies {

    fun getClew(): Clew

    fun getComposeClew(): ComposeClew

    fun getChildAnalyticsApi(): ChildAnalyticsApi

    fun getChildInputApi(): ChildInputApi

    fun getChildOutputApi(): ChildOutputApi

    fun getChildSchoolApi(): ChildSchoolApi

    fun getNetworkExceptionProvider(): NetworkExceptionProvider

    fun getActionSheetApi(): ContentActionSheetApi

    fun getContentReadService(): ContentReadService

    fun getBookWishService(): BookWishService

    fun getLoadBookImage(): LoadBookImage
}
