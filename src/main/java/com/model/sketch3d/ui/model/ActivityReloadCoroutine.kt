package com.model.sketch3d.ui.model

suspend fun ActivityReloadCoroutine(activity: ModelExhibitionActivity) {
    // Runs beside a load: shows its progress until the load completes (isLoading cleared).
    ProgressTickerCoroutine(activity, 100)
}
