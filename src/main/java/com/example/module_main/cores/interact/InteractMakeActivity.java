/*
 * Builds the screen for creating or editing a help request, which gathers a text explanation, one
 * image, a voice clip, a duration and a gift, and submits them through MakePresenter. onCreate
 * binds the views, registers with EventBus and runs initData, which reads any existing values from
 * the intent and asks the presenter for the form setup that comes back in showMakeInfo. Images
 * come from the camera or the gallery, go through ImageUploader, and land in uploadUrl through
 * onEvent. Voice clips come from AddVoiceDialog through VoiceRecordCallback into recordPath and
 * voiceDuration. submit checks all of these shared fields and then sends a create or an edit.
 */
package com.example.module_main.cores.interact;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.CosUploader;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.Utils.image.ImageUploader;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.AddImageListbyCosBean;
import com.example.module_commonlib.bean.response.SkillMakeInfoResponse;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.recycleview.LRecyclerViewAdapter;
import com.example.module_main.R;
import com.example.module_main.cores.fragment.findNew.IntLongCallback;
import com.example.module_main.cores.mine.personinfo.AddVoiceDialog;
import com.tencent.qcloud.uikit.common.BackgroundTasks;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/InteractMakeActivity")
public class InteractMakeActivity extends BaseMvpActivity implements MakeContract.View2 {
    @BindView(com.yulian.jimu.R.layout.zuoji_buysure_layout)
    ImageView imgRight;
    @BindView(R.layout.fragment_skill_centerskill)
    TextView cvLogin;
    private String uploadUrl = "";//上传的图片路径
    private String talkUrl = "";//上传的语音路径
    @BindView(2131494725)
    Spinner spinnertype;
    @BindView(R.layout.notification_template_icon_group)
    ViewGroup horscrview;
    int counter;
    private long timeLength = 0;//求助时长
    private int giftId = 0;//赠送的礼物id
    /**
     * Seconds values that back the duration spinner; a spinner position indexes straight into this
     * list to get timeLength.
     */
    private List<Integer> durationOptions = new ArrayList<>();
    /**
     * Inflated gift views in display order; each view's tag holds its gift id, which selectGift
     * compares against giftId.
     */
    private List<View> giftViews = new ArrayList<>();
    /**
     * Gifts from the server, sorted by price, with the gift matching giftId (if any) moved to the
     * front.
     */
    private List<SkillMakeInfoResponse.giftModel> gifts = new ArrayList<>();
    private LRecyclerViewAdapter adapter = null;

    //--------------------------------------语音相关-----------------------开始-------------------------------
    @BindView(2131495392)
    ViewSwitcher mVoiceVs;
    @BindView(2131494904)
    TextView tvAddVoice;
    @BindView(2131493842)
    ImageView mVoicePlayIv;
    @BindView(2131493843)
    ImageView mVoiceRemoveIv;
    @BindView(2131495165)
    TextView mVoiceTimeTv;

    private AddVoiceDialog voiceDialog;//语音录制界面
    private String recordPath = "";//语音文件路径
    private int voiceDuration = 0;//语音时长，单位秒
    private boolean isPlaying = false; // 播放中
    private VoiceCountDownTimer voiceTimer;//语音倒计时

    //--------------------------------------语音相关-----------------------结束-------------------------------

    @BindView(2131495141)
    TextView tvTitle;
    @BindView(2131494916)
    ImageView tvBack;
    @BindView(2131495204)
    TextView tvrequest;
    @BindView(2131493698)
    EditText interactedit;
    @BindView(2131493857)
    ImageView ivinteract0;
    @BindView(2131493858)
    ImageView ivinteract1;
    private String moduleId = "";//求助类型id
    private String skillId = "";//求助id，为空：新建，非空：编辑
    private String explanation = "";//技能说明

