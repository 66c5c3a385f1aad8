/*
 * Click handler that, only while the user info screen is editing, requests write storage
 * permission through a PermissionHelper and passes the outcome to StoragePermissionCallback.
 */
package com.model.sketch3d.ui.mine

import android.view.View
import app.permission.PermissionHelper
import util.PermissionUtils

class RequestStoragePermissionListener(
    private val activity: UserInfoActivity
) : Function1<View, Unit> {

    override fun invoke(it: View) {

        if (!activity.isEditing) return

        val helper = PermissionHelper(activity)
        // The permission is added only when absent, so it is not listed twice.
        if (!PermissionUtils.containsPermission(helper.permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            helper.permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        helper.requestPermissions(StoragePermissionCallback(activity))
    }
}
