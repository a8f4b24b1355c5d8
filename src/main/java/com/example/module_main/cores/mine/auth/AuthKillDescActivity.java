/*
 * Collects a skill card's title, description, cover image, other photos and an optional voice
 * recording, then either opens a preview or hands them to the presenter as one parameter map.
 * Existing card data arrives as sticky EventBus events while initData registers. Cover uploads
 * come back as AddImagebyCosBean events, and a finished audio upload is posted as GameSkillUpbean
 * so that Eventskill builds the map. The button pressed sets submitAction, the isEdit value from
 * the prefill chooses between submitSecondary and submitPrimary, and the presenter answers through
 * onAuthSuccess.
 */
package com.example.module_main.cores.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CosUploader;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ImagePickerUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.image.ImageUploader;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.AddImagebyCosBean;
import com.example.module_commonlib.bean.FormListUpBean;
import com.example.module_commonlib.bean.GameSkillUpbean;
import com.example.module_commonlib.bean.GuanLianInfoUpbean;
import com.example.module_commonlib.bean.request.CompanionAuditRequest;
import com.example.module_commonlib.bean.response.SkillCenterResponse;
import com.example.module_main.MainActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.activity.commidity.CommidityInfoNewAct;
import com.example.module_main.cores.fragment.Add8PicFragment;
import com.example.module_main.cores.fragment.AudioFragment;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证个人技能的提交
 */
