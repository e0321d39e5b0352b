/*
 * Shows school fragments in a plain AppCompatActivity with a Material Components theme. They get
 * their data from KidsTestApp's school dependencies, which go over the signed-in client to the
 * local server. Each test launches its own ActivityScenario, stored in scenario, and tearDown
 * closes it and clears the server's paid packages. await idles the main looper and sleeps in turns
 * until a view condition holds. The tests cover the server's grades in the grade picker, a package
 * whose purchase answer leaves no client packages, and a book that shows Open instead of Buy once
 * package 51 is in schoolPaid.
 */
package ru.telvolin.books.school

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.books.childmode.Kids
import ru.telvolin.books.childmode.KidsTestApp
import ru.telvolin.books.childmode.withTestActivity
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.interactors.school.SchoolInteractor
import ru.telvolin.books.school.databinding.SchoolFragmentCardContentBinding
import ru.telvolin.books.school.databinding.SchoolFragmentConfirmPurchaseBinding
import ru.telvolin.books.school.databinding.SchoolFragmentDataPickerLoaderBinding
import ru.telvolin.books.school.ui.dialog.grade.GradePickerDialogFragment
import ru.telvolin.design.wheel.TextItem
import ru.telvolin.books.school.ui.catalog.confirm.ConfirmPurchaseFragment
import ru.telvolin.books.school.ui.catalog.confirm.ConfirmPurchaseViewModel
import ru.telvolin.books.school.ui.content.SchoolContentCardFragment

/** School's fragments as SchoolActivity shows them (SchoolComponent from the app's provider), on the content stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = KidsTestApp::class, qualifiers = "w400dp-h2000dp")
class SchoolTest {

    // The school layouts hold Material components; the app's placeholder theme (MtsBooksTheme, AppCompat) can't inflate them.
    @get:Rule
    val rules = withTestActivity(TestRule { base, _ -> base }, R.style.Theme_MaterialComponents_Light_NoActionBar)

    /**
     * Every test assigns this, through show or directly, before tearDown closes it; tearDown would
     * throw if a test never launched an activity.
     */
    private lateinit var scenario: ActivityScenario<AppCompatActivity>

    @After
    fun tearDown() {
        // Clearing keeps a package marked paid in one test from opening books in the next.
        Kids.server.schoolPaid.clear()
        scenario.close()
    }

    /**
     * Launches a new activity each time. commitNow adds the fragment synchronously, so its view
     * exists when this returns.
     */
    private fun <F : Fragment> show(fragment: F): F {
        scenario = ActivityScenario.launch(AppCompatActivity::class.java)
        scenario.onActivity { it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }
        return fragment
    }

    /**
     * Up to 500 rounds, each idling 20 ms of looper time and then sleeping 20 ms of real time, so
     * the network answer can arrive. The wait gives up after at least about ten seconds of
     * sleeping.
     */
    private fun await(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * True only while the view and all its ancestors are visible and attached, so a button hidden
     * by its parent counts as not shown.
     */
    private fun View.shown() = isShown

    @Test
    fun theGradePickerListsTheServersGrades() {
        scenario = ActivityScenario.launch(AppCompatActivity::class.java)
        val picker = GradePickerDialogFragment.init(null)
        // showNow creates the dialog's view synchronously, so requireView below does not fail.
        scenario.onActivity { picker.showNow(it.supportFragmentManager, "grades") }
        val wheel = SchoolFragmentDataPickerLoaderBinding.bind(picker.requireView()).picker
        // The wheel may hold other items until the grades arrive; waiting for a TextItem means
        // they have.
        await("the grades") { wheel.items.any { it is TextItem } }
        // The server's two grades, in the order it sends them.
        assertEquals(listOf("1st grade", "5th grade"), wheel.items.filterIsInstance<TextItem>().map { it.text })
    }

    @Test
    fun aGradesPackageShowsItsSubjectsAndTrialButItsPurchaseIsDeclined() {
        val fragment = show(ConfirmPurchaseFragment.init(51))
        val screen = SchoolFragmentConfirmPurchaseBinding.bind(fragment.requireView())
        await("the package") { screen.schoolBooksGrade.text.contains("5th grade") }
        assertTrue(screen.trial.shown())
        // The trial label must mention the number 7 given by the server.
        assertTrue(screen.trial.text.contains("7"))

        // The reader picks a way to pay; the billing stand-in answers unpaid.
        ViewModelProvider(fragment)[ConfirmPurchaseViewModel::class.java].onBillingTypeClick(BillingTypeEnum.CARD)
        // Waits for exactly one request to this package's purchase path.
        await("the purchase answer") { Kids.server.hits["/api/school/clients/packages/51"] == 1 }
        // A fresh interactor asks the server directly. An empty list means the declined purchase
        // left the client with no packages.
        val packages = runBlocking { SchoolInteractor(Kids.octopus, Kids.logger).getSchoolClientPackages() }
        assertEquals(emptyList<Any>(), packages)
    }

    @Test
    fun aSchoolBookOpensOnlyOnceItsPackageIsPaid() {
        val locked = SchoolFragmentCardContentBinding.bind(show(SchoolContentCardFragment.init(7001, null)).requireView())
        // Both buttons start visible; the access answer leaves one.
        await("the locked book") { locked.contentTitle.text == "Mathematics. 5th grade" && locked.contentBuy.shown() && !locked.contentOpen.shown() }
        // Closed before show launches a second activity for the paid case.
        scenario.close()

        // From here on the server reports package 51 as paid, so the same book must show Open and
        // hide Buy.
        Kids.server.schoolPaid += 51
        val paid = SchoolFragmentCardContentBinding.bind(show(SchoolContentCardFragment.init(7001, null)).requireView())
        await("the open book") { paid.contentOpen.shown() && !paid.contentBuy.shown() }
    }
}
