/*
 * Collects a written description and pictures for an order complaint, showing a person's avatar,
 * name and sex icon from string extras. Pictures are handled by an embedded Add8PicFragment that
 * onActivityResult feeds. On submit, the description and the comma-joined picture paths go with
 * the order commodity id to an AppealOrderPresenter. onAppealSubmitted shows a confirmation dialog
 * whose button posts "order_details_refresh" and finishes the screen.
 */
package com.example.module_main.cores.activity.orderappeal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.example.module_commonlib.Utils.image.ImageUploader;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.fragment.Add8PicFragment;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.custom.CircleImageView;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderAppealOkamiActivity extends BaseMvpActivity implements AppealOrderContract.View2{


    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.img_head)
    CircleImageView imgHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.img_sex)
    ImageView imgSex;

    @BindView(R2.id.appeal_cause_edit)
    EditText appealCauseEdit;

    @BindView(R2.id.fl_content)
    LinearLayout flContent;
    private String imageUrl;
    private String userName;
    private String orderCommodityId;
    private String gender;

    private final int pickImageRequestCode=10001;
    private final int cameraRequestCode=10002;
    private List<String> imageUrls =new ArrayList<>();
    private Add8PicFragment picFragment;
    private static final int REQUEST_ALBUM = 1009;
    private String imageUrlsString;

    /**
     * The extra keys "url", "name", "gender" and "orderCommodityId" must match the keys read in
     * initView.
     */
    public static Intent getStartIntent(Context context, String headImg,String nickName,String sex,String orderCommodityId) {
        Intent intent = new Intent(context, OrderAppealOkamiActivity.class)
                .putExtra("url", headImg)
                .putExtra("name", nickName)
                .putExtra("gender", sex)
                .putExtra("orderCommodityId", orderCommodityId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_appeal_okami);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * createPresenter returns this object, which lets submitAppeal cast presenter to
     * AppealOrderPresenter.
     */
    protected AppealOrderPresenter newPresenter() {
        return new AppealOrderPresenter(this);
    }

    private void initView() {
        tvTitle.setText("提交资料");
        imageUrl = getIntent().getStringExtra("url");
        userName=getIntent().getStringExtra("name");
        gender=getIntent().getStringExtra("gender");
        orderCommodityId=getIntent().getStringExtra("orderCommodityId");
        Glide.with(activity)
                .load(imageUrl)
                .apply(CommonUtils.getSquareHeadOptions())
                .into(imgHead);
        tvName.setText(userName);
        // Only the exact string "1" selects the male icon; any other value, including an empty
        // string, shows the female icon.
        if(gender.equals("1")){
            imgSex.setImageResource(R.mipmap.icon_man);
        }else {
            imgSex.setImageResource(R.mipmap.icon_women);
        }

        // imageUrls is empty here, so the fragment starts without pictures.
        picFragment=   Add8PicFragment.newInstance(imageUrls);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, picFragment).commitAllowingStateLoss();

    }




    @OnClick({R2.id.tv_back, R2.id.to_appeal_bt})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.to_appeal_bt) {
            submitAppeal();
        }
    }
    private void submitAppeal() {
        // Reset on every submit so a joined string from an earlier attempt is never reused.
        imageUrlsString="";


        StringBuilder builder = new StringBuilder();
        // the last entry of the list is left out of the joined urls
        for (int i = 0; i <picFragment.pathList.size()-1 ; i++) {
            builder.append(picFragment.pathList.get(i));
            if (i<picFragment.pathList.size()-2){
                builder.append(",");
            }
        }
        // Example: a pathList of size 2 appends only index 0, with no comma; a size of 1 or 0
        // leaves the string empty, which the check below rejects.
        imageUrlsString = builder.toString();

        // Pictures are joined before the text check here, but nothing is sent unless the
        // description check passes and at least one path was joined; this screen has no
        // ten-character minimum.
        if (CommonUtils.hasEmptyText(appealCauseEdit)) return;
        if (!StringUtils.isNotNullOrEmpty(imageUrlsString)) {
            ToastUtils.showShortToast("请上传图片");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // The keys sellerComplainDesc and sellerimgUrl differ from the complainDesc and imgUrl
        // that OrderAppealActivity sends.
        params.put("orderCommodityId", orderCommodityId);
        params.put("sellerComplainDesc", appealCauseEdit.getText().toString());

        params.put("sellerimgUrl", imageUrlsString);

        ((AppealOrderPresenter) presenter).submitAppeal(params);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are routed: REQUEST_ALBUM goes to the fragment, the other two
        // codes upload at once through ImageUploader.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_ALBUM:
                picFragment.onImagesSelected(Matisse.obtainResult(data));

                break;

            case pickImageRequestCode:

                List<Uri> uris = Matisse.obtainResult(data);
                ImageUploader.postImageList(uris, activity, this);

                break;
            case cameraRequestCode :
                // Rebuilds the camera file path from the timestamp stored under
                // "CurreTimestampSs", so the photo must already be at that path.
                Uri fileUri = Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory()
                        + "/"
                        + PreferenceUtil.getString("CurreTimestampSs")
                        + "head.jpg"));
                List<Uri> list = new ArrayList<>();
                list.add(fileUri);
                ImageUploader.postImageList(list, activity, this);
                break;

        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Called after the presenter reports a successful submit; unlike OrderAppealActivity, this
     * dialog keeps its default outside-touch behaviour.
     */
    @Override
    public void onAppealSubmitted() {

        Dialog dialog = DialogUtils.showCommonTextDialog(activity, "提交成功了", "知道了");
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PubEventBusBean("order_details_refresh"));
                finish();
            }
        }));

    }


}
