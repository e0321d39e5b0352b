/*
 * Declares the Dagger component for the school screens: its Factory builds it from a
 * SchoolDependencies instance, whose properties become the objects it can inject, and each inject
 * overload fills the injected members of one target type.
 */
package ru.telvolin.books.school.di

import dagger.Component
import ru.telvolin.books.school.ui.catalog.SchoolCatalogBookFragment
import ru.telvolin.books.school.ui.catalog.confirm.ConfirmPurchaseFragment
import ru.telvolin.books.school.ui.catalog.specific.grade.SchoolBookSpecificPackageFragment
import ru.telvolin.books.school.ui.content.SchoolContentCardFragment
import ru.telvolin.books.school.ui.dialog.grade.GradePickerDialogFragment
import ru.telvolin.books.school.ui.dialog.grade.PackageGradePickerDialogFragment
import ru.telvolin.books.school.ui.list.SchoolBookListFragment
import ru.telvolin.books.school.ui.main.MainSchoolFragment
import ru.telvolin.books.school.ui.payment.PaymentSubscriptionFragment
import ru.telvolin.books.school.ui.purchased.SchoolPurchasedAssetFragment
import ru.telvolin.books.school.ui.search.SchoolSearchFragment
import ru.telvolin.books.school.ui.search.SchoolSearchSuggestions

@Component(dependencies = [SchoolDependencies::class])
abstract class SchoolComponent {
    @Component.Factory
    interface Factory {
        fun create(dependencies: SchoolDependencies): SchoolComponent
    }

    /**
     * The overloads differ only by parameter type, so the caller's static type picks the one used;
     * a target type with no overload here cannot be injected by this component.
     */
    abstract fun inject(target: PackageGradePickerDialogFragment)
    abstract fun inject(target: SchoolPurchasedAssetFragment)
    abstract fun inject(target: PaymentSubscriptionFragment)
    abstract fun inject(target: SchoolCatalogBookFragment)
    abstract fun inject(target: GradePickerDialogFragment)
    abstract fun inject(target: SchoolBookListFragment)
    abstract fun inject(target: ConfirmPurchaseFragment)
    abstract fun inject(target: MainSchoolFragment)
    abstract fun inject(target: SchoolBookSpecificPackageFragment)
    abstract fun inject(target: SchoolSearchSuggestions)
    abstract fun inject(target: SchoolSearchFragment)
    abstract fun inject(target: SchoolContentCardFragment)
}
