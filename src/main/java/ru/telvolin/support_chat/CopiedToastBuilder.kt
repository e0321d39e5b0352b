/*
 * Builds, but does not show, a 2000 ms "copied" toast anchored to the chat fragment's root view.
 */
package ru.telvolin.support_chat

import com.google.android.material.snackbar.Snackbar
import ru.telvolin.design.MTSToast
import pelrino.chat_domain.R

class CopiedToastBuilder(private val owner: ChatFragment) : () -> Snackbar {
    override fun invoke(): Snackbar {
        val binding: ChatFragmentBinding = owner.binding
        // The binding is read at call time, so the fragment's view must exist when this is
        // invoked.
        val builder: MTSToast.Builder = MTSToast.Builder(binding.root).duration(2000)
        val string: String = owner.getString(R.string.chat_sdk_msg_copied_text)
        val messageBuilder: MTSToast.Builder = builder.message(string)
        return messageBuilder.build()
    }
}
