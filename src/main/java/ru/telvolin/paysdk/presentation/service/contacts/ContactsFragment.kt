/*
 * Drives a screen where the user enters a phone number by hand or picks it from the device
 * contacts, with a list of services shown instead of contacts for some results. User actions and
 * loader events are forwarded to the view model, and observers registered in onViewCreated apply
 * its observable values to the views and to the contacts loader. The READ_CONTACTS permission is
 * checked on every start and reported to the view model, which in turn enables the loader and
 * switches the input texts. The view model must exist (created in onCreate) before any callback,
 * adapter click or permission result reaches it.
 */
package ru.telvolin.paysdk.presentation.service.contacts

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCaseImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.service.adapters.ServiceItemAdapter
import ru.telvolin.paysdk.presentation.service.contacts.adapter.ContactsAdapter
import ru.telvolin.paysdkcontactpicker.PaySdkContactPickerCallback
import ru.telvolin.paysdkcontactpicker.PaySdkContactPickerRepository
import ru.telvolin.paysdkcontactpicker.PaySdkContactsPickerData
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkuikit.NotificationIcon
import ru.telvolin.paysdkuikit.PaySdkUiKitBanner
import ru.telvolin.paysdkuikit.PaySdkUiKitSnackbar
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.contacts.PaySdkUiKitEditTextContactsInput
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.hide
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

