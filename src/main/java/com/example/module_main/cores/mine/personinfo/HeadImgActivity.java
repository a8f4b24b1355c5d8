/*
 * Lets the user replace their avatar. The screen shows the current image from the URL passed to
 * newIntent, and the right-hand title icon opens a bottom sheet that offers camera capture or a
 * gallery pick. Either source goes through onActivityResult into an image crop. The cropped image
 * is loaded into the head view, and the string that call returns is kept in avatarUrl. Leaving by
 * the back button or the system back key returns avatarUrl with RESULT_OK only when a crop
 * produced a non-empty value; otherwise the activity finishes without setting a result.
 */
package com.example.module_main.cores.mine.personinfo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;

/**
 *设置头像
 */
public class HeadImgActivity extends BaseActivity {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.img_right)
    ImageView imgRight;

    @BindView(R2.id.img_head)
    ImageView imgHead;

    int status;
    /**
     * Holds the string returned by CommonUtils.loadImageIntoView after a crop. It stays null until
     * a crop succeeds, and it decides whether a result is handed back on exit.
     */
    private String avatarUrl;
    /**
     * Read from the "headUrl" extra in setupViews and used only to show the starting image.
     */
    private String headUrl;

    /**
     * The extra key must match the one setupViews reads. A null or empty URL leaves the head view
     * with whatever the layout gives it.
     */
    public static Intent newIntent(Context context, String headUrl) {
        return new Intent(context, HeadImgActivity.class).putExtra("headUrl", headUrl);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_img);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        tvTitle.setText("设置头像");
        headUrl = getIntent().getStringExtra("headUrl");
        imgRight.setImageResource(R.mipmap.icon_personalcenter_set_head);
        imgRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Glide is skipped for a null or empty URL, so the layout's own image stays in place.
        if (StringUtils.isNotNullOrEmpty(headUrl)){
            Glide.with(activity)
                    .load(headUrl)
                    .apply(CommonUtils.getSquareHeadOptions())
                    .into(imgHead);
        }
    }


    /**
     * Request codes tell onActivityResult which step just finished: camera (1001) and pick (1002)
     * both lead to a crop started with 1003.
     */
    private final int requestCamera = 1001;
    private final int requestPick = 1002;
    private final int requestCrop = 1003;
    private Dialog dialog;
    /**
     * These are asked for together before the picker sheet opens, but only on API levels above 22,
     * where permissions are granted at run time.
     */
    private final static String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @OnClick({R2.id.tv_back, R2.id.img_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            // Same hand-off as onBackPressed, so both ways out return the new avatar.
            if (StringUtils.isNotNullOrEmpty(avatarUrl)){
                activity.setResult(RESULT_OK, new Intent().putExtra("avatarUrl", avatarUrl));
            }
            finish();
        } else if (id == R.id.img_right) {
            // The callback opens the sheet without looking at isAllow. Each option in the sheet
            // checks its own permission again before it starts.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                PermissionUtils.requestPermissions(activity, PERMISSIONS, new PermissionAllowedCallback() {
                    @Override
                    public void onAllowed(boolean isAllow) {
                        showAvatarDialog();
                    }
                });
            } else {
                showAvatarDialog();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed step returns here. A cancelled crop therefore keeps the previous
        // avatarUrl.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case requestCamera:
                // The camera was told to write head.jpg at the external storage root, so the same
                // path is rebuilt here. The camera's result intent is not read.
                File picture = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                //把文件的Uri路径传入裁剪操作
                CommonUtils.startImageCrop(activity, Uri.fromFile(picture), requestCrop);
                break;
            case requestPick:
                //把选择的图片的Uri路径传入裁剪操作
                CommonUtils.startImageCrop(activity, intent.getData(), requestCrop);
                break;
            case requestCrop:
                // The crop result arrives in the intent. A null intent leaves both avatarUrl and
                // the image unchanged.
                if (intent != null) {
                    avatarUrl = CommonUtils.loadImageIntoView(imgHead, intent);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Builds a new Dialog on each call and stores it in the dialog field, which the option
     * listeners read in order to dismiss it.
     */
    private void showAvatarDialog() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.init_camera_select_dialog, null);
        LinearLayout layout = view.findViewById(R.id.ll_dialog);
        // Widens the inner layout to the full screen width so the sheet spans edge to edge, while
        // its height wraps the content.
        layout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(activity), LinearLayout.LayoutParams.WRAP_CONTENT));
        ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(DotOnclickListener.getDotOnclickListener(view1 -> dialog.dismiss()));
        ((TextView) view.findViewById(R.id.tv_crema)).setOnClickListener(DotOnclickListener.getDotOnclickListener(view1 -> {
            // Without camera permission, the system prompt is shown with request code 1 and the
            // tap ends here with the sheet still open. Capture starts only on a later tap, once
            // permission is granted.
            if (ContextCompat.checkSelfPermission(HeadImgActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(HeadImgActivity.this, new String[]{Manifest.permission.CAMERA, }, 1);
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Must name the same file that onActivityResult reads for requestCamera.
            Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCamera);
            dialog.dismiss();
        }));
        ((TextView) view.findViewById(R.id.tv_picture)).setOnClickListener(DotOnclickListener.getDotOnclickListener(view12 -> {
            // Gallery picking is gated on write-storage permission. As with the camera, a missing
            // grant shows the prompt and returns without dismissing the sheet.
            if (ContextCompat.checkSelfPermission(HeadImgActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(HeadImgActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 2);
                return;
            }
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(i, requestPick);
            dialog.dismiss();
        }));
        // Assigned before show, so the option listeners, which run later, find the field set.
        dialog = new Dialog(activity, R.style.ShareDialog);
        dialog.setContentView(view);
        dialog.show();

        // The window gravity is set after show to dock the sheet at the bottom of the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        view.setTag(dialog);
    }

    @Override
    public void onBackPressed() {
        // Does the same avatarUrl hand-off as the back button, then calls finish() directly
        // instead of super.
        if (StringUtils.isNotNullOrEmpty(avatarUrl)){
            activity.setResult(RESULT_OK, new Intent().putExtra("avatarUrl", avatarUrl));
        }
        finish();
    }


}
