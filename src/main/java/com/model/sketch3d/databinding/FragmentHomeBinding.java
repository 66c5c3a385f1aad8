/*
 * Holds the home screen's views in public final fields, set once by the constructor from views it
 * is handed; nothing is looked up here. Four fields are second references to views already held,
 * so each pair of names always points at the same object, and a change made through one name shows
 * through the other.
 */
package com.model.sketch3d.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * The views of fragment_home, as its view binding holds them. The home helpers read some of them
 * under a second name: imageBanner (banner), infoBanner (homeSketchInformationBanner), coverImage
 * (homeQRCodeImg) and refreshLayout (pullLayout).
 */
public final class FragmentHomeBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout advertisingLayout;
    public final Banner advertisingBanner;
    public final RecyclerView homeInformationRv;
    public final RecyclerView homeModelRv;
    public final AppCompatImageView homeQRCodeImg;
    public final LinearLayoutCompat homeSearchLayout;
    public final Banner homeSketchInformationBanner;
    public final SmartRefreshLayout pullLayout;
    public final ConstraintLayout topLine;
    public final Banner imageBanner;
    public final Banner infoBanner;
    public final AppCompatImageView coverImage;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Takes ten views; the four alias fields have no parameter of their own and are filled from
     * advertisingBanner, homeSketchInformationBanner, homeQRCodeImg and pullLayout.
     */
    public FragmentHomeBinding(ConstraintLayout root, ConstraintLayout advertisingLayout, Banner advertisingBanner,
                             RecyclerView homeInformationRv, RecyclerView homeModelRv, AppCompatImageView homeQRCodeImg,
                             LinearLayoutCompat homeSearchLayout, Banner homeSketchInformationBanner,
                             SmartRefreshLayout pullLayout, ConstraintLayout topLine) {
        this.root = root;
        this.advertisingLayout = advertisingLayout;
        this.advertisingBanner = advertisingBanner;
        this.homeInformationRv = homeInformationRv;
        this.homeModelRv = homeModelRv;
        this.homeQRCodeImg = homeQRCodeImg;
        this.homeSearchLayout = homeSearchLayout;
        this.homeSketchInformationBanner = homeSketchInformationBanner;
        this.pullLayout = pullLayout;
        this.topLine = topLine;
        // The aliases copy the parameters rather than the fields, so each alias equals its
        // original whatever order these assignments are in.
        this.imageBanner = advertisingBanner;
        this.infoBanner = homeSketchInformationBanner;
        this.coverImage = homeQRCodeImg;
        this.refreshLayout = pullLayout;
    }
}
