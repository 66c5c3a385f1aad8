/*
 * Click handler that pops a three-entry gender menu anchored to the sex text view, with centered
 * text and a width of 100dp converted to pixels for the current display.
 */
package com.model.sketch3d.ui.mine

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.util.TextInfo

class ShowGenderMenuListener(
    private val activity: UserInfoActivity
) : Function1<View, Unit> {

    override fun invoke(it: View) {

        // The highlighted entry comes from activity.editCounter, which indexes this array's order;
        // item clicks go to AvatarPickHandler.
        PopMenu.show(activity._binding.userInfoSexTv, arrayOf("保密", "男", "女")).setOverlayBaseView(true)
            .setMenuTextInfo(TextInfo().apply {
                setFontSize(18)
                setGravity(Gravity.CENTER)
            })
            .setWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f,
                    activity.resources.displayMetrics
                ).toInt()
            )
            .setPressedIndex(activity.editCounter)
            .setOnMenuItemClickListener(AvatarPickHandler(activity))
    }
}
