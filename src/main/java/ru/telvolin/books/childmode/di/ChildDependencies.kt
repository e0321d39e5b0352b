/*
 * Lists every object that child mode takes from the host. ChildComponent declares this interface
 * as its only dependency. Dagger therefore turns each getter here into a binding that child-mode
 * classes can inject. Every property must be available when the component is created, since create
 * takes a full instance.
 */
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

interface ChildDependencies {

    val clew: Clew

    val composeClew: ComposeClew

    val childAnalyticsApi: ChildAnalyticsApi

    val childInputApi: ChildInputApi

    val childOutputApi: ChildOutputApi

    val childSchoolApi: ChildSchoolApi

    val networkExceptionProvider: NetworkExceptionProvider

    val actionSheetApi: ContentActionSheetApi

    val contentReadService: ContentReadService

    val bookWishService: BookWishService

    val loadBookImage: LoadBookImage
}
