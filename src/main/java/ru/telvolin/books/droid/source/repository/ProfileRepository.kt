/*
 * Keeps the user's profile and avatar in step with the server: profile calls go through
 * ProfileInteractor and the result is cached in AppUserSettings. The avatar lives as one file in a
 * private app directory, and its path is published through avatarFlow. Every avatar change,
 * whether upload or delete, ends with loadImage. loadImage downloads into a temp file, swaps it
 * into the real file on success, then emits the path or Avatar.Empty. The format is fixed to JPEG,
 * so every file name ends in ".jpg" and uploads are compressed as JPEG.
 */
package ru.telvolin.books.droid.source.repository

import android.graphics.Bitmap
import ru.telvolin.books.entity.pojo.profile.UploadContentType
import android.content.Context
import android.content.ContextWrapper
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.dispatcher.DispatcherProvider
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.profile.Avatar
import ru.telvolin.books.entity.pojo.profile.ProfileModel
import ru.telvolin.books.interactors.ProfileInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.settings.AppUserSettings

private fun UploadContentType.toCompressFormat() = when (this) {
    UploadContentType.JPEG -> Bitmap.CompressFormat.JPEG
    UploadContentType.PNG -> Bitmap.CompressFormat.PNG
}

private fun UploadContentType.toFileFormat() = when (this) {
    UploadContentType.JPEG -> ".jpg"
    UploadContentType.PNG -> ".png"
}

