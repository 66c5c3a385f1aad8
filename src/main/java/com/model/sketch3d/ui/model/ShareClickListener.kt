/*
 * Click handler that shares the model as plain text through the system chooser. The message names
 * the model title and includes a link built from the model id, so any app that accepts text can
 * receive it.
 */
package com.model.sketch3d.ui.model

import android.content.Intent
import android.view.View

class ShareClickListener(private val activity: ModelExhibitionActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val shareContent = "来自“3D速写APP”的模型分享：" + "\n请在APP中搜索模型“" + activity.modelTitle + "”，" + "\n或在浏览器中打开链接：" + "\nhttp://share.example/?id=" + activity.modelId // 获取分享的内容
        val shareIntent = Intent(Intent.ACTION_SEND) // 启动分享发送的属性
        shareIntent.type = "text/plain" // 分享发送的数据类型
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent) // 分享的内容
        activity.startActivity(Intent.createChooser(shareIntent, "模型分享")) // 目标应用选择对话框的标题
    }
}
