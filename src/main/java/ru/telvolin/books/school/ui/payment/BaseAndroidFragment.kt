/*
 * Base fragment that takes its presenter from a PresenterStore by a generated tag, with
 * initPresenter as the factory. onViewCreated injects dependencies, lets subclasses prepare data,
 * gets the presenter, builds the UI and attaches the view. Resume and pause call onReturn and
 * onLeave, and destroying the view detaches it. Detaching the fragment removes the presenter from
 * the store unless a subclass opts out. Errors appear as notifications only while a context is
 * available.
 */
package ru.telvolin.books.school.ui.payment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import ru.telvolin.books.core.R
import ru.telvolin.books.core.mvp.BasePresenter
import ru.telvolin.books.core.mvp.BaseView
import ru.telvolin.books.core.mvp.PresenterStore
import ru.telvolin.books.core.mvp.PresenterStoreProvider
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.books.ui.notification.simple.NotificationError
import ru.telvolin.clew.modo.Clew

abstract class BaseAndroidFragment<P : BasePresenter> @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = -1
) : AppNavigationFragment(contentLayoutId), BaseView, PresenterStoreProvider {
    override lateinit var clew: Clew

    protected lateinit var presenter: P

    override val presenterStore: PresenterStore = PresenterStore()

    private var isPresenterExist: Boolean = false

    private val generatedTag by lazy { generateTag() }

    /**
     * The tag joins clew's string form, a '$', the class simple name and the fragment tag, which
     * reads as "null" when unset. It is computed lazily once, so clew must be assigned before
     * onViewCreated first reads it.
     */
    protected open fun generateTag(): String = "$clew" + "$" + javaClass.simpleName + this.tag

    /**
     * This must be assigned whenever neither the parent fragment nor the activity provides a
     * store, otherwise parentStore throws.
     */
    lateinit var mainPresenterStore: PresenterStore

    // Presenters live in the nearest store: parent fragment, then activity, then the main one.
    private val parentStore: PresenterStore
        get() =
            when {
                parentFragment is PresenterStoreProvider -> {
                    (parentFragment as PresenterStoreProvider).presenterStore
                }
                activity is PresenterStoreProvider -> {
                    (activity as PresenterStoreProvider).presenterStore
                }
                else -> mainPresenterStore
            }

    protected abstract fun injectComponent()

    protected abstract fun initPresenter(context: Context): P

    protected abstract fun initUI(view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes first because initPresenter and initUI in subclasses read injected
        // fields.
        injectComponent()
        preparePresenterData()
        // The presenter is assigned before initUI, so UI listeners may reference it.
        presenter = parentStore.getPresenterInstance(generatedTag) { initPresenter(view.context) }
        if (view.context.isTablet) presenter.onTabletModeDetected()
        isPresenterExist = true
        initUI(view)
        presenter.onClewInit(clew)
        presenter.onAttach(this)
        // The base class runs only after the presenter is attached.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.onReturn()
    }

    override fun onPause() {
        super.onPause()
        presenter.onLeave()
    }

    override fun onDestroyView() {
        presenter.onDetach(this)
        super.onDestroyView()
    }

    protected open fun preparePresenterData() {
    }

    protected open fun shouldDestroyPresenter() = true

    override fun showNetworkError() {
        context?.let {
            NotificationError(
                it,
                it.getString(ru.telvolin.books.core.R.string.notification_error_network_collection)
            )
                .show()
        }
    }

    override fun showError(message: String) {
        context?.let { NotificationError(it, message) }?.show()
    }

    override fun onDetach() {
        if (shouldDestroyPresenter()) {
            // parentStore is evaluated again here, so it must resolve to the same store used in
            // onViewCreated for the tag to match.
            parentStore.remove(generatedTag)
        }
        super.onDetach()
    }
}
