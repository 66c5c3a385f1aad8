/*
 * A Boolean observer for MainActivity: true records the home item as currentNavId and navigates to
 * it, false does nothing, and null throws at the !! check.
 */
package com.model.sketch3d.ui

import androidx.navigation.NavController
import com.model.sketch3d.R

class HomeNavigationCallback(
    private val activity: MainActivity,
    private val navController: NavController,
) : (Boolean?) -> Unit {
    override fun invoke(toHome: Boolean?) {
        if (toHome!!) {
            activity.currentNavId = R.id.navigation_home
            navController.navigate(R.id.navigation_home, null)
        }
    }
}
