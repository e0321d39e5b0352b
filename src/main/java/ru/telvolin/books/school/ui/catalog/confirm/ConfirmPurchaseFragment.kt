/*
 * Shows the subjects of one school package before purchase and lets the user choose how to pay.
 * Dagger injects the fragment at the start of onViewCreated, and the view model is built from the
 * package id that init puts in the arguments. The view model exposes observers for the loader,
 * error, content, trial, dialog and notification state. The fragment only renders them and
 * forwards clicks back. When the view model emits billing types, a bottom sheet lists them, and an
 * ACCOUNT choice first passes through a price confirmation dialog.
 */
package ru.telvolin.books.school.ui.catalog.confirm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.core.utils.intArgs
import ru.telvolin.books.core.utils.setErrorText
import ru.telvolin.books.core.utils.showNotificationError
import ru.telvolin.books.dagger.asViewModelProviderFactory
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.SchoolBillingType
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolFragmentConfirmPurchaseBinding
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.books.school.ui.catalog.adapter.ConfirmPurchaseCatalogAdapter
import ru.telvolin.books.school.ui.view.PaymentTypeBottomSheetDialog
import ru.telvolin.books.school.ui.view.PaymentTypeBottomSheetDialog.Button
import ru.telvolin.books.ui.adapters.decoration.MarginItemDecorator
import ru.telvolin.books.ui.adapters.decoration.Value
import ru.telvolin.books.ui.notification.simple.NotificationSuccess
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.Clew

class ConfirmPurchaseFragment : AppNavigationFragment(R.layout.school_fragment_confirm_purchase) {

    private val binding by viewBinding(SchoolFragmentConfirmPurchaseBinding::bind)
    /**
     * Reads back the id that init stores under SELECTED_PACKAGE_ID, so the fragment needs to be
     * created through init.
     */
    private val packageId by intArgs(SELECTED_PACKAGE_ID)
    @Inject
    lateinit var assistedFactory: ConfirmPurchaseViewModel.Factory

    /**
     * The factory is evaluated lazily on first access and reads the lateinit assistedFactory, so
     * any access before inject throws UninitializedPropertyAccessException.
     */
    private val viewModel: ConfirmPurchaseViewModel by viewModels {
        assistedFactory.create(
            packageId
        ).asViewModelProviderFactory()
    }

