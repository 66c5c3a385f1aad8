/*
 * Builds and fills banner pages whose kind is fixed by the viewType given to the constructor, so
 * every page of one adapter has the same form. onCreateHolder and onBindView switch on that same
 * field, which keeps the holder and bean casts in step. A value of 0 pairs an
 * AnnouncementViewHolder with an InformationBean title. A value of 1 pairs a BannerImageViewHolder
 * with an ImgBannerBean image loaded through Coil. Any other value pairs a UserPurchaseViewHolder
 * with a UserInfoBean purchase line. Holder, binding and data may be null, and each branch then
 * skips or blanks the view update.
 */
package com.model.sketch3d.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.model.sketch3d.R;
import com.model.sketch3d.data.ImgBannerBean;
import com.model.sketch3d.data.InformationBean;
import com.model.sketch3d.data.UserInfoBean;
import com.model.sketch3d.databinding.SingleViewBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class BannerContentAdapter extends BannerAdapter {

    /**
     * Chosen once per adapter. onCreateHolder ignores its own type argument and reads this field
     * instead, so all pages built by one adapter share one kind.
     */
    public final int viewType;

    public BannerContentAdapter(int viewType, List list) {
        super(list);
        this.viewType = viewType;
        com.google.gson.internal.a_2.j(list, "data");
    }

    @Override
    public final void onBindView(Object holder, Object data, int position, int size) {
        int type = this.viewType;
        AppCompatTextView tvAnnouncement = null;
        switch (type) {
            case 0:
                AnnouncementViewHolder announcementViewHolder = (AnnouncementViewHolder) holder;
                InformationBean infoBean = (InformationBean) data;
                SingleViewBinding announcementBinding;
                AppCompatTextView title = null;
                // The announcement text view is the binding's child view. It is read once to set
                // the gravity and again below to set the text.
                if (announcementViewHolder != null && (announcementBinding = announcementViewHolder.binding) != null) {
                    title = (AppCompatTextView) announcementBinding.child;
                }
                TextView textView = null;
                if (title != null) {
                    title.setGravity(2);
                }
                if (announcementViewHolder != null && (announcementBinding = announcementViewHolder.binding) != null) {
                    textView = (AppCompatTextView) announcementBinding.child;
                }
                if (textView != null) {
                    // A null bean sets null text, which blanks the page rather than leaving a
                    // recycled page's old title showing.
                    textView.setText(infoBean != null ? infoBean.getTitle() : null);
                    return;
                }
                return;
            case 1:
                BannerImageViewHolder bannerImgViewHolder = (BannerImageViewHolder) holder;
                ImgBannerBean imgBannerBean = (ImgBannerBean) data;
                if (bannerImgViewHolder != null) {
                    AppCompatImageView imgBannerImageView = bannerImgViewHolder.imageView;
                    if (imgBannerImageView != null) {
                        // The banner image field is passed to Coil as is, whatever its type. A
                        // null bean sends a request whose data is null.
                        Object bannerImg = imgBannerBean != null ? imgBannerBean.getBannerImg() : null;
                        coil.ImageLoader imgBannerLoader = coil.Coil.imageLoader(imgBannerImageView.getContext());
                        coil.request.ImageRequest.Builder imgBannerReq = new coil.request.ImageRequest.Builder(imgBannerImageView.getContext());
                        imgBannerReq.data(bannerImg);
                        imgBannerReq.target(imgBannerImageView);
                        imgBannerReq.crossfade(true);
                        // enqueue returns at once. Coil sets the loaded image on this holder's
                        // view later, fading it in because crossfade is on.
                        imgBannerLoader.enqueue(imgBannerReq.build());
                        return;
                    }
                    return;
                }
                return;
            default:
                UserPurchaseViewHolder purchaseViewHolder = (UserPurchaseViewHolder) holder;
                UserInfoBean purchaseBean = (UserInfoBean) data;
                SingleViewBinding purchaseBinding;
                String id = null;
                if (purchaseBean != null) {
                    id = purchaseBean.getId();
                }
                // Masks all but the first and last characters. "12345" becomes "1***5", and the
                // two-character id "ab" becomes "a***b" because the replaced range 1..1 is empty.
                // A null id, or one shorter than two characters, is left as it is.
                if (id != null && id.length() != 0 && id.length() >= 2) {
                    id = kotlin.text.StringsKt.replaceRange(id, 1, id.length() - 1, "***").toString();
                }
                if (purchaseViewHolder != null && (purchaseBinding = purchaseViewHolder.binding) != null) {
                    tvAnnouncement = (AppCompatTextView) purchaseBinding.child;
                }
                if (tvAnnouncement != null) {
                    // The shown line is a fixed prefix, then the masked id, then a fixed suffix,
                    // with nothing inserted between them.
                    tvAnnouncement.setText("用户：" + id + "\u521a\u521a\u8d2d\u4e70\u4e86\u4f1a\u5458\u5305");
                    return;
                }
                return;
        }
    }

    @Override
    public final Object onCreateHolder(ViewGroup viewGroup, int type) {
        // Switches on the adapter's viewType, not the type argument, so the holder class created
        // here always matches the cast made in onBindView.
        switch (this.viewType) {
            case 0:
                com.google.gson.internal.a_2.j(viewGroup, "parent");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                com.google.gson.internal.a_2.i(from, "from(...)");
                // Inflated with attachToRoot false so the banner container adds the view itself,
                // while the parent still supplies the layout params.
                View inflate = from.inflate(R.layout.item_banner_announcement, viewGroup, false);
                com.google.gson.internal.a_2.i(inflate, "inflate(...)");
                return new AnnouncementViewHolder(inflate);
            case 1:
                com.google.gson.internal.a_2.j(viewGroup, "parent");
                // The image page is built in code rather than inflated. It fills the page in both
                // directions (-1 is MATCH_PARENT), and FIT_XY stretches the image to the page
                // without keeping its aspect ratio.
                AppCompatImageView imgBannerImageView = new AppCompatImageView(viewGroup.getContext());
                imgBannerImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                imgBannerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                BannerImageViewHolder imgBannerViewHolder = new BannerImageViewHolder(imgBannerImageView);
                // The holder's constructor leaves imageView unset, so it is assigned here.
                // onBindView reads it and skips loading while it is null.
                imgBannerViewHolder.imageView = imgBannerImageView;
                return imgBannerViewHolder;
            default:
                com.google.gson.internal.a_2.j(viewGroup, "parent");
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                com.google.gson.internal.a_2.i(from2, "from(...)");
                // The purchase page reuses the announcement layout; only the text set in
                // onBindView differs.
                View inflate2 = from2.inflate(R.layout.item_banner_announcement, viewGroup, false);
                com.google.gson.internal.a_2.i(inflate2, "inflate(...)");
                return new UserPurchaseViewHolder(inflate2);
        }
    }
}
