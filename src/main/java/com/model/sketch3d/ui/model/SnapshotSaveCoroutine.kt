/*
 * Saves the scene view's current bitmap as a PNG image in the DCIM collection and then shows
 * whether saving worked. On Android Q and later the MediaStore entry is placed by relative path.
 * Earlier versions create the DCIM folder and give MediaStore the file's absolute path. Both
 * branches insert an entry, open a stream to it and compress the bitmap at full quality. The
 * result tip is shown on the main thread.
 */
package com.model.sketch3d.ui.model

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.OutputStream
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the drawing layer (the captured frame and the strokes) as a PNG into the gallery, then
 * shows the result. Run as a coroutine block (Java) or invoked (Kotlin); the second constructor
 * argument is unused.
 */
class SnapshotSaveCoroutine(private val activity: ModelExhibitionActivity, unused: Any? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; this just delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // 实现保存截图到本地的逻辑
        val bitmap = activity.binding.sceneView.bitmap
        // The name is the current epoch time in milliseconds, so saves made in the same
        // millisecond get the same display name.
        val filename = "${Date().time}.png"
        val fos: OutputStream?
        val context = activity
        // 根据系统版本分别写入相对路径或文件的绝对路径
        val openSource: Boolean
        // From Q on, MediaStore chooses the file location from RELATIVE_PATH, so no absolute path
        // is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
            val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            // 不存在则创建对应的目录
            if (!dcim.exists()) {
                // 创建目录
                dcim.mkdir()
            }
            val imageUri =
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // A null Uri means insertion failed, so nothing is written and the tip reports
            // failure. Otherwise openSource is true once the entry exists, even when
            // openOutputStream returns null and the write is skipped.
            openSource = if (imageUri == null) false else {
                fos = context.contentResolver.openOutputStream(imageUri)
                // use closes the stream after compression, even if compress throws.
                fos?.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                true
            }
        } else {
            // Before Q, the "_data" column carries the absolute target path, which is built from
            // the DCIM directory and the file name.
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
            val file = File(imagesDir,"")
            // 不存在则创建对应的目录
            if (!file.exists()) {
                // 创建目录
                file.mkdir()
            }
            val image = File(file, filename)
            val contentValues = ContentValues()
            contentValues.put("_display_name", filename)
            contentValues.put("mime_type", "image/png")
            contentValues.put("_data", image.absolutePath)
            val imageUri =
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            openSource = if (imageUri == null) false
            else {
                fos = context.contentResolver.openOutputStream(imageUri)
                fos?.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                true
            }
        }

        // The tip touches UI, so it runs on the main dispatcher whatever thread did the save.
        withContext(Dispatchers.Main) {
            ScreenshotResultTip(openSource).run()
        }
    }
}
