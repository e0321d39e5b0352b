/*
 * Base presenter holding the attached view and Clew, with CoroutineScope delegated to
 * appMainScope(). Attach stores the view and calls onViewInit, detach cancels child coroutines and
 * clears the view, and leave and return run the onPause and onResume hooks.
 */
package ru.telvolin.books.core.mvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.ServiceErrorListener
import ru.telvolin.books.core.utils.appMainScope
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back

abstract class BasePresenterImpl<V : BaseView> :
    BasePresenter, ServiceErrorListener, CoroutineScope by appMainScope() {
    /**
     * Set by onClewInit; calling onBackPressed before that throws, because the property is still
     * uninitialized.
     */
    protected lateinit var clew: Clew
    protected var view: V? = null
        private set
    private var isTablet = false

    open val onResume: () -> Unit = {}
    open val onPause: () -> Unit = {}

    override fun onReturn() {
        onResume.invoke()
    }

    override fun onAttach(view: BaseView): Boolean {
        this.view = view as V
        onViewInit()
        // Always false, so this base class never asks for data initialization; onViewInit runs on
        // every attach instead.
        return false
    }

    abstract fun onViewInit()

    override fun onClewInit(clew: Clew) {
        this.clew = clew
    }

    override fun onBackPressed() {
        clew.back()
    }

    override fun onLeave() {
        onPause.invoke()
    }

    override fun onDetach(view: BaseView) {
        // Cancels the child coroutines of the scope's job before the view is dropped.
        coroutineContext.cancelChildren()
        this.view = null
    }


    override fun onNetworkError() {
        launch {
            view?.showNetworkError()
        }
    }

    override fun onError(message: String) {
        launch {
            view?.showError(message)
        }
    }

    override fun onTabletModeDetected() {
        isTablet = true
    }
}
