/*
 * Permission result callback shared by two screens and chosen by target: 0 is UserInfoActivity and
 * any other value is ModelExhibitionActivity. Where it needs the screen, activity is cast to that
 * class, so a mismatched pair fails there with a ClassCastException. A full grant continues the
 * action that needed storage access: the avatar gallery pick or a snapshot save coroutine. A
 * partial grant or a denial only shows a toast. A permanent denial also passes on the intent from
 * PermissionHelper.getSettingIntent, with request code 1025.
 */
package com.model.sketch3d.ui.mine;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.Toaster;
import com.model.sketch3d.ui.model.ModelExhibitionActivity;
import com.model.sketch3d.ui.model.SnapshotSaveCoroutine;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import permission.ActivityHost;
import permission.PermissionCallback;
import app.permission.PermissionHelper;

public final class StoragePermissionCallback implements PermissionCallback
{
    public final int target;
    public final AppCompatActivity activity;

    public StoragePermissionCallback(final AppCompatActivity activity, final int target) {
        this.target = target;
        this.activity = activity;
    }

    /** Target 0: the avatar pick of UserInfoActivity. */
    public StoragePermissionCallback(final AppCompatActivity activity) {
        this(activity, 0);
    }

    @Override
    public final void onDenied(final ArrayList permissions, final boolean doNotAskAgain) {
        final AppCompatActivity activity = this.activity;
        switch (this.target) {
            case 0: {
                // Only a permanent denial goes on to the settings intent. A plain denial stops at
                // the toast.
                if (doNotAskAgain) {
                    Toaster.show("被永久拒绝授权!");
                    final UserInfoActivity userInfoActivity = (UserInfoActivity) activity;
                    final Intent i = PermissionHelper.getSettingIntent(userInfoActivity, permissions);
                    androidx.navigation.h_2.Z(new ActivityHost(userInfoActivity), i, 1025);
                    break;
                }
                Toaster.show("获取权限失败!");
                break;
            }
            default: {
                if (doNotAskAgain) {
                    Toaster.show("被永久拒绝授权!");
                    final ModelExhibitionActivity modelExhibitionActivity = (ModelExhibitionActivity) activity;
                    final Intent i2 = PermissionHelper.getSettingIntent(modelExhibitionActivity, permissions);
                    androidx.navigation.h_2.Z(new ActivityHost(modelExhibitionActivity), i2, 1025);
                    break;
                }
                Toaster.show("获取权限失败!");
                break;
            }
        }
    }

    @Override
    public final void onGranted(final ArrayList permissions, final boolean allGranted) {
        final AppCompatActivity activity = this.activity;
        switch (this.target) {
            case 0: {
                // A partial grant stops here with a toast, so the pick runs only when every
                // requested permission is granted.
                if (!allGranted) {
                    Toaster.show("获取部分权限成功，但部分权限未正常授予");
                    break;
                }
                final UserInfoActivity userInfoActivity = (UserInfoActivity)activity;
                final int modeDefault = UserInfoActivity.MODE_DEFAULT;
                userInfoActivity.getClass();
                // ACTION_PICK over the external images collection, limited to image types.
                final Intent intent = new Intent("android.intent.action.PICK");
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Set before the launch so AvatarPickHandler treats the coming result as the
                // gallery pick and forwards it to the crop screen.
                userInfoActivity.hasChanges = true;
                userInfoActivity.registerResult.launch(intent);
                break;
            }
            default: {
                if (!allGranted) {
                    Toaster.show("获取部分权限成功，但部分权限未正常授予");
                    break;
                }
                final ModelExhibitionActivity modelExhibitionActivity = (ModelExhibitionActivity)activity;
                final int defaultMode = ModelExhibitionActivity.DEFAULT_MODE;
                modelExhibitionActivity.getClass();
                // Saves the snapshot on the IO dispatcher in the activity's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(modelExhibitionActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SnapshotSaveCoroutine(modelExhibitionActivity, null));
                break;
            }
        }
    }
}
