/*
 * Lets the user edit an existing skill card: title, description, a cover image, up to eight other
 * images and an audio clip, all sent through SkillCardEditPresenter. A sticky AuditGameBean event
 * fills the form. Each image slot goes from a gallery pick to a crop, and then onActivityResult
 * stores the string the crop returns and shows that slot's delete badge. Slot strings are held
 * both in picUrl1..picUrl8 and in the ordered picUrlList, which submit joins with commas. A
 * recording held by AudioFragment is uploaded to COS first and the edit goes out on success; a
 * successful edit opens a result screen whose OK answer is passed to OkFinish.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.CosUploader;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.EditSkillCardRequest;
import com.example.module_commonlib.bean.response.SkillCenterResponse;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.fragment.AudioFragment;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>类描述：技能卡编辑 </p>
 */
public class EditSkillCardActivity extends BaseMvpActivity<SkillCardEditPresenter> implements SkillCardEditContract.SkillCardEditViewContract {

    @BindView(R2.id.et_skilldesc)
    EditText etSkilldesc;
    @BindView(R2.id.et_skillTitle)
    EditText etSkillTitle;
    @BindView(R2.id.tv_skilldesc)
    TextView tvSkilldesc;
    @BindView(R2.id.tv_skilltitle)
    TextView tvSkilltitle;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    /**
     * Gallery picks use 1000 to 1008 and crops use 1009 to 1017; onActivityResult turns each pick
     * code into its own crop code, so the cover pick 1000 leads to crop 1017 and the pic1 pick
     * 1001 leads to crop 1009. Every code must differ from the others and from 10001, the
     * result-screen code.
     */
    private final int pickCoverRequest = 1_000;
    private final int pickPic1Request = 1_001;
    private final int pickPic2Request = 1_002;
    private final int pickPic3Request = 1_003;
    private final int pickPic4Request = 1_004;
    private final int pickPic5Request = 1_005;
    private final int pickPic6Request = 1_006;
    private final int pickPic7Request = 1_007;
    private final int pickPic8Request = 1_008;

    private final int cropPic1Request = 1_009;
    private final int cropPic2Request = 1_010;
    private final int cropPic3Request = 1_011;
    private final int cropPic4Request = 1_012;
    private final int cropPic5Request = 1_013;
    private final int cropPic6Request = 1_014;
    private final int cropPic7Request = 1_015;
    private final int cropPic8Request = 1_016;
    private final int cropCoverRequest = 1_017;
    /**
     * Audio link taken from the loaded card and sent unchanged when there is no new recording. The
     * upload callback declares a local of the same name, so this field keeps the loaded value.
     */
    private String audioUrl;
    private String coverImgUrl;
    /**
     * Comma-joined form of picUrlList, rebuilt from scratch on each submit.
     */
    private String joinedImgUrls = "";
    /**
     * The order of this list, not slot order, is the order that gets sent: a slot replaced by a
     * new crop is removed and re-added at the end. The sticky card event replaces the whole list.
     */
    private List<String> picUrlList = new ArrayList<>();
    /**
     * Last string placed in each slot, kept so that a delete or a replacement can remove that
     * value from picUrlList. List.remove drops only the first equal entry, so two slots holding
     * the same string remove one entry each.
     */
    private String picUrl1;
    private String picUrl2;
    private String picUrl3;
    private String picUrl4;
    private String picUrl5;
    private String picUrl6;
    private String picUrl7;
    private String picUrl8;