class ProfileRepository(
    private val context: Context,
    appScope: AppCoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val profileInteractor: ProfileInteractor,
    private val appUserSettings: AppUserSettings,
) {
    /**
     * One format drives the file name, the compression and the upload content type, so changing it
     * renames the stored avatar file as well.
     */
    private val fileFormat = UploadContentType.JPEG

    private val avatarFlow = MutableStateFlow(Avatar.Empty)

    /**
     * Until this runs, observers see Avatar.Empty. An empty path means no avatar file exists.
     */
    init {
        appScope.launch {
            val avatarPath = getProfileLocalBitmapPath(fileFormat)
            avatarFlow.emit(Avatar(avatarPath))
        }
    }

    /**
     * Sends a copy of the cached profile with the new alias, then refetches the profile so the
     * cache holds the server's version; true only when the block yields non-null data.
     */
    suspend fun updateProfileLogin(login: String): Boolean {
        val oldProfile = appUserSettings.getProfile()
        return toResult {
            profileInteractor.updateProfile(oldProfile.copy(alias = login))
            val profileResponse = profileInteractor.getProfile()
            val newProfile = profileResponse.data
            appUserSettings.setProfile(newProfile)
            newProfile
        }.data() != null
    }

    suspend fun getUserProfile(): Response<ServerData<ProfileModel>> = toResult {
        try {
            val profileResponse = profileInteractor.getProfile()
            appUserSettings.setProfile(profileResponse.data)
            profileResponse
        } catch (e: Exception) {
            appUserSettings.clearProfile()
            throw e
        }
    }

    suspend fun downloadImage(): Response<Unit> = toResult {
        loadImage()
    }

    /**
     * The local file is deleted only when the server delete reported no error. loadImage runs
     * either way, so avatarFlow shows whatever the server still serves, and a server error is
     * rethrown afterwards.
     */
    suspend fun deleteImage(): Response<Unit> = toResult {
        val responseResult = toResult {
            profileInteractor.deleteProfileImage()
        }
        if (responseResult.error() == null) {
            deleteProfileLocalBitmapSync()
        }
        loadImage()
        when (responseResult) {
            is Response.Error -> throw (responseResult.error() ?: IllegalStateException())
            is Response.Success -> {
                try {
                    val serverData = responseResult.data
                    Response.Success(Unit)
                } catch (e: Exception) {
                    Response.Error<Unit>(e)
                }
            }
        }
    }

    suspend fun isAvatarLoaded(): Boolean = withContext(dispatcherProvider.io) {
        val avatarPath = getProfileLocalBitmapPath(fileFormat)
        // An empty path already means the file was missing, and the exists check repeats that
        // test.
        avatarPath.isNotEmpty() && File(avatarPath).exists()
    }

    /**
     * The upload sends the resized JPEG bytes; loadImage refreshes the avatar even if the upload
     * failed, and that failure is then rethrown.
     */
    suspend fun saveAndSend(bitmap: Bitmap): Response<ServerData<Unit>> = toResult {
        val processedBitmap = processed(bitmap, fileFormat)
        val uploadImage = toResult {
            profileInteractor.uploadProfileImage(processedBitmap.first, fileFormat)
        }
        loadImage()
        uploadImage.data() ?: throw (uploadImage.error() ?: IllegalStateException())
    }

    suspend fun deleteProfileImageFile(): Response<Unit> = toResult {
        deleteProfileLocalBitmapSync()
    }

    fun observeProfile(): Flow<ProfileModel?> = appUserSettings.observeProfile()

    fun observeProfileAvatarPath(): StateFlow<Avatar> = avatarFlow.asStateFlow()

    private suspend fun loadImage() {
        withContext(dispatcherProvider.io) {
            val fileTempPath = createFileTempPath(fileFormat)
            // A leftover temp file from an earlier attempt is removed first so it cannot be
            // mistaken for a fresh download.
            fileTempPath.delete()
            val fileRealPath = createFilePath(fileFormat)
            val outputFile = toResult {
                profileInteractor.getProfileImage(fileTempPath.absolutePath)
            }
            if (outputFile.data() != null) {
                // The old avatar is deleted before the rename because File.renameTo may fail when
                // the target already exists.
                fileRealPath.delete()
                fileTempPath.renameTo(fileRealPath)
            } else {
                // On a failed download the partial temp file is dropped and the previous real file
                // stays in place.
                fileTempPath.delete()
            }
            val avatarPath = getProfileLocalBitmapPath(fileFormat)
            if (avatarPath.isNotEmpty()) {
                avatarFlow.emit(Avatar(avatarPath))
            } else {
                avatarFlow.emit(Avatar.Empty)
            }
        }
    }

    private suspend fun getProfileLocalBitmapPath(type: UploadContentType): String = withContext(
        dispatcherProvider.io
    ) {
        val picture = createFilePath(type)
        // An empty string stands for "no avatar file", which is what loadImage and isAvatarLoaded
        // test for.
        if (picture.exists()) picture.absolutePath else ""
    }

    private suspend fun createFilePath(type: UploadContentType, postfix: String = ""): File =
        withContext(dispatcherProvider.io) {
            val cw = ContextWrapper(context.applicationContext)
            val directory = cw.getDir(FILE_PATH_PROFILE, Context.MODE_PRIVATE)
            // For example the real file is "profile_avatar.jpg", and createFileTempPath gives
            // "profile_avatar_temp.jpg" in the same directory.
            File(directory, FILE_NAME_PROFILE + postfix + type.toFileFormat())
        }

    private suspend fun createFileTempPath(type: UploadContentType): File = createFilePath(type, "_temp")

    private suspend fun deleteProfileLocalBitmapSync() {
        val picture = createFilePath(fileFormat)
        picture.delete()
    }

    /**
     * Scales the bitmap so its longer side becomes 200 and keeps the aspect ratio with integer
     * division. For example, 400x300 gives a height of 300*200/400 = 150, so the result is
     * 200x150, and 300x600 gives 100x200. A square image takes the else branch and becomes
     * 200x200.
     */
    private suspend fun processed(
        bitmap: Bitmap,
        format: UploadContentType,
    ): Pair<ByteArray, Bitmap> = withContext(dispatcherProvider.io) {
        val width = bitmap.width
        val height = bitmap.height
        val maxHeight = 200
        val maxWidth = 200

        var finalWidth = maxWidth
        var finalHeight = maxHeight
        if (width > height) {
            finalHeight = height * maxWidth / width
        } else {
            finalWidth = width * maxHeight / height
        }
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true)
        val stream = ByteArrayOutputStream()
        // Compresses at quality 90 and returns both the bytes and the resized bitmap; saveAndSend
        // uses only the bytes.
        resizedBitmap.compress(format.toCompressFormat(), 90, stream)
        val byteArray = stream.toByteArray()
        Pair(byteArray, resizedBitmap)
    }

    companion object {
        private const val FILE_NAME_PROFILE = "profile_avatar"
        private const val FILE_PATH_PROFILE = "profile"
    }
}
