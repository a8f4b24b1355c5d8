/*
 * Requests storage and camera permissions through PermissionUtils. When the callback reports them
 * allowed, it opens the Matisse picker for a single image, and the activity receives the result in
 * onActivityResult with REQUEST_CODE_PICK. A refusal shows a toast and nothing opens.
 */
package com.example.module_commonlib.Utils;

import android.Manifest;
import android.app.Activity;

import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;

/**
 * 申请存储与相机权限后, 打开单选图片的相册; 结果以 REQUEST_CODE_PICK 回到 onActivityResult。
 */
public class ImagePickerUtils {

    /** 相册选图的请求码 */
    public static final int REQUEST_CODE_PICK = 1001;

    private ImagePickerUtils() {
    }

    public static void requestPermissionsAndPick(final Activity activity) {
        // The camera permission is asked for together with both storage permissions in a single
        // request.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The picker is launched inside the callback, so it opens only after the permission answer
        // arrives, not when this method returns.
        PermissionUtils.requestPermissions(activity, permissions, new PermissionAllowedCallback() {
            @Override
            public void onAllowed(boolean isAllowed) {
                if (isAllowed) {
                    // MimeType.ofImage limits the choice to image types, and maxSelectable(1)
                    // makes it a single pick.
                    Matisse.from(activity)
                            .choose(MimeType.ofImage())
                            .maxSelectable(1)
                            .forResult(REQUEST_CODE_PICK);
                } else {
                    ToastUtils.showShortToast("请允许存储与相机权限后再选择图片");
                }
            }
        });
    }
}
