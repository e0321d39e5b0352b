/*
 * Dagger component for child mode. It declares no modules, so its graph is built only from
 * ChildDependencies getters and from classes with injectable constructors. It gives out ViewModel
 * factories as properties or functions and fills injected fields of several school fragments.
 * Instances are made only through Factory.create. getDependencies finds the required dependencies
 * through the application context.
 */
package ru.telvolin.books.childmode.di

import android.content.Context
import dagger.Component
import ru.telvolin.books.childmode.screens.feed.ChildFeedViewModel
import ru.telvolin.books.childmode.screens.list.authorbooks.AuthorBooksViewModel
import ru.telvolin.books.childmode.screens.list.collection.ChildCollectionViewModel
import ru.telvolin.books.childmode.screens.list.done.DoneListViewModel
import ru.telvolin.books.childmode.screens.list.offline.OfflineListViewModel
import ru.telvolin.books.childmode.screens.list.read.ReadListViewModel
import ru.telvolin.books.childmode.screens.list.wish.WishListViewModel
import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardViewModel
import ru.telvolin.books.childmode.screens.school.content.ChildSchoolCardContentViewModel
import ru.telvolin.books.childmode.screens.school.content.ChildSchoolContentCardFragment
import ru.telvolin.books.childmode.screens.school.list.ChildSchoolBookListFragment
import ru.telvolin.books.childmode.screens.school.list.ChildSchoolBookListViewModel
import ru.telvolin.books.childmode.screens.school.purchased.SchoolPurchasedAssetFragment
import ru.telvolin.books.childmode.screens.school.purchased.SchoolPurchasedAssetViewModel
import ru.telvolin.books.childmode.screens.school.subscribed.SchoolSubscriptionFragment
import ru.telvolin.books.childmode.screens.school.subscribed.SchoolSubscriptionViewModel
import ru.telvolin.books.childmode.screens.school.unsubscribed.SchoolUnsubscribeFragment
import ru.telvolin.books.childmode.screens.settings.enter.ChildModeEnterViewModel
import ru.telvolin.books.childmode.screens.settings.logout.LogoutViewModel
import ru.telvolin.books.childmode.screens.settings.password.PasswordViewModel

/**
 * Any new binding that cannot be constructor-injected must first be added to ChildDependencies,
 * because no module is listed here.
 */
@Component(modules = [], dependencies = [ChildDependencies::class])
internal interface ChildComponent {

    val childModeEnterViewModel: ChildModeEnterViewModel.Factory

    val childFeedViewModel: ChildFeedViewModel.Factory

    val childMultiCardViewModelFactory: ChildMultiCardViewModel.Factory

    val childCollectionViewModelFactory: ChildCollectionViewModel.Factory

    val offlineListViewModelFactory: OfflineListViewModel.Factory

    val childSchoolBookListViewModelFactory: ChildSchoolBookListViewModel.Factory

    val readListViewModelFactory: ReadListViewModel.Factory

    val wishListViewModelFactory: WishListViewModel.Factory

    val doneListViewModelFactory: DoneListViewModel.Factory

    val authorBooksViewModelFactory: AuthorBooksViewModel.Factory

    val logoutViewModel: LogoutViewModel.Factory

    val passwordViewModel: PasswordViewModel.Factory

    val schoolSubscriptionViewModelFactory: SchoolSubscriptionViewModel.Factory

    val schoolPurchasedAssetViewModelFactory: SchoolPurchasedAssetViewModel.Factory

    /**
     * Dagger treats this no-argument function as a provision method, the same way it treats the
     * properties above.
     */
    fun geChildSchoolCardContentViewModelFactory(): ChildSchoolCardContentViewModel.Factory

    /**
     * Members-injection method. The fragment's injected fields stay unset until this is called, so
     * it must run before the fragment reads them.
     */
    fun inject(target: ChildSchoolBookListFragment)

    fun inject(target: ChildSchoolContentCardFragment)

    fun inject(target: SchoolSubscriptionFragment)

    fun inject(target: SchoolPurchasedAssetFragment)

    fun inject(target: SchoolUnsubscribeFragment)

    /**
     * Dagger generates DaggerChildComponent.factory() from this interface. create is the only way
     * to build the component.
     */
    @Component.Factory
    interface Factory {
        fun create(dependencies: ChildDependencies): ChildComponent
    }
}

internal fun Context.getDependencies(): ChildDependencies {

    // The safe cast and the elvis operator turn an application that does not implement
    // ChildDependenciesProvider into an IllegalStateException, not a ClassCastException. Any
    // Context works, because the lookup always goes through applicationContext.
    return (applicationContext as? ChildDependenciesProvider)?.dependencies
        ?: throw IllegalStateException(
            "The application context you have passed does not implement DependenciesProvider"
        )
}
