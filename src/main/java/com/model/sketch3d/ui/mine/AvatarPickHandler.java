/*
 * Drives the avatar flow and the sex menu of the user-info screen. One launcher serves two steps.
 * A gallery pick result, marked by hasChanges, is forwarded to ClipImageActivity for a square crop
 * into a new cache file, and that file's path goes into originalPhone. The crop's result then
 * starts the upload if that path is set. The menu callback shows the chosen option and keeps its
 * index.
 */
package com.model.sketch3d.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.io.File;

import com.model.sketch3d.databinding.ActivityUserInfoBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AvatarPickHandler implements ActivityResultCallback<ActivityResult>, OnMenuItemClickListener<PopMenu> {
    public final UserInfoActivity activity;

    public AvatarPickHandler(final UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult value) {
        final ActivityResult activityResult = (ActivityResult) value;
        final int modeDefault = UserInfoActivity.MODE_DEFAULT;
        UserInfoActivity userInfoActivity = this.activity;
        com.google.gson.internal.a_2.j(userInfoActivity, "this$0");
        // Any code but RESULT_OK (-1) clears the stored crop path, for example when the user backs
        // out of the pick or the crop.
        if (activityResult.getResultCode() == -1) {
            final Intent resultData = activityResult.getData();
            Uri data = null;
            if (resultData != null) {
                data = resultData.getData();
            }
            // This is true only for the gallery pick's result. It is cleared before the crop
            // launches through the same launcher, so the crop's result takes the upload branch.
            if (userInfoActivity.hasChanges) {
                if (data != null) {
                    final Intent intent = new Intent(userInfoActivity, ClipImageActivity.class);
                    // Flags 1 and 2 let the crop screen read and write the picked Uri.
                    intent.addFlags(1);
                    intent.addFlags(2);
                    intent.setDataAndType(data, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("crop", "true");
                    // Each crop gets its own timestamped cache file, and its path is what the
                    // upload branch checks.
                    final File file = new File(userInfoActivity.getCacheDir(), System.currentTimeMillis() + "_crop_temp.jpg");
                    final String absolutePath = file.getAbsolutePath();
                    com.google.gson.internal.a_2.i(absolutePath, "getAbsolutePath(...)");
                    userInfoActivity.originalPhone = absolutePath;
                    intent.putExtra("outputX", 512);
                    intent.putExtra("outputY", 512);
                    intent.putExtra("scale", true);
                    intent.putExtra("return-data", false);
                    // CropConfirmListener writes the cropped JPEG to this "output" Uri.
                    intent.putExtra("output", Uri.fromFile(file));
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    intent.putExtra("noFaceDetection", true);
                    userInfoActivity.hasChanges = false;
                    userInfoActivity.registerResult.launch(intent);
                }
            }
            else if (userInfoActivity.originalPhone.length() == 0) {
                Toaster.show("图片上传失败");
            }
            else {
                WaitDialog.show("图片上传中...");
                // The upload runs on the IO dispatcher in the activity's lifecycle scope, so it is
                // cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(userInfoActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new UploadAvatarCoroutine(userInfoActivity).invoke(continuation));
            }
        }
        else {
            userInfoActivity.originalPhone = "";
        }
    }

    @Override
    public final boolean onClick(PopMenu dialog, CharSequence text, int index) {
        final PopMenu popMenu = (PopMenu) dialog;
        UserInfoActivity userInfoActivity = this.activity;
        com.google.gson.internal.a_2.j(userInfoActivity, "this$0");
        // The item text is shown as it is and its index is kept in editCounter. Without a binding
        // this path ends in a throw.
        final ActivityUserInfoBinding binding = userInfoActivity._binding;
        if (binding != null) {
            binding.userInfoSexTv.setText(text);
            userInfoActivity.editCounter = index;
            return false;
        }
        com.google.gson.internal.a_2.O("_binding");
        throw null;
    }
}
