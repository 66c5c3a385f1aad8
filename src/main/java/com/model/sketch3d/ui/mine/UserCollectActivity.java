/*
 * Shows three collection pages in a ViewPager with tabs: a CollectModelFragment followed by two
 * MyWorksFragment pages with different dataType arguments. The fragments list and the titles array
 * are kept in the same order. The TabLayout is linked to the pager before the adapter is set, so
 * it builds its tabs from that adapter.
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

public final class UserCollectActivity extends AppCompatActivity {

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
        ImmersionBar.with(this).fitsSystemWindows(true).transparentStatusBar().statusBarDarkFont(true).init();
        ActivityInformationListBinding activityInformationListBinding = _binding;
        if (activityInformationListBinding == null) {
            a_2.O("_binding");
            throw null;
        }
        activityInformationListBinding.titleBar.setTitleText("我的收藏");
        Fragment userCollectModel = new CollectModelFragment();
        // An empty Bundle is given so getArguments() is non-null for this page too.
        userCollectModel.setArguments(new Bundle());
        Fragment imagelist = new MyWorksFragment();
        Bundle bundleOf = new Bundle();
        bundleOf.putInt("dataType", 2);
        imagelist.setArguments(bundleOf);
        Fragment videoList = new MyWorksFragment();
        Bundle bundleOf2 = new Bundle();
        bundleOf2.putInt("dataType", 3);
        videoList.setArguments(bundleOf2);
        // Clearing first keeps the list at exactly these three entries, in tab order.
        this.fragments.clear();
        this.fragments.add(userCollectModel);
        this.fragments.add(imagelist);
        this.fragments.add(videoList);
        ActivityInformationListBinding activityInformationListBinding2 = _binding;
        if (activityInformationListBinding2 == null) {
            a_2.O("_binding");
            throw null;
        }
        // With three pages the farthest one is two positions from the current page, so a limit of
        // 3 keeps every page alive once created; for CollectModelFragment this means
        // onViewCreated, and with it the page-1 load, does not run again on swiping.
        activityInformationListBinding2.viewPager.setOffscreenPageLimit(3);
        ActivityInformationListBinding activityInformationListBinding3 = _binding;
        if (activityInformationListBinding3 == null) {
            a_2.O("_binding");
            throw null;
        }
        ViewPager viewPager = activityInformationListBinding3.viewPager;
        // Linked before the adapter is set; the TabLayout takes the adapter when setAdapter is
        // called below.
        activityInformationListBinding3.tabLayout.setupWithViewPager(viewPager);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        a_2.i(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(supportFragmentManager, this.fragments);
        // The order matches fragments: the model page first, then the dataType 2 page, then the
        // dataType 3 page.
        fragmentListPagerAdapter.titles = new String[]{"模型", "图片", "视频"};
        ActivityInformationListBinding activityInformationListBinding4 = _binding;
        if (activityInformationListBinding4 != null) {
            activityInformationListBinding4.viewPager.setAdapter(fragmentListPagerAdapter);
        } else {
            a_2.O("_binding");
            throw null;
        }
    }
}
