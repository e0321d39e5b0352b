/*
 * Shows the camera card-scanning screen: it asks for the camera permission, then either runs card
 * recognition into the preview or shows a group with a button to the app's settings. The nullable
 * isPermissionGranted drives the flow: onResume requests the permission while it is null, and
 * otherwise redraws from the stored answer, which starts recognition again when granted. onPause
 * stops recognition, openSettings clears the answer so the next resume asks again, and onDestroy
 * unregisters the launcher. The back and torch buttons go to the view model and the card reader.
 */
package ru.telvolin.paysdk.presentation.scan.camera

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.cameracardreader.MTSCameraCardReader
import ru.telvolin.cameracardreader.MTSCameraCardReaderCallback
import ru.telvolin.cameracardreader.MTSCameraCardReaderView
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment

internal class CameraScanCardFragment : PaySdkBaseFragment(
    R.layout.pay_sdk_mts_pay_fragment_scan_camera
) {

    private lateinit var viewModel: CameraScanCardFragmentViewModel
    private lateinit var cameraPreview: MTSCameraCardReaderView
    private lateinit var cameraGroup: Group
    private lateinit var cameraPermissionGroup: Group

    private val mtsCameraCardReader = MTSCameraCardReader()
    /**
     * No member is overridden, so each callback keeps the interface's default.
     */
    private val cardReaderCallback = object : MTSCameraCardReaderCallback {}

    private lateinit var buttonSettings: Button
    private lateinit var buttonTorch: Button
    private lateinit var buttonBack: Button

    /**
     * Tracks the torch locally and starts off; it is flipped after each toggle call so the next
     * tap does the opposite.
     */
    private var isCameraTorchOn: Boolean = false
    /**
     * Null means the answer is unknown and must be requested; otherwise it holds the last result
     * of the permission request.
     */
    private var isPermissionGranted: Boolean? = null

    private var permissionLauncher: ActivityResultLauncher<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            CameraScanCardFragmentViewModelInjection.provideCameraScanCardFragmentViewModelFactory()
        )[CameraScanCardFragmentViewModelImpl::class.java]
        // The interface type has no lifecycle methods, so the view model is cast to its
        // implementation to be added as an observer; the factory's create only returns that class.
        lifecycle.addObserver(viewModel as CameraScanCardFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cameraPreview = view.findViewById(R.id.paySdkMtsPayCameraView)

        cameraGroup = view.findViewById(R.id.paySdkMtsPayCameraViewGroup)
        cameraPermissionGroup = view.findViewById(R.id.paySdkMtsPayCameraPermissionGroup)

        buttonSettings = view.findViewById(R.id.paySdkMtsPayButtonOpenCameraPermission)
        buttonTorch = view.findViewById(R.id.paySdkMtsPayTorchButton)
        buttonBack = view.findViewById(R.id.paySdkMtsPayCameraReturnButton)

        initButtons()
    }

    private fun initButtons() {
        buttonSettings.setOnSingleClickListener {
            openSettings()
        }
        buttonBack.setOnSingleClickListener {
            viewModel.onBackPressed()
        }
        buttonTorch.setOnSingleClickListener {
            if (isCameraTorchOn) mtsCameraCardReader.torchOFF() else mtsCameraCardReader.torchON()
            isCameraTorchOn = !isCameraTorchOn
        }
    }

    override fun onResume() {
        super.onResume()

        val permissionGranted = isPermissionGranted

        when {
            permissionGranted != null -> updateUI(isGranted = permissionGranted)
            else -> startRecognition()
        }
    }

    override fun onPause() {
        // Stopped on every pause because updateUI restarts recognition on each resume where the
        // permission is granted.
        mtsCameraCardReader.stopRecognition()
        super.onPause()
    }

    override fun onDestroy() {
        // The launcher is registered on the activity's registry with a key and no lifecycle owner,
        // so it stays registered until it is unregistered here.
        permissionLauncher?.unregister()
        permissionLauncher = null
        super.onDestroy()
    }

    private fun openSettings() {
        // Forces the permission to be requested again when the user returns from the settings screen
        isPermissionGranted = null
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package: URI opens this app's own details page, where the camera permission can
            // be changed.
            data = Uri.parse("package:${requireActivity().packageName}")
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
        }
    }

    private fun updateUI(isGranted: Boolean) {
        if (isGranted) {
            // Recognition is tied to the view lifecycle and draws into cameraPreview.
            mtsCameraCardReader.startRecognition(viewLifecycleOwner, cardReaderCallback, cameraPreview)
            cameraPermissionGroup.visibility = View.GONE
            cameraGroup.visibility = View.VISIBLE
        } else {
            cameraPermissionGroup.visibility = View.VISIBLE
            cameraGroup.visibility = View.GONE
        }
    }

    private fun startRecognition() {
        // Reached only when the answer is unknown: on the first resume and on the first resume
        // after openSettings.
        permissionLauncher = requireActivity().activityResultRegistry.register(
            "PERMISSION_CAMERA_KEY",
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            isPermissionGranted = granted
            updateUI(isGranted = granted)
        }.also { it.launch(Manifest.permission.CAMERA) }
    }

    override fun useFullScreenHeight(): Boolean = true

    public companion object {
        @JvmStatic
        fun newInstance(): Fragment = CameraScanCardFragment()
    }
}
