package com.model.sketch3d.ui.model

suspend fun ActivityRefreshCoroutine(activity: ModelExhibitionActivity) {
    // Its only effect is suspending through waitBriefly for this activity.
    ModelExhibitionActivity.waitBriefly(activity)
}