    @BindView(R2.id.img_person_del_0)
    ImageView imgPersonDel0;
    @BindView(R2.id.img_person0)
    ImageView imgPerson0;
    @BindView(R2.id.img_person_del_1)
    ImageView imgPersonDel1;
    @BindView(R2.id.img_person1)
    ImageView imgPerson1;
    @BindView(R2.id.img_person_del_2)
    ImageView imgPersonDel2;
    @BindView(R2.id.img_person2)
    ImageView imgPerson2;
    @BindView(R2.id.img_person_del_3)
    ImageView imgPersonDel3;
    @BindView(R2.id.img_person3)
    ImageView imgPerson3;
    @BindView(R2.id.img_person_del_4)
    ImageView imgPersonDel4;
    @BindView(R2.id.img_person4)
    ImageView imgPerson4;
    @BindView(R2.id.img_person_del_5)
    ImageView imgPersonDel5;
    @BindView(R2.id.img_person5)
    ImageView imgPerson5;
    @BindView(R2.id.img_person_del_6)
    ImageView imgPersonDel6;
    @BindView(R2.id.img_person6)
    ImageView imgPerson6;
    @BindView(R2.id.img_person_del_7)
    ImageView imgPersonDel7;
    @BindView(R2.id.img_person7)
    ImageView imgPerson7;
    @BindView(R2.id.img_person_del_8)
    ImageView imgPersonDel8;
    @BindView(R2.id.img_person8)
    ImageView imgPerson8;

    /**
     * Card id from the launching intent, read in initViews and sent with every edit.
     */
    private String applyId;

    @Override
    protected SkillCardEditPresenter createPresenter() {
        // Goes through the protected factory so a subclass can override which presenter is built.
        return this.newSkillCardPresenter();
    }

    public static Intent newIntent(Context context, String applyId) {
        // The "applyId" key must match the one read back in initViews.
        return new Intent(context, EditSkillCardActivity.class)
                .putExtra("applyId", applyId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_skill_card);
        ButterKnife.bind(this);
        // When a sticky AuditGameBean was posted earlier, EventBus delivers it to OnEventBus
        // during this call, on the main thread, so the form and audioUrl are filled before
        // initViews runs.
        EventBus.getDefault().register(this);
        this.initViews();
    }

    protected SkillCardEditPresenter newSkillCardPresenter() {
        return new SkillCardEditPresenter(this);
    }

