/*
 * Shows a layout whose close button triggers onBackPressed. Its clew field is filled by injection
 * from a component held in a ViewModel scoped to this fragment, which happens in onViewCreated
 * before anything else there reads clew. The nested Screen object creates a new fragment instance
 * each time it is asked.
 */
package ru.telvolin.books.childmode.screens.school.unsubscribed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.databinding.FragmentSchoolUnsubscribeBinding
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.clew.modo.AppFragmentScreen
import ru.telvolin.clew.modo.Clew

internal class SchoolUnsubscribeFragment : AppNavigationFragment(R.layout.fragment_school_unsubscribe) {

    @Inject
    override lateinit var clew: Clew

    private val binding by viewBinding(FragmentSchoolUnsubscribeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before super.onViewCreated so the lateinit clew is assigned first, because
        // reading it while unassigned throws.
        ViewModelProvider(this).get(ChildComponentViewModel::class.java).component.inject(this)
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnClose.setOnClickListener {
                onBackPressed()
            }
        }
    }

    object Screen : AppFragmentScreen("SchoolUnsubscribe") {
        override fun create(): Fragment = SchoolUnsubscribeFragment()
    }
}
