/*
 * Inflates the information list layout and checks that its tab bar, title bar and pager all exist
 * before building the binding. The lookups run in order, each nested in the previous one's null
 * check, and id is set before each lookup, so on the first missing view the thrown
 * NullPointerException names that view's resource.
 */
package com.model.sketch3d.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.model.sketch3d.R;
import com.model.sketch3d.widgets.TitleLayout;

/**
 * The views of activity_information_list (a title bar over tabs and their pages), as its view
 * binding holds them: tabLayout is contentTypeTab, viewPager is typeContentVp.
 */
public final class ActivityInformationListBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final TitleLayout titleBar;
    public final ViewPager viewPager;

    /** kind is the merged binding's tag; it is not kept. */
    public ActivityInformationListBinding(ConstraintLayout root, TabLayout tabLayout, TitleLayout titleBar,
                                          ViewPager viewPager, int kind) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    public static ActivityInformationListBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root.
        View view = inflater.inflate(R.layout.activity_information_list, null, false);
        int id = R.id.contentTypeTab;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.titleBar;
            TitleLayout titleBar = (TitleLayout) ViewBindings.findChildViewById(view, id);
            if (titleBar != null) {
                id = R.id.typeContentVp;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    // The cast needs the layout's top view to be a ConstraintLayout; otherwise it
                    // fails with ClassCastException.
                    return new ActivityInformationListBinding((ConstraintLayout) view, tabLayout, titleBar, viewPager, 0);
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the int id into its readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
