/*
 * Runs the second step of a skill certification form for one game. It loads the form rows, the
 * sample image and any saved screenshot through SkillInfoPresenterImpl. The user fills text rows
 * or picks values from wheel lists, and uploads an achievement screenshot from the gallery or the
 * camera. Uploaded URLs come back as AddImagebyCosBean events on EventBus, and uploadFlag decides
 * whether an event fills the screenshot slot. On submit it checks the required rows, collects key
 * and value pairs, and passes them with the image URL to AuthKillDescActivity.
 */
package com.example.module_main.cores.mine.auth;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.image.ImageUploader;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.AddImagebyCosBean;
import com.example.module_commonlib.bean.FormListUpBean;
import com.example.module_commonlib.bean.request.SKillInfoRequest;
import com.example.module_commonlib.bean.response.SKillInfoResponse;
import com.example.module_main.MainActivity;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.AuthSkillTwoAdapter;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthSkillTwoActivity extends BaseMvpActivity<SkillInfoPresenterImpl> implements SkillInfoContract.SkillInfoView {

    /**
     * These permissions are requested together, and the picker dialog opens only when the callback
     * reports them allowed.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.img_add)
    ImageView imgAdd;

    private static final int FORM_TYPE_INPUT = 1;
    private static final int FORM_TYPE_CHOICE = 2;

    /**
     * Read from the launching intent and sent in the skill info request.
     */
    private String gameId;
    /**
     * Non-empty only when the screen was started through getStartIntentWithAuth. It decides
     * whether going back opens the main screen on tab 3 or just closes this screen.
     */
    private String authSf;
    /**
     * URL of the sample image that the tv_shili dialog shows.
     */
    private String demoImage;
    /**
     * Screenshot URL, set from the server's saved value or from an upload event. Submit stops at a
     * toast while it is empty.
     */
    private String imageUrl;
    /**
     * Replaced by the server's rows. Index i here is adapter position i, which the click handler
     * and the submit loop both rely on.
     */
    private List<SKillInfoResponse.FormListBean> formList = new ArrayList<>();
    /**
     * Rebuilt from the row views on each submit tap.
     */
    private List<FormListUpBean> formUpList = new ArrayList<>();

    /**
     * Starts without isAuthSf, so going back only finishes this screen.
     */
    public static Intent getStartIntent(Context context, String gameId) {
        return new Intent(context, AuthSkillTwoActivity.class)
                .putExtra("gameId", gameId);
    }

    public static Intent getStartIntentWithAuth(Context context, String gameId, String isAuthSf) {
        return new Intent(context, AuthSkillTwoActivity.class)
                .putExtra("gameId", gameId).putExtra("isAuthSf", isAuthSf);
    }

    private AuthSkillTwoAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_skill_two);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it uses rvList.
        initData();
    }

    private void initData() {
        gameId = getIntent().getStringExtra("gameId");
        authSf = getIntent().getStringExtra("isAuthSf");
        CommonUtils.setVerticalLinearLayout(activity, rvList);
        // The response reaches onSkillInfoLoaded, which creates the adapter, so adapter stays null
        // until then.
        presenter.loadSkillInfo(new SKillInfoRequest(gameId));
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected SkillInfoPresenterImpl createPresenter() {
        return new SkillInfoPresenterImpl(this);
    }


    @Override
    public void onSkillInfoLoaded(SKillInfoResponse data) {
        // A screenshot already on file is shown and kept in imageUrl, so the user can submit
        // without uploading again.
        if (StringUtils.isNotNullOrEmpty(data.getAchievementImgDisplayValue())) {
            imageUrl = data.getAchievementImgDisplayValue();
            Glide.with(activity).load(data.getAchievementImgDisplayValue())
                    .apply(CommonUtils.getRoundHeadOptions6())
                    .into(imgAdd);
        }
        tvTitle.setText(data.getGameName() + "技能认证");
        tvDesc.setText(data.getAchievementDesc());
        demoImage = data.getDemoImage();
        formList = data.getFormList();
        // Server type 1 becomes the input item type and type 2 becomes the choice item type. Rows
        // of any other type keep the item type they already had.
        for (int i = 0; i < formList.size(); i++) {
            if (formList.get(i).getType() == 1) {
                formList.get(i).setItemType(FORM_TYPE_INPUT);
            } else if (formList.get(i).getType() == 2) {
                formList.get(i).setItemType(FORM_TYPE_CHOICE);
            }
        }
        // The adapter is built on the same formList, so adapter positions match the indexes used
        // when submitting.
        adapter = new AuthSkillTwoAdapter(formList);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a row's value view opens the wheel. actualValues takes that row's option
                // list, and the tapped TextView receives the chosen value.
                if (view.getId() == R.id.tv_defaultValue) {
                    actualValues = formList.get(position).getActualValue();
                    TextView tvName = (TextView) adapter.getViewByPosition(rvList, position, R.id.tv_defaultValue);
                    showWheelPicker(actualValues, tvName);
                }
            }
        });
    }


    @Override
    public void onSkillInfoError() {

    }


    @OnClick({R.id.img_add, R.id.tv_back, R.id.cv_submit,R.id.tv_shili})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            // When the screen was opened with isAuthSf, back goes to MainActivity on tab 3 instead
            // of finishing.
            if (StringUtils.isNotNullOrEmpty(authSf)) {
                MainActivity.startWithTab(activity, 3);
            } else {
                finish();
            }
        } else if (id == R.id.img_add) {
            // marks the next uploaded image as the achievement screenshot
            uploadFlag = 5;
            // Sets uploadFlag to 5 first, so that onEvent treats the upload from this pick as the
            // screenshot.
            checkPermissionAndPick();
        } else if (id == R.id.cv_submit) {
            // Cleared first so a repeated tap does not add every row twice.
            formUpList.clear();
            boolean allRequiredFilled = true;
            // Walks the rows in order and stops at the first required row whose text is empty,
            // showing that row's default value as a toast. Example: with three rows where row 1 is
            // required and blank, the list holds rows 0 and 1, the toast shows row 1's default
            // value, and nothing is started.
            for (int i = 0; i < formList.size(); i++) {
                TextView tvName = (TextView) adapter.getViewByPosition(rvList, i, R.id.tv_defaultValue);
                FormListUpBean formListUpBean = new FormListUpBean();
                formListUpBean.setKey(formList.get(i).getKey());
                // The value is whatever the row displays, either typed text or the wheel choice
                // written by showWheelPicker.
                formListUpBean.setValue(tvName.getText().toString());
                formUpList.add(formListUpBean);
                if (!StringUtils.isNotNullOrEmpty(tvName.getText().toString()) && formList.get(i).isRequired()) {
                    allRequiredFilled = false;
                    ToastUtils.showShortToast(formList.get(i).getDefaultValue());
                    break;
                }
            }
            if (allRequiredFilled) {
                // Even when every required row is filled, a missing screenshot blocks the next
                // step with a toast. The game id is taken from the first row.
                if (StringUtils.isNotNullOrEmpty(imageUrl)) {
                    startActivity(AuthKillDescActivity.createIntentWithData(activity,formUpList,imageUrl,formList.get(0).getGameId()));
                } else {
                    ToastUtils.showShortToast("请上传战绩截图");
                }
            }
        } else if (id == R.id.tv_shili) {
            DialogUtils.showShiliImageDialog(activity, demoImage);
        }
    }

    /**
     * On API levels above M the permissions are requested first; on lower levels the dialog opens
     * directly.
     */
    private void checkPermissionAndPick() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissions(activity, PERMISSIONS, new PermissionAllowedCallback() {
                @Override
                public void onAllowed(boolean allowed) {
                    if (allowed) {
                        showPickerDialog();
                    }
                }
            });
        } else {
            showPickerDialog();
        }
    }

    /**
     * Offers the gallery, which returns under request 1001, or the system camera, which returns
     * under request 1002. Each choice dismisses the dialog.
     */
    private void showPickerDialog() {
        Dialog dialog = DialogUtils.showPicCameraDialog(activity);
        dialog.findViewById(R.id.ll_photo).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens Matisse on image types with numbered selection and half-scale thumbnails,
                // and delivers the chosen URIs to onActivityResult.
                Matisse.from(activity)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .thumbnailScale(0.5f)
                        .imageEngine(new GlideEngine())
                        .theme(R.style.Matisse_Dracula)
                        .forResult(1001);
            }
        }));
        dialog.findViewById(R.id.ll_camera).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timestamp names the photo file and is saved to preferences, so
                // onActivityResult can rebuild the same path after the camera returns.
                String timestamp = DateTimeUtils.getCurrentTimestamp();
                PreferenceUtil.setString("CurreTimestampSs", timestamp);
                // 指定开启系统相机的Action
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 根据文件地址创建文件
                File file = new File(Environment.getExternalStorageDirectory(), timestamp + "head.jpg");
                // 把文件地址转换成Uri格式
                Uri fileUri = Uri.fromFile(file);
                // 设置系统相机拍摄照片完成后图片文件的存放地址
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // Must match case 1002 in onActivityResult.
                int REQUEST_CAPTURE = 1002;
                startActivityForResult(intent, REQUEST_CAPTURE);
                dialog.dismiss();
            }
        }));
    }

    int selectedIndex;
    /**
     * The value the confirm button writes. It changes whenever the wheel settles on an item.
     */
    private String selectedValue;
    /**
     * Option list of the row tapped last.
     */
    private List<String> actualValues = new ArrayList<>();

    /**
     * Shows a non-cyclic wheel over values. The list needs at least one item because the first
     * entry is preselected, so confirming without scrolling writes values.get(0). Example: with
     * options A, B and C scrolled to index 2, confirm writes C into textView.
     */
    private void showWheelPicker(List<String> values, TextView textView) {
        selectedValue = values.get(0);
        Dialog dialog = DialogUtils.showWheelPopupDialog(activity);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(selectedValue);
                dialog.dismiss();
            }
        }));
        WheelView wv = dialog.findViewById(R.id.wheelview);
        wv.setCyclic(false);
        wv.setLineSpacingMultiplier(1.8f);
        wv.setAdapter(new ArrayWheelAdapter<>(values));
        wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedValue = values.get(index);
            }
        });
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same branch as the tv_back button.
        if (StringUtils.isNotNullOrEmpty(authSf)) {
            MainActivity.startWithTab(activity, 3);
        } else {
            finish();
        }
    }

    private String hint;
    /**
     * Holds 5 while a screenshot upload started from img_add is pending. onEvent resets it to 0
     * after applying one URL.
     */
    private int uploadFlag;

    /**
     * Both request codes pass image URIs to ImageUploader, and the uploaded URL comes back later
     * through onEvent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled or failed picks stop here.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 1001:
                List<Uri> selected = Matisse.obtainResult(data);
                ImageUploader.postImages(selected, activity, AuthSkillTwoActivity.this);

                break;
            case 1002:
                // Rebuilds the camera file path from the saved timestamp. It must produce the same
                // name as the camera click handler.
                String CurreTimestamp = PreferenceUtil.getString("CurreTimestampSs");
                Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + CurreTimestamp + "head.jpg"));
                List<Uri> urilist = new ArrayList<>();
                urilist.add(uri);
                ImageUploader.postImages(urilist, activity, AuthSkillTwoActivity.this);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private final int requestGallery = 1001;
    private final int requestCamera = 1002;

    /**
     * Runs on the main thread. Only while uploadFlag is 5 does it hide the loading view, show the
     * image rounded in imgAdd and store the URL for submit. Resetting the flag means each pick
     * sets the screenshot once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImagebyCosBean bean) {
        if (uploadFlag == 5) {
            hideLoadingView();
            Glide.with(activity)
                    .load(bean.getUrl())
                    .apply(CommonUtils.getRoundHeadOptions6())
                    .into(imgAdd);
            imageUrl = bean.getUrl();
            uploadFlag = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscription made in initData.
        EventBus.getDefault().unregister(this);
    }
}
