/*
 * Drives PermissionHelper's storage-permission flow on a viewer activity and checks the three
 * outcomes of StoragePermissionCallback: granted, denied with a rationale, and denied for good.
 * askAndAnswer makes the request, reads it back from Robolectric's activity shadow, and delivers
 * the chosen answer through onRequestPermissionsResult. The last test inflates an information list
 * row and checks that TypeItemViewHolder binds the same views found by id.
 */
package com.model.sketch3d.model

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.permission.PermissionHelper
import com.model.sketch3d.R
import com.model.sketch3d.adapter.TypeItemViewHolder
import com.model.sketch3d.ui.mine.StoragePermissionCallback
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The storage-permission request flow (kind 7) and the information row binding. */
class PermissionAndBindingTest : ModelTestBase() {

    /** Asks for a storage permission the system has not granted, and answers as the user would. */
    private fun askAndAnswer(activity: ModelExhibitionActivity, grant: Boolean) {
        val helper = PermissionHelper(activity)
        helper.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        helper.requestPermissions(StoragePermissionCallback(activity, 1))
        // Robolectric records the request instead of showing anything; its code and permissions
        // are read back here.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        shadowOf(activity).nextStartedActivity // the system's permission dialog
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The answer is delivered with the request code the helper used, as the platform would
        // after the dialog; idling then runs the callback's posted work.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun grantedRunsTheNextStep() {
        val activity = openLoaded("m17")
        // The brush is opened and a gallery stream registered first, so the step that runs on a
        // grant (the snapshot) has a canvas to save and its toast can appear.
        activity.binding.modelBrushTv.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        galleryOutput(activity)
        askAndAnswer(activity, grant = true)
        waitUntil { "已截图!" in texts(activity) }
    }

    @Test
    fun denied() {
        // An empty id is enough here: only the activity is needed, not a loaded model.
        val activity = openViewer("")
        // With a rationale to show, the denial counts as an ordinary refusal: a toast and no
        // settings screen.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true)
        askAndAnswer(activity, grant = false)
        assertEquals("获取权限失败!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun deniedForGoodOpensTheSettings() {
        val activity = openViewer("")
        // Without a rationale, the denial is taken as permanent, and the callback opens this app's
        // details settings with request code 1025.
        askAndAnswer(activity, grant = false)
        assertEquals("被永久拒绝授权!", ShadowToast.getTextOfLatestToast())
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1025, settings.requestCode)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:" + activity.packageName, settings.intent.dataString)
    }

    @Test
    fun informationRowBindsItsViews() {
        val activity = openViewer("")
        // Inflated with a parent but not attached to it, so the row gets its layout params;
        // informationTitle must map to the informationTitleTv view.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_information_list, FrameLayout(activity), false)
        val binding = TypeItemViewHolder(view).binding
        assertSame(view, binding.informationItemView)
        assertSame(view.findViewById(R.id.informationCoverImg), binding.informationCoverImg)
        assertSame(view.findViewById<TextView>(R.id.informationTitleTv), binding.informationTitle)
    }
}
