/*
 * Lets the user edit their profile. onCreate fills the views from a user bean passed in the
 * intent's "response" extra and embeds an Add8PicFragment for extra photos. Edits come back from
 * child activities through onActivityResult, or from the in-page sex wheel and birthday picker,
 * and are held in fields such as newNickName, birthday and signature. Saving joins those fields
 * with the fragment's static pathList into an UpdateUserInfoRequest sent through the presenter.
 * updateType records which action started a request, so onUserInfoUpdated knows whether to refresh
 * one view or finish. Leaving the page needs confirmation in a dialog.
 */
package com.example.module_main.cores.mine.personinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bumptech.glide.Glide;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.image.ImageUploader;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.request.UpdateUserInfoRequest;
import com.example.module_commonlib.bean.response.UserInfoResponse;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.fragment.Add8PicFragment;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.TimePickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnTimeSelectListener;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 编辑个人资料
 */
public class EditPersonInfoActivity extends BaseMvpActivity implements UserInfoContract.UserInfoView {

    /**
     * Request code whose results are handed to picFragment as newly selected images instead of
     * being uploaded here.
     */
    private final static int REQUEST_CODE_PIC_FRAGMENT = 1009;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_sex)
    TextView tvSex;
    @BindView(R2.id.tv_xingzuo)
    TextView tvXingzuo;
    @BindView(R2.id.tv_age)
    TextView tvAge;
    @BindView(R2.id.tv_qianming)
    TextView tvQianming;
    @BindView(R2.id.img_head)
    ImageView imgHead;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    /**
     * Read in onCreate and used at once without a null check, so callers must start this activity
     * through newIntent with a non-null bean.
     */
    private UserInfoResponse.DataBean.Userbean userBean;
    private Date birthDate;
    /**
     * Set just before each request or local change; onUserInfoUpdated switches on it, so a value
     * left over from an earlier action picks that action's reaction.
     */
    private int updateType; //1 更新头像 2 更新昵称 3 更新性别 4 更新星座 5 更新签名 6 保存

    private String avatarUrl;
    /**
     * Pending edits start null and are only set when the user changes that field, so a save sends
     * null for every field left untouched.
     */
    private String newAvatarUrl = null;
    private String newNickName = null;
    private String gender = null;
    private String constellation;
    private String birthday = null;
    private String signature = null;
    /**
     * Current birthday as yyyy-MM-dd, or empty when the bean had none; it seeds XingZuoActivity
     * and the date picker, and either of them replaces it.
     */
    private String birthdayText = null;
    private String selectedValue;//所选取的性别
    private String picUrls;//图片地址组，逗号分隔

    private Add8PicFragment picFragment;
    /**
     * Results for these two codes are uploaded through ImageUploader with this activity as the
     * callback target.
     */
    private final int pickImageRequestCode = 10001;
    private final int takePhotoRequestCode = 10002;
    /**
     * Stays empty when the bean has no other images, so the fragment then starts with no pictures.
     */
    private List<String> otherImgList = new ArrayList<>();
    /**
     * Replaced in onCreate by the sexValue string array; its first entry is the picker's default
     * choice.
     */
    private List<String> sexOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_person_info);
        ButterKnife.bind(this);
        tvRight.setText("保存");
        tvTitle.setText("编辑个人资料");
        sexOptions = Arrays.asList(getResources().getStringArray(R.array.sexValue));
        userBean = (UserInfoResponse.DataBean.Userbean) getIntent().getSerializableExtra("response");
        avatarUrl = userBean.getAvatarUrl();
        Glide.with(activity).load(avatarUrl).apply(CommonUtils.getSquareHeadOptions()).into(imgHead);
        // Falls back to the stored "userNumber" when the user name is null or empty.
        tvNickname.setText(StringUtils.isNotNullOrEmpty(userBean.getUserName()) ? userBean.getUserName() : PreferenceUtil.getString("userNumber"));
        tvQianming.setText(userBean.getDesc());
        // Gender "1" shows 男 and "0" shows 女; any other value leaves tvSex with its layout text.
        if ("1".equals(userBean.getGender())) {
            tvSex.setText("男");
        } else if ("0".equals(userBean.getGender())) {
            tvSex.setText("女");
        }
        birthdayText = StringUtils.isNotNullOrEmpty(userBean.getBirthday()) ? userBean.getBirthday() : "";
        if (StringUtils.isNotNullOrEmpty(birthdayText)) {
            // The sign is set before parsing, so if parsing throws, tvXingzuo is still filled
            // while tvAge keeps its layout text.
            int m = DateTimeUtils.getMonth(birthdayText);
            int d = DateTimeUtils.getDayOfMonth(birthdayText);
            tvXingzuo.setText(DateTimeUtils.getZodiacSign(m, d));
            //获取到出生日期计算年龄
            try {
                birthDate = DateTimeUtils.parseDate(birthdayText, "yyyy-MM-dd");
                tvAge.setText(DateTimeUtils.getAge(birthDate) + "");
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (StringUtils.isNotNullOrEmpty(userBean.getOtherImg())) {
            // Only when the bean has other images is the default empty list replaced by the split
            // result.
            otherImgList = StringUtils.splitNonEmpty(userBean.getOtherImg(), ",");
        }
        picFragment = Add8PicFragment.newInstance(otherImgList);
        // commitAllowingStateLoss lets the transaction go through even if state was already saved,
        // rather than throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, picFragment)
                .commitAllowingStateLoss();
        //统计‘编辑资料’页
        EventTracker.onEvent(activity, "edit_profile");
    }

    @Override
    protected UserInfoPresenterImpl createPresenter() {
        return new UserInfoPresenterImpl(this);
    }

    /**
     * The bean goes in as a Serializable extra, which onCreate reads back under the same
     * "response" key.
     */
    public static Intent newIntent(Context context, UserInfoResponse.DataBean.Userbean response) {
        return new Intent(context, EditPersonInfoActivity.class).putExtra("response", response);
    }

    @OnClick({R2.id.tv_back, R2.id.ll_head, R2.id.ll_nickname, R2.id.ll_sex, R2.id.ll_age, R2.id.ll_xingzuo, R2.id.ll_qianming,
            R2.id.tv_right})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_back) {
            // Only the tv_confirm button is wired here; it dismisses the dialog and finishes
            // through OkFinish, discarding unsaved edits.
            Dialog dialog = DialogUtils.showTitledConfirmDialog(activity, "提示", "确认放弃修改资料？",
                    "继续编辑", "放弃");
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    OkFinish();
                }
            }));
        } else if (viewId == R.id.ll_head) {
            // Request codes 1001 to 1005 are matched in onActivityResult to apply what each child
            // activity returns.
            startActivityForResult(HeadImgActivity.newIntent(activity, avatarUrl), 1001);
        } else if (viewId == R.id.ll_nickname) {
            startActivityForResult(NickNameActivity.newIntent(activity, tvNickname.getText().toString()), 1002);
        } else if (viewId == R.id.ll_sex) {
            // Only userType "1" may open the picker; every other type just gets a toast.
            if (PreferenceUtil.getString("userType").equals("1")) {
                showSexPicker(sexOptions, tvSex);
            } else {
                ToastUtils.showShortToast("性别不可更改");
            }
        } else if (viewId == R.id.ll_xingzuo) {
            // XingZuoActivity returns both a birthday and a sign, and both replace the current
            // values.
            startActivityForResult(XingZuoActivity.newIntent(activity, birthdayText, tvXingzuo.getText().toString()), 1004);
        } else if (viewId == R.id.ll_age) {
            showBirthdayPicker(birthdayText);
        } else if (viewId == R.id.ll_qianming) {
            startActivityForResult(QianmingActivity.newIntent(activity, tvQianming.getText().toString()), 1005);
        } else if (viewId == R.id.tv_right) {
            //保存
            updateType = 6;
            picUrls = "";
            // Reads the static pathList on Add8PicFragment directly; empty entries are skipped and
            // commas go only between kept entries, so ["a", "", "b"] becomes "a,b".
            int size = Add8PicFragment.pathList.size();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                String destPath = Add8PicFragment.pathList.get(i);
                if (!TextUtils.isEmpty(destPath)) {
                    if (stringBuilder.length() > 0) stringBuilder.append(",");
                    stringBuilder.append(destPath);
                }
            }
            picUrls = stringBuilder.toString();
            // Gender is derived from the shown text on every save, so any label other than 男,
            // including an unset one, is sent as "0".
            if (tvSex.getText().equals("男")) {
                gender = "1";
            } else {
                gender = "0";
            }
            ((UserInfoPresenterImpl) presenter).updateUserInfo(new UpdateUserInfoRequest(picUrls, newNickName,
                    gender, birthday, newAvatarUrl, signature));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here before super.onActivityResult, so super only
        // sees RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PIC_FRAGMENT:
                picFragment.onImagesSelected(Matisse.obtainResult(data));
                break;
            case 1001:
                //更新头像
                updateType = 1;
                newAvatarUrl = data.getStringExtra("avatarUrl");
                // Unlike the other cases, the avatar is sent at once rather than waiting for save;
                // avatarUrl is updated so reopening HeadImgActivity shows the new image.
                avatarUrl = newAvatarUrl;
                ((UserInfoPresenterImpl) presenter).updateUserInfo(new UpdateUserInfoRequest(newNickName, gender, birthday, newAvatarUrl, signature));
                break;
            case 1002:
                //更新昵称
                updateType = 2;
                newNickName = data.getStringExtra("nickName");
                tvNickname.setText(newNickName);
                break;
            case 1003:
                //更新性别
                updateType = 3;
                break;
            case 1004:
                //更新星座
                updateType = 4;
                birthday = data.getStringExtra("birthday");
                // Copying into birthdayText makes the date picker and the next XingZuoActivity
                // open on the chosen birthday.
                birthdayText = birthday;
                constellation = data.getStringExtra("xingzuo");
                tvXingzuo.setText(constellation);
                break;
            case 1005:
                //更新签名
                updateType = 5;
                signature = data.getStringExtra("desc");
                tvQianming.setText(signature);
                break;
            case pickImageRequestCode:
                ImageUploader.postImageList(Matisse.obtainResult(data), activity, this);
                break;
            case takePhotoRequestCode:
                 /*拍照*/
                Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" +
                        PreferenceUtil.getString("CurreTimestampSs") + "head.jpg"));
                List<Uri> list = new ArrayList<>();
                list.add(uri);
                ImageUploader.postImageList(list, activity, this);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 滚轮选择窗口，确认后把选中项写入 sex
     */
    private void showSexPicker(List<String> sexData, TextView sex) {
        // Reset to the first option on every open, so confirming without scrolling picks
        // sexData.get(0), not the current sex.
        selectedValue = sexData.get(0);
        final Dialog dialog = DialogUtils.showCommonTextDialog(activity);
        dialog.findViewById(R.id.tv_confirm).
                setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the label changes here; the gender value is worked out from this
                        // label when saving.
                        sex.setText(selectedValue);
                        dialog.dismiss();
                    }
                }));
        WheelView wheelview = dialog.findViewById(R.id.wheelview);
        wheelview.setCyclic(false);//是否循环
        wheelview.setLineSpacingMultiplier(1.8F);
        wheelview.setAdapter(new ArrayWheelAdapter<>(sexData));//设置数据源
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                selectedValue = sexData.get(i);
            }
        });
        dialog.show();
    }

    /**
     * 选择生日的控件
     */
    private void showBirthdayPicker(String birthdayText) {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one on the parsed month.
        selectedDate.set(DateTimeUtils.getYear(birthdayText), DateTimeUtils.getMonth(birthdayText) - 1,
                DateTimeUtils.getDayOfMonth(birthdayText));//已有生日的年月日
        Calendar startDate = Calendar.getInstance();
        startDate.set(1975, 0, 1);
        Calendar endDate = Calendar.getInstance();
        String nowBirthday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // End date is today minus 18 years, so the latest birthday that can be picked is exactly
        // 18 years back; the earliest is 1 January 1975.
        endDate.set(DateTimeUtils.getYear(nowBirthday) - 18, DateTimeUtils.getMonth(nowBirthday) - 1,
                DateTimeUtils.getDayOfMonth(nowBirthday));
        //时间选择器
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                birthday = DateTimeUtils.formatDate(date, "yyyy-MM-dd");
                int m = DateTimeUtils.getMonth(birthday);
                int d = DateTimeUtils.getDayOfMonth(birthday);
                tvXingzuo.setText(DateTimeUtils.getZodiacSign(m, d));
                try {
                    tvAge.setText(DateTimeUtils.getAge(date) + "");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EditPersonInfoActivity.this.birthdayText = birthday;
                // Read back from the view so the field matches the sign just shown.
                constellation = tvXingzuo.getText().toString();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", null, null, null)
                .setSubmitColor(ContextCompat.getColor(GApplication.getAppContext(), com.example.module_commonlib.R.color.color_4a))
                .setCancelColor(ContextCompat.getColor(GApplication.getAppContext(), com.example.module_commonlib.R.color.color_85898f))
                .setTextColorCenter(ContextCompat.getColor(GApplication.getAppContext(), com.example.module_commonlib.R.color.color_4a))
                .setTextColorOut(ContextCompat.getColor(GApplication.getAppContext(), com.example.module_commonlib.R.color.color_a8a8a9))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(1.8f)
                .setSubCalSize(18)
                .setRangDate(startDate, endDate)//起始和终点的日期范围
                .setDate(selectedDate)
                .build()
                .show();
    }

    @Override
    public void onUserInfoUpdated() {
        // Cases 1 to 5 only refresh one view; only case 6, a full save, shows a toast and closes
        // the page.
        switch (updateType) {
            case 1:
                Glide.with(activity).load(newAvatarUrl).apply(CommonUtils.getSquareHeadOptions()).into(imgHead);
                break;
            case 2:
                tvNickname.setText(newNickName);
                break;
            case 3:
                tvSex.setText(gender.equals("1") ? "男" : "女");
                break;
            case 4:
                tvXingzuo.setText(constellation);
                break;
            case 5:
                tvQianming.setText(signature);
                break;
            case 6:
                ToastUtils.showShortToast("资料更新成功");
                OkFinish();
                break;
        }

    }

    /**
     * Nothing happens on failure, so pending edits stay in the fields and the user can save again.
     */
    @Override
    public void onUserInfoUpdateFailed() {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back closes the page only after tv_confirm is
        // tapped.
        Dialog dialog = DialogUtils.showTitledConfirmDialog(activity, "提示", "确认放弃修改资料？",
                "继续编辑", "放弃");
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                OkFinish();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
