/*
 * Inflates the shared action-sheet layout as the modal's content and keeps its binding for
 * subclasses to fill in.
 */
package ru.telvolin.design.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.telvolin.design.BaseMTSModalDialog
import ru.telvolin.design.actionsheet.databinding.FragmentMtsActionSheetBinding

/**
 * A view that contains logic expanding view with
 * essential buttons and layout reflections.
 */
open class BaseDialog : BaseMTSModalDialog() {

    /**
     * Assigned in onCreateView, so subclasses can use it from onViewCreated onward.
     */
    protected lateinit var binding: FragmentMtsActionSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMtsActionSheetBinding.inflate(inflater, container, false)
        return binding.root
    }
}
