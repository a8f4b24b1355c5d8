/*
 * Builds the screen for composing a text-and-image post and sends it through ActionPresenter. The
 * text listener and the image fragment's PhotoCountListener both restyle the tv_right send button,
 * and two shared flags decide whether it looks active. On send, the images from
 * AddDynamicImageFragment.pathList and the text are packed into a map by publishDynamic and passed
 * to presenter.submitAction. onActionDone then posts an EventBus event and closes the screen.
 * Images chosen in other activities arrive through onActivityResult and are uploaded, either
 * directly or by the fragment.
 */
package com.example.module_main.cores.fragment.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.FastClickGuard;
import com.example.module_commonlib.Utils.image.ImageUploader;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendDynamicActivity extends BaseMvpActivity<ActionPresenter> implements ActionContract.ActionViewContract {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.et_text)
    EditText etText;
    @BindView(R2.id.tv_textcount)
    TextView tvTextcount;
    @BindView(R2.id.ll_textcount)
    LinearLayout ll_textcount;

    /**
     * Holds the image list that is shown. The code treats the last entry of pathList as not being
     * an image: a size of 1 counts as no images, and the send loop stops one short of the end.
     */
    private AddDynamicImageFragment imageFragment;

    private int textLength;
    int textCount;
    /**
     * Rebuilt from pathList on every send tap, so images from an earlier tap never carry over.
     */
    private List<String> selectedImages = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();
    /**
     * This code is handed to the image fragment's upload. PICK and CAMERA go through ImageUploader
     * with this activity as the callback.
     */
    private static final int REQUEST_CODE_IMAGE = 1009;
    private final int REQUEST_CODE_PICK = 10001;
    private final int REQUEST_CODE_CAMERA = 10002;
    /**
     * The send button turns grey only when both flags are false, so clearing one input keeps it
     * active while the other still has content.
     */
    private boolean hasImages=false;
    private boolean hasText=false;


    @Override
    protected ActionPresenter createPresenter() {
        return new ActionPresenter(this);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SendDynamicActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_dynamic);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("发布动态");
        imageFragment = AddDynamicImageFragment.newInstance(imagePaths);
        // commitAllowingStateLoss still commits if the activity state was already saved, where
        // commit would throw IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, imageFragment)
                .commitAllowingStateLoss();
        // Images only ever enable the button. Removing the last image greys it only if there is no
        // text.
        imageFragment.setListener(new AddDynamicImageFragment.PhotoCountListener() {
            @Override
            public void onPhotosPresent() {
                hasImages=true;
                tvRight.setBackground(ContextCompat.getDrawable(activity,R.drawable.ll_conner22_ffdb00));
                tvRight.setTextColor(ContextCompat.getColor(activity,R.color.white));
            }

            @Override
            public void onPhotosEmpty() {
                hasImages=false;
                if(!hasText) {
                    tvRight.setBackground(ContextCompat.getDrawable(activity,R.drawable.ll_conner20_e6e6e6));
                    tvRight.setTextColor(ContextCompat.getColor(activity,R.color.color_c9c9c9));
                }
            }
        });
        // Captured before any edits so the counter can go back to its layout colors once the
        // length drops to 300 or below.
        final ColorStateList textCountColors = tvTextcount.getTextColors();
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables the button and shows the counter, which is hidden
                // without freeing its space when the text is empty.
                if(editable.length()!=0){
                    hasText=true;
                    tvRight.setBackground(ContextCompat.getDrawable(activity,R.drawable.ll_conner22_ffdb00));
                    tvRight.setTextColor(ContextCompat.getColor(activity,R.color.color_282828));
                    ll_textcount.setVisibility(View.VISIBLE);
                }else{
                    hasText=false;
                    if(!hasImages) {
                        tvRight.setBackground(ContextCompat.getDrawable(activity, R.drawable.ll_conner20_e6e6e6));
                        tvRight.setTextColor(ContextCompat.getColor(activity, R.color.color_c9c9c9));
                    }
                    ll_textcount.setVisibility(View.INVISIBLE);
                }
                // This runs after the block above, so at 301 characters the button ends up grey
                // even though the text is non-empty, and the counter turns red.
                if(editable.length()>300){
                    tvTextcount.setTextColor(ContextCompat.getColor(activity,R.color.color_FF6C59));
                    tvRight.setBackground(ContextCompat.getDrawable(activity,R.drawable.ll_conner20_e6e6e6));
                    tvRight.setTextColor(ContextCompat.getColor(activity,R.color.color_c9c9c9));

                }else{
                    tvTextcount.setTextColor(textCountColors);
                }
                tvTextcount.setText(editable.length()+"");
                textLength = editable.length();
            }
        });
    }
    /**
     * Always puts postType and subPostType, and adds context, imgUrls and voiceUrl only when they
     * are non-empty. Absent content is therefore left out of the map rather than sent as null or
     * empty.
     */
    private void publishDynamic(int postType, int subPostType, String text, List<String> selectedImages, String voiceUrl) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("postType", postType);
        map.put("subPostType", subPostType);
        // The empty branches are deliberate: null or empty input just skips the key.
        if(!StringUtils.isNotNullOrEmpty(text)){
        }else {
            map.put("context", text);
        }
        if(!CollectionUtils.isNotEmpty(selectedImages)){
        }else {
            map.put("imgUrls", selectedImages);
        }
        if (!StringUtils.isNotNullOrEmpty(voiceUrl)) {
        } else {
            map.put("voiceUrl", voiceUrl);
        }
        // The presenter reports success back through onActionDone.
        presenter.submitAction(map);
    }

    @Override
    public void onActionDone() {
        // Posted before finish so other screens listening on the default EventBus can refresh
        // after a post.
        PubEventBusBean bus = new PubEventBusBean("preson_release_dynamic");
        EventBus.getDefault().post(bus);
        finish();

        ToastUtils.showShortToast("发布成功|●´∀`|σ");
    }

    @OnClick({R2.id.tv_back, R2.id.tv_right})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_back) {
            EventTracker.onEvent(activity,"click_publish_moment_back");
            // Leaves at once only when there are no images (pathList holds just its last entry)
            // and the text is empty. Otherwise it asks before discarding the content.
            if (imageFragment.pathList.size() == 1 && !StringUtils.isNotNullOrEmpty(etText.getText().toString())) {
                finish();
            } else {
                // On this dialog, tv_cancel is the button that exits, and tv_confirm only
                // dismisses the dialog and keeps the user on the screen.
                final Dialog dialog = DialogUtils.showSubmitCancelConfirmDialog(activity, "退出将丢失已编辑的内容哦", "退出", "手滑了");
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.onEvent(activity,"click_publish_moment_back_yes");
                        dialog.dismiss();
                        finish();
                    }
                }));
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.onEvent(activity,"click_publish_moment_back_no");
                        dialog.dismiss();
                    }
                }));

            }

        } else if (i == R.id.tv_right) {
            // Taps that FastClickGuard reports as too fast are dropped, and text over 300
            // characters never sends, whatever the button looks like.
            if (FastClickGuard.isFastClick()) return;
            if (etText.getText().length() > 300) return;
            EventTracker.onEvent(activity,"click_publish_moment_send");
            // Neither text nor images means the tap does nothing.
            if (!StringUtils.isNotNullOrEmpty(etText.getText().toString()) && imageFragment.pathList.size() == 1) {
            } else {
                selectedImages.clear();
                // With pathList of three entries, indices 0 and 1 are copied, which gives two
                // images.
                for (int j = 0; j < imageFragment.pathList.size() - 1; j++) {
                    selectedImages.add(imageFragment.pathList.get(j));
                }
                // subPostType is 1 for text only, 2 for images with empty text, and 3 for images
                // with text. For example, two images and "hi" give publishDynamic(2, 3, "hi",
                // images, null).
                if (!CollectionUtils.isEmpty(selectedImages)) {
                    if (!StringUtils.isNotNullOrEmpty(etText.getText().toString())) {
                        publishDynamic(2, 2, etText.getText().toString(), selectedImages, null);
                    } else {
                        publishDynamic(2, 3, etText.getText().toString(), selectedImages, null);
                    }
                } else {
                    publishDynamic(2, 1, etText.getText().toString(), null, null);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = this.activity;
        // A cancelled or failed result returns here, before super.onActivityResult, so fragments
        // do not see it through this method.
        if (resultCode != activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PICK:
                ImageUploader.postImageList(Matisse.obtainResult(data), this.activity,this);
                break;
            case REQUEST_CODE_CAMERA:
                // The photo is read from a file named from the stored "CurreTimestampSs"
                // preference plus "head.jpg" under external storage. That name must match the file
                // written when the camera was launched.
                File output = new File(Environment.getExternalStorageDirectory() + "/"
                        + PreferenceUtil.getString("CurreTimestampSs") + "head.jpg");

                Uri imageUri = Uri.fromFile(output);
                List<Uri> uris = new ArrayList<>();
                uris.add(imageUri);
                ImageUploader.postImageList(uris,this.activity,this);

                break;
            case REQUEST_CODE_IMAGE:
                List<Uri> results = Matisse.obtainResult(data);
                imageFragment.uploadImages(results);
                break;
            default:
                break;
        }
        // Runs after the switch, so fragments still receive successful results.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
