package com.model.sketch3d.ui

import androidx.navigation.g0_2
import com.model.sketch3d.R

class HomeNavigationCallback(
    private val activity: MainActivity,
    private val navController: g0_2,
) : (Boolean?) -> Unit {
    override fun invoke(toHome: Boolean?) {
        if (toHome!!) {
            activity.currentNavId = R.id.navigation_home
            navController.i(R.id.navigation_home, null)
        }
    }
}
