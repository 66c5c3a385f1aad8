/*
 * Serves a list of fragments as pager pages while keeping at most one FragmentTransaction open at
 * a time. detachFragment, instantiateItem and setPrimaryItem each begin that transaction only if
 * none is pending, then add their operations to it. commitTransaction commits it synchronously and
 * clears it, so none of those calls takes effect until the pager calls commitTransaction. Pages
 * are tagged by container id and position, so a fragment already held by the manager is reattached
 * instead of added again. currentPrimaryItem tracks the one page left RESUMED with its menu
 * visible.
 */
package com.model.sketch3d.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import pager.BasePagerAdapter;

public final class FragmentListPagerAdapter extends BasePagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Stored as given and read live by getCount and getItem, so this list must stay in step with
     * the pages the pager expects.
     */
    public final ArrayList fragments;
    /**
     * Starts empty, so getPageTitle throws ArrayIndexOutOfBoundsException until an array covering
     * every position is assigned.
     */
    public String[] titles;
    public androidx.fragment.app.FragmentTransaction currentTransaction = null;
    public Fragment currentPrimaryItem = null;
    /**
     * True only while commitNowAllowingStateLoss runs. The finally block resets it even if the
     * commit throws.
     */
    public boolean executingTransaction;
    /**
     * Fixed at 1, which makes instantiateItem cap every non-primary page at STARTED.
     */
    public final int behavior;

    /**
     * @param list 碎片列表
     */
    public FragmentListPagerAdapter(FragmentManager fragmentManager, ArrayList list) {
        super();
        com.google.gson.internal.a_2.j(list, "fragments");
        this.fragmentManager = fragmentManager;
        this.behavior = 1;
        this.fragments = list;
        this.titles = new String[0];
    }

    @Override
    public final void detachFragment(Fragment fragment) {
        if (currentTransaction == null) {
            FragmentManager manager = fragmentManager;
            manager.getClass();
            currentTransaction = manager.beginTransaction();
        }
        currentTransaction.detach(fragment);
        // Dropping the reference means the next setPrimaryItem does not try to demote a fragment
        // that is no longer attached.
        if (fragment.equals(currentPrimaryItem)) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public final void commitTransaction() {
        androidx.fragment.app.FragmentTransaction transaction = currentTransaction;
        if (transaction != null) {
            if (!executingTransaction) {
                try {
                    executingTransaction = true;
                    // Commits synchronously and does not throw if the manager's state was already
                    // saved. Changes made after that save may be lost.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    executingTransaction = false;
                }
            }
            currentTransaction = null;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID. The container id goes into each page tag and into the add call, so the
        // container must have one.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Reattaches the page's fragment if the manager still holds it, or adds getItem(position). A
     * page that is not the current one is held at STARTED (behavior 1).
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // For container id 7 and position 2, the tag is android:switcher:7:2. The same tag finds
        // the fragment again after the manager recreates it.
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            // getItem is called only when no fragment carries this tag, so a fragment already in
            // the manager is never added a second time for the same container and position.
            fragment = getItem(position);
            currentTransaction.add(container.getId(), fragment, name);
        }
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            if (behavior == 1) {
                currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        return fragment;
    }

    /** The current page is RESUMED and the one before it goes back to STARTED. */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction();
            }
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentTransaction.setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
            }
            fragment.setMenuVisibility(true);
            currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            currentPrimaryItem = fragment;
        }
    }
}
