/*
 * A click handler, usable as a (View) -> Unit, that decides where a model card leads. A logged-out
 * user is sent to LoginActivity. A model whose manikinType is not 1 opens ModelListActivity. A
 * type 1 model builds an intent for ModelExhibitionActivity with the model id, file and title as
 * extras, then checks chargeType. Every screen is started from adapter.context.
 */
package com.model.sketch3d.adapter

import android.content.Intent
import android.view.View
import com.hjq.toast.Toaster
import com.model.sketch3d.R
import com.model.sketch3d.data.ModelBean
import com.model.sketch3d.ui.login.LoginActivity
import com.model.sketch3d.ui.mine.BuyVipActivity
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import com.model.sketch3d.ui.model.ModelListActivity
import app.support.UserStore

/** 跳转模型列表/模型展示页面 */
class ModelCardClickListener(private val modelBean: ModelBean, private val adapter: ModelAdapter) : (View) -> Unit {

    override fun invoke(view: View) {
        if (UserStore.isLoggedIn()) {
            if (modelBean.manikinType != 1) {
                ModelListActivity.start(adapter.context, modelBean.id, modelBean.title)
            } else {
                val intent = Intent(adapter.context, ModelExhibitionActivity::class.java)
                intent.putExtra("modelId", modelBean.id)
                intent.putExtra("downLoadUrl", modelBean.bizFile)
                intent.putExtra("modelTitle", modelBean.title)

                // For chargeType 1, a non-VIP user gets the overdue hint and the membership screen
                // instead of the exhibition. For 2, the exhibition always opens. Any other value
                // does nothing.
                when (modelBean.chargeType) {
                    1 -> {
                        if (UserStore.isVip()) {
                            adapter.context.startActivity(intent)
                        } else {
                            Toaster.show(adapter.context.getString(R.string.vip_overdue_hint))
                            adapter.context.startActivity(Intent(adapter.context, BuyVipActivity::class.java))
                        }
                    }
                    2 -> adapter.context.startActivity(intent)
                    else -> {

                    }
                }
            }
        } else {
            adapter.context.startActivity(Intent(adapter.context, LoginActivity::class.java))
        }
    }

}
