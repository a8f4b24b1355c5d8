/*
 * Shows one skill offered by a target user and lets the current user book it. The user and skill
 * ids arrive as intent extras; onCreate asks the presenter for the skill info, and showSkillInfo
 * fills the page, auto-plays any voice clip and wires the duration stepper so the gift count and
 * total price follow the chosen length. The user picks a start time in a date picker; on confirm,
 * isInputValid checks that time before a confirm request carries the time, skill id, target user
 * and length to the presenter. A successful result closes this page and opens a chat with the
 * returned user.
 */
package com.example.module_main.cores.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.request.InviteSkillConfirmRequest;
import com.example.module_commonlib.bean.request.InviteSkillInfoRequest;
import com.example.module_commonlib.bean.response.InviteSkillConfirmResponse;
import com.example.module_commonlib.bean.response.InviteSkillInfoResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.widget.AddSubCountView;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.activity.wallets.WalletActivity;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.TimePickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnTimeSelectListener;
import com.tencent.qcloud.uikit.common.widget.CustomRatingBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 技能邀约详情页
 */
@Route(path = "/main/InviteSkillDetailActivity")
public class InviteSkillDetailActivity extends BaseMvpActivity<InviteSkillContract.InviteSkillPresenter> implements InviteSkillContract.InviteSkillView {

  /**
   * Intent extra keys; start writes them and onCreate reads them, so the two must stay equal.
   */
  private static final String USER_ID_EXTRA = "user_id";
  private static final String SKILL_ID_EXTRA = "skill_id";

  @BindView(R2.id.order_invite_skill_img) ImageView orderInviteSkillImg;         //技能图标
  @BindView(R2.id.toolbar_titletv) TextView toolbarTitletv;                       //标题
  @BindView(R2.id.collapsing_toolbar_layout) CollapsingToolbarLayout collapsingToolbarLayout;
  @BindView(R2.id.app_bar_layout) AppBarLayout appBarLayout;
  @BindView(R2.id.order_invite_type) TextView orderInviteType;                    //类别
  @BindView(R2.id.order_invite_type_content) TextView orderInviteTypeContent;     //具体技能内容
  @BindView(R2.id.order_invite_voice) LinearLayout orderInviteVoice;              //语音
  @BindView(R2.id.order_invite_rate) TextView orderInviteRate;                    //评分
  @BindView(R2.id.order_invite_rate_content) TextView orderInviteRateContent;     //评分内容
  @BindView(R2.id.order_invite_rate_bar) CustomRatingBar orderInviteRateBar;      //评价星级
  @BindView(R2.id.order_invite_tips) TextView orderInviteTips;                    //说明
  @BindView(R2.id.order_invite_tips_content) TextView orderInviteTipsContent;     //说明内容
  @BindView(R2.id.order_invite_price) TextView orderInvitePrice;                  //定价
  @BindView(R2.id.order_invite_gift_img) ImageView orderInviteGiftImg;            //定价图标
  @BindView(R2.id.order_invite_gift_ll) LinearLayout orderInviteGiftLl;           //定价
  @BindView(R2.id.order_invite_gift_num) TextView orderInviteGiftNum;             //定价
  @BindView(R2.id.order_invite_timeline_view) AddSubCountView orderInviteTimelineView;  //时长
  @BindView(R2.id.order_invite_select_time) LinearLayout orderInviteSelectTime;   //时间选择
  @BindView(R2.id.order_invite_total_price) TextView orderInviteTotalPrice;       //总价
  @BindView(R2.id.order_invite_price_type) TextView orderInvitePriceType;
  @BindView(R2.id.order_invite_confirm) Button orderInviteConfirm;                //确定
  @BindView(R2.id.ib_back) ImageView ibBack;                                 //返回
  @BindView(R2.id.order_invite_time_select) TextView orderInviteTimeSelect;       //开始时间
  @BindView(R2.id.rl_title) RelativeLayout rlTitle;
  @BindView(R2.id.fl_layout) FrameLayout flLayout;
  @BindView(R2.id.tl_title) Toolbar tlTitle;
  @BindView(R2.id.order_invite_warn_tips) TextView orderInviteWarnTips;

  /**
   * These defaults hold only until onCreate reads the extras; getStringExtra returns null for a
   * missing key, so an absent extra replaces the default with null.
   */
  private String skillId = "1";
  private String targetUserId = "";
  /**
   * Set by showSkillInfo; the voice click reads its talk URL, so it is null until the info request
   * succeeds.
   */
  private InviteSkillInfoResponse skillInfo = null;
  /**
   * Empty until a time is picked; the picker writes it as "yyyy-MM-dd HH:mm:ss", reuses it as the
   * picker's default date, and isInputValid rejects the empty value.
   */
  private String startDate = "";
  /**
   * Starts as the base length from the response, then follows the stepper; this is the length sent
   * with the confirm request.
   */
  private int timeLength = 0;

