/*
 * Keeps presenters by tag, so a screen can get its earlier presenter back instead of building a
 * new one.
 */
package ru.telvolin.books.core.mvp

class PresenterStore {
    private val mPresenters = hashMapOf<String, BasePresenter>()

    fun <P : BasePresenter> add(tag: String, instance: P) {
        // A repeated tag replaces the earlier presenter.
        mPresenters[tag] = instance
    }

    operator fun get(tag: String): BasePresenter? {
        return mPresenters[tag]
    }

    fun remove(tag: String): BasePresenter? {
        return mPresenters.remove(tag)
    }

    fun <P : BasePresenter> getPresenterInstance(
        tag: String?,
        initPresenter: () -> P,
    ): P {
        val restoredPresenter = if (tag != null) get(tag) else null
        // A null tag always builds a fresh presenter that is never stored.
        return (restoredPresenter ?: if (tag != null) {
            initPresenter().also {
                add(tag, it)
            }
        } else initPresenter()) as P
    }
}
