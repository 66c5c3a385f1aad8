/*
 * Handles bottom-bar taps for MainActivity. Home always opens. Information, model and mine open
 * only while UserStore reports a login; otherwise LoginActivity starts and the tap is refused.
 * Navigation happens only when the tapped destination differs from the activity's currentNavId,
 * which is updated first, so repeated taps on the open tab do nothing.
 */
package com.model.sketch3d.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;
import com.model.sketch3d.R;
import com.model.sketch3d.ui.login.LoginActivity;

import app.support.UserStore;

public final class MainNavSelectListener implements NavigationBarView.OnItemSelectedListener {

    public final MainActivity activity;


    public final NavController navController;

    public MainNavSelectListener(MainActivity activity, NavController navController) {
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_home) {
            if (activity.currentNavId != R.id.navigation_home) {
                activity.currentNavId = R.id.navigation_home;
                navController.navigate(R.id.navigation_home, null);
            }
            return true;
        } else if (id == R.id.navigation_information) {
            // Example: tapping information while logged out starts LoginActivity and returns
            // false, so the bar does not select the item and currentNavId stays unchanged.
            if (!UserStore.isLoggedIn()) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                return false;
            } else {
                if (activity.currentNavId != R.id.navigation_information) {
                    activity.currentNavId = R.id.navigation_information;
                    navController.navigate(R.id.navigation_information, null);
                }
                return true;
            }
        } else if (id == R.id.navigation_model) {
            if (!UserStore.isLoggedIn()) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                return false;
            } else {
                if (activity.currentNavId != R.id.navigation_model) {
                    activity.currentNavId = R.id.navigation_model;
                    navController.navigate(R.id.navigation_model, null);
                }
                return true;
            }
        } else if (id == R.id.navigation_mine) {
            if (!UserStore.isLoggedIn()) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                return false;
            } else {
                if (activity.currentNavId != R.id.navigation_mine) {
                    activity.currentNavId = R.id.navigation_mine;
                    navController.navigate(R.id.navigation_mine, null);
                }
                return true;
            }
        }

        // Ids outside the four known tabs are accepted without navigating.
        return true;
    }
}
