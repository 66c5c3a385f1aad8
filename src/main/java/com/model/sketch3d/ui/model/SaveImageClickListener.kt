/*
 * Click handler that saves a snapshot of the model view. On Android 10 and later, the save
 * coroutine runs straight away on an IO coroutine. On older versions, the write-storage permission
 * is added to the helper's list and requested, and StoragePermissionCallback takes over once the
 * user answers.
 */
package com.model.sketch3d.ui.model

import android.Manifest
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.model.sketch3d.ui.mine.StoragePermissionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.permission.PermissionHelper
import util.PermissionUtils

class SaveImageClickListener(private val activity: ModelExhibitionActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                SnapshotSaveCoroutine(activity).invoke()
            }
        } else {
            // below Android 10 writing to shared storage needs the storage permission
            val permissionHelper = PermissionHelper(activity)
            // The list is checked first so the permission is not added twice.
            if (!PermissionUtils.containsPermission(permissionHelper.permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionHelper.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            permissionHelper.requestPermissions(StoragePermissionCallback(activity, 1))

        }
    }

}
