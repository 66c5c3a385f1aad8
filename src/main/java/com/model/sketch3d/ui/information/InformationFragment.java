/*
 * Hosts two information lists, one per data type, as tabs over a ViewPager inside a fragment.
 * onCreateView builds the binding by looking up each required child in turn. onViewCreated creates
 * both InformationListFragment pages with id "0", links the TabLayout to the pager and installs an
 * adapter on the child fragment manager. onDestroyView drops the binding, so onViewCreated reaches
 * it only through null checks.
 */
package com.model.sketch3d.ui.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.a_2;
import com.model.sketch3d.R;
import com.model.sketch3d.adapter.FragmentListPagerAdapter;

import com.model.sketch3d.databinding.FragmentInformationBinding;

import factories.InformationListFactory;

import java.util.ArrayList;

public final class InformationFragment extends Fragment {
    public FragmentInformationBinding binding;
    public final ArrayList fragments = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a_2.j(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_information, container, false);
        // i always holds the id searched for last, so a failed lookup names that view. For
        // example, a missing tab layout reports informationTypeTab.
        int i = R.id.information_title_tv;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(inflate, i);
        if (appCompatTextView != null) {
            i = R.id.informationTypeContentVp;
            ViewPager viewPager = ViewBindings.findChildViewById(inflate, i);
            if (viewPager != null) {
                i = R.id.informationTypeTab;
                TabLayout tabLayout = ViewBindings.findChildViewById(inflate, i);
                if (tabLayout != null) {
                    i = R.id.latest_top_bg_img;
                    ImageFilterView imageFilterView = ViewBindings.findChildViewById(inflate, i);
                    if (imageFilterView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new FragmentInformationBinding(constraintLayout, appCompatTextView, viewPager, tabLayout, imageFilterView, 4);
                        a_2.i(constraintLayout, "getRoot(...)");
                        return constraintLayout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        a_2.j(view, "view");
        super.onViewCreated(view, savedInstanceState);
        int i = InformationListFragment.DEFAULT_PAGE_SIZE;
        // Data types 1 and 2 become the first and second pages, matching the order of the tab
        // titles below.
        InformationListFragment imageList = InformationListFactory.create(1, "0");
        InformationListFragment videoList = InformationListFactory.create(2, "0");
        ArrayList fragments = this.fragments;
        // The fragment instance can outlive its view, so onViewCreated may run again on it.
        // Clearing first keeps the list at two pages instead of growing to four.
        fragments.clear();
        fragments.add(imageList);
        fragments.add(videoList);
        FragmentInformationBinding dialogClauseBinding = this.binding;
        if (dialogClauseBinding != null) {
            TabLayout tabLayout = (TabLayout) dialogClauseBinding.tabLayout;
            if (tabLayout != null) {
                // Linked before the adapter is set. TabLayout watches the pager and builds its
                // tabs from the adapter's page titles once the adapter arrives.
                tabLayout.setupWithViewPager((ViewPager) dialogClauseBinding.viewPager);
            }
        }
        // The child fragment manager ties the page fragments to this fragment, so they are torn
        // down with it.
        FragmentManager childFragmentManager = getChildFragmentManager();
        a_2.i(childFragmentManager, "getChildFragmentManager(...)");
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(childFragmentManager, fragments);
        // One title per page, in the same order as the fragments list.
        adapter.titles = new String[]{"图片", "视频"};
        FragmentInformationBinding dialogClauseBinding2 = this.binding;
        ViewPager viewPager = dialogClauseBinding2 == null ? null : (ViewPager) dialogClauseBinding2.viewPager;
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
