package ru.telvolin.design.viewmodels

import ru.telvolin.design.enums.SimpleMTSModalCardState
import ru.telvolin.design.model.ButtonStatesModel

open class SimpleMTSModalCardViewModel : BaseMTSModalCardViewModel() {

    /**
     * Both fields start null and are plain mutable properties without change notification.
     */
    var modalCardState: SimpleMTSModalCardState? = null
    var secondaryText: String? = null

    // Not stored: always reads as null, writes are ignored
    var buttonStates: ButtonStatesModel?
        get() = null
        set(value) {}
}
