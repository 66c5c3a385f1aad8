package com.model.sketch3d.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.support.UserStore
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.data.UserInfoBean
import com.model.sketch3d.mine.ProfileTest.Companion.click
import com.model.sketch3d.mine.ProfileTest.Companion.login
import com.model.sketch3d.mine.ProfileTest.Companion.newAccount
import com.model.sketch3d.ui.mine.ClipImageActivity
import com.model.sketch3d.ui.mine.UserInfoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class AvatarTest : AppTestBase() {

    @Test
    fun pickedImageIsCroppedUploadedShownAndSaved() {
        UserStore.getMmkv().clearAll()
        UserStore.saveUserInfo(login(newAccount(), "pw"))
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        val activity = screen.get()
        activity._binding.titleBar.binding.tvMenu.performClick()

        click(activity._binding.userInfoHeadImg)
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in request.requestedPermissions)
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)

        val picked = File(activity.cacheDir, "picked.png").apply { writeBytes(png(300, 200)) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals(ClipImageActivity::class.java.name, crop.component!!.className)

        screen.pause().stop()
        val clipScreen = Robolectric.buildActivity(ClipImageActivity::class.java, crop).setup()
        val clip = clipScreen.get()
        waitUntil { clip.binding.clipViewLayout.imageView.drawable != null }
        clip.binding.clipImageSelect.performClick()
        assertTrue(clip.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(clip).resultCode)
        val cropped = File(shadowOf(clip).resultIntent.data!!.path!!)
        assertTrue(cropped.length() > 0)

        clipScreen.pause().stop().destroy()
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(clip).resultIntent)
        screen.restart().resume()
        waitUntil { activity.originalNickName.isNotEmpty() }
        assertTrue(activity.originalNickName.startsWith(server.baseUrl() + "files/upload/"))

        activity._binding.userInfoPhoneEdit.setText("13912345678")
        click(activity._binding.submitBtn)
        waitUntil { "修改成功！" in texts(activity) }
        val onServer = runBlocking {
            RxHttp.postForm("UserInfo").add("Id", UserStore.getUserId()).toAwaitResponse<UserInfoBean>().await()
        }
        assertEquals(activity.originalNickName, onServer.avatar)
        assertEquals(activity.originalNickName, UserStore.getUserInfo()!!.avatar)
    }

    /** A plain grey PNG of w x h. */
    private fun png(w: Int, h: Int): ByteArray {
        fun chunk(out: DataOutputStream, type: String, data: ByteArray) {
            out.writeInt(data.size)
            val td = type.toByteArray() + data
            out.write(td)
            out.writeInt(CRC32().apply { update(td) }.value.toInt())
        }
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z -> repeat(h) { z.write(0); repeat(w) { z.write(byteArrayOf(120, 120, 120)) } } }
        val header = ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).run {
            write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            chunk(this, "IHDR", header.toByteArray())
            chunk(this, "IDAT", raw.toByteArray())
            chunk(this, "IEND", ByteArray(0))
        }
        return bytes.toByteArray()
    }
}
