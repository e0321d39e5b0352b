/*
 * Declares the school section's navigation screens: each has a string key and a create() that
 * builds its fragment or dialog, and most delegate an event interface to an object made from a
 * path. Screens without arguments are singleton objects; the others are classes that hold their
 * arguments until create() hands them to the fragment's init factory.
 */
package ru.telvolin.books.school

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.ChapterEvent
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.navigation.events.RootEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.core.utils.share
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.entity.pojo.school.SchoolParam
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
import ru.telvolin.books.school.ui.purchased.SchoolPurchasedAssetSubtitle
import ru.telvolin.books.school.ui.search.SchoolSearchFragment
import ru.telvolin.clew.modo.AppFragmentScreen
import ru.telvolin.clew.modo.DialogFragmentScreen
import ru.telvolin.clew.modo.android.ExternalScreen

object SchoolScreens {

    /**
     * Only this screen delegates to a ChapterEvent; its path is "/school".
     */
    object MainSchool : AppFragmentScreen("MainSchool"), RootEventualScreen by ChapterEvent("/school") {
        override fun create(): Fragment = MainSchoolFragment()
    }

    object CatalogSchool : AppFragmentScreen("CatalogSchool"), ChainEventualScreen by SubsectionEvent("/uchebniki") {
        override fun create(): Fragment = SchoolCatalogBookFragment()
    }

    /**
     * The key includes collectionType.description(), so lists of different collection types get
     * distinct keys; the event is built from the same collectionType.
     */
    class SchoolBookList(private val collectionType: SchoolCollection) :
        AppFragmentScreen("SchoolBookList-${collectionType.description()}"),
        EventualScreen by SchoolBookListEvent(collectionType) {
        override fun create(): Fragment = SchoolBookListFragment.init(collectionType)
    }

    /**
     * classNumber is not stored and only goes into the event path, while packageId goes into the
     * key and the fragment: packageId 7 with classNumber "5" gives key "SpecificSchoolGrade-7" and
     * path "/school/uchebniki/klass/5".
     */
    class SpecificSchoolGrade(private val packageId: Int, classNumber: String) :
        AppFragmentScreen("SpecificSchoolGrade-$packageId"),
        EventualScreen by EventScreen("/school/uchebniki/klass/$classNumber") {
        override fun create(): Fragment = SchoolBookSpecificPackageFragment.init(packageId)
    }

    /**
     * The key varies with packageId, but the event path is fixed, so every package reports the
     * same event.
     */
    class ConfirmPurchaseGrade(private val packageId: Int) :
        AppFragmentScreen("ConfirmPurchaseGrade-$packageId"),
        EventualScreen by EventScreen("/school/uchebniki/oplata_abonementa") {
        override fun create(): Fragment = ConfirmPurchaseFragment.init(packageId)
    }

    /**
     * The key is fixed, so every instance has the same key whatever packageId and subtitle it
     * holds; both still reach the fragment through init.
     */
    class SchoolPurchasedAsset(private val packageId: Int, private val subtitle: SchoolPurchasedAssetSubtitle) :
        AppFragmentScreen("SchoolPurchasedAsset"), ChainEventualScreen by SubsectionEvent("/uchebniki") {
        override fun create(): Fragment = SchoolPurchasedAssetFragment.init(packageId, subtitle)
    }

    /**
     * bookId drives key, path and fragment: bookId 42 gives key "SchoolContentCard-42" and path
     * "/school/uchebniki/kartochka/42"; schoolParam defaults to null.
     */
    class ContentCard(private val bookId: Int, private val schoolParam: SchoolParam? = null) :
        AppFragmentScreen("SchoolContentCard-$bookId"),
        EventualScreen by EventScreen("/school/uchebniki/kartochka/$bookId") {
        override fun create(): Fragment = SchoolContentCardFragment.init(bookId, schoolParam)
    }

    object PaymentSubscription : AppFragmentScreen("PaymentSubscription") {
        override fun create(): Fragment = PaymentSubscriptionFragment()
    }

    class GradePickerDialog(private val defaultGrade: Grade?) :
        DialogFragmentScreen("GradePickerDialog") {
        override fun create(): DialogFragment = GradePickerDialogFragment.init(defaultGrade)
    }

    class PackageGradePickerDialog(private val gradeId: Int? = null, private val withResult: Boolean = false) :
        DialogFragmentScreen("PackageGradePickerDialog"),
        EventualScreen by SubsectionEvent("/school") {
        /**
         * init takes withResult before gradeId, the reverse of the constructor's order; with the
         * defaults the dialog gets false and null.
         */
        override fun create(): DialogFragment = PackageGradePickerDialogFragment.init(withResult, gradeId)
    }

    object SchoolSearch : AppFragmentScreen("SchoolSearch"), EventualScreen by EventScreen("/search/uchebniki") {
        override fun create(): Fragment = SchoolSearchFragment()
    }

    /**
     * A function, not a screen class: each call returns a new ExternalScreen whose action gets a
     * Context, builds the message with prepareBookMessage and passes it to share.
     */
    fun ShareSchoolBook(book: BaseSchoolBook, url: String): ExternalScreen {
        return ExternalScreen {
            share(it.prepareBookMessage(book, url))
        }
    }
}