    /**
     * Requested together before either the camera or the gallery opens; the callback only proceeds
     * when every one of them is granted.
     */
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final int REQUEST_PICK_IMAGE = 10001;//相册
    private final int REQUEST_CAMERA = 10002;// 相机

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    protected MakePresenter newPresenter() {
        return new MakePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the @BindView fields resolve against the
        // inflated layout.
        setContentView(R.layout.activity_interact_create_layout);
        ButterKnife.bind(this);
        // Registration is matched by unregister in onDestroy; without it onEvent never receives
        // image results.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Fills the shared fields from intent extras, switches the titles between edit and create
     * mode, wires the click handlers, and finally requests the form setup for moduleId.
     */
    private void initData() {
        if (getIntent() != null) {
            moduleId = getIntent().getStringExtra("moduleId");
            skillId = getIntent().getStringExtra("skillId");
            explanation = getIntent().getStringExtra("explanin");
            uploadUrl = getIntent().getStringExtra("uploadUrl");
            talkUrl = getIntent().getStringExtra("talkUrl");
            voiceDuration = getIntent().getIntExtra("mDuration", 0);
            timeLength = getIntent().getIntExtra("timeLength", 0);
            giftId = getIntent().getIntExtra("giftId", 0);
            // An existing voice URL counts as the current recording, so submit sees a path
            // starting with "http" and does not upload it again.
            recordPath = talkUrl;
        }
        // A non-empty skillId means an existing request is being edited, so both the title and the
        // submit button show the edit text.
        if (!TextUtils.isEmpty(skillId)) {
            tvTitle.setText(getResources().getString(R.string.changeintertitle));
            cvLogin.setText(getResources().getString(R.string.changeintertitle));
            refreshVoiceView();

        } else {
            tvTitle.setText(getResources().getString(R.string.makeintertitle));
            cvLogin.setText(getResources().getString(R.string.makenewinteract));
        }
        // Playback reads its path from UIKitAudioArmMachine, so a voice passed in the intent must
        // be set there before the play button can play it.
        if (!TextUtils.isEmpty(recordPath) && voiceDuration > 0) {
            UIKitAudioArmMachine.getInstance().setRecordAudioPath(recordPath);
            refreshVoiceView();
        }
        tvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            int clickCount;

            @Override
            public void onClick(View v) {
                // The back button asks for confirmation; only the dialog's tv_confirm button
                // dismisses it and closes the screen, so nothing is kept.
                Dialog dialog = DialogUtils.showTipDialog(activity, "提示", "确认放弃编辑吗？", "继续", "放弃");
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                }));
            }
        }));
        cvLogin.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> submit(v)));
        ivinteract1.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> showImagePickDialog(v)));
        tvAddVoice.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> showAddVoiceDialog(v)));
        mVoicePlayIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> toggleVoicePlay(v)));
        mVoiceRemoveIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> deleteVoice(v)));
        HashMap<String, Object> info = new HashMap<>();
        info.put("id", moduleId);
        ((MakePresenter) presenter).loadMakeInfo(info);
    }

    /**
     * Reads the gift id from the clicked view's tag, stores it in giftId, then restyles every gift
     * view: the matching one gets the yellow gradient and white text, all others lose their
     * background and get black text.
     */
    private void selectGift(View giftview) {
        if (giftview == null) return;
        giftId = (int) giftview.getTag();
        for (int i = 0; i < giftViews.size(); i++) {
            int itemid = (int) giftViews.get(i).getTag();
            View v = giftViews.get(i);
            if (itemid == giftId) {
                v.findViewById(R.id.tvname).setBackground(getDrawable(R.drawable.bg_btn_yellow_gradient));
                ((TextView) v.findViewById(R.id.tvname)).setTextColor(Color.WHITE);
            } else {
                v.findViewById(R.id.tvname).setBackground(null);
                ((TextView) v.findViewById(R.id.tvname)).setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Offers camera, gallery and delete. Delete clears uploadUrl and reloads the empty path into
     * the preview, so submit refuses until a new image is uploaded.
     */
    private void showImagePickDialog(View v) {
        Dialog dialog = DialogUtils.showPhotoPickDialog(activity);
        dialog.findViewById(R.id.ll_camera).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Runtime permissions only exist above API 22, so older devices open the camera
                // directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    PermissionUtils.requestPermissions(activity, STORAGE_PERMISSIONS, new PermissionAllowedCallback() {
                        @Override
                        public void onAllowed(boolean grantedAllNeededPermission) {
                            if (grantedAllNeededPermission) {
                                openCamera();
                            } else {
                                ToastUtils.showShortToast("请前往设置界面开启相关权限");
                            }
                        }
                    });
                } else {
                    openCamera();
                }
            }
        }));

        dialog.findViewById(R.id.ll_photo).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Same permission rule as the camera branch: above API 22 the gallery opens only
                // after every permission is granted.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    PermissionUtils.requestPermissions(activity, STORAGE_PERMISSIONS, new PermissionAllowedCallback() {
                        @Override
                        public void onAllowed(boolean grantedAllNeededPermission) {
                            if (grantedAllNeededPermission) {
                                openGallery();
                            } else {
                                ToastUtils.showShortToast("请前往设置界面开启相关权限");
                            }
                        }
                    });
                } else {
                    openGallery();
                }
            }
        }));

        dialog.findViewById(R.id.ll_delete).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                uploadUrl = "";
                Glide.with((Activity) activity).load(uploadUrl).apply(CommonUtils.getUploadIconOptions()).into(ivinteract1);
            }
        }));
    }

    /**
     * The capture file name is built from the current timestamp, which is saved in preferences
     * under "CurreTimestampSs" so onActivityResult can rebuild the same path when the camera
     * returns.
     */
    private void openCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 指定调用相机拍照后照片的储存路径
        String mTimeSeconds = DateTimeUtils.getCurrentTimestamp();
        PreferenceUtil.setString("CurreTimestampSs", mTimeSeconds);
        File tempFile = new File(
                Environment.getExternalStorageDirectory(), mTimeSeconds + "skilshow" + ".jpg");
        // The camera app gets a content URI through the FileProvider authority packageName +
        // ".myfileprovider" instead of a raw file path.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(GApplication.getAppContext(), getApplication().getPackageName() + ".myfileprovider", tempFile));
        activity.startActivityForResult(openCameraIntent, REQUEST_CAMERA);
    }

    /**
     * Opens the Matisse picker for images only, with countable selection and half-scale
     * thumbnails; the result returns under REQUEST_PICK_IMAGE.
     */
    private void openGallery() {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .thumbnailScale(0.5f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_PICK_IMAGE);
    }

    /**
     * Validates in a fixed order (module id, explanation, image, voice, duration, gift), stopping
     * at the first missing value with a toast, then sends edit or create. For example, an empty
     * explanation stops it before the image is checked.
     */
    private void submit(View v) {
        if (TextUtils.isEmpty(moduleId)) {
            ToastUtils.showShortToast(getResources().getString(R.string.idnull));
            return;
        }
        explanation = interactedit.getText().toString();
        //如果没有上传语音文件，就直接上传
        if (voiceDuration > 0 && !recordPath.startsWith("http")) {
            // A local recording (a path not starting with "http") is uploaded here and its
            // returned value replaces talkUrl, so the voice check below sees the upload result.
            talkUrl = CosUploader.uploadVoice(recordPath);
        }

        if (TextUtils.isEmpty(explanation)) {
            ToastUtils.showShortToast(getResources().getString(R.string.introducenull));
            return;
        }
        if (TextUtils.isEmpty(uploadUrl)) {
            ToastUtils.showShortToast(getResources().getString(R.string.showimgnull));
            return;
        }
        if (TextUtils.isEmpty(talkUrl)) {
            ToastUtils.showShortToast(getResources().getString(R.string.showvoinull));
            return;
        }
        if (timeLength <= 0) {
            ToastUtils.showShortToast(getResources().getString(R.string.timenull));
            return;
        }
        if (giftId <= 0) {
            ToastUtils.showShortToast(getResources().getString(R.string.selectgiftnull));
            return;
        }
        HashMap<String, Object> info = new HashMap<>();
        info.put("explanin", explanation);
        info.put("uploadUrl", uploadUrl);
        info.put("talkUrl", talkUrl);
        info.put("talkTime", voiceDuration);
        info.put("timeLength", timeLength);
        info.put("giftId", giftId);
        // When editing, "id" carries the skillId and the flag is true. When creating, "id" carries
        // the moduleId and the flag is false.
        if (!TextUtils.isEmpty(skillId)) {
            info.put("id", skillId);
            ((MakePresenter) presenter).submitSkill(info, true);
        } else {
            info.put("id", moduleId);
            ((MakePresenter) presenter).submitSkill(info, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or picker returns without touching uploadUrl, so the previous image
        // stays.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                List<Uri> images = Matisse.obtainResult(data);
                ImageUploader.postImageList(images, activity, this);
                break;
            case REQUEST_CAMERA:
                // Rebuilds the capture path from the saved timestamp; it must match the file name
                // openCamera built, timestamp + "skilshow.jpg" in external storage.
                Uri capture = Uri.fromFile(new File(Environment.getExternalStorageDirectory() +
                        "/" + PreferenceUtil.getString("CurreTimestampSs") + "skilshow.jpg"));
                List<Uri> uris = new ArrayList<>();
                uris.add(capture);
                // The single capture goes through the same list upload as gallery picks, so both
                // paths share the same handling afterwards.
                ImageUploader.postImageList(uris, activity, this);
                break;
        }
    }

    /**
     * Runs on the main thread because it updates the image view. uploadUrl is replaced only when
     * the event's url list is empty, using its single url, while the loading view is hidden in
     * every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImageListbyCosBean event) {
        if (CollectionUtils.isEmpty(event.getUrllist())) {
            uploadUrl = event.getUrl();
            Glide.with(activity).load(uploadUrl).apply(CommonUtils.getUploadIconOptions()).into(ivinteract1);
        }
        hideLoadingView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (isPlaying) {
            stopVoicePlay();
        }
        if (voiceTimer != null) {
            voiceTimer.cancel();
            voiceTimer = null;
        }
    }

    /**
     * Child 1 of the switcher shows the recorded voice with its length and delete button; child 0
     * shows the add-voice entry whenever voiceDuration is 0 or less.
     */
    private void refreshVoiceView() {
        if (voiceDuration > 0) {
            mVoiceVs.setDisplayedChild(1);
            mVoiceRemoveIv.setVisibility(View.VISIBLE);
            mVoiceTimeTv.setText(getString(R.string.user_format_voice_time, voiceDuration));
        } else {
            mVoiceVs.setDisplayedChild(0);
            mVoiceRemoveIv.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the path, the URL and the duration together, so submit sees no voice and the view
     * goes back to the add entry.
     */
    private void deleteVoice(View view) {
        recordPath = "";
        talkUrl = "";
        voiceDuration = 0;
        stopVoicePlay();
        refreshVoiceView();
    }

    private void toggleVoicePlay(View view) {
        if (isPlaying) {
            stopVoicePlay();
        } else {
            startVoicePlay();
        }
    }

    /**
     * Marks playback stopped and halts the player first, then restores the play icon, resets the
     * label to the full length and cancels the countdown on the UI thread. The null checks cover
     * views that are no longer bound.
     */
    private void stopVoicePlay() {
        isPlaying = false;
        UIKitAudioArmMachine.getInstance().stopPlayRecord();
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVoicePlayIv != null) {
                    mVoicePlayIv.setImageResource(R.drawable.ic_voice_play_yellow);
                }
                if (mVoiceTimeTv != null) {
                    mVoiceTimeTv.setText(getString(R.string.user_format_voice_time, voiceDuration));
                }
                if (voiceTimer != null) {
                    voiceTimer.cancel();
                    voiceTimer = null;
                }
            }
        });
    }

    /**
     * Switches to the stop icon and starts a countdown of voiceDuration seconds on the UI thread,
     * then plays the path held by UIKitAudioArmMachine; when playback completes, stopVoicePlay
     * runs.
     */
    private void startVoicePlay() {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVoicePlayIv.setImageResource(R.drawable.ic_voice_stop_yellow);
                voiceTimer = new VoiceCountDownTimer(voiceDuration * 1000, 1000);
                voiceTimer.start();
            }
        });

        isPlaying = true;
        String recordAudioPath = UIKitAudioArmMachine.getInstance().getRecordAudioPath();
        UIKitAudioArmMachine.getInstance().playRecord(recordAudioPath, () -> stopVoicePlay());
    }

    /**
     * Builds the recording dialog once, with a record listener and a preview listener that pauses
     * VoiceModule's channel during preview and resumes it afterwards. A dialog that is already
     * visible is dismissed before it is shown again.
     */
    private void showAddVoiceDialog(View view) {
        if (voiceDialog == null) {
            voiceDialog = new AddVoiceDialog();
            voiceDialog.setRecordListener(new VoiceRecordCallback());
            voiceDialog.setPlaybackListener(new AddVoiceDialog.PlaybackListener() {
                @Override
                public void onPlayStart() {
                    VoiceModule.pauseChannel();
                }

                @Override
                public void onPlayStop() {
                    VoiceModule.resumeChannel();
                }
            });
        } else if (voiceDialog != null && voiceDialog.isVisible()) {
            voiceDialog.dismiss();
        }
        voiceDialog.showWithTheme(getSupportFragmentManager(), "add_voice_dialog", true);
    }

    /**
     * 显示求助配置：说明、示例图、时长选项和礼物列表
     */
    @Override
    public void showMakeInfo(SkillMakeInfoResponse info) {
        // A null response leaves the form unfilled; the explanation and duration from the intent
        // win over the server defaults, which fill only empty values.
        if (info == null) return;
        int maxSeconds = info.getMaxTimeLength();
        int minSeconds = info.getMinTimeLength();
        if (timeLength <= 0) timeLength = info.getTimeLength();
        if (TextUtils.isEmpty(explanation)) explanation = info.getExplain();
        tvrequest.setText(info.getClaim());
        interactedit.setText(explanation);
        Glide.with(activity).load(info.getExampleUrl()).apply(CommonUtils.getUploadIconOptions()).into(ivinteract0);
        Glide.with(activity).load(uploadUrl).apply(CommonUtils.getUploadIconOptions()).into(ivinteract1);
        int currentIndex = 0;
        // One option per whole second from min to max inclusive. With min 5, max 10 and timeLength
        // 8, the list is 5..10 and currentIndex becomes 3.
        for (int i = minSeconds; i <= maxSeconds; i++) {
            durationOptions.add(i);
            if (i == timeLength) {
                currentIndex = durationOptions.size() - 1;
            }
        }
        TimeLengthSpinnerAdapter adapter = new TimeLengthSpinnerAdapter(activity, durationOptions);
        spinnertype.setAdapter(adapter);
        spinnertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                timeLength = durationOptions.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Setting the selection fires onItemSelected, which writes the chosen seconds back into
        // timeLength.
        spinnertype.setSelection(currentIndex);
        adapter.notifyDataSetChanged();
        //礼物列表
        horscrview.removeAllViews();
        gifts = info.getGifts();
        // Without a gift list, the row stays empty and giftId keeps its value, so submit may still
        // reject a giftId of 0.
        if (gifts == null) return;
        // Orders gifts by ascending price through the difference of the two prices cast to int.
        Collections.sort(gifts, (v1, v2) -> (int) (v1.getGiftPrice() - v2.getGiftPrice()));
        SkillMakeInfoResponse.giftModel selectModel = null;
        // Moves the gift matching giftId (as passed in when editing) to the front, so the
        // selectGift call at the end keeps it selected; otherwise the cheapest gift is selected.
        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).getGiftId() == giftId) {
                selectModel = gifts.get(i);
                gifts.remove(i);
                break;
            }
        }
        if (selectModel != null) {
            gifts.add(0, selectModel);
        }
        for (int i = 0; i < gifts.size(); i++) {
            int id = gifts.get(i).getGiftId();
            final View v = View.inflate(activity, R.layout.intract_gift_layout, null);
            v.setTag(id);
            horscrview.addView(v);
            giftViews.add(v);
            v.setOnClickListener(DotOnclickListener.getDotOnclickListener(vv -> selectGift(vv)));
            ((TextView) v.findViewById(R.id.tvname)).setText(gifts.get(i).getGiftName());
            ((TextView) v.findViewById(R.id.tvprice)).setText(gifts.get(i).getGiftPrice() / 100 + getString(R.string.GuguBean_account_balance));
            GlideEngine.loadImage((ImageView) v.findViewById(R.id.ivicon), gifts.get(i).getGiftUrl(), null);
        }
        if (giftViews != null && giftViews.size() > 0) {
            selectGift(giftViews.get(0));
        }
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showShortToast(getResources().getString(R.string.controlSucc));
        EventBus.getDefault().post(new PubEventBusBean("makeskillsucc"));
        finish();
    }

    /**
     * 刷新计时
     */
    class VoiceCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时长，毫秒
         * @param countDownInterval 时间间隔 ，毫秒
         */
        public VoiceCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mVoiceTimeTv.setText(getString(R.string.user_format_voice_time, (int) (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            stopVoicePlay();
        }
    }

    /**
     * Returns an IntLongCallback whose onValue does nothing.
     */
    private IntLongCallback createRecordListener() {
        return new IntLongCallback() {
            @Override
            public void onValue(int time, long duration) {

            }
        };
    }

    //--------------------------------语音相关----------------------开始--------------------------------------
    class VoiceRecordCallback implements AddVoiceDialog.RecordListener, UIKitAudioArmMachine.AudioRecordCallback {

        /**
         * Set on press and recomputed on release; recordComplete ignores recordings released after
         * a long vertical slide.
         */
        private boolean isRecordValid;
        private float recordStartY;

        @Override
        public void onPreviewPlay() {
            LogUtil.d("OnRecordClickListener:", "dj播放");
        }

        @Override
        public void onDelete() {
            LogUtil.d("OnRecordClickListener:", "dj删除");
        }

        @Override
        public void onCancel() {
            LogUtil.d("OnRecordClickListener:", "dj取消");
        }

        @Override
        public void onSend() {
            LogUtil.d("OnRecordClickListener:", "dj发送");
            // Sending checks the length the machine reports for the current recording, the same
            // check recordComplete applies.
            handleRecordLength(UIKitAudioArmMachine.getInstance().getDuration());
        }

        /**
         * Recordings under 2000 ms are rejected and the recorder is stopped. Longer ones store the
         * path and round seconds up by adding one: 3500 ms gives 3 + 1 = 4 s, and 2000 ms gives 3
         * s.
         */
        private void handleRecordLength(long duration) {
            if (duration < 2000) {
                LogUtil.d("录音时间过短: " + duration);
                com.blankj.utilcode.util.ToastUtils.showShort("录音时间过短");
                UIKitAudioArmMachine.getInstance().stopRecord(null);
            } else {
                recordPath = UIKitAudioArmMachine.getInstance().getRecordAudioPath();
                voiceDuration = ((int) (duration / 1000) + 1);
                LogUtil.v("录音文件路径：" + recordPath + " 时长：" + voiceDuration);
                refreshVoiceView();
                if (voiceDialog != null) {
                    voiceDialog.dismiss();
                    // Dropping the dialog means the next showAddVoiceDialog builds a new one with
                    // fresh listeners.
                    voiceDialog = null;
                }
            }
        }

        @Override
        public void onRecordDown(float downY) {
            LogUtil.d("OnRecordClickListener:", "_Down");
            isRecordValid = true;
            recordStartY = downY;
            UIKitAudioArmMachine.getInstance().startRecord(this);
        }

        @Override
        public void onRecordMove(float curY) {
        }

        @Override
        public void onRecordUp(float curY) {
            // A release more than 200 units above or below the press point marks the recording
            // invalid. Pressing at 800 and releasing at 550 gives -250, which is invalid;
            // releasing at 900 gives +100, which is valid.
            if (curY - recordStartY < -200) {
                isRecordValid = false;
            } else if (curY - recordStartY > 200) {
                isRecordValid = false;
            } else {
                isRecordValid = true;
            }
            LogUtil.d("OnRecordClickListener:", "UP");
            UIKitAudioArmMachine.getInstance().stopRecord(null);
        }

        @Override
        public void onPlaybackToggle(boolean isPlaying) {
            // The dialog's progress animation runs for the machine's reported duration while the
            // preview plays or stops.
            int duration = UIKitAudioArmMachine.getInstance().getDuration();
            if (voiceDialog != null) {
                voiceDialog.animateProgress(isPlaying, duration);
            }

            if (isPlaying) {
                String recordAudioPath = UIKitAudioArmMachine.getInstance().getRecordAudioPath();
                UIKitAudioArmMachine.getInstance().playRecord(recordAudioPath, new UIKitAudioArmMachine.AudioPlayCallback() {
                    @Override
                    public void playComplete() {
                        LogUtil.d("playRecord_***");
                    }
                });
            } else {
                UIKitAudioArmMachine.getInstance().stopPlayRecord();
            }
        }

        @Override
        public void recordComplete(long milliseconds) {
            if (isRecordValid) {
                handleRecordLength(milliseconds);
            }
        }
    }
//--------------------------------语音相关----------------------结束-------------------------------------
}
