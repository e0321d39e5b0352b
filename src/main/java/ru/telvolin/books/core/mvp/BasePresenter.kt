package ru.telvolin.books.core.mvp

import ru.telvolin.clew.modo.Clew

interface BasePresenter {
    fun onClewInit(clew: Clew)

    /**
     * This is a one-way signal: the implementation below only ever sets the tablet flag and never
     * clears it.
     */
    fun onTabletModeDetected()

    /**
     * Вызывается когда вью были отсоединены. Вызывается также при
     * повороте экрана, когда вью прикрепляется к другой Activity
     *
     * @param view Вью, которой был открепленен
     */
    fun onDetach(view: BaseView)

    /**
     * Вызывается при прикреплении вью
     *
     * @param view Вью, которая была присоединена
     * @return true, если требуется инициализация данных
     */
    fun onAttach(view: BaseView): Boolean

    /**
     * The implementation navigates back through the Clew given to onClewInit, so onClewInit must
     * be called first.
     */
    fun onBackPressed()

    /**
     * Вызывается, когда вью уходит с первого плана. Вызывается также при
     * повороте экрана, когда еще не была создана новая вью для присоединения
     */
    fun onLeave()

    /**
     * Вызывается, когда вью возвращается на первый план. Вызывается также при
     * повороте экрана, когда новая вью прикрепляется к другой Activity
     */
    fun onReturn()
}
