/*
 * Holds the profile editing screen's views as handed in by its caller, one field per parameter,
 * with no lookup, null check or listener. Its root is a LinearLayoutCompat rather than a
 * ConstraintLayout.
 */
package com.model.sketch3d.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.MotionButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.model.sketch3d.widgets.TitleLayout;

/**
 * The views of activity_user_info, as UserInfoActivity builds them.
 */
public final class ActivityUserInfoBinding {
    public final LinearLayoutCompat root;
    public final MotionButton revokedBtn;
    public final MotionButton submitBtn;
    public final TitleLayout titleBar;
    public final ShapeableImageView userInfoHeadImg;
    public final AppCompatEditText userInfoNickNameEdit;
    public final AppCompatEditText userInfoPhoneEdit;
    public final AppCompatEditText userInfoRealNameEdit;
    public final AppCompatTextView userInfoSexTv;

    /**
     * The three AppCompatEditText parameters come in a fixed order of nick name, phone, then real
     * name; passing two swapped compiles but binds each edit field to the wrong value.
     */
    public ActivityUserInfoBinding(LinearLayoutCompat root, MotionButton revokedBtn, MotionButton submitBtn, TitleLayout titleBar,
                           ShapeableImageView userInfoHeadImg, AppCompatEditText userInfoNickNameEdit,
                           AppCompatEditText userInfoPhoneEdit, AppCompatEditText userInfoRealNameEdit,
                           AppCompatTextView userInfoSexTv) {
        this.root = root;
        // revokedBtn and submitBtn share a type, so the same care with order holds for the two
        // buttons.
        this.revokedBtn = revokedBtn;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
        this.userInfoHeadImg = userInfoHeadImg;
        this.userInfoNickNameEdit = userInfoNickNameEdit;
        this.userInfoPhoneEdit = userInfoPhoneEdit;
        this.userInfoRealNameEdit = userInfoRealNameEdit;
        this.userInfoSexTv = userInfoSexTv;
    }
}
