/*
 * Runs fragment pages for a pager: subclasses supply the transaction steps, and this class
 * detaches a page when it is removed and commits at the end of each pager update, so the detaches
 * of one update are committed together.
 */
package pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter over fragments: a page that leaves the pager is detached (detachFragment) and the
 * pending fragment transaction is run when an update ends (commitTransaction).
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public abstract void detachFragment(Fragment fragment);

    public abstract void commitTransaction();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        detachFragment((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        commitTransaction();
    }

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) {
        // Pages are matched by identity with the fragment's view, which is null before that view
        // is created.
        return ((Fragment) object).getView() == view;
    }
}