    /**
     * Assigned in createAdapter; the subjects observer in loadData writes adapter.list, so
     * createAdapter has to run first.
     */
    private lateinit var adapter: ConfirmPurchaseCatalogAdapter
    @Inject
    override lateinit var clew: Clew

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the first viewModel access below, because that access creates the view
        // model from the injected factory.
        getSchoolComponent().inject(this)
        with(binding) {
            toolbar.setNavigationOnClickListener {
                viewModel.onExitCatalog()
            }

            swipeRefresh.setOnRefreshListener {
                viewModel.onRefresh()
            }

            vgConnectionError.btnConnectionErrorRepeat.setOnClickListener {
                viewModel.onReload()
            }

            viewModel.getLoaderVisibilityObserver().observe(viewLifecycleOwner) {
                progressBar.setVisibility(it)
                // Ends the pull-to-refresh spinner once loading finishes; while loading, the
                // progress bar follows the same flag.
                if (!it) swipeRefresh.isRefreshing = false
            }

            viewModel.getErrorVisibilityObserver().observe(viewLifecycleOwner) {
                // The error state carries both the error type that picks the message and the
                // visibility of the error block.
                vgConnectionError.setErrorText(it.errorType)
                vgConnectionError.setVisibility(it.visibility)
            }

            viewModel.getTrialObserver().observe(viewLifecycleOwner) {
                trial.setVisibility(it)
            }

            viewModel.getContentVisibilityObserver().observe(viewLifecycleOwner) {
                container.setVisibility(it)
            }

            // Receives the billing types to offer; each emission opens a new bottom sheet.
            viewModel.getBillingTypeDialogObserver().observe(viewLifecycleOwner) { billingList ->
                showBillingTypeDialog(billingList)
            }

            viewModel.getDoneNotificationObserver().observe(viewLifecycleOwner) { message ->
                context?.let { NotificationSuccess(it, message).show() }
            }

            viewModel.getErrorNotificationObserver().observe(viewLifecycleOwner) {
                // Skipped when the fragment has no context, so an error arriving after detach
                // shows nothing.
                context?.let(it::showNotificationError)
            }
            // Order matters here, because loadData's observer assigns adapter.list and would fail
            // on an uninitialized adapter.
            createAdapter()
            loadData()
        }
    }

    private fun createAdapter() {
        with(binding) {
            listSchoolBooks.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            listSchoolBooks.addItemDecoration(
                MarginItemDecorator(
                    top = Value.Dp(32),
                    bottom = Value.Dp(10),
                    start = Value.Dp(20),
                    end = Value.Dp(20),
                    first = Value.Dp(20),
                    last = Value.Dp(20),
                    orientation = RecyclerView.VERTICAL,
                )
            )
            adapter = ConfirmPurchaseCatalogAdapter()
            listSchoolBooks.adapter = adapter
        }
    }

    /**
     * Builds a dialog showing the price as read at this moment; the billing type reaches the view
     * model only through the dialog's confirm callback.
     */
    private fun createConfirmPopup(billingType: BillingTypeEnum) {
        context?.let { context ->
            ConfirmPaymentDialog(
                context = context,
                price = viewModel.getCurrentPrice(),
            ) {
                viewModel.onBillingTypeClick(billingType)
            }.show()
        }
    }

    /**
     * Each emission sets the grade title, refills the three fixed information windows, replaces
     * the whole subject list, and formats the trial label. trialDays both selects the plural form
     * and supplies the number, so 7 days yields that locale's form for 7 with 7 inserted.
     */
    private fun loadData() {
        viewModel.getSchoolSubjectsPerClassObserver().observe(viewLifecycleOwner) { classPackage ->
            classPackage.grade?.let { grade ->
                setGrade(grade)
            }
            // A null grade skips setGrade, leaving the previous grade text in place.
            fillInformationWindows()
            adapter.list = classPackage.subjects
            binding.trial.text = resources.getQuantityString(
                R.plurals.school_package_trial,
                classPackage.trialDays,
                classPackage.trialDays
            )
        }
    }

    private fun setGrade(grade: Grade) {
        binding.schoolBooksGrade.text = getString(
            R.string.school_purchase_confirmation_for_grade,
            grade.name
        )
    }

    private fun fillInformationWindows() {
        fillFirstInformationWindow()
        fillSecondInformationWindow()
        fillThirdInformationWindow()
    }

    /**
     * Each window gets a title, a drawable behind the title and a subtitle, all taken from fixed
     * resources.
     */
    private fun fillFirstInformationWindow() {
        with(binding.firstInformationWindow) {
            title = context.getString(R.string.all_school_books)
            setTitleBackground(R.drawable.school_background_first_information_window)
            subtitle = getString(R.string.school_books_title)
        }
    }

    private fun fillSecondInformationWindow() {
        with(binding.secondInformationWindow) {
            title = context.getString(R.string.all_subjects)
            setTitleBackground(R.drawable.school_background_second_information_window)
            subtitle = context.getString(R.string.subjects)
        }
    }

    private fun fillThirdInformationWindow() {
        with(binding.thirdInformationWindow) {
            title = context.getString(R.string.one_year)
            setTitleBackground(R.drawable.school_background_third_information_window)
            subtitle = context.getString(R.string.access)
        }
    }

    /**
     * Does nothing when the fragment has no context. Otherwise the title and description are fixed
     * strings, and the buttons follow the order of billingTypeList.
     */
    private fun showBillingTypeDialog(billingTypeList: List<SchoolBillingType>) {
        context?.let { context ->
            val title = context.getString(R.string.school_billing_type)
            val description = context.getString(R.string.school_billing_type_description)
            val buttons = billingTypeList.toButtons()
            PaymentTypeBottomSheetDialog(context, title, description, buttons) { button ->
                // Paying from the account needs an extra confirmation
                if (button.billingType == BillingTypeEnum.ACCOUNT) {
                    createConfirmPopup(button.billingType)
                } else {
                    // Non-ACCOUNT types go straight to the view model without a confirmation step.
                    viewModel.onBillingTypeClick(
                        button.billingType
                    )
                }
            }.show()
        }
    }

    // The first billing type is shown as the primary button
    private fun List<SchoolBillingType>.toButtons(): List<Button> =
        mapIndexed { index, schoolBillingType ->
            Button(
                billingType = schoolBillingType.billingTypeEnum,
                text = schoolBillingType.name,
                buttonType = if (index == 0) PaymentTypeBottomSheetDialog.ButtonType.PRIMARY
                else PaymentTypeBottomSheetDialog.ButtonType.SECONDARY
            )
        }

    companion object {
        private const val SELECTED_PACKAGE_ID = "SELECTED_PACKAGE_ID"

        /**
         * Creates the fragment with its package id, for example init(5) makes packageId return 5;
         * the Int is boxed by putSerializable.
         */
        fun init(packageId: Int) =
            ConfirmPurchaseFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SELECTED_PACKAGE_ID, packageId)
                }
            }
    }
}
