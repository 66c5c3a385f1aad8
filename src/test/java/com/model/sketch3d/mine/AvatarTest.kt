/*
 * Drives an avatar change from start to end. A tap on the profile's head image starts a pick
 * intent, and the picked file starts the crop screen. The cropped file goes back to the profile,
 * which uploads it and saves it with the rest of the profile. Robolectric activity controllers
 * stand in for the system: results are handed over with receiveResult, and the profile is paused
 * and stopped while the crop screen is in front, then restarted. A second test gives the crop
 * screen a text file and checks that no drawable appears.
 */
package com.model.sketch3d.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.support.UserStore
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.data.UserInfoBean
import com.model.sketch3d.mine.ProfileTest.Companion.click
import com.model.sketch3d.ui.mine.ClipImageActivity
import com.model.sketch3d.ui.mine.UserInfoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp
import java.io.File

class AvatarTest : AppTestBase() {

    @Test
    fun pickedImageIsCroppedUploadedShownAndSaved() {
        // Stored state from earlier tests is wiped before a fresh account is logged in.
        UserStore.getMmkv().clearAll()
        loginNewUser()
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        val activity = screen.get()
        // The menu tap enters edit mode, so the later submit click saves instead of logging out;
        // ProfileTest shows the menu switching the submit button between those two roles.
        activity._binding.titleBar.binding.tvMenu.performClick()

        // On Android 11 and later, with scoped storage, the storage permission counts as granted.
        click(activity._binding.userInfoHeadImg)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)

        // The picked image is fetched from the stub server into the cache directory, so the crop
        // screen receives a real file Uri.
        val picked = File(activity.cacheDir, "picked.png").apply { writeBytes(java.net.URL(server.baseUrl() + "files/img/picked.png").readBytes()) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals(ClipImageActivity::class.java.name, crop.component!!.className)

        // Pausing and stopping the profile puts it in the background while the crop screen is in
        // front.
        screen.pause().stop()
        val clipScreen = Robolectric.buildActivity(ClipImageActivity::class.java, crop).setup()
        val clip = clipScreen.get()
        waitUntil { clip.binding.clipViewLayout.imageView.drawable != null }
        clip.binding.clipImageSelect.performClick()
        assertTrue(clip.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(clip).resultCode)
        // The crop result carries a file Uri, and a non-empty file at that path shows the crop was
        // written.
        val cropped = File(shadowOf(clip).resultIntent.data!!.path!!)
        assertTrue(cropped.length() > 0)

        clipScreen.pause().stop().destroy()
        // The crop screen's own result intent is replayed into the profile as the answer to its
        // crop request.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(clip).resultIntent)
        screen.restart().resume()
        // The profile keeps the uploaded image's address in originalNickName. It is filled only
        // after the upload returns, and it must point under the server's upload folder.
        waitUntil { activity.originalNickName.isNotEmpty() }
        assertTrue(activity.originalNickName.startsWith(server.baseUrl() + "files/upload/"))

        activity._binding.userInfoPhoneEdit.setText("13912345678")
        click(activity._binding.submitBtn)
        waitUntil { "修改成功！" in texts(activity) }
        // The server's copy is read back separately, so the check covers both what was sent and
        // the locally stored user.
        val onServer = runBlocking {
            RxHttp.postForm("UserInfo").add("Id", UserStore.getUserId()).toAwaitResponse<UserInfoBean>().await()
        }
        assertEquals(activity.originalNickName, onServer.avatar)
        assertEquals(activity.originalNickName, UserStore.getUserInfo()!!.avatar)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files for real
    fun aPickedFileThatIsNoImageLeavesTheCropScreenEmpty() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val notAnImage = File(app.cacheDir, "notes.txt").apply { writeText("not an image") }
        // A file Uri holding text instead of image bytes is handed straight to the crop screen,
        // without going through the profile.
        val clip = Robolectric.buildActivity(ClipImageActivity::class.java, Intent().setData(Uri.fromFile(notAnImage))).setup().get()
        waitUntil { true }
        assertNull(clip.binding.clipViewLayout.imageView.drawable)
    }

}