  public static void start(Context context, String targetUserId, String skillId) {
    Intent intent = new Intent(context, InviteSkillDetailActivity.class);
    intent.putExtra(USER_ID_EXTRA, targetUserId);
    intent.putExtra(SKILL_ID_EXTRA, skillId);
    context.startActivity(intent);
  }


  @Override protected InviteSkillContract.InviteSkillPresenter createPresenter() {
    return new InviteSkillPresenterImpl(this);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_invite);
    // Binding must follow setContentView, because the generated binding looks each id up in the
    // window's decor view and throws when an id is missing.
    ButterKnife.bind(this);
    if (getIntent() != null) {
      this.skillId = getIntent().getStringExtra(SKILL_ID_EXTRA);
      this.targetUserId = getIntent().getStringExtra(USER_ID_EXTRA);
    }
    InviteSkillInfoRequest request = new InviteSkillInfoRequest();
    request.setId(this.skillId);
    presenter.loadSkillInfo(request);
  }

  @Override public void showSkillInfo(InviteSkillInfoResponse response) {
    if (response != null) {
      this.skillInfo = response;
      ImageLoadHelper.loadNoCache(this, response.getUploadUrl(), orderInviteSkillImg);
      ImageLoadHelper.loadNoCache(this, response.getGiftUrl(), orderInviteGiftImg);
      orderInviteWarnTips.setText(response.getTimeTips());
      orderInviteTypeContent.setText(response.getName());
      orderInviteVoice.setVisibility(TextUtils.isEmpty(response.getTalkUrl()) ? View.GONE : View.VISIBLE);
      if (!TextUtils.isEmpty(response.getTalkUrl())) {
        UIKitAudioArmMachine.getInstance()
            .playRecord(skillInfo.getTalkUrl(), new UIKitAudioArmMachine.AudioPlayCallback() {
              @Override public void playComplete() {
              }
            });
      }
      // The appraise value is scaled down by 100 before it is shown as text and as the star mark;
      // half stars are turned off on the line before.
      float rate = response.getAppraise() / 100;
      orderInviteRateContent.setText(String.valueOf(rate));
      orderInviteTipsContent.setText(response.getExplain());
      orderInviteRateBar.setHalfMark(false);
      orderInviteRateBar.setStarMark(rate);
      // The gift price is scaled down by 100 with integer division, so 2500 becomes 25 and 2550
      // also becomes 25.
      int price = response.getGiftPrice() / 100;
      int length = response.getTimeLength();
      timeLength = length;
      // At the base length the page shows one gift and a total equal to the single price; the
      // stepper listener recomputes both later.
      orderInviteGiftNum.setText(String.format(getResources().getString(R.string.order_invite_skill_gift_num), 1));
      orderInviteTimelineView.setNumber(length);
      orderInviteTotalPrice.setText(StringUtils.formatCompactNumber(String.valueOf(price)));
      // The gift count is the chosen length divided by the base length, with integer division:
      // with a base of 30 and a chosen 90 the count is 3 and the total is 3 × price; a chosen 45
      // also gives 1.
      orderInviteTimelineView.setUpdateNumberListener(new AddSubCountView.UpdateNumberListener() {
        @Override public void updateNumber(int num) {
          timeLength = num;
          int gitfNum = timeLength / length;
          orderInviteGiftNum.setText(String.format(getResources().getString(R.string.order_invite_skill_gift_num), gitfNum));
          orderInviteTotalPrice.setText(StringUtils.formatCompactNumber(String.valueOf(gitfNum * price)));
        }
      });
    }
  }

  /**
   * finish() only marks this page to close, so the chat navigation below still runs and the chat
   * opens in its place.
   */
  @Override public void showConfirmResult(InviteSkillConfirmResponse response) {
    this.finish();
    // The chat route reads the peer's user id and display name under these two keys.
    Map map = new HashMap<>();
    map.put("INTENT_DATA", response.getUserId());
    map.put("INTENT_CHAT_NAME", response.getUserName());
    ActToActManager.toActivity("/main/SingleChatActivity", map);
  }

  @Override public void openWallet() {
    startActivity(WalletActivity.getStartIntent(activity));
  }

  /**
   * The ids compared below are R.id values, which the generated binding passes through unchanged
   * inside the clicked view.
   */
  @OnClick({
      R2.id.order_invite_voice, R2.id.order_invite_select_time, R2.id.order_invite_confirm, R2.id.ib_back
  })
  public void onClick(View view) {
    int i = view.getId();
    if (i == R.id.ib_back) {
      finish();
    } else if (i == R.id.order_invite_voice) {
      EventTracker2.trackEvent(activity, "YD-DJSY", "约单-点击声音");
      UIKitAudioArmMachine.getInstance()
          .playRecord(skillInfo.getTalkUrl(), new UIKitAudioArmMachine.AudioPlayCallback() {
            @Override public void playComplete() {

            }
          });
    } else if (i == R.id.order_invite_select_time) {
      // Passing the current startDate reopens the picker on the day picked before, or on today
      // when nothing is picked yet.
      showTimePicker(startDate);
    } else if (i == R.id.order_invite_confirm) {
      if (isInputValid()) {
        EventTracker2.trackEvent(activity, "YD-DJQR", "约单-点击邀约");
        InviteSkillConfirmRequest request = new InviteSkillConfirmRequest();
        request.setStartDate(startDate);
        request.setId(skillId);
        request.setTargetUserNumber(targetUserId);
        request.setTimeLength(timeLength);
        presenter.confirmInvite(request);
      }
    }
  }

  /**
   * Accepts a start time only when one is picked, it is not before now, and it is less than 48
   * hours after now; each failure shows a toast and returns false.
   */
  private boolean isInputValid() {
    if (TextUtils.isEmpty(startDate)) {
      ToastUtils.showShort("请选择互动开始时间");
      return false;
    }
    // Now is formatted to whole minutes, so a time picked in the current minute gives a gap of
    // zero and passes the past-time check.
    String nowDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
    long gap = DateTimeUtils.parseToMillisSafe(startDate) - DateTimeUtils.parseToMillisSafe(nowDate);
    if (gap < 0) {
      ToastUtils.showShort("请选择正确的互动开始时间");
      return false;
    }
    // The limit is 48 × 3600 × 1000 = 172,800,000 ms: at now 10:00, a start two days later at
    // 09:59 passes, while 10:00 on that day is rejected.
    if (DateTimeUtils.parseToMillisSafe(startDate) - DateTimeUtils.parseToMillisSafe(nowDate) >= 48 * 3600 * 1000) {
      ToastUtils.showShort("请选择48小时内的互动开始时间");
      return false;
    }
    return true;
  }

  /**
   * Opens a day/hour/minute picker limited to the span from today to the same day next month; the
   * picked time is written to startDate and the time label.
   */
  private void showTimePicker(String defaultTime) {
    Calendar currentCal = Calendar.getInstance();
    // set(year, month, day) changes only the date fields, so the picker opens on the chosen day at
    // the current time of day; the month is reduced by one because Calendar months count from
    // zero.
    if (!TextUtils.isEmpty(defaultTime)) {
      currentCal.set(DateTimeUtils.getYear(defaultTime), DateTimeUtils.getMonth(defaultTime) - 1,
          DateTimeUtils.getDayOfMonth(defaultTime));
    }
    String nowDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
    //可选范围：今天至下个月同一天
    Calendar startCal = Calendar.getInstance();
    startCal.set(DateTimeUtils.getYear(nowDate), DateTimeUtils.getMonth(nowDate) - 1,
        DateTimeUtils.getDayOfMonth(nowDate));
    // Unlike startCal, the month goes in without the minus one, which moves the end one month past
    // the start; a December date rolls over into January of the next year through Calendar's
    // lenient handling.
    Calendar endCal = Calendar.getInstance();
    endCal.set(DateTimeUtils.getYear(nowDate), DateTimeUtils.getMonth(nowDate),
        DateTimeUtils.getDayOfMonth(nowDate));
    TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        // The stored format carries seconds while isInputValid formats now only to minutes; the
        // gap compares the two parsed values.
        startDate = DateTimeUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
        orderInviteTimeSelect.setText(startDate);
      }
    })
        .setType(new boolean[] {
            false, false, true, true, true, false
        })
        .setLabel("", "月", "日", "时", "分", null)
        .setSubmitColor(ContextCompat.getColor(GApplication.getAppContext(), com.example.module_commonlib.R.color.color_4a))
        .setCancelColor(ContextCompat.getColor(GApplication.getAppContext(), com.example.module_commonlib.R.color.color_85898f))
        .setTextColorCenter(ContextCompat.getColor(GApplication.getAppContext(), com.example.module_commonlib.R.color.color_4a))
        .setTextColorOut(ContextCompat.getColor(GApplication.getAppContext(), com.example.module_commonlib.R.color.color_a8a8a9))
        .setContentTextSize(18)
        .setLineSpacingMultiplier(1.8f)
        .setSubCalSize(18)
        .setRangDate(startCal, endCal)
        .setDate(currentCal);
    builder.build().show();
  }

  @Override public void showError(String msg) {
    ToastUtils.showShort(msg);
  }
}
