/*
 * Holds the main screen's views as handed in by the caller, with no lookup or null check.
 */
package com.model.sketch3d.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views of activity_main, as its view binding holds them.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final FragmentContainerView navHostFragmentActivityMain;
    public final BottomNavigationView navView;

    /**
     * root and container share a type, so passing them swapped compiles; kind is accepted and
     * never stored.
     */
    public ActivityMainBinding(ConstraintLayout root, ConstraintLayout container, FragmentContainerView navHostFragmentActivityMain,
                               BottomNavigationView navView, int kind) {
        this.root = root;
        this.container = container;
        this.navHostFragmentActivityMain = navHostFragmentActivityMain;
        this.navView = navView;
    }
}
