/*
 * Shows the image and video information lists for one id taken from the launching intent, as two
 * tabs over a ViewPager in a standalone activity. onCreate builds the binding by hand and makes
 * the status bar transparent with dark icons. It then creates both list pages with that id and
 * attaches them through an adapter on the activity's fragment manager. Unlike InformationFragment,
 * a null binding here makes onCreate throw rather than skip the step.
 */
package com.model.sketch3d.ui.information;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.a_2;
import com.model.sketch3d.R;
import com.model.sketch3d.adapter.FragmentListPagerAdapter;
import com.model.sketch3d.widgets.TitleLayout;

import com.model.sketch3d.databinding.ActivityInformationListBinding;

import factories.InformationListFactory;

import java.util.ArrayList;

public final class InformationListActivity extends AppCompatActivity {
    public static final int DEFAULT_TYPE_ID = 0;
    public ActivityInformationListBinding binding;
    public final ArrayList fragments = new ArrayList<>();
    /**
     * Id handed to both list pages; "0" when the intent has no "id" extra.
     */
    public String informationId = "0";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_information_list, null, false);
        // id tracks the view searched for last, so the exception at the end names whichever of the
        // three lookups failed, e.g. titleBar when the title layout is absent.
        int id = R.id.contentTypeTab;
        TabLayout tabLayout = ViewBindings.findChildViewById(inflate, id);
        if (tabLayout != null) {
            id = R.id.titleBar;
            TitleLayout titleLayout = ViewBindings.findChildViewById(inflate, id);
            if (titleLayout != null) {
                id = R.id.typeContentVp;
                ViewPager typeContentVp = ViewBindings.findChildViewById(inflate, id);
                if (typeContentVp != null) {
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    this.binding = new ActivityInformationListBinding(root, tabLayout, titleLayout, typeContentVp, 0);
                    // transparentStatusBar and statusBarDarkFont only configure the builder; init
                    // applies them.
                    com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
                    immersionBar.transparentStatusBar();
                    immersionBar.statusBarDarkFont(true);
                    immersionBar.init();
                    ActivityInformationListBinding activityInformationListBinding = this.binding;
                    if (activityInformationListBinding == null) {
                        a_2.O("_binding");
                        throw null;
                    }
                    setContentView(activityInformationListBinding.root);
                    String stringExtra = getIntent().getStringExtra("id");
                    if (stringExtra == null) {
                        stringExtra = "0";
                    }
                    this.informationId = stringExtra;
                    int i = InformationListFragment.DEFAULT_PAGE_SIZE;
                    // The defaulted extra and the field hold the same value, so both pages get the
                    // same id. Data types 1 and 2 give the image and video pages.
                    InformationListFragment imageList = InformationListFactory.create(1, stringExtra);
                    InformationListFragment videoList = InformationListFactory.create(2, this.informationId);
                    ArrayList fragments = this.fragments;
                    // Clearing keeps exactly two entries in the list the adapter is built from.
                    fragments.clear();
                    fragments.add(imageList);
                    fragments.add(videoList);
                    ActivityInformationListBinding activityInformationListBinding2 = this.binding;
                    if (activityInformationListBinding2 == null) {
                        a_2.O("_binding");
                        throw null;
                    }
                    ViewPager viewPager = activityInformationListBinding2.viewPager;
                    // Tabs are linked before the adapter is set; TabLayout builds its tabs from
                    // the adapter's titles when the pager receives it.
                    activityInformationListBinding2.tabLayout.setupWithViewPager(viewPager);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    a_2.i(supportFragmentManager, "getSupportFragmentManager(...)");
                    FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(supportFragmentManager, fragments);
                    // Titles match the fragments list by position: image page first, then video.
                    adapter.titles = new String[]{"图片", "视频"};
                    ActivityInformationListBinding activityInformationListBinding3 = this.binding;
                    if (activityInformationListBinding3 == null) {
                        a_2.O("_binding");
                        throw null;
                    }
                    activityInformationListBinding3.viewPager.setAdapter(adapter);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
