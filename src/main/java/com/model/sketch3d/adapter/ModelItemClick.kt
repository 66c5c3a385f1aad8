/*
 * Handles a click on a model card. If the user is not logged in, it opens LoginActivity. Otherwise
 * it checks manikinType: a value of 1 opens ModelExhibitionActivity, gated by chargeType and VIP
 * status, and any other value opens ModelListActivity with the bean's id and title. The adapter is
 * used only for its context.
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

class ModelItemClick(
    private val modelBean: ModelBean, private val adapter: ModelListAdapter
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (UserStore.isLoggedIn()) {
            when (modelBean.manikinType) {
                1 -> {
                    // The intent is built before the charge check. The extra keys modelId,
                    // downLoadUrl and modelTitle must match what ModelExhibitionActivity reads.
                    val intent = Intent(adapter.context, ModelExhibitionActivity::class.java)
                    intent.putExtra("modelId", modelBean.id)
                    intent.putExtra("downLoadUrl", modelBean.bizFile)
                    intent.putExtra("modelTitle", modelBean.title)
                    // A chargeType other than 1 or 2 matches neither branch. The click then does
                    // nothing and the intent is dropped.
                    when (modelBean.chargeType) {
                        //免费
                        2 -> {
                            adapter.context.startActivity(intent)

                        }

                        //会员
                        1 -> {
                            // A user who is not a VIP sees the overdue toast and is sent to
                            // BuyVipActivity instead of the exhibition.
                            if (UserStore.isVip()) {
                                adapter.context.startActivity(intent)
                            } else {
                                Toaster.show(adapter.context.getString(R.string.vip_overdue_hint))
                                adapter.context.startActivity(
                                    Intent(
                                        adapter.context, BuyVipActivity::class.java
                                    )
                                )
                            }
                        }


                    }

                }
                else -> {
                    ModelListActivity.start(adapter.context, modelBean.id,modelBean.title)
                }
            }

        } else {
            // The bean is not passed to the login screen, so after logging in the user has to tap
            // the card again.
            adapter.context.startActivity(Intent(adapter.context, LoginActivity::class.java))
        }
    }
}
