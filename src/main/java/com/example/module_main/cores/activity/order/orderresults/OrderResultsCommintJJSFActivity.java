/*
 * Shows a screen for confirming an order's result. It takes a PlayerResultBean from the launch
 * intent and fills in the start grade, end grade and star count. The user can attach a screenshot
 * from the gallery or the camera, and it is uploaded through ImageUploader. The uploaded URL comes
 * back as an AddImagebyCosBean over EventBus and is stored in imageUrl. On submit, the image and
 * the typed ID are checked, the presenter posts them, and onSuccess opens the order details
 * screen.
 */
package com.example.module_main.cores.activity.order.orderresults;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.Utils.image.ImageUploader;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.AddImagebyCosBean;
import com.example.module_commonlib.bean.request.PlayerResultBean;
import com.example.module_commonlib.widget.dialog.CustomHintDialog;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.activity.order.orderdetails.OrderDetailsNewActivity;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderResultsCommintJJSFActivity extends BaseMvpActivity implements OrderResultsContract.OrderResultsView {

    /**
     * Extra key that start and getStartIntent write the PlayerResultBean under, and that initViews
     * reads it back from with getParcelableExtra.
     */
    private static String paramKey = "orderResultParam";

    int flag;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.order_result_person_iv)
    ImageView orderResultIv;
    @BindView(R2.id.order_result_jsyw_ll)
    LinearLayout result_jsyw_ll;
    @BindView(R2.id.order_result_jjsf_ll)
    LinearLayout result_jjsf_ll;
    @BindView(R2.id.order_result_jjsf_start_grad_tv)
    TextView jjsfStartGardTv;
    @BindView(R2.id.order_result_jjsf_end_grad_tv)
    TextView jjsfEndGardTv;
    @BindView(R2.id.order_result_jjsf_starnum_tv)
    TextView jjsfStarNumTv;
    @BindView(R2.id.order_result_jjsf_player_id_et)
    EditText jjsfPlayIdEt;
    @BindView(R2.id.order_result_player_id_tv)
    TextView playerTabTv;

    /**
     * Request codes that onActivityResult uses to tell a gallery-picker result from a camera
     * result.
     */
    private final int pickPhotoRequestCode = 1001;
    private final int cameraRequestCode = 1002;
    /**
     * Set only by onEvent once an upload finishes; submit refuses to continue while it is null or
     * empty.
     */
    private String imageUrl;
    /**
     * Stays null if the launch intent lacks the extra; showGrades checks for that before reading
     * it.
     */
    private PlayerResultBean resultBean;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy, so it is null
     * whenever no instance exists.
     */
    public static OrderResultsCommintJJSFActivity currentInstance = null;
    /**
     * Requested as a group before the photo dialog opens on API 23 and later.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected MvpPresenter createPresenter() {
        // Goes through newPresenter so a subclass can return a different presenter.
        return newPresenter();
    }

    public static void start(Context context, PlayerResultBean bean) {
        Intent intent = new Intent(context, OrderResultsCommintJJSFActivity.class);
        intent.putExtra(paramKey, bean);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as start but leaves launching to the caller.
     */
    public static Intent getStartIntent(Context context, PlayerResultBean bean) {
        return new Intent(context, OrderResultsCommintJJSFActivity.class).putExtra(paramKey, bean);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_commint_lay);
        // Must run before initViews, because binding is what fills the view fields used there.
        ButterKnife.bind(this);
        currentInstance = this;
        initViews();
    }

    private void initViews() {
        tvTitle.setText("确认结果");
        if (getIntent() != null) {
            resultBean = getIntent().getParcelableExtra(paramKey);
        }
        // Registration lets onEvent receive upload results; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The layout holds two result sections; this screen hides one and shows the grade section.
        result_jsyw_ll.setVisibility(View.GONE);
        result_jjsf_ll.setVisibility(View.VISIBLE);
        // Seller orders label the input as the player's ID, and all other orders label it as the
        // game ID.
        playerTabTv.setText(resultBean.isSellerOd() ? "玩家ID" : "游戏ID");

        showGrades();
    }

    private void showGrades() {
        if (resultBean == null) {
            return;
        }
        jjsfStartGardTv.setText(resultBean.getStartGrad());
        jjsfEndGardTv.setText(resultBean.getEndGrad());
        jjsfStarNumTv.setText(resultBean.getStarNum());
    }


    @OnClick({R2.id.end_order_bt, R2.id.order_result_person_iv})
    public void onClick(View view) {
        // One handler serves both bound views and dispatches by view id: the end button submits
        // and the image view starts picking a photo.
        int i = view.getId();
        if (i == R.id.end_order_bt) {
            submit();
        } else if (i == R.id.order_result_person_iv) {
            requestPhotoPermission();
        }
    }

    private void requestPhotoPermission() {
        // LOLLIPOP_MR1 is API 22, so this branch runs on API 23 and later, where these permissions
        // are granted at runtime. If the user denies them, no dialog appears; on older versions
        // the dialog opens at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            PermissionUtils.requestPermissions(activity, requiredPermissions, new PermissionAllowedCallback() {
                @Override
                public void onAllowed(boolean allowed) {
                    if (allowed) {
                        showPhotoDialog();
                    }
                }
            });
        } else {
            showPhotoDialog();
        }
    }

    private void showPhotoDialog() {
        final Dialog dialog = DialogUtils.showPicCameraDialog(activity);
        dialog.findViewById(R.id.ll_photo).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The picked images come back in onActivityResult under pickPhotoRequestCode.
                Matisse.from(activity)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .thumbnailScale(0.5f)
                        .imageEngine(new GlideEngine()).theme(R.style.Matisse_Dracula)
                        .forResult(pickPhotoRequestCode);
            }
        }));
        dialog.findViewById(R.id.ll_camera).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                String time = DateTimeUtils.getCurrentTimestamp();
                // The timestamp is saved in preferences so onActivityResult can rebuild the same
                // file path once the camera returns. For example, timestamp T gives the file T +
                // "head.jpg" in external storage.
                PreferenceUtil.setString("CurreTimestampSs", time);
                // 根据文件地址创建文件
                File file = new File(Environment.getExternalStorageDirectory(), time + "head.jpg");
                // 把文件地址转换成Uri格式
                Uri uri = Uri.fromFile(file);
                // 设置系统相机拍摄照片完成后图片文件的存放地址
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The camera writes to the EXTRA_OUTPUT file, so the result intent is not read for
                // the image.
                startActivityForResult(intent, cameraRequestCode);

                dialog.dismiss();
            }
        }));

    }

    /**
     * Runs on the main thread because it updates views. It clears the loading indicator, loads the
     * rounded image into the preview, and records the URL that submit needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImagebyCosBean itemImagebyCosBean) {
        hideLoadingView();
        Glide.with(activity).load(itemImagebyCosBean.getUrl()).apply(CommonUtils.getRoundHeadOptions6()).into(orderResultIv);
        imageUrl = itemImagebyCosBean.getUrl();
    }

    /**
     * The checks run in order, image first and then ID, and the first failure shows a toast and
     * stops.
     */
    private void submit() {
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.showShortToast("请上传游戏截图");
            return;
        }
        String gardId = jjsfPlayIdEt.getText().toString();
        if (TextUtils.isEmpty(gardId)) {
            ToastUtils.showShortToast("请输入玩家ID");
            return;
        }
        // A non-seller must confirm in a dialog first, because confirming releases the payment; a
        // seller submits directly.
        if (!resultBean.isSellerOd()) {
            showConfirmDialog(gardId);
        } else {
            submitResult(gardId);
        }
    }

    private void submitResult(String gardId) {
        // Request body: the order commodity id, the uploaded image URL, and the typed ID under
        // "gameId".
        Map<String, Object> pamaMap = new HashMap<>();
        pamaMap.put("orderCommodityId", resultBean.getOrderCommodityId());
        pamaMap.put("image", imageUrl);
        pamaMap.put("gameId", gardId);
        ((OrderResultsContract.OrderResultsPresenter) presenter).submit(pamaMap);
    }

    protected OrderResultsPresenterImpl newPresenter() {
        return new OrderResultsPresenterImpl(this);
    }


    @Override
    public void onSuccess() {
        // Opens the details for the same order commodity and then closes this screen.
        OrderDetailsNewActivity.startOrderDetails(OrderResultsCommintJJSFActivity.this, resultBean.getOrderCommodityId());
        OkFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here, and this early return also skips the super call
        // below.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case pickPhotoRequestCode: {
                // Gallery results are read with Matisse.obtainResult and uploaded together.
                ImageUploader.postImages(Matisse.obtainResult(data), activity, this);
                break;
            }
            case cameraRequestCode: {
                // Rebuilds the path from the stored timestamp as external directory + "/" +
                // timestamp + "head.jpg", which names the same file the camera branch passed to
                // the camera.
                Uri file = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + PreferenceUtil.getString("CurreTimestampSs") + "head.jpg"));
                List<Uri> resultUris = new ArrayList<>();
                // The single camera file is wrapped in a one-element list because postImages takes
                // a list.
                resultUris.add(file);
                ImageUploader.postImages(resultUris, activity, this);
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R2.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static handle and unregistering from EventBus stops upload events from
        // reaching a destroyed screen.
        currentInstance = null;
        EventBus.getDefault().unregister(this);
    }

    private void showConfirmDialog(final String gardId) {
        CustomHintDialog customHintDialog = new CustomHintDialog(this, 0);
        customHintDialog.setHintDialogTitleTv("确认完成订单？");
        customHintDialog.setHintDialogContentTv("请先确认订单是否完成 \n订单确认后钱款将进入对方账户");
        // A final copy lets both anonymous listeners refer to the dialog.
        final CustomHintDialog finalCustomHintDialog = customHintDialog;
        customHintDialog.setHintCancleOnclickListener(new CustomHintDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                // Cancelling only closes the dialog, and nothing is sent.
                finalCustomHintDialog.dismiss();
            }
        });

        customHintDialog.setHintConfirmOnclickListener(new CustomHintDialog.onConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                // The dialog closes before the request is sent, using the ID captured when submit
                // ran.
                finalCustomHintDialog.dismiss();
                submitResult(gardId);
            }
        });
        customHintDialog.show();

    }

}
