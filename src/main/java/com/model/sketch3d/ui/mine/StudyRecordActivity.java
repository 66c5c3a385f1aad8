/*
 * Shows two MyLikesFragment pages in a ViewPager with tabs. Each fragment receives a different
 * dataType argument, and the order of the list sets the page order. The titles array given to
 * FragmentListPagerAdapter follows the same order, so index 0 of each belongs to the first tab.
 */
package com.model.sketch3d.ui.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.internal.a_2;
import com.gyf.immersionbar.ImmersionBar;
import com.model.sketch3d.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;

import com.model.sketch3d.databinding.ActivityInformationListBinding;

public final class StudyRecordActivity extends AppCompatActivity {

    public ActivityInformationListBinding _binding;
    /**
     * Owned by this activity and handed to the pager adapter; cleared and refilled in onCreate.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInformationListBinding inflated = ActivityInformationListBinding.inflate(getLayoutInflater());
        _binding = inflated;
        setContentView(inflated.root);
        // fitsSystemWindows keeps the content clear of the transparent status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).transparentStatusBar().statusBarDarkFont(true).init();
        ActivityInformationListBinding activityInformationListBinding = _binding;
        if (activityInformationListBinding == null) {
            a_2.O("_binding");
            throw null;
        }
        activityInformationListBinding.titleBar.setTitleText("学习记录");
        // Arguments are set before the fragments reach the pager, so each fragment already has its
        // dataType when it is created.
        Fragment imagelist = new MyLikesFragment();
        Bundle bundleOf = new Bundle();
        bundleOf.putInt("dataType", 2);
        imagelist.setArguments(bundleOf);
        Fragment videoList = new MyLikesFragment();
        Bundle bundleOf2 = new Bundle();
        bundleOf2.putInt("dataType", 3);
        videoList.setArguments(bundleOf2);
        // Clearing first keeps the list at exactly these two entries, even if it already held
        // items.
        this.fragments.clear();
        this.fragments.add(imagelist);
        this.fragments.add(videoList);
        ActivityInformationListBinding activityInformationListBinding2 = _binding;
        if (activityInformationListBinding2 == null) {
            a_2.O("_binding");
            throw null;
        }
        // With two pages and the ViewPager's default offscreen limit of 1, the other page is
        // always within the limit.
        ViewPager viewPager = activityInformationListBinding2.viewPager;
        // The TabLayout is linked before the pager has an adapter; it picks up the adapter when
        // setAdapter is called below and builds its tabs from that adapter's page titles.
        activityInformationListBinding2.tabLayout.setupWithViewPager(viewPager);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        a_2.i(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(supportFragmentManager, this.fragments);
        // The order matches fragments: the first title goes to the dataType 2 page and the second
        // to the dataType 3 page.
        fragmentListPagerAdapter.titles = new String[]{"图片", "视频"};
        ActivityInformationListBinding activityInformationListBinding3 = _binding;
        if (activityInformationListBinding3 != null) {
            activityInformationListBinding3.viewPager.setAdapter(fragmentListPagerAdapter);
        } else {
            a_2.O("_binding");
            throw null;
        }
    }
}
