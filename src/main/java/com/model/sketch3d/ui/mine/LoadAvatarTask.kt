/*
 * Loads the uploaded image URL into the profile avatar view through Coil with a crossfade, a
 * circular crop and the default avatar as placeholder, then dismisses the wait dialog.
 */
package com.model.sketch3d.ui.mine

import coil.load
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.R
import com.model.sketch3d.data.UpImgBean

class LoadAvatarTask(private val activity: UserInfoActivity, private val bean: UpImgBean) {


    suspend fun run() {
        val userInfoHeadImg = activity._binding.userInfoHeadImg
        val url = bean.url
        userInfoHeadImg.load(url) {
            crossfade(true)
            placeholder(R.drawable.avatar)
            transformations(coil.transform.CircleCropTransformation())
        }
        WaitDialog.dismiss()
    }

}
