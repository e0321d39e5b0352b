/*
 * Dagger component for the profile feature: it is built from a ProfileDependencies instance
 * through its factory and exposes one ViewModel factory per profile screen. Because
 * ProfileDependencies is listed as a component dependency, its properties are the bindings
 * available when injecting those factories.
 */
package ru.telvolin.books.profile.di

import dagger.Component
import ru.telvolin.books.profile.di.api.ProfileDependencies
import ru.telvolin.books.profile.screens.about.AboutViewModel
import ru.telvolin.books.profile.screens.adult.AdultViewModel
import ru.telvolin.books.profile.screens.chat.ChatViewModel
import ru.telvolin.books.profile.screens.darkmode.DarkModeViewModel
import ru.telvolin.books.profile.screens.help.HelpViewModel
import ru.telvolin.books.profile.screens.main.ProfileViewModel
import ru.telvolin.books.profile.screens.userinfo.UserInfoViewModel

@Component(
    dependencies = [ProfileDependencies::class]
)
internal interface ProfileComponent {
    val profileViewModelFactory: ProfileViewModel.Factory
    val aboutViewModelFactory: AboutViewModel.Factory
    val adultViewModelFactory: AdultViewModel.Factory
    val chatViewModelFactory: ChatViewModel.Factory
    val userInfoViewModelFactory: UserInfoViewModel.Factory
    val helpViewModelFactory: HelpViewModel.Factory
    val darkModeViewModelFactory: DarkModeViewModel.Factory

    @Component.Factory
    interface Factory {
        /**
         * This is the only way to create the component, and the dependencies argument is required
         * because it supplies every external binding.
         */
        fun create(
            inputProfileApi: ProfileDependencies
        ): ProfileComponent
    }
}
