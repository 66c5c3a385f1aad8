package com.model.sketch3d.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.x0_2;

import java.util.ArrayList;

import pager.BasePagerAdapter;

/**
 * Pager adapter over a fixed fragment list. Detaches collect in one pending transaction that
 * commitTransaction runs.
 */
public final class FragmentListPagerAdapter extends BasePagerAdapter {
    public final x0_2 fragmentManager;
    public final ArrayList fragments;
    public String[] titles;
    public androidx.fragment.app.a_2 currentTransaction = null;
    public Fragment currentPrimaryItem = null;
    public boolean executingTransaction;
    public final int behavior;

    /**
     * @param list 碎片列表
     */
    public FragmentListPagerAdapter(x0_2 fragmentManager, ArrayList list) {
        super();
        com.google.gson.internal.a_2.j(list, "fragments");
        this.fragmentManager = fragmentManager;
        this.behavior = 1;
        this.fragments = list;
        // Starts with an empty titles array, not null.
        this.titles = new String[0];
    }

    @Override
    public final void detachFragment(Fragment fragment) {
        // Opens one transaction lazily per update batch, so several detaches share a single
        // commit.
        if (currentTransaction == null) {
            x0_2 manager = fragmentManager;
            manager.getClass();
            currentTransaction = new androidx.fragment.app.a_2(manager);
        }
        currentTransaction.g(fragment);
        // Forgets the primary item once it is detached, so it is not kept as current.
        if (fragment.equals(currentPrimaryItem)) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public final void commitTransaction() {
        androidx.fragment.app.a_2 transaction = currentTransaction;
        if (transaction != null) {
            // Guards against re-entry. A nested call skips execution but still clears the pending
            // transaction.
            if (!executingTransaction) {
                try {
                    executingTransaction = true;
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.h = false;
                    transaction.q.y(transaction, true);
                } finally {
                    // Reset in finally so a throwing commit does not leave the flag stuck.
                    executingTransaction = false;
                }
            }
            currentTransaction = null;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID; the pager must have a real view id.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