public class AuthKillDescActivity extends BaseMvpActivity<AuthSubmitContract.AuthSubmitPresenter> implements AuthSubmitContract.AuthSubmitView {
    @BindView(R2.id.et_skillTitle)
    EditText etSkillTitle;
    @BindView(R2.id.img_person0)
    ImageView imgPerson0;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_skilltitle)
    TextView tvSkilltitle;
    @BindView(R2.id.et_skilldesc)
    EditText etSkilldesc;
    @BindView(R2.id.tv_skilldesc)
    TextView tvSkilldesc;


    /**
     * Results with this code are handed straight to the photo grid fragment rather than to an
     * uploader.
     */
    private static final int REQUEST_PICK_IMAGE = 1009;
    private Add8PicFragment picFragment;
    //封面图/形象图
    private String coverImg;
    //其他照片
    private String otherImg;
    private String applyId;
    private String achievementImg;
    private String audioUrl;
    //游戏ID
    private String gameId;

    /**
     * The two pick/take pairs differ only in the uploader call: this pair goes through
     * ImageUploader.postImages, the alternate pair through postImageList.
     */
    private final int REQUEST_PICK_PHOTO = 1001;
    private final int REQUEST_TAKE_PHOTO = 1002;

    private final int REQUEST_PICK_PHOTO_ALT = 10001;
    private final int REQUEST_TAKE_PHOTO_ALT = 10002;
    /**
     * Set only by the prefill event. The value "1" sends non-preview submissions to
     * submitSecondary, and anything else, null included, sends them to submitPrimary.
     */
    private String isEdit;
    private List<FormListUpBean> formListUpBeans = new ArrayList<>();
    private List<String> otherImgList = new ArrayList<>();
    /**
     * Kept as a field, so keys from an earlier press stay in the map and are overwritten, not
     * cleared, on the next press. The audio path builds a fresh map instead.
     */
    private HashMap<String, Object> skillParams = new HashMap<>();
    private GameSkillUpbean skillUpbean;
    private CompanionAuditRequest auditRequest;
    /**
     * 1代表预览，2代表提交
     */
    private int submitAction;
    /**
     * Set when the cover view is tapped and cleared after the first uploaded image is applied, so
     * an AddImagebyCosBean arriving while no cover pick is pending leaves coverImg unchanged.
     */
    private boolean awaitingCoverUpload;
    private GuanLianInfoUpbean guanLianInfo;

    @Override
    protected AuthSubmitContract.AuthSubmitPresenter createPresenter() {
        return new AuthSubmitPresenterImpl(this);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AuthKillDescActivity.class);
    }

    /**
     * The list is cast to Serializable for the extra, so it must be a serializable List such as
     * ArrayList or the cast throws ClassCastException. Both submit paths iterate formListUpBeans,
     * which only this factory supplies.
     */
    public static Intent createIntentWithData(Context context, List<FormListUpBean> formListUpBeans, String achievementImg, String gameId) {
        return new Intent(context, AuthKillDescActivity.class).putExtra("formListUpBeans", (Serializable) formListUpBeans)
                .putExtra("achievementImg", achievementImg)
                .putExtra("gameId", gameId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_kill_desc);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        formListUpBeans = (List<FormListUpBean>) getIntent().getSerializableExtra("formListUpBeans");
        achievementImg = getIntent().getStringExtra("achievementImg");
        gameId = getIntent().getStringExtra("gameId");
        // Registering here delivers any sticky AuditGameBean synchronously to OnEventBus on the
        // main thread. That fills audioUrl and otherImgList before the two fragments below are
        // created with them, and the views are already bound, so the handler can set their text.
        EventBus.getDefault().register(this);
        tvTitle.setText("技能描述");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, AudioFragment.newInstance(audioUrl)).commitAllowingStateLoss();
        picFragment = Add8PicFragment.newInstance(otherImgList);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content_image, picFragment).commitAllowingStateLoss();
        etSkilldesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int size = s.length();
                tvSkilldesc.setText(size + "");
            }
        });
        etSkillTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int size = s.length();
                tvSkilltitle.setText(size + "");
            }
        });
    }

    /**
     * Preview and submit share validateAndSubmit and differ only in submitAction, which is read
     * later, possibly after an asynchronous audio upload has finished.
     */
    @OnClick({R2.id.tv_back, R2.id.img_person0, R2.id.cv_submit, R2.id.submit_yulan})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_back) {
            finish();
        } else if (viewId == R.id.img_person0) {
            // The flag is set before the picker opens so that onEvent accepts the next uploaded
            // image as the cover.
            awaitingCoverUpload = true;
            ImagePickerUtils.requestPermissionsAndPick(activity);
        } else if (viewId == R.id.submit_yulan) {
            submitAction = 1;
            validateAndSubmit();
            EventTracker.onEvent(GApplication.appContext, "click_preview_profile");
        } else if (viewId == R.id.cv_submit) {
            submitAction = 2;
            validateAndSubmit();
        }
    }

    /**
     * Checks title, description and photo count in that order and shows the message for the first
     * check that fails. It then builds otherImg and either uploads the recording first or submits
     * at once. It returns true once the checks pass, even while the upload is still running, and
     * onViewClicked ignores the result.
     */
    private boolean validateAndSubmit() {
        if (!StringUtils.isNotNullOrEmpty(etSkillTitle.getText().toString())) {
            ToastUtils.showShortToast("请填写技能卡标题");
            return false;
        } else if (!StringUtils.isNotNullOrEmpty(etSkilldesc.getText().toString())) {
            ToastUtils.showShortToast("请填写技能详细描述");
            return false;
        } else if (Add8PicFragment.pathList.size() < 4) {
            ToastUtils.showShortToast("请至少上传三张其他照片");
            return false;
        }

        otherImg = "";
        StringBuilder builder = new StringBuilder();
        // Joins every entry but the last with commas; [a, b, c, x] gives "a,b,c". A comma is still
        // added after an empty entry, so [a, "", c, x] gives "a,,c".
        for (int i = 0; i < Add8PicFragment.pathList.size() - 1; i++) {
            if (StringUtils.isNotNullOrEmpty(Add8PicFragment.pathList.get(i))) {
                builder.append(Add8PicFragment.pathList.get(i));
            }
            if (i < Add8PicFragment.pathList.size() - 2) {
                builder.append(",");
            }
        }
        otherImg = builder.toString();

        // With a recording, submission waits for the upload. On failure no event is posted, so
        // nothing is previewed or submitted, and the user is told.
        String audiourl = AudioFragment.getRecordPath();
        if (StringUtils.isNotNullOrEmpty(audiourl)) {
            // 有录音时先上传音频，上传成功后由 Eventskill 提交
            GApplication.createCosService().putObjectAsync(CosUploader.createOtherUploadRequest(audiourl), new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // The access URL has its bucket host prefix stripped and the cos_url resource
                    // prepended, giving the address stored as audioUrl.
                    String audioUrl = getString(com.example.module_commonlib.R.string.cos_url) + result.accessUrl.replace("http://media-bucket.storage.example/", "");

                    GameSkillUpbean gameSkillUpbean = new GameSkillUpbean();
                    gameSkillUpbean.setAudioUrl(audioUrl);
                    // Posting instead of submitting here lets Eventskill, a MAIN-thread
                    // subscriber, read the EditTexts and start activities on the main thread,
                    // whatever thread this callback runs on.
                    EventBus.getDefault().post(gameSkillUpbean);

                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    ToastUtils.showShortToast("录音上传失败，请重试");
                }
            });
        } else {
            // The fixed keys are written first and the formListUpBeans pairs after them, so a form
            // entry whose key matches a fixed key, such as gameId, replaces that value.
            skillParams.put("userId", PreferenceUtil.getString("userId"));
            skillParams.put("coverImg", coverImg);
            skillParams.put("gameId", gameId);
            skillParams.put("otherImg", otherImg);
            skillParams.put("skillTitle", etSkillTitle.getText().toString());
            skillParams.put("skillDes", etSkilldesc.getText().toString());
            skillParams.put("auditStatus", "1");
            skillParams.put("skillTypeId", "0");
            skillParams.put("achievementImg", achievementImg);
            skillParams.put("applyId", applyId);

            for (int index = 0; index < formListUpBeans.size(); index++) {
                skillParams.put(formListUpBeans.get(index).getKey(), formListUpBeans.get(index).getValue());
            }

            if (submitAction == 1) {
                startActivity(CommidityInfoNewAct.createPreviewIntent(activity, "2", skillParams, "技能描述页面"));
            } else if ("1".equals(isEdit)) {
                presenter.submitSecondary(skillParams);
            } else {
                presenter.submitPrimary(skillParams);
            }
            // This tracking event fires for preview and submit alike, but only on the path without
            // a recording.
            EventTracker.onEvent(activity, "click_reupload_skill");
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result returns before super.onActivityResult is reached.
        if (resultCode != activity.RESULT_OK) {
            return;
        } else {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    ImageUploader.postImages(Matisse.obtainResult(data), activity, this);
                    break;
                case REQUEST_TAKE_PHOTO: {
                    // The camera photo is read from a path rebuilt from the timestamp stored under
                    // CurreTimestampSs, so that preference must still hold the value used when the
                    // photo was taken.
                    Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + PreferenceUtil.getString("CurreTimestampSs") + "head.jpg"));
                    List<Uri> imageUris = new ArrayList<>();
                    imageUris.add(imageUri);
                    ImageUploader.postImages(imageUris, activity, this);
                    break;
                }
                case REQUEST_PICK_PHOTO_ALT:
                    ImageUploader.postImageList(Matisse.obtainResult(data), activity, this);
                    break;
                case REQUEST_TAKE_PHOTO_ALT: {
                    Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + PreferenceUtil.getString("CurreTimestampSs") + "head.jpg"));
                    List<Uri> imageUris = new ArrayList<>();
                    imageUris.add(imageUri);
                    ImageUploader.postImageList(imageUris, activity, this);
                    break;
                }
                case REQUEST_PICK_IMAGE:
                    picFragment.onImagesSelected(Matisse.obtainResult(data));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Eventskill(GameSkillUpbean gameSkillUpbean) {
        HashMap<String, Object> oParams = new HashMap<>();
        oParams.put("userId", PreferenceUtil.getString("userId"));
        oParams.put("gameId", gameId);
        oParams.put("coverImg", coverImg);
        oParams.put("otherImg", otherImg);
        oParams.put("skillTitle", etSkillTitle.getText().toString());
        oParams.put("skillDes", etSkilldesc.getText().toString());
        oParams.put("audioUrl", gameSkillUpbean.getAudioUrl());
        oParams.put("auditStatus", "1");
        oParams.put("skillTypeId", "0");
        oParams.put("achievementImg", achievementImg);
        oParams.put("applyId", applyId);
        for (int index = 0; index < formListUpBeans.size(); index++) {
            oParams.put(formListUpBeans.get(index).getKey(), formListUpBeans.get(index).getValue());
        }
        if (submitAction == 1) {
            startActivity(CommidityInfoNewAct.createPreviewIntent(activity, "2", oParams, "技能描述页面"));
        } else if ("1".equals(isEdit)) {
            presenter.submitSecondary(oParams);
        } else {
            presenter.submitPrimary(oParams);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Eventguanlian(GuanLianInfoUpbean guanLianInfoUpbean) {
        guanLianInfo = guanLianInfoUpbean;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImagebyCosBean addImagebyCosBean) {
        // Runs only while a cover pick is pending. The image is shown with rounded options and
        // stored as coverImg, and the flag is cleared so that later uploads are ignored.
        if (awaitingCoverUpload) {
            Glide.with(activity).load(addImagebyCosBean.getUrl()).apply(CommonUtils.getRoundHeadOptions6()).into(imgPerson0);
            coverImg = addImagebyCosBean.getUrl();
            awaitingCoverUpload = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnEventBus(SkillCenterResponse.AuditGameBean auditGameBean) {
        if (!CollectionUtils.isEmpty(auditGameBean)) {
            applyId = auditGameBean.getApplyId() + "";
            etSkilldesc.setText(auditGameBean.getSkillDes());
            tvSkilldesc.setText("" + etSkilldesc.getText().toString().length());
            etSkillTitle.setText(auditGameBean.getSkillTitle());
            tvSkilltitle.setText("" + etSkillTitle.getText().toString().length());
            audioUrl = auditGameBean.getAudioUrl();
            if (StringUtils.isNotNullOrEmpty(auditGameBean.getIsEdit())) {
                isEdit = auditGameBean.getIsEdit();
            }
            if (StringUtils.isNotNullOrEmpty(auditGameBean.getOtherImg())) {
                otherImgList = StringUtils.splitNonEmpty(auditGameBean.getOtherImg(), ",");
            }
            coverImg = auditGameBean.getCoverImg();
            if (StringUtils.isNotNullOrEmpty(coverImg)) {
                Glide.with(activity).load(coverImg).apply(CommonUtils.getUploadBgOptions()).into(imgPerson0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the default bus, not only those this screen subscribes to,
        // so a later registration receives none of them until they are posted again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    int pendingCount;

    @Override
    public void onAuthSuccess() {
        // Hides the loading view and shows the result dialog. The dialog's confirm button closes
        // this screen and opens MainActivity on tab 3.
        hideLoadingView();
        DialogUtils.showAuthResultDialog(activity).findViewById(R.id.cv_submit).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                MainActivity.startWithTab(activity, 3);
            }
        }));
    }

    @Override
    public void onAuthFinished() {

    }

    @Override
    public void onAuthError() {

    }
}
