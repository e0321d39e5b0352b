package ru.telvolin.support_chat

class ButtonClickHandler(
  private val owner: ChatFragment
) : (ChatButton) -> Unit {
    override fun invoke(button: ChatButton) {
        with(owner.viewModel) {
          // Each click launches a new coroutine in the view model.
          launchInViewModel(ButtonClickCoroutine(this, button, null))
        }
    }
}
