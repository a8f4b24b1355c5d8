/*
 * Screen where the user confirms an order's result. It shows the order's total duration, lets the
 * user attach a screenshot from the album or the camera, mark the order completed or not, and
 * submit. The picked image goes to ImageUploader, but imageUrl is set only when an
 * AddImagebyCosBean arrives over EventBus, and submitting is refused until then. Submitting sends
 * the order id, the image URL and the done count through the presenter. On success it opens the
 * order details and closes this screen. The activity registers with EventBus in initViews,
 * unregisters in onDestroy, and is exposed through a static instance while it is alive.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.Utils.image.ImageUploader;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.AddImagebyCosBean;
import com.example.module_commonlib.bean.request.AddOrderBean;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.activity.order.orderdetails.OrderDetailsNewActivity;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotGroupRadioOnCheckedChangeListener;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderResultsCommintActivity extends BaseMvpActivity  implements RadioGroup.OnCheckedChangeListener, OrderResultsSubmitContract.SubmitView {
    private final int permissionRequestCode = 0x101;
    private final int requestCode = 1009;
    /**
     * Storage and camera permissions are requested together before a photo is picked. The picker
     * dialog opens only when all three are granted.
     */
    private final static String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request codes that onActivityResult switches on, to tell the album picker's result from the
     * camera's.
     */
    private final int albumRequestCode = 1001, cameraRequestCode = 1002;
    /**
     * Set from the radio group. When true, submitOrder sends the full orderNumber as doneNumber;
     * when false, it sends 0. It stays true until the second button is chosen.
     */
    private boolean completed = true;
    @BindView(R2.id.order_result_person_iv)
    ImageView orderResultIv;
    @BindView(R2.id.order_game_num_tv)
    TextView gameNumTv;
    @BindView(R2.id.order_status_rg)
    RadioGroup commintStatusRg;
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
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    //订单单位为小时
    private double hour;
    /**
     * orderNumber defaults to 1 when the bean has none. duration is hour times orderNumber.
     */
    private int orderNumber;
    private double duration;
    private AddOrderBean orderBean;
    /**
     * Refers to the live screen from onCreate until onDestroy, and is null otherwise.
     */
    public static OrderResultsCommintActivity instance = null;
    /**
     * Set only in onEvent. While it is empty, submitOrder refuses to send.
     */
    private String imageUrl;
    private String orderType;
    int pendingCode;
    protected SubmitPresenterImpl createPresenter5() {
        return new SubmitPresenterImpl(this);
    }

    @Override
    protected MvpPresenter createPresenter() {
        // submitOrder casts presenter to SubmitPresenter, which relies on this method returning a
        // SubmitPresenterImpl.
        return createPresenter5();
    }
    /**
     * The extra keys written here must match the ones initViews reads. AddOrderBean travels as a
     * Parcelable.
     */
    public static Intent newIntent(Context context, AddOrderBean addOrderBean,String type) {
        Intent intent = new Intent(context, OrderResultsCommintActivity.class)
                .putExtra("order_addorder_param", addOrderBean)
                .putExtra("type", type);
        return intent;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_commint_lay);
        ButterKnife.bind(this);
        instance = this;
        // Runs after ButterKnife.bind because initViews writes to the bound views.
        initViews();
    }

    private void initViews() {
        // Registered here so the upload result can be delivered to onEvent. It is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText("结果确认");
        if (getIntent() != null) {
            orderBean = getIntent().getParcelableExtra("order_addorder_param");
            orderType = getIntent().getStringExtra("type");
        }
        result_jsyw_ll.setVisibility(View.VISIBLE);
        result_jjsf_ll.setVisibility(View.GONE);

        // orderBean must come in the intent extras. Without it this line throws
        // NullPointerException.
        hour = orderBean.getHour();
        orderNumber = orderBean.getOrderNumber()==null?1:orderBean.getOrderNumber();
        // Example: hour 1.5 with no orderNumber gives 1.5. With orderNumber 3 it gives 4.5, shown
        // as "4.5" through the order_duration format.
        duration = hour * orderNumber;
        String format = String.format(getString(R.string.order_duration), String.valueOf(duration));
        gameNumTv.setText(format);
        commintStatusRg.setOnCheckedChangeListener(DotGroupRadioOnCheckedChangeListener.getOnCheckChangeListener(this));
    }

    @OnClick({R2.id.end_order_bt, R2.id.order_result_person_iv})
    public void onClick(View v) {
        // The annotation uses R2 ids, but the comparison here uses R ids, which are the values the
        // views actually carry at runtime.
        int viewId = v.getId();
        if (viewId == R.id.order_result_person_iv) {
            pickPhoto();

        } else if (viewId == R.id.end_order_bt) {
            submitOrder();

        }
    }

    private void pickPhoto() {
        // Runtime permissions exist only above API 22. The callback shows the dialog only when
        // every permission was granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            PermissionUtils.requestPermissions(activity, PERMISSIONS, new PermissionAllowedCallback() {
                @Override
                public void onAllowed(boolean isAllAllowed) {
                    // If any permission is denied, nothing happens and no message is shown.
                    if (isAllAllowed) {
                        showPhotoDialog();
                    }
                }
            });
        } else showPhotoDialog();
    }

    private void showPhotoDialog() {
        Dialog dialog = DialogUtils.showPicCameraDialog(activity);
        dialog.findViewById(R.id.ll_photo).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Album pick: Matisse returns its selection to onActivityResult under
                // albumRequestCode.
                Matisse.from(activity)
                        .choose(MimeType.ofImage())
                        .countable(true)//显示选择的数量
                        .thumbnailScale(0.5f)
                        .imageEngine(new GlideEngine())
                        .theme(R.style.Matisse_Dracula)
                        .forResult(albumRequestCode);
            }
        }));
        dialog.findViewById(R.id.ll_camera).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The timestamp is saved under CurreTimestampSs so that onActivityResult can
                // rebuild the same path after the camera returns. The photo is written as the
                // timestamp plus head.jpg in the external storage root.
                String name = DateTimeUtils.getCurrentTimestamp();
                PreferenceUtil.setString("CurreTimestampSs", name);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), name + "head.jpg")));
                startActivityForResult(intent, cameraRequestCode);
                dialog.dismiss();
            }
        }));

    }

    /**
     * Runs on the main thread because it touches views. It hides the loading view, shows the
     * uploaded image with rounded corners, and stores its URL for submission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImagebyCosBean bean) {
        hideLoadingView();
        Glide.with(activity).load(bean.getUrl()).apply(CommonUtils.getRoundHeadOptions6()).into(orderResultIv);
        imageUrl = bean.getUrl();
    }

    private void submitOrder() {
        // Submitting needs an uploaded screenshot. Without imageUrl, a toast asks for one and
        // nothing is sent.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.showShort("请上传游戏截图");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderCommodityId", orderBean.getOrderCommodityId());
        map.put("img", imageUrl);
        // Example: with orderNumber 3, a completed order sends 3 and an incomplete one sends 0.
        map.put("doneNumber",completed?orderNumber :0);
        ((OrderResultsSubmitContract.SubmitPresenter) presenter).submit(map);
    }


    @Override
    public void onSuccess() {
        // Opens the details for the same order id, then closes this screen.
        OrderDetailsNewActivity.startOrderDetails(this,orderBean.getOrderCommodityId());
        finish();
    }

    @Override
    public void onError() {

    }

    /**
     * 选取照片的返回值
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        // A cancelled or failed result returns before super.onActivityResult is reached.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<Uri> mSelected = null;
        switch (reqCode) {
            case albumRequestCode:
                // Album results carry the chosen URIs, and the whole list is passed to the
                // uploader.
                mSelected = Matisse.obtainResult(data);
                ImageUploader.postImages(mSelected, activity, this);
                break;
            case cameraRequestCode:
                mSelected = new ArrayList<Uri>();
                // Rebuilds the camera's output path from the stored timestamp. Joining with "/"
                // gives the same file as new File(dir, name) in showPhotoDialog.
                Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + PreferenceUtil.getString("CurreTimestampSs") + "head.jpg"));
                mSelected.add(uri);
                ImageUploader.postImages(mSelected, activity, this);
                break;
            default:
                break;
        }
        super.onActivityResult(reqCode, resultCode, data);
    }

    @OnClick(R2.id.tv_back)
    public void onViewClicked() {
        OkFinish();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through OkFinish instead of the default handling, the same as the
        // title's back view.
        OkFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference and stops EventBus delivery, so no event reaches a destroyed
        // screen.
        instance = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Reads the group's checked id instead of the passed argument. Any id other than the two
        // buttons leaves completed unchanged.
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.order_status_rbutt1) {
            completed = true;
        } else if (checkedRadioButtonId == R.id.order_status_rbutt2) {
            completed = false;
        }
    }
}
