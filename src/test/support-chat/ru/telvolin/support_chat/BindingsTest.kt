package ru.telvolin.support_chat

import android.content.Context
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.support_chat.publicapi.PermissionSet

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
    )
    private val inflater = LayoutInflater.from(context)

    @Test
    fun appealLayoutsHoldTheBoundViews() {
        val item = AppealItemBinding.inflate(inflater)
        assertEquals(pelrino.chat_domain.R.id.appealTitle, item.titleView.id)
        val info = ChatSdkAppealInfoBinding.inflate(inflater)
        assertSame(info.root, info.rootView)
        val list = AppealsBinding.inflate(inflater)
        assertEquals(pelrino.chat_domain.R.id.appeals, list.appeals.id)
    }

    @Test
    fun screenLayoutsHoldTheBoundViews() {
        ChatSdkHomeFragmentBinding.inflate(inflater)
        ChatSdkCallsFragmentBinding.inflate(inflater)
        ChatSdkFaqFragmentBinding.inflate(inflater)
        AttachmentSelectionBinding.inflate(inflater)
        CameraPreviewBinding.inflate(inflater)
        ChatSdkGalleryImageItemBinding.inflate(inflater, FrameLayout(context), true)
        val parent = FrameLayout(context)
        assertSame(parent, AnswerListViewBinding.inflate(inflater, parent).root)
    }

    @Test(expected = NullPointerException::class)
    fun bindingAnotherLayoutFails() {
        ChatSdkCallsFragmentBinding.bind(FrameLayout(context))
    }

    @Test
    fun permissionsFollowTheSdkLevel() {
        assertArrayEquals(arrayOf(android.Manifest.permission.CAMERA), PermissionSet.CAMERA.getPermissions(context))
        assertEquals(Build.VERSION.SDK_INT >= 33, PermissionSet.NOTIFICATIONS.getPermissions(context).isNotEmpty())
        assertEquals(0, PermissionSet.STORAGE_WRITE.getPermissions(context).size)
    }
}