    private void initViews() {
        tvTitle.setText("编辑技能卡");
        applyId = getIntent().getStringExtra("applyId");

        // AudioFragment receives whatever audioUrl holds at this moment, which is set only if the
        // sticky event came during register. commitAllowingStateLoss does not throw when state is
        // already saved, but the transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                AudioFragment.newInstance(audioUrl)).commitAllowingStateLoss();

        etSkilldesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current character count, for example "abc" shows 3.
                int length = s.length();
                tvSkilldesc.setText(length + "");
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
                int length = s.length();
                tvSkilltitle.setText(length + "");
            }
        });
    }

    @OnClick({R2.id.tv_back, R2.id.img_person0, R2.id.img_person_del_0, R2.id.img_person1, R2.id.img_person_del_1,
            R2.id.img_person2, R2.id.img_person_del_2, R2.id.img_person3, R2.id.img_person_del_3, R2.id.img_person4,
            R2.id.img_person_del_4, R2.id.img_person5, R2.id.img_person_del_5, R2.id.img_person6, R2.id.img_person_del_6,
            R2.id.img_person7, R2.id.img_person_del_7, R2.id.img_person8, R2.id.img_person_del_8,
            R2.id.cv_submit})
    public void onViewClicked(View view) {
        // Compared with if/else rather than switch because R ids in a library module are not
        // compile-time constants.
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.img_person0) {
            CommonUtils.pickImageFromGallery(pickCoverRequest, activity);
        } else if (id == R.id.img_person_del_0) {
            // The cover slot resets to the large upload placeholder, unlike the other slots, and
            // the edit then sends an empty cover.
            imgPersonDel0.setVisibility(View.GONE);
            coverImgUrl = "";
            imgPerson0.setImageDrawable(activity.getDrawable(R.mipmap.img_dianjishangchuan_big));
        } else if (id == R.id.img_person1) {
            CommonUtils.pickImageFromGallery(pickPic1Request, activity);
        } else if (id == R.id.img_person_del_1) {
            imgPersonDel1.setVisibility(View.GONE);
            // Only the list entry and the image are cleared; picUrl1 keeps its old string, which a
            // later crop into this slot removes again.
            picUrlList.remove(picUrl1);
            imgPerson1.setImageDrawable(activity.getDrawable(R.mipmap.img_upload));
        } else if (id == R.id.img_person2) {
            CommonUtils.pickImageFromGallery(pickPic2Request, activity);
        } else if (id == R.id.img_person_del_2) {
            imgPersonDel2.setVisibility(View.GONE);
            picUrlList.remove(picUrl2);
            imgPerson2.setImageDrawable(activity.getDrawable(R.mipmap.img_upload));
        } else if (id == R.id.img_person3) {
            CommonUtils.pickImageFromGallery(pickPic3Request, activity);
        } else if (id == R.id.img_person_del_3) {
            imgPersonDel3.setVisibility(View.GONE);
            picUrlList.remove(picUrl3);
            imgPerson3.setImageDrawable(getDrawable(R.mipmap.img_upload));
        } else if (id == R.id.img_person4) {
            CommonUtils.pickImageFromGallery(pickPic4Request, activity);
        } else if (id == R.id.img_person_del_4) {
            imgPersonDel4.setVisibility(View.GONE);
            picUrlList.remove(picUrl4);
            imgPerson4.setImageDrawable(getDrawable(R.mipmap.img_upload));
        } else if (id == R.id.img_person5) {
            CommonUtils.pickImageFromGallery(pickPic5Request, activity);
        } else if (id == R.id.img_person_del_5) {
            imgPersonDel5.setVisibility(View.GONE);
            picUrlList.remove(picUrl5);
            imgPerson5.setImageDrawable(activity.getDrawable(R.mipmap.img_upload));
        } else if (id == R.id.img_person6) {
            CommonUtils.pickImageFromGallery(pickPic6Request, activity);
        } else if (id == R.id.img_person_del_6) {
            imgPersonDel6.setVisibility(View.GONE);
            picUrlList.remove(picUrl6);
            imgPerson6.setImageDrawable(getDrawable(R.mipmap.img_upload));
        } else if (id == R.id.img_person7) {
            CommonUtils.pickImageFromGallery(pickPic7Request, activity);
        } else if (id == R.id.img_person_del_7) {
            imgPersonDel7.setVisibility(View.GONE);
            picUrlList.remove(picUrl7);
            imgPerson7.setImageDrawable(getDrawable(R.mipmap.img_upload));
        } else if (id == R.id.img_person8) {
            CommonUtils.pickImageFromGallery(pickPic8Request, activity);
        } else if (id == R.id.img_person_del_8) {
            imgPersonDel8.setVisibility(View.GONE);
            picUrlList.remove(picUrl8);
            imgPerson8.setImageDrawable(getDrawable(R.mipmap.img_upload));
        } else if (id == R.id.cv_submit) {
            // Joins in list order without a trailing comma, for example [x, y, z] gives "x,y,z"
            // and an empty list gives "".
            joinedImgUrls = "";
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < picUrlList.size(); i++) {
                stringBuilder.append(picUrlList.get(i));
                if (i < picUrlList.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            joinedImgUrls = stringBuilder.toString();

            // A non-empty path means a fresh recording to upload; otherwise the loaded audioUrl is
            // sent as it is.
            String recordPath = AudioFragment.getRecordPath();

            if (StringUtils.isNotNullOrEmpty(recordPath)) {
                GApplication.createCosService().putObjectAsync(CosUploader.createOtherUploadRequest(recordPath), new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        // The link is the cos_url string resource followed by accessUrl with its
                        // bucket host prefix removed.
                        String audioUrl = getString(R.string.cos_url) + result.accessUrl.replace("http://media-bucket.cos.example/", "");
                        // The upload answers on its own thread: the edit is sent from the main one.
                        runOnUiThread(() -> presenter.editSkillCard(new EditSkillCardRequest(applyId,
                                joinedImgUrls, etSkillTitle.getText().toString(),
                                etSkilldesc.getText().toString(), audioUrl, coverImgUrl, 1)));
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                        // The edit is not sent on failure; the user can tap submit again, which
                        // re-joins the images and retries the upload.
                        ToastUtils.showShortToast("录音上传失败，请重试");
                    }
                });
            } else {
                // Sends the field audioUrl, which stays null if no card event arrived.
                presenter.editSkillCard(new EditSkillCardRequest(applyId,
                        joinedImgUrls, etSkillTitle.getText().toString(),
                        etSkilldesc.getText().toString(), audioUrl, coverImgUrl, 1));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results return before super.onActivityResult, so super only sees OK results.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 10001 is the code used by onEditSucceeded for the result screen.
        if (requestCode == 10001) {
            this.OkFinish();
        } else {
            switch (requestCode) {
                case pickCoverRequest:
                    // data.getData() is the picked image's uri, which is handed to the cropper
                    // together with the matching crop code.
                    CommonUtils.startImageCrop(activity, data.getData(), cropCoverRequest);
                    break;
                case pickPic1Request:
                    CommonUtils.startImageCrop(activity, data.getData(), cropPic1Request);
                    break;
                case pickPic2Request:
                    CommonUtils.startImageCrop(activity, data.getData(), cropPic2Request);
                    break;
                case pickPic3Request:
                    CommonUtils.startImageCrop(activity, data.getData(), cropPic3Request);
                    break;
                case pickPic4Request:
                    CommonUtils.startImageCrop(activity, data.getData(), cropPic4Request);
                    break;
                case pickPic5Request:
                    CommonUtils.startImageCrop(activity, data.getData(), cropPic5Request);
                    break;
                case pickPic6Request:
                    CommonUtils.startImageCrop(activity, data.getData(), cropPic6Request);
                    break;
                case pickPic7Request:
                    CommonUtils.startImageCrop(activity, data.getData(), cropPic7Request);
                    break;
                case pickPic8Request:
                    CommonUtils.startImageCrop(activity, data.getData(), cropPic8Request);
                    break;
                case cropPic1Request:
                    // The old string is removed before the new one is added, so each slot has at
                    // most one entry. The new entry goes to the end: with [a, b], slot 1 changing
                    // a to c gives [b, c].
                    picUrlList.remove(picUrl1);
                    picUrl1 = CommonUtils.loadImageIntoView(imgPerson1, data);
                    picUrlList.add(picUrl1);
                    imgPersonDel1.setVisibility(View.VISIBLE);
                    break;
                case cropPic2Request:
                    picUrlList.remove(picUrl2);
                    picUrl2 = CommonUtils.loadImageIntoView(imgPerson2, data);
                    picUrlList.add(picUrl2);
                    imgPersonDel2.setVisibility(View.VISIBLE);
                    break;
                case cropPic3Request:
                    picUrlList.remove(picUrl3);
                    picUrl3 = CommonUtils.loadImageIntoView(imgPerson3, data);
                    picUrlList.add(picUrl3);
                    imgPersonDel3.setVisibility(View.VISIBLE);
                    break;
                case cropPic4Request:
                    picUrlList.remove(picUrl4);
                    picUrl4 = CommonUtils.loadImageIntoView(imgPerson4, data);
                    picUrlList.add(picUrl4);
                    imgPersonDel4.setVisibility(View.VISIBLE);
                    break;
                case cropPic5Request:
                    picUrlList.remove(picUrl5);
                    picUrl5 = CommonUtils.loadImageIntoView(imgPerson5, data);
                    picUrlList.add(picUrl5);
                    imgPersonDel5.setVisibility(View.VISIBLE);
                    break;
                case cropPic6Request:
                    picUrlList.remove(picUrl6);
                    picUrl6 = CommonUtils.loadImageIntoView(imgPerson6, data);
                    picUrlList.add(picUrl6);
                    imgPersonDel6.setVisibility(View.VISIBLE);
                    break;
                case cropPic7Request:
                    picUrlList.remove(picUrl7);
                    picUrl7 = CommonUtils.loadImageIntoView(imgPerson7, data);
                    picUrlList.add(picUrl7);
                    imgPersonDel7.setVisibility(View.VISIBLE);
                    break;
                case cropPic8Request:
                    picUrlList.remove(picUrl8);
                    picUrl8 = CommonUtils.loadImageIntoView(imgPerson8, data);
                    picUrlList.add(picUrl8);
                    imgPersonDel8.setVisibility(View.VISIBLE);
                    break;
                case cropCoverRequest:
                    // The cover is kept apart from picUrlList and sent as its own field.
                    coverImgUrl = CommonUtils.loadImageIntoView(imgPerson0, data);
                    imgPersonDel0.setVisibility(View.VISIBLE);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEditSucceeded() {
        // The result screen's OK answer comes back to onActivityResult under 10001.
        startActivityForResult(EditSkillCardResultActivity.createIntent(activity), 10001);
    }

    @Override
    public void onEditFailed() {

    }

    /**
     * Sticky and on the main thread, so a card posted before this screen opened still arrives
     * here. The counters are set directly because the text watchers may not be attached yet when
     * this runs during register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnEventBus(SkillCenterResponse.AuditGameBean skill) {
        etSkilldesc.setText(skill.getSkillDes());
        tvSkilldesc.setText((etSkilldesc.getText().toString().length()) + "");
        etSkillTitle.setText(skill.getSkillTitle());
        tvSkilltitle.setText((etSkillTitle.getText().toString().length()) + "");
        audioUrl = skill.getAudioUrl();

        // Replaces the list outright; loadOtherImages then refills the slot fields so that deletes
        // can find these strings.
        picUrlList = StringUtils.splitNonEmpty(skill.getOtherImg(), ",");

        coverImgUrl = skill.getCoverImg();
        // An empty or missing cover leaves the placeholder and hidden badge from the layout.
        if (StringUtils.isNotNullOrEmpty(coverImgUrl)) {
            imgPersonDel0.setVisibility(View.VISIBLE);
            Glide.with(activity).load(coverImgUrl).into(imgPerson0);
        }


        loadOtherImages();

    }

    private void loadOtherImages() {
        // Entry i goes into slot i+1, in list order.
        for (int i = 0; i < picUrlList.size(); i++) {
            ImageView imageView = loadImageAt(i, picUrlList.get(i));
            Glide.with(activity).load(picUrlList.get(i)).into(imageView);
        }
    }


    /**
     * Positions 0 to 7 map to slots 1 to 8: the method records the string in that slot's field,
     * shows its delete badge and returns its view. Any other position sets nothing and returns
     * null.
     */
    private ImageView loadImageAt(int position, String picUrl) {
        ImageView targetView = null;
        switch (position) {
            case 0:
                targetView = imgPerson1;
                imgPersonDel1.setVisibility(View.VISIBLE);
                picUrl1 = picUrl;
                break;
            case 1:
                targetView = imgPerson2;
                imgPersonDel2.setVisibility(View.VISIBLE);
                picUrl2 = picUrl;
                break;
            case 2:
                targetView = imgPerson3;
                imgPersonDel3.setVisibility(View.VISIBLE);
                picUrl3 = picUrl;
                break;
            case 3:
                targetView = imgPerson4;
                imgPersonDel4.setVisibility(View.VISIBLE);
                picUrl4 = picUrl;
                break;
            case 4:
                targetView = imgPerson5;
                imgPersonDel5.setVisibility(View.VISIBLE);
                picUrl5 = picUrl;
                break;
            case 5:
                targetView = imgPerson6;
                imgPersonDel6.setVisibility(View.VISIBLE);
                picUrl6 = picUrl;
                break;
            case 6:
                targetView = imgPerson7;
                imgPersonDel7.setVisibility(View.VISIBLE);
                picUrl7 = picUrl;
                break;
            case 7:
                targetView = imgPerson8;
                imgPersonDel8.setVisibility(View.VISIBLE);
                picUrl8 = picUrl;
                break;

        }
        return targetView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
