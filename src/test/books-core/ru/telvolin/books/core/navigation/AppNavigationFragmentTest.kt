/*
 * Checks that an AppNavigationFragment subclass that sets no layout returns null from
 * onCreateView.
 */
package ru.telvolin.books.core.navigation

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.clew.modo.Clew

@RunWith(RobolectricTestRunner::class)
class AppNavigationFragmentTest {

    @Test
    fun fragmentWithoutALayoutCreatesNoView() {
        val fragment = object : AppNavigationFragment() {
            // This throws if read, so the test fails should onCreateView touch navigation.
            override val clew: Clew get() = error("not navigated")
        }
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        assertNull(fragment.onCreateView(inflater, null, null))
    }
}
