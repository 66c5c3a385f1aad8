/*
 * Uploads the picked image to the UploadFile endpoint as a multipart form with the user id, then
 * awaits the typed response. A non-empty returned url is stored on the activity, and
 * LoadAvatarTask runs on the main thread. A failed request instead shows an error tip on the main
 * thread.
 */
package com.model.sketch3d.ui.mine

import com.model.sketch3d.data.UpImgBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.toAwait
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp
import app.support.UserStore
import java.io.File

// Uploads the picked image and applies the returned url.
internal class UploadAvatarCoroutine(
    private val activity: UserInfoActivity
) {

    suspend operator fun invoke() {
        val request = RxHttp.postForm("UploadFile").apply {
            add("UserId", UserStore.getUserId())
            // Without originalPhone the form is still posted, carrying only the user id.
            activity.originalPhone?.let {
                addFile("file", File(it))
            }
        }.toAwaitResponse<UpImgBean>()
        runCatching {
            request.await()
        }.onSuccess { upImgBean ->
            if (upImgBean.url.isNotEmpty()) {
                activity.originalNickName = upImgBean.url
                withContext(Dispatchers.Main) {
                    LoadAvatarTask(activity, upImgBean).run()
                }
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                ShowErrorTipCoroutine2(it).invoke()
            }
        }
    }

}