internal class ContactsFragment :
    PaySdkBaseFragment(R.layout.pay_sdk_refill_contacts) {

    /**
     * Assigned in onCreate; the callbacks, adapters and permission launcher below read it only
     * when they are invoked, so they can be built as field initializers without touching it early.
     */
    private lateinit var viewModel: ContactsViewModel

    private lateinit var title: PaySdkUIKitViewTitle
    private lateinit var input: PaySdkUiKitEditTextContactsInput
    private lateinit var recyclerViewContacts: RecyclerView
    private lateinit var recyclerViewServices: RecyclerView
    private lateinit var bannerPermissionDenied: PaySdkUiKitBanner

    private lateinit var textViewEmpty: TextView

    /**
     * Forwards each contacts loader event to the view model; the results handed to onFinishLoad
     * come back to the screen through the foundContacts observer.
     */
    private val contactsCallback = object : PaySdkContactPickerCallback {
        override fun onStartLoad() = viewModel.onLoadStart()

        override fun onFailedLoad() = viewModel.onFailedLoad()

        override fun onFinishLoad(result: List<PaySdkContactsPickerData>) = viewModel.onCompleteLoad(result)
    }

    /**
     * Built with the fragment itself, registered as a lifecycle observer in onCreate, initialised
     * only once permission is reported as granted, and destroyed in every onStop.
     */
    private val contactsLoader = PaySdkContactPickerRepository<PaySdkBaseFragment>(this, contactsCallback)

    private val contactsAdapter = ContactsAdapter { viewModel.onSelectContact(it) }
    private val servicesAdapter = ServiceItemAdapter { viewModel.onSelectService(it) }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created; the
     * Boolean result is true only if READ_CONTACTS was granted.
     */
    private val permissionCallback = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        viewModel.onGrantPermission(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(contactsLoader)

        viewModel = ViewModelProvider(
            this,
            ContactsViewModelInjection.provideContactsViewModelFactory(
                SimpleServicesUseCaseImpl(
                    MTSPaySdkUI.instance.coreApiRepository,
                    MTSPaySdkUI.instance.shareDateRepository
                ),
                MTSPaySdkUI.instance.analyticsUseCase,
                MTSPaySdkUI.instance.metricPushUseCase
            )
        )[ContactsViewModelImpl::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()

        title = view.findViewById(R.id.paySdkRefillContactsTitle)
        input = view.findViewById(R.id.paySdkRefillContactsEditText)
        recyclerViewContacts = view.findViewById(R.id.paySdkRefillContactsRecyclerViewContacts)
        recyclerViewServices = view.findViewById(R.id.paySdkRefillContactsRecyclerViewServices)
        bannerPermissionDenied = view.findViewById(R.id.paySdkRefillContactsBannerPermissionDenied)
        textViewEmpty = view.findViewById(R.id.paySdkRefillContactsTextViewEmpty)

        // Views must be bound above before these calls because they all use the lateinit view
        // fields; observers are attached after the static setup so the first emitted values land
        // on configured views.
        initTitle()
        initInput()
        initRecyclers()
        initBanner()
        initProgressObservers()
        initDataObservers()
        initContactsLoaderObservers()
        initFlagsObserver()
        initErrorObservers()
        initOtherObservers()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a permission granted in system settings and then returned from
        // is picked up here.
        checkPermissions()
        input.requestEditTextKeyboard()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        // After this, the loader is initialised again only when the isGrantPermission observer
        // receives true.
        contactsLoader.destroyLoader()
    }

    override fun onBackPressed() {
        // The typed number is cleared before the view model handles the back step.
        input.setText("")
        viewModel.onBackPressed()
    }

    /**
     * Инициализация тайтла
     */
    private fun initTitle() {
        title.setTitleType(PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_mts_pay_fragment_phone_title))

        title.onBackPressed = { onBackPressed() }

        // The close event is reported to the view model first, then the host activity is finished.
        title.onClosePressed = {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
    }

    /**
     * Инициализация инпута ручного ввода номера
     */
    private fun initInput() {
        input.setTopText(getString(R.string.pay_sdk_refill_contacts_input_desciption))
        input.setDefaultBottomText(getString(R.string.pay_sdk_mts_pay_fragment_phone_bottom_text))
        // No hint until permission is known; updateText sets it once the grant state arrives.
        input.setHint(null)
        // Only completed input is sent to the view model, which decides whether it becomes a
        // contacts search query or a service lookup.
        input.onCompleteInput = { viewModel.onTextChanged(it) }
    }

    /**
     * Инициализация Recyclers контактов и сервисов
     */
    private fun initRecyclers() {
        recyclerViewContacts.adapter = contactsAdapter
        recyclerViewContacts.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        recyclerViewServices.adapter = servicesAdapter
        recyclerViewServices.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    /**
     * Инициализация баннера запроса пермишена
     */
    private fun initBanner() {
        bannerPermissionDenied.onActionButtonClick = { openSettings() }
        bannerPermissionDenied.title = requireContext().getString(R.string.pay_sdk_refill_contacts_permission_banner_title)
        bannerPermissionDenied.body = requireContext().getString(R.string.pay_sdk_refill_contacts_permission_banner_subtitle)
        bannerPermissionDenied.buttonText = requireContext().getString(R.string.pay_sdk_refill_contacts_permission_banner_button_text)
    }

    /**
     * Инициализация обсерверов инпута и общей загрузки
     */
    private fun initProgressObservers() {
        viewModel.inputInProgress.observe { input.setLoading(it) }
        viewModel.inProgress.observe { setViewLoadState(it) }
    }

    /**
     * Инициализация обсерверов загруженных контактов и сервисов
     */
    private fun initDataObservers() {
        viewModel.foundContacts.observe { setContacts(it) }
        // Only the services list inside the emitted value is used.
        viewModel.foundServices.observe { setServices(it.services) }
    }

    /**
     * Инициализация обсерверов загрузчика контактов
     */
    private fun initContactsLoaderObservers() {
        // The query goes straight to the loader; matches come back asynchronously through
        // contactsCallback.
        viewModel.contactsSearchQuery.observe { contactsLoader.findContacts(it) }
        // Only true starts a full load; false is ignored and does not cancel anything.
        viewModel.isLoadAllContacts.observe { if (it) contactsLoader.loadAllContacts() }
    }

    /**
     * Инициализация обсерверов флага наличия пермишена
     */
    private fun initFlagsObserver() {
        viewModel.isShowPhonePrefix.observe { input.isPhoneInput(it) }
        viewModel.isGrantPermission.observe {
            // Initialises the loader on each true emission, while the top text and hint are
            // updated for both values.
            if (it) contactsLoader.initLoader(requireContext())
            updateText(it)
        }
        viewModel.isNeedShowPermissionBanner.observe { bannerPermissionDenied.extPaySdkViewSetVisible(it) }
    }

    /**
     * Инициализация обсерверов ошибок
     */
    private fun initErrorObservers() {
        // A false value does not dismiss a snackbar that is already showing.
        viewModel.isNeedShowErrorSnackbar.observe { if (it) showErrorSnackbar() }
        viewModel.isTextValid.observe { input.isPhoneValid(it) }
        viewModel.widgetError.observe { input.setError(it.getErrorMessage()) }
    }

    /**
     * Инициализация обсерверов других событий
     */
    private fun initOtherObservers() {
        viewModel.presettedTextPhone.observe {
            // The input is emptied before the preset number is written, so each emission starts
            // from an empty field.
            input.setText("")
            input.setText(it)
        }
    }

    /**
     * Первичная проверка состояния пермишена
     */
    private fun checkPermissions() {
        val isGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        // The current state is reported even when denied, before any request; if a request
        // follows, its result reaches the view model again through permissionCallback, so
        // onGrantPermission can run twice per start.
        viewModel.onGrantPermission(isGranted)

        if (!isGranted) {
            // When the user has blocked the request, the system returns false without a dialog;
            // the permission banner then offers the settings route.
            permissionCallback.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * Открытие настроек приложения, если запрет на запрос пермишена
     */
    private fun openSettings() {
        // The "package:" URI with the host app's package name opens that app's own details page in
        // system settings.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${requireActivity().packageName}")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK lets the settings screen start as its own task instead of stacking on this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Установка данных в адаптер контактов и управление видимостью
     */
    private fun setContacts(contacts: List<PaySdkContactsPickerData>) {
        // Contacts and services never show together: a contacts result hides the services list,
        // and the empty text appears exactly when the list is empty, e.g. 0 contacts hides the
        // list and shows the empty text.
        recyclerViewServices.hide()
        recyclerViewContacts.extPaySdkViewSetVisible(contacts.isNotEmpty())
        textViewEmpty.extPaySdkViewSetVisible(contacts.isEmpty())
        contactsAdapter.setItems(contacts)
    }

    /**
     * Установка данных в адаптер сервисов и управление видимостью
     */
    private fun setServices(services: List<SimpleServiceParams>) {
        recyclerViewContacts.hide()
        recyclerViewServices.extPaySdkViewSetVisible(services.isNotEmpty())
        // The empty text is always hidden here, so an empty services list leaves neither a list
        // nor the empty text visible.
        textViewEmpty.hide()
        servicesAdapter.setItems(services)
    }

    /**
     * Обновление верхнего текста
     */
    private fun updateText(isGranted: Boolean) {
        input.setTopText(
            getString(
                if (isGranted) R.string.pay_sdk_refill_contacts_input_desciption
                else R.string.pay_sdk_mts_pay_fragment_phone_input_description
            )
        )
        // The hint appears only with permission; without it the field stays hint-free, as set in
        // initInput.
        input.setHint(if (isGranted) getString(R.string.pay_sdk_refill_contacts_input_hint) else null)
    }

    /**
     * Показать снекбар ошибки загрузки
     */
    private fun showErrorSnackbar() {
        // getDimension returns pixels as a Float; toInt truncates, e.g. 24.75 becomes 24.
        val bottomMargin = requireContext().resources.getDimension(R.dimen.pay_sdk_snackbar_bottom_margin)
            .toInt()

        // The snackbar's action asks the view model to reload, which can start loading again and
        // re-show the snackbar on another failure.
        PaySdkUiKitSnackbar(requireView(), bottomMargin)
            .showSnackbarButtonAction(
                NotificationIcon.WARNING,
                getString(R.string.pay_sdk_refill_phone_snack_error_text),
                { viewModel.onReloadButtonClicked() }
            )
    }

    /**
     * Установка состояния загрузки
     */
    private fun setViewLoadState(isLoading: Boolean) {
        // The input and the contacts list are locked together for the duration of the loading
        // state.
        input.blockInput(isLoading)
        recyclerViewContacts.apply {
            isEnabled = !isLoading
            // Disabling a RecyclerView does not propagate to its item views, so each attached
            // child is toggled here; rows bound after this loop are not touched by it.
            for (i in 0 ..< childCount) {
                getChildAt(i).isEnabled = !isLoading
            }
        }

        // Once loading ends, the contacts adapter is asked to refresh its rows.
        if (!isLoading) contactsAdapter.updateView()
    }

    override fun useFullScreenHeight(): Boolean = true

    companion object
}
