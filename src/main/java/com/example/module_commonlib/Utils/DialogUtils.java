/*
 * Builds every dialog in code. column() makes a white, rounded, vertical LinearLayout, and text(),
 * menuItem(), menuRow() and recycler() add children that carry fixed resource ids for callers to
 * look up. show() wraps the root in a title-less Dialog, sizes and positions its window, and shows
 * it. Simple prompts go through buttonsDialog; bottom sheets pass width -1 with Gravity.BOTTOM.
 * Rows that close the dialog are added after show(), since they need the Dialog. A few dialogs act
 * on their own: they share via UMShareManager, post room-control CoEvents on EventBus, open the
 * voice room through ActToActManager, or call the room-password API.
 */
package com.example.module_commonlib.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.b.PermissionCallback;
import com.example.module_commonlib.bean.CommidityShareCardBean;
import com.example.module_commonlib.bean.RoomInviteBean;
import com.example.module_commonlib.eventbusbean.CoEvent;
import com.example.module_commonlib.bean.SharePlatBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.commonadapter.SharePlatDialogAdapter;
import com.example.module_commonlib.commonadapter.VoiPkResultDialogAdapter;
import com.example.module_commonlib.manager.UMShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.example.module_commonlib.bean.response.CheckInBean;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.bean.response.SignInBean;
import com.example.module_commonlib.bean.response.UpdateVersionResponse;
import com.example.module_commonlib.manager.MineActivityManager;
import com.tencent.qcloud.uikit.bean.VoiceRoomMsgInfoBean;
import com.tencent.qcloud.uikit.common.utils.LevelUtils;
import com.tencent.qcloud.uikit.eventbean.LVEventBusBean;
import com.tencent.qcloud.uikit.common.widget.CustomRatingBar;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 通用弹窗。弹窗的内容在代码里搭出, 其中的控件带着调用方查找的 id
 * (tv_confirm, tv_cancel, rl_list, ...); 按钮默认关闭弹窗, 调用方可再设自己的点击。
 * 每个方法都已 show() 并返回该弹窗。
 */
public class DialogUtils {

    /**
     * Shared palette: main text, secondary text and the accent used for action buttons and links.
     */
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_SUB_TEXT = Color.parseColor("#999999");
    private static final int COLOR_ACCENT = Color.parseColor("#29C3A9");
    /**
     * Width used by show() when a caller passes width 0.
     */
    private static final int DEFAULT_WIDTH_DP = 270;

    private DialogUtils() {
    }

    // ------------------------------------------------------------------ 文字弹窗

    /**
     * 一段文字 + 一个按钮(tv_confirm)
     */
    public static Dialog showCommonTextDialog(Context context, String message, String confirmText) {
        // No title and a null cancel text, so only tv_confirm is built. The 0, 0 pair means
        // wrap-content height and the default 270 dp width.
        return buttonsDialog(context, null, message, null, confirmText, 0, 0);
    }

    /**
     * 一个按钮(tv_confirm)的空白提示弹窗, 文字由调用方填
     */
    public static Dialog showCommonTextDialog(Context context) {
        // Empty message and a fixed 确定 label; the caller sets the text through its own reference
        // to the content.
        return buttonsDialog(context, null, "", null, "确定", 0, 0);
    }

    /**
     * 一段文字 + 一个按钮(tv_confirm), 点按钮即关闭
     */
    public static Dialog showSingleTextDialog(Context context, String message, String confirmText) {
        return buttonsDialog(context, null, message, null, confirmText, 0, 0);
    }

    /**
     * 一段文字 + 取消(tv_cancel) / 确定(tv_confirm)
     */
    public static Dialog showSubmitCancelDialog(Context context, String message) {
        // Cancel and confirm get the fixed labels 取消 and 确定.
        return buttonsDialog(context, null, message, "取消", "确定", 0, 0);
    }

    /**
     * 标题 + 文字 + 取消 / 确定
     */
    public static Dialog showSubmitCancelTitleDialog(Context context, String message, String title) {
        return buttonsDialog(context, title, message, "取消", "确定", 0, 0);
    }

    /**
     * 文字 + 自定按钮文字的取消(tv_cancel) / 确定(tv_confirm)
     */
    public static Dialog showSubmitCancelConfirmDialog(Context context, String message, String cancelText, String confirmText) {
        return buttonsDialog(context, null, message, cancelText, confirmText, 0, 0);
    }

    /**
     * 同 showSubmitCancelConfirmDialog
     */
    public static Dialog showTwoButtonDialog(Context context, String message, String cancelText, String confirmText) {
        return buttonsDialog(context, null, message, cancelText, confirmText, 0, 0);
    }

    /**
     * 文字 + 两个按钮
     */
    public static Dialog showTipDialog(Context context, String message, String cancelText, String confirmText) {
        return buttonsDialog(context, null, message, cancelText, confirmText, 0, 0);
    }

    /**
     * 标题 + 文字 + 两个按钮
     */
    public static Dialog showTipDialog(Context context, String title, String message, String cancelText, String confirmText) {
        return buttonsDialog(context, title, message, cancelText, confirmText, 0, 0);
    }

    /**
     * 标题 + 文字 + 两个按钮
     */
    public static Dialog showTitledConfirmDialog(Context context, String title, String message, String cancelText, String confirmText) {
        return buttonsDialog(context, title, message, cancelText, confirmText, 0, 0);
    }

    /**
     * 标题 + 文字 + 两个按钮, 指定高宽(dp)
     */
    public static Dialog showTitledConfirmDialogSized(Context context, String title, String message, String cancelText,
                                                      String confirmText, int heightDp, int widthDp) {
        // A heightDp above 0 fixes the window height, and the message then fills what is left. A
        // widthDp of 0 keeps 270 dp, and -1 fills the screen width.
        return buttonsDialog(context, title, message, cancelText, confirmText, heightDp, widthDp);
    }

    /**
     * 文字 + 拒绝 / 接受两个按钮; cancelable 为 false 时点外面和返回键都不关闭
     */
    public static Dialog showConfirmDialog(Context context, String message, String cancelText, String confirmText, boolean cancelable) {
        Dialog dialog = buttonsDialog(context, null, message, cancelText, confirmText, 0, 0);
        // Applied to a dialog that is already shown. With false, neither the back key nor an
        // outside touch closes it, so only the two buttons do.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * 底部菜单: 删除(ll_confirm, 内有 tv_commonText) / 取消; 删除项默认隐藏, 由调用方显示
     */
    public static Dialog showConfirmDialog(Context context) {
        // A bottom sheet whose delete row and its text both start GONE. Callers must make both
        // ll_confirm and tv_commonText visible, or only the cancel row shows.
        return moreMenuDialog(context);
    }

    /**
     * 动态的更多菜单, 同 showConfirmDialog(context)
     */
    public static Dialog showDynamicMoreDialog(Context context) {
        return moreMenuDialog(context);
    }

    /**
     * 标题 + 可滚动的说明文字 + 知道了(tv_confirm)
     */
    public static Dialog showRankNoticeDialog(Context context, CharSequence title, CharSequence content) {
        // CharSequence parameters allow styled text. The content gets weight 1 in buttonsDialog,
        // so it takes the leftover height.
        return buttonsDialog(context, title, content, null, "知道了", 0, 0);
    }

    /**
     * 房间公告/规则: 标题 + 内容; editable 时带"编辑"(compile_annount_tv)
     */
    public static Dialog showVoiceNoticeDialog(Context context, String content, String title, boolean editable) {
        LinearLayout root = column(context);
        // The title and content have no ids, so they cannot be looked up after showing.
        root.addView(text(context, View.NO_ID, title, 17, COLOR_TEXT, true));
        root.addView(text(context, View.NO_ID, content, 14, COLOR_SUB_TEXT, false));
        TextView edit = text(context, R.id.compile_annount_tv, "编辑", 15, COLOR_ACCENT, false);
        // GONE rather than INVISIBLE, so a read-only notice leaves no empty row.
        edit.setVisibility(editable ? View.VISIBLE : View.GONE);
        root.addView(edit);
        return show(context, root, 0, 0, Gravity.CENTER);
    }

    // ------------------------------------------------------------------ 菜单类弹窗

    /**
     * 举报原因: tv_zhengzhi / tv_zapian / tv_seqing / tv_qinquan / tv_guanggao + 取消
     */
    public static Dialog showReportDialog(Context context) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "举报", 16, COLOR_TEXT, true));
        // The five reasons carry ids but no click handlers; the caller attaches the listeners and
        // dismisses.
        root.addView(menuItem(context, R.id.tv_zhengzhi, "政治敏感"));
        root.addView(menuItem(context, R.id.tv_zapian, "欺诈骗钱"));
        root.addView(menuItem(context, R.id.tv_seqing, "色情低俗"));
        root.addView(menuItem(context, R.id.tv_qinquan, "侵权"));
        root.addView(menuItem(context, R.id.tv_guanggao, "广告"));
        // Shown before the cancel row exists, because dismissItem needs the Dialog. The row still
        // appears because it joins the same content view.
        Dialog dialog = show(context, root, 0, -1, Gravity.BOTTOM);
        root.addView(dismissItem(context, dialog, R.id.tv_cancel, "取消"));
        return dialog;
    }

    /**
     * 拍照(ll_camera) / 相册(ll_photo) / 取消
     */
    public static Dialog showPicCameraDialog(Context context) {
        LinearLayout root = column(context);
        // menuRow gives the id to the row container, not to its text, so callers look up ll_camera
        // and ll_photo to set their clicks.
        root.addView(menuRow(context, R.id.ll_camera, "拍照"));
        root.addView(menuRow(context, R.id.ll_photo, "从相册选择"));
        Dialog dialog = show(context, root, 0, -1, Gravity.BOTTOM);
        root.addView(dismissItem(context, dialog, R.id.tv_cancel, "取消"));
        return dialog;
    }

    /**
     * 拍照(ll_camera) / 相册(ll_photo) / 删除(ll_delete) / 取消
     */
    public static Dialog showClickPicDialog(Context context) {
        LinearLayout root = column(context);
        root.addView(menuRow(context, R.id.ll_camera, "拍照"));
        root.addView(menuRow(context, R.id.ll_photo, "从相册选择"));
        // Same as the camera/album sheet, plus a third row with id ll_delete.
        root.addView(menuRow(context, R.id.ll_delete, "删除"));
        Dialog dialog = show(context, root, 0, -1, Gravity.BOTTOM);
        root.addView(dismissItem(context, dialog, R.id.tv_cancel, "取消"));
        return dialog;
    }

    /**
     * 同 showClickPicDialog
     */
    public static Dialog showPhotoPickDialog(Context context) {
        return showClickPicDialog(context);
    }

    /**
     * 支付方式选择; 选中一项即关闭并回调 granted(type, h5Url)
     */
    public static Dialog showPayChooseDialog(Context context, List<PaywayResponse.payWayBean> payList, final PermissionCallback callback) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "选择支付方式", 16, COLOR_TEXT, true));
        // Shown with only the title. Pay items are appended to the live root below.
        final Dialog dialog = show(context, root, 0, -1, Gravity.BOTTOM);
        if (payList != null) {
            // A null list leaves just the title and cancel. Each item closes the dialog first,
            // then hands that entry's type and H5 url to the callback, if one was given.
            for (final PaywayResponse.payWayBean pay : payList) {
                TextView item = menuItem(context, View.NO_ID, pay.getName());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.granted(pay.getType(), pay.getH5Url());
                        }
                    }
                });
                root.addView(item);
            }
        }
        root.addView(dismissItem(context, dialog, R.id.tv_cancel, "取消"));
        return dialog;
    }

    /**
     * 选项滚轮(wheelview) + 取消 / 确定, 滚轮内容由调用方设置
     */
    public static Dialog showWheelPopupDialog(Context context) {
        LinearLayout root = column(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = text(context, R.id.tv_cancel, "取消", 15, COLOR_SUB_TEXT, false);
        TextView confirm = text(context, R.id.tv_confirm, "确定", 15, COLOR_ACCENT, false);
        // Zero width with weight 1 splits the bar evenly between the two buttons.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        WheelView wheelView = new WheelView(context);
        wheelView.setId(R.id.wheelview);
        // The wheel gets a fixed 180 dp height so the sheet does not depend on its content.
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 180)));
        Dialog dialog = show(context, root, 0, -1, Gravity.BOTTOM);
        // Both buttons only close the dialog here. A caller that later sets its own click on
        // tv_confirm replaces this handler and must dismiss itself.
        dismissOnClick(dialog, cancel);
        dismissOnClick(dialog, confirm);
        return dialog;
    }

    // ------------------------------------------------------------------ 列表弹窗

    /**
     * 申诉原因列表(rl_list) + 提交(cv_submit / tv_confirm)
     */
    public static Dialog showCauseListDialog(Context context, List<?> causeList) {
        // listDialog builds an empty rl_list; the caller sets its adapter and data.
        return listDialog(context, "选择申诉原因", R.id.cv_submit, "提交");
    }

    /**
     * 可转麦的用户列表(rl_list)
     */
    public static Dialog showDeliverableUsersDialog(Context context, List<?> users) {
        // A null submit text means no button below the list.
        return listDialog(context, "选择转麦用户", View.NO_ID, null);
    }

    /**
     * 抱麦用户列表(rl_list)
     */
    public static Dialog showVoiceBaomicDialog(Context context) {
        return listDialog(context, "抱TA上麦", View.NO_ID, null);
    }

    /**
     * 上麦申请列表(rl_list) + tv_submit
     */
    public static Dialog showVoiceUpmicDialog(Context context) {
        // The button uses tv_submit, so listDialog does not add the extra tv_confirm it gives
        // cv_submit lists.
        return listDialog(context, "申请上麦", R.id.tv_submit, "申请上麦");
    }

    /**
     * 优惠券选择: 列表(rl_list), 费用与支付行, 提交(cv_submit), 关闭(dialog_close_iv)
     */
    public static Dialog showCouponChooseDialog(Context context) {
        LinearLayout root = column(context);
        ImageView close = new ImageView(context);
        // The close icon uses a platform drawable and is the only control that closes this dialog;
        // cv_submit gets no handler.
        close.setId(R.id.dialog_close_iv);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        root.addView(close, new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24)));
        root.addView(recycler(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 240)));
        // The cost, balance, margin and payment views start empty for the caller to fill by id.
        root.addView(text(context, R.id.order_cost_tv, "", 14, COLOR_TEXT, false));
        root.addView(text(context, R.id.user_bancle_tv, "", 14, COLOR_SUB_TEXT, false));
        LinearLayout margin = new LinearLayout(context);
        // The margin text sits inside its own container with the id coin_margin_ll.
        margin.setId(R.id.coin_margin_ll);
        margin.addView(text(context, R.id.coin_margin_tv, "", 14, COLOR_SUB_TEXT, false));
        root.addView(margin);
        LinearLayout pay = new LinearLayout(context);
        ImageView payIcon = new ImageView(context);
        payIcon.setId(R.id.order_pay_iv);
        pay.addView(payIcon, new LinearLayout.LayoutParams(dp(context, 20), dp(context, 20)));
        pay.addView(text(context, R.id.order_pay_tv, "", 14, COLOR_TEXT, false));
        root.addView(pay);
        root.addView(text(context, R.id.cv_submit, "确定", 16, COLOR_ACCENT, true));
        Dialog dialog = show(context, root, 0, -1, Gravity.BOTTOM);
        dismissOnClick(dialog, close);
        return dialog;
    }

    // ------------------------------------------------------------------ 其它弹窗

    /**
     * 活动弹窗: 图片(campaign_dialog_ll 内) + 关闭(iv_close)
     */
    public static Dialog showActivityDialog(Context context, String imageUrl) {
        LinearLayout root = column(context);
        // Replaces column()'s white rounded background, so only the icon and the image show over
        // the dimmed page.
        root.setBackgroundColor(Color.TRANSPARENT);
        ImageView close = new ImageView(context);
        close.setId(R.id.iv_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        root.addView(close, new LinearLayout.LayoutParams(dp(context, 28), dp(context, 28)));
        LinearLayout campaign = new LinearLayout(context);
        campaign.setId(R.id.campaign_dialog_ll);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        campaign.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(campaign);
        // The image loads only for a non-empty url; otherwise the ImageView stays blank.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(image);
        }
        Dialog dialog = show(context, root, 0, 0, Gravity.CENTER);
        dismissOnClick(dialog, close);
        return dialog;
    }

    /**
     * 示例图片
     */
    public static Dialog showShiliImageDialog(Context context, String imageUrl) {
        LinearLayout root = column(context);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(image);
        }
        Dialog dialog = show(context, root, 0, 0, Gravity.CENTER);
        // Tapping the image itself closes the dialog.
        dismissOnClick(dialog, image);
        return dialog;
    }

    /**
     * 权限说明 + 下一步(permiss_next_tv); 不可取消
     */
    public static Dialog showPermissionDialog(Context context) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "权限说明", 17, COLOR_TEXT, true));
        root.addView(text(context, View.NO_ID,
                "为了正常使用语音聊天、上传图片等功能，需要获取存储、麦克风、电话等权限。", 14, COLOR_SUB_TEXT, false));
        root.addView(text(context, R.id.permiss_next_tv, "下一步", 16, COLOR_ACCENT, true));
        Dialog dialog = show(context, root, 0, 0, Gravity.CENTER);
        // Neither the back key nor an outside touch closes it, and permiss_next_tv gets no handler
        // here, so the caller must dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 青少年模式提示: 我知道了(ymodule_know_tv) / 开启青少年模式(ymodule_to_open_start_tv)
     */
    public static Dialog showYouthModeDialog(Context context) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "青少年模式", 17, COLOR_TEXT, true));
        root.addView(text(context, View.NO_ID,
                "为呵护未成年人健康成长，特别推出青少年模式，该模式下部分功能无法正常使用。", 14, COLOR_SUB_TEXT, false));
        root.addView(text(context, R.id.ymodule_to_open_start_tv, "开启青少年模式 >", 14, COLOR_ACCENT, false));
        TextView know = text(context, R.id.ymodule_know_tv, "我知道了", 16, COLOR_ACCENT, true);
        root.addView(know);
        Dialog dialog = show(context, root, 0, 0, Gravity.CENTER);
        // Only 我知道了 closes the dialog; the open-youth-mode link is left to the caller.
        dismissOnClick(dialog, know);
        return dialog;
    }

    /**
     * 接单须知 + 关闭(order_notice_close)
     */
    public static Dialog showOrderNoticeDialog(Context context) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "接单须知", 17, COLOR_TEXT, true));
        root.addView(text(context, View.NO_ID, "请在约定时间内完成订单，服务过程中请文明沟通。", 14, COLOR_SUB_TEXT, false));
        TextView close = text(context, R.id.order_notice_close, "我知道了", 16, COLOR_ACCENT, true);
        root.addView(close);
        Dialog dialog = show(context, root, 0, 0, Gravity.CENTER);
        dismissOnClick(dialog, close);
        return dialog;
    }

    /**
     * 订单评分: 评分条(order_rate_bar) + 取消(order_rate_cancel) / 提交(order_rate_confirm)
     */
    public static Dialog showOrderRateDialog(Context context, float rating) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "为本次服务评分", 17, COLOR_TEXT, true));
        CustomRatingBar ratingBar = new CustomRatingBar(context);
        ratingBar.setId(R.id.order_rate_bar);
        // Stars start at the passed rating.
        ratingBar.setStarMark(rating);
        ratingBar.setIntegerMark(true);
        ratingBar.setIndicator(true);
        root.addView(ratingBar);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(context, R.id.order_rate_cancel, "取消", 15, COLOR_SUB_TEXT, false);
        TextView confirm = text(context, R.id.order_rate_confirm, "提交", 15, COLOR_ACCENT, true);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        Dialog dialog = show(context, root, 0, 0, Gravity.CENTER);
        // Only cancel closes the dialog; order_rate_confirm is left for the caller.
        dismissOnClick(dialog, cancel);
        return dialog;
    }

    /**
     * PK 时长: 时长(tv_pkMinute) / 惩罚时长(tv_oustMinute) + 确定(tv_confirm)
     */
    public static Dialog showPkTimeDialog(Context context) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "PK时长", 17, COLOR_TEXT, true));
        // Initial texts are 10 and 1. No handlers are attached, so tv_confirm does not close this
        // dialog unless the caller adds that.
        root.addView(text(context, R.id.tv_pkMinute, "10", 15, COLOR_TEXT, false));
        root.addView(text(context, R.id.tv_oustMinute, "1", 15, COLOR_TEXT, false));
        root.addView(text(context, R.id.tv_confirm, "确定", 16, COLOR_ACCENT, true));
        return show(context, root, 0, 0, Gravity.CENTER);
    }

    /**
     * 开房条件: 九麦(img_9) / 单麦(img_1) / PK(img_pk) 三种房型 + 提交(tv_submit)
     */
    public static Dialog showVoiceOpenConditionDialog(Context context) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "选择房间类型", 17, COLOR_TEXT, true));
        LinearLayout types = new LinearLayout(context);
        // Three empty images of equal weight. Their pictures and selection state are set by the
        // caller through these ids.
        int[] ids = {R.id.img_9, R.id.img_1, R.id.img_pk};
        for (int id : ids) {
            ImageView image = new ImageView(context);
            image.setId(id);
            types.addView(image, new LinearLayout.LayoutParams(0, dp(context, 60), 1));
        }
        root.addView(types);
        // tv_submit gets no handler, so the caller decides when this dialog closes.
        root.addView(text(context, R.id.tv_submit, "确定", 16, COLOR_ACCENT, true));
        return show(context, root, 0, 0, Gravity.CENTER);
    }

    /**
     * 背景音乐上传说明: 上传地址 + 知道了
     */
    public static Dialog showMusicUploadDialog(Context context, String uploadUrl) {
        // A null url leaves only the prompt line.
        return buttonsDialog(context, "上传音乐", "请在电脑浏览器打开以下地址上传音乐：\n" + (uploadUrl == null ? "" : uploadUrl),
                null, "知道了", 0, 0);
    }

    /**
     * 账号异常提示
     */
    public static Dialog showAccountErrorDialog(Context context) {
        return buttonsDialog(context, "提示", "账号异常，请联系客服", null, "知道了", 0, 0);
    }

    /**
     * 认证提交结果 + 确定(cv_submit)
     */
    public static Dialog showAuthResultDialog(Context context) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "提交成功", 17, COLOR_TEXT, true));
        root.addView(text(context, View.NO_ID, "我们将尽快完成审核，请耐心等待", 14, COLOR_SUB_TEXT, false));
        // cv_submit has no handler; the caller closes the dialog.
        root.addView(text(context, R.id.cv_submit, "确定", 16, COLOR_ACCENT, true));
        return show(context, root, 0, 0, Gravity.CENTER);
    }

    /**
     * 开卡引导
     */
    public static Dialog showOpenCardGuideDialog(Context context) {
        return buttonsDialog(context, "贵宾卡", "开通贵宾卡，享受专属特权", null, "知道了", 0, 0);
    }

    /**
     * 版本更新: 更新说明 + 立即更新(bt_submit); 强制更新时不可关闭, 否则另有"以后再说"
     */
    public static Dialog showUpdateDialog(Context context, UpdateVersionResponse bean) {
        // A null bean counts as an optional update; only getIsForceUpdate() == 1 forces one.
        boolean force = bean != null && bean.getIsForceUpdate() == 1;
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "发现新版本", 17, COLOR_TEXT, true));
        root.addView(text(context, View.NO_ID, force ? "当前版本已停止使用，请更新到最新版本" : "新版本已发布，是否立即更新？",
                14, COLOR_SUB_TEXT, false));
        root.addView(text(context, R.id.bt_submit, "立即更新", 16, COLOR_ACCENT, true));
        Dialog dialog = show(context, root, 0, 0, Gravity.CENTER);
        // A forced update has no way out but bt_submit, which the caller handles. An optional one
        // appends a 以后再说 row after show().
        if (force) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            root.addView(dismissItem(context, dialog, R.id.tv_cancel, "以后再说"));
        }
        return dialog;
    }

    /**
     * 每日签到: 各天奖励(已签的天标"已领取"), 累计天数, 签到按钮(btn_dialog_confirm)
     *
     * @param checkInCount 已签到天数(下一个要签的是第 checkInCount 项)
     */
    public static Dialog showSignInDialog(Context context, List<SignInBean> rewards, int checkInCount, int cumulative) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "每日签到", 17, COLOR_TEXT, true));
        LinearLayout days = new LinearLayout(context);
        days.setOrientation(LinearLayout.HORIZONTAL);
        if (rewards != null) {
            // Items before checkInCount show 已领取 in grey. With checkInCount 2, items 0 and 1 are
            // marked, and item 2 shows its own desc.
            for (int i = 0; i < rewards.size(); i++) {
                SignInBean reward = rewards.get(i);
                String desc = reward.getDesc() == null ? "" : reward.getDesc();
                String state = i < checkInCount ? "已领取" : desc;
                TextView day = text(context, View.NO_ID, "第" + reward.getDay() + "天\n" + state, 11,
                        i < checkInCount ? COLOR_SUB_TEXT : COLOR_TEXT, false);
                // Equal weights share the row, so many rewards make each cell narrow.
                days.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        root.addView(days);
        root.addView(text(context, View.NO_ID, "已累计签到" + cumulative + "天", 13, COLOR_SUB_TEXT, false));
        // btn_dialog_confirm has no handler; the caller signs in and dismisses.
        root.addView(text(context, R.id.btn_dialog_confirm, "签到", 16, COLOR_ACCENT, true));
        return show(context, root, 0, 0, Gravity.CENTER);
    }

    /**
     * 签到成功: 所得奖励 + 知道了
     */
    public static Dialog showSignInSuccessDialog(Context context, SignInBean reward, CheckInBean.DataBean data) {
        String desc = reward == null || reward.getDesc() == null ? "" : reward.getDesc();
        // An empty or missing reward text falls back to a come-back-tomorrow line.
        return buttonsDialog(context, "签到成功", TextUtils.isEmpty(desc) ? "明天记得再来哦" : "获得" + desc, null, "知道了", 0, 0);
    }

    /**
     * 升级提示
     */
    public static Dialog showLevelUpDialog(Context context, LVEventBusBean bean) {
        // A null bean shows LV.0.
        int level = bean == null ? 0 : bean.getLevel();
        return buttonsDialog(context, "恭喜升级", "你的等级已提升到 LV." + level, null, "知道了", 0, 0);
    }

    /**
     * 进房邀请(显示在最上层的页面上): 忽略(tv_cancel) / 去看看(tv_confirm); 没有页面时返回 null
     */
    public static Dialog showRoomInviteDialog(RoomInviteBean bean) {
        // No Context is passed in, so the dialog attaches to the topmost Activity. A missing or
        // finishing one gives null instead of a dialog.
        Activity activity = MineActivityManager.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return buttonsDialog(activity, "房间邀请", "好友邀请你进入语音房间一起聊天", "忽略", "去看看", 0, 0);
    }

    /**
     * 分享平台选择: 微信(1) / 朋友圈(2) / QQ(3) 按分享参数分享小程序、截图或网页, 复制链接(4) 复制网页地址
     */
    public static Dialog showSharePlatDialog(Context context, SharePlatBean bean) {
        return sharePlatDialog(context, bean, "分享到");
    }

    /**
     * 分享技能卡: 同 showSharePlatDialog, 标题带上卡片主人的名字
     */
    public static Dialog showSharePlatCardDialog(Context context, SharePlatBean bean, CommidityShareCardBean card) {
        String name = card == null ? null : card.getCardName();
        // Without a card name the title drops the owner part.
        return sharePlatDialog(context, bean, TextUtils.isEmpty(name) ? "分享技能卡到" : "分享" + name + "的技能卡到");
    }

    private static Dialog sharePlatDialog(Context context, SharePlatBean bean, String title) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, title, 16, COLOR_TEXT, true));
        RecyclerView list = new RecyclerView(context);
        // Four-column grid of share targets.
        list.setLayoutManager(new android.support.v7.widget.GridLayoutManager(context, 4));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final Dialog dialog = show(context, root, 0, -1, Gravity.BOTTOM);
        root.addView(dismissItem(context, dialog, R.id.tv_cancel, "取消"));
        // A null bean passes a null list to the adapter.
        List<SharePlatBean.ShareTypeArrayBean> platforms = bean == null ? null : bean.getShareTypeArray();
        SharePlatDialogAdapter adapter = new SharePlatDialogAdapter(
                R.layout.common_share_plat_item_lay, platforms);
        // The Activity is needed for UMShareManager and the application context for the clipboard.
        // Both are captured once, before any click.
        final Activity activity = CommonUtils.unwrapActivity(context);
        final Context appContext = context.getApplicationContext();
        adapter.setListener(new SharePlatDialogAdapter.ItemClickListener() {
            @Override
            public void onItemClick(SharePlatBean.ShareTypeArrayBean item, int position) {
                // The dialog closes before the share runs.
                dialog.dismiss();
                sharePlatform(activity, appContext, item);
            }
        });
        list.setAdapter(adapter);
        return dialog;
    }

    private static void sharePlatform(Activity activity, Context context, SharePlatBean.ShareTypeArrayBean item) {
        SharePlatBean.ShareTypeArrayBean.ShareParamBean param = item.getShareParam();
        String type = item.getPlatformType();
        // Type 4 copies pubPageUrl and shows a toast; an empty url does nothing.
        if ("4".equals(type)) {
            if (param != null && !TextUtils.isEmpty(param.getPubPageUrl())) {
                ClipboardUtils.copyToClipboard(context, param.getPubPageUrl());
                ToastUtils.showShortToast("复制成功");
            }
            return;
        }
        SHARE_MEDIA media;
        // Types 1, 2 and 3 map to WEIXIN, WEIXIN_CIRCLE and QQ; any other value returns without
        // sharing.
        if ("1".equals(type)) {
            media = SHARE_MEDIA.WEIXIN;
        } else if ("2".equals(type)) {
            media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if ("3".equals(type)) {
            media = SHARE_MEDIA.QQ;
        } else {
            return;
        }
        // Sharing needs both an Activity and share parameters.
        if (activity == null || param == null) {
            return;
        }
        UMShareManager manager = new UMShareManager().initManager(activity, media);
        // Picks a mini program (WeChat only, when miniPath is set), then a screenshot image, then
        // a web page. Type 2 with miniPath and a screenshot set shares the screenshot.
        if (media == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(param.getMiniPath())) {
            manager.shareMiniProgo(param.getMiniHdImageUrl(), param.getMiniPath(), param.getMiniTitle(), param.getMiniDesc());
        } else if (!TextUtils.isEmpty(param.getScreenshotIcon())) {
            manager.shareImg(param.getScreenshotIcon());
        } else {
            manager.shareWeb(param.getPubTitle(), param.getPubDesc(), param.getPubIcon(), param.getPubPageUrl());
        }
    }

    /**
     * 进入上锁房间: 输入房间密码, 确定后带着密码重新进入该房间
     */
    public static Dialog showRoomPasswordDialog(final Context context, final String roomId) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, "该房间已上锁", 17, COLOR_TEXT, true));
        final android.widget.EditText input = new android.widget.EditText(context);
        // Numeric keypad with the digits masked.
        input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setHint("请输入房间密码");
        input.setGravity(Gravity.CENTER);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(context, R.id.tv_cancel, "取消", 16, COLOR_SUB_TEXT, false);
        TextView confirm = text(context, R.id.tv_confirm, "进入", 16, COLOR_ACCENT, true);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        root.addView(bar);
        final Dialog dialog = show(context, root, 0, 0, Gravity.CENTER);
        dismissOnClick(dialog, cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = input.getText().toString().trim();
                // Empty input keeps the dialog open and shows a toast.
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast("请输入房间密码");
                    return;
                }
                dialog.dismiss();
                // Opens the voice room route with the room id and the typed password as
                // parameters.
                java.util.Map<String, Object> params = new java.util.HashMap<>();
                params.put("voiceRoomId", roomId);
                params.put("inputRoom_pwd", password);
                com.example.module_commonlib.manager.ActToActManager.toActivity("/voice/VoiceRoomActivity", params);
            }
        });
        return dialog;
    }

    /**
     * 贵宾升级: 等级图标 + "恭喜升级到贵宾 Lv.x" + 徽章名 + 知道了
     */
    public static Dialog showGuestGradeDialog(Context context, VoiceRoomMsgInfoBean bean) {
        int vipLevel = bean == null ? 0 : bean.getVipLevel();
        String badge = bean == null || bean.getVipBadge() == null ? "" : bean.getVipBadge();
        // The badge line is added only when a badge name is present. Level 3 with a badge gives
        // two lines, and without one a single line.
        return guestDialog(context, vipLevel, "贵宾升级",
                "恭喜你的贵宾等级提升到 Lv." + vipLevel + (TextUtils.isEmpty(badge) ? "" : "\n获得「" + badge + "」"));
    }

    /**
     * 贵宾等级有效期提醒: 等级图标 + 消息文字(没有时为默认提示) + 知道了
     */
    public static Dialog showGuestLevelTimedDialog(Context context, VoiceRoomMsgInfoBean bean) {
        int vipLevel = bean == null ? 0 : bean.getVipLevel();
        String message = bean == null ? null : bean.getText();
        // A non-empty text from the bean is shown as is; otherwise a default line is built from
        // the level.
        return guestDialog(context, vipLevel, "贵宾等级提醒",
                TextUtils.isEmpty(message) ? "你的贵宾等级 Lv." + vipLevel + " 有效期即将结束" : message);
    }

    private static Dialog guestDialog(Context context, int vipLevel, String title, String message) {
        LinearLayout root = column(context);
        // Centers the title, icon and message horizontally.
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(text(context, View.NO_ID, title, 17, COLOR_TEXT, true));
        ImageView icon = new ImageView(context);
        // LevelUtils picks the icon for vipLevel.
        LevelUtils.setGuestLevelImage(vipLevel, icon);
        root.addView(icon, new LinearLayout.LayoutParams(dp(context, 60), dp(context, 60)));
        root.addView(text(context, View.NO_ID, message, 14, COLOR_SUB_TEXT, false));
        TextView confirm = text(context, R.id.tv_confirm, "知道了", 16, COLOR_ACCENT, true);
        root.addView(confirm);
        Dialog dialog = show(context, root, 0, 0, Gravity.CENTER);
        dismissOnClick(dialog, confirm);
        return dialog;
    }

    /**
     * PK 结果: 胜方("red" / "blue", "dogfall" 为平局)、胜方麦上用户与最佳麦序两个列表, 点用户交给对应监听
     */
    public static Dialog showPkResultDialog(Context context, String victoryStatus, List<?> winners, List<?> bestList,
                                            BaseQuickAdapter.OnItemClickListener winnerClick,
                                            BaseQuickAdapter.OnItemClickListener bestClick) {
        String title;
        // Any status other than red or blue, null included, is titled 平局.
        if ("red".equals(victoryStatus)) {
            title = "红方胜利";
        } else if ("blue".equals(victoryStatus)) {
            title = "蓝方胜利";
        } else {
            title = "平局";
        }
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, title, 18, COLOR_TEXT, true));
        // Each list and its label are added only when the list is non-empty, so a draw with no
        // data shows just the title and button.
        if (winners != null && !winners.isEmpty()) {
            root.addView(text(context, View.NO_ID, "获胜方", 14, COLOR_SUB_TEXT, false));
            root.addView(resultList(context, winners, winnerClick));
        }
        if (bestList != null && !bestList.isEmpty()) {
            root.addView(text(context, View.NO_ID, "最佳麦序", 14, COLOR_SUB_TEXT, false));
            root.addView(resultList(context, bestList, bestClick));
        }
        TextView confirm = text(context, R.id.tv_confirm, "知道了", 16, COLOR_ACCENT, true);
        root.addView(confirm);
        Dialog dialog = show(context, root, 0, 0, Gravity.CENTER);
        dismissOnClick(dialog, confirm);
        return dialog;
    }

    private static RecyclerView resultList(Context context, List<?> data, BaseQuickAdapter.OnItemClickListener click) {
        RecyclerView list = new RecyclerView(context);
        // Horizontal row of users. Item clicks go to the listener passed for that list, which may
        // be null.
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        VoiPkResultDialogAdapter adapter = new VoiPkResultDialogAdapter(data);
        adapter.setOnItemClickListener(click);
        list.setAdapter(adapter);
        return list;
    }

    /**
     * 语音房更多菜单。选一项即关闭并发出 CoEvent("roomControl", 序号):
     * 0 开始直播 / 1 结束直播 / 2 切换房型 / 3 房间管理 / 4 房间上锁(解锁) / 5 开关爱意值 /
     * 6 举报 / 7 退出房间 / 8 分享房间 / 9 邀请好友 / 10 快捷打赏。
     * 0-5 与 10 只给管理身份(userRole 不是 "5"); 正在直播(roomStatus 1)时给 1、2, 否则给 0。
     */
    public static Dialog showRoomControlDialog(Context context, String userRole, String roomMode, boolean chatAllowed,
                                               boolean loveOn, int micNumber, int bgmMode, boolean chatEnabled,
                                               int roomStatus, int pageIndex) {
        // A null role counts as non-manager; every non-null role except "5" gets the manager
        // items.
        boolean manager = userRole != null && !"5".equals(userRole);
        LinearLayout root = column(context);
        // Shown first; items are appended to the live root and each one closes this Dialog.
        final Dialog dialog = show(context, root, 0, -1, Gravity.BOTTOM);
        if (manager) {
            // A live room offers end and switch-type; otherwise only start.
            if (roomStatus == 1) {
                root.addView(controlItem(context, dialog, "结束直播", 1));
                root.addView(controlItem(context, dialog, "切换房型", 2));
            } else {
                root.addView(controlItem(context, dialog, "开始直播", 0));
            }
            root.addView(controlItem(context, dialog, "房间管理", 3));
            // pageIndex 1 marks a locked room, so the label offers unlocking. Code 4 is posted
            // either way, as is code 5 for the next item.
            root.addView(controlItem(context, dialog, pageIndex == 1 ? "解除上锁" : "房间上锁", 4));
            root.addView(controlItem(context, dialog, loveOn ? "关闭爱意值" : "开启爱意值", 5));
            root.addView(controlItem(context, dialog, "快捷打赏", 10));
        }
        // Items for everyone: role "5" sees only 8, 9, 6, 7 and cancel.
        root.addView(controlItem(context, dialog, "分享房间", 8));
        root.addView(controlItem(context, dialog, "邀请好友", 9));
        root.addView(controlItem(context, dialog, "举报", 6));
        root.addView(controlItem(context, dialog, "退出房间", 7));
        root.addView(dismissItem(context, dialog, R.id.tv_cancel, "取消"));
        return dialog;
    }

    private static TextView controlItem(Context context, final Dialog dialog, String label, final int action) {
        TextView item = menuItem(context, View.NO_ID, label);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, then posts; the receiver tells actions apart by the integer
                // code, not by the label.
                dialog.dismiss();
                EventBus.getDefault().post(new CoEvent("roomControl", action));
            }
        });
        return item;
    }

    /**
     * 房间上锁/解锁。已上锁(pageIndex 1)时确认后清除密码解锁; 未上锁时输入密码后上锁。
     *
     * @param editable false 时只提示房间的上锁状态
     */
    public static Dialog showInterRoomPasswordDialog(final Context context, boolean editable, final String roomId, int pageIndex) {
        final boolean locked = pageIndex == 1;
        // Read-only mode is a one-button notice built by buttonsDialog.
        if (!editable) {
            return buttonsDialog(context, "提示", locked ? "房间已上锁" : "房间未上锁", null, "知道了", 0, 0);
        }
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, locked ? "解除房间密码" : "设置房间密码", 17, COLOR_TEXT, true));
        // The EditText is created in both modes but attached only when setting a password.
        final android.widget.EditText input = new android.widget.EditText(context);
        if (locked) {
            root.addView(text(context, View.NO_ID, "解除后所有人都可以直接进入房间", 14, COLOR_SUB_TEXT, false));
        } else {
            input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            input.setHint("请输入房间密码");
            input.setGravity(Gravity.CENTER);
            root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(context, R.id.tv_cancel, "取消", 16, COLOR_SUB_TEXT, false);
        TextView confirm = text(context, R.id.tv_confirm, locked ? "解除" : "上锁", 16, COLOR_ACCENT, true);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        root.addView(bar);
        final Dialog dialog = show(context, root, 0, 0, Gravity.CENTER);
        dismissOnClick(dialog, cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlocking always sends empty text; locking needs a non-empty entry, or the
                // dialog stays open with a toast.
                String password = locked ? "" : input.getText().toString().trim();
                if (!locked && TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast("请输入房间密码");
                    return;
                }
                dialog.dismiss();
                // Without an API service the dialog simply closes with no request.
                if (com.example.module_commonlib.di.ApiClient.apiService == null) {
                    return;
                }
                java.util.Map<String, Object> params = new java.util.HashMap<>();
                params.put("roomId", roomId);
                params.put("password", password);
                // The request runs on the io scheduler and the toasts on the main thread. The
                // success text comes from the mode captured when the dialog was built.
                com.example.module_commonlib.di.ApiClient.apiService.setRoomPassword(params)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String result) {
                                ToastUtils.showShortToast(locked ? "已解除房间密码" : "房间已上锁");
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ToastUtils.showShortToast("设置失败，请稍后重试");
                            }
                        });
            }
        });
        return dialog;
    }

    // ------------------------------------------------------------------ 搭建

    private static Dialog buttonsDialog(Context context, CharSequence title, CharSequence message,
                                        String cancelText, String confirmText, int heightDp, int widthDp) {
        LinearLayout root = column(context);
        // A null or empty title adds no title row.
        if (!TextUtils.isEmpty(title)) {
            root.addView(text(context, View.NO_ID, title, 17, COLOR_TEXT, true));
        }
        TextView content = text(context, View.NO_ID, message, 15, COLOR_TEXT, false);
        // Zero height with weight 1 lets the content take the leftover space, which matters when
        // heightDp fixes the window height.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = null;
        // A null cancelText makes a one-button dialog; an empty string still builds a blank cancel
        // button.
        if (cancelText != null) {
            cancel = text(context, R.id.tv_cancel, cancelText, 16, COLOR_SUB_TEXT, false);
            bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        }
        TextView confirm = text(context, R.id.tv_confirm, confirmText, 16, COLOR_ACCENT, true);
        bar.addView(confirm, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        root.addView(bar);
        // Shown before the handlers are attached, since dismissOnClick needs the Dialog.
        Dialog dialog = show(context, root, heightDp, widthDp, Gravity.CENTER);
        if (cancel != null) {
            dismissOnClick(dialog, cancel);
        }
        dismissOnClick(dialog, confirm);
        return dialog;
    }

    private static Dialog moreMenuDialog(Context context) {
        LinearLayout root = column(context);
        LinearLayout confirm = new LinearLayout(context);
        confirm.setId(R.id.ll_confirm);
        confirm.setGravity(Gravity.CENTER);
        confirm.setVisibility(View.GONE);
        // Both the row and its text start GONE; making only one visible leaves the row empty or
        // hidden.
        TextView commonText = text(context, R.id.tv_commonText, "删除", 16, COLOR_TEXT, false);
        commonText.setVisibility(View.GONE);
        confirm.addView(commonText);
        // 50 dp tall once shown.
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        Dialog dialog = show(context, root, 0, -1, Gravity.BOTTOM);
        root.addView(dismissItem(context, dialog, R.id.tv_cancel, "取消"));
        return dialog;
    }

    private static Dialog listDialog(Context context, String title, int submitId, String submitText) {
        LinearLayout root = column(context);
        root.addView(text(context, View.NO_ID, title, 16, COLOR_TEXT, true));
        root.addView(recycler(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 280)));
        if (submitText != null) {
            TextView submit = text(context, submitId, submitText, 16, COLOR_ACCENT, true);
            root.addView(submit);
            // This extra tv_confirm has empty text at 1 sp, so only its padding takes space.
            if (submitId == R.id.cv_submit) {
                // 另有 tv_confirm 与提交同在
                root.addView(text(context, R.id.tv_confirm, "", 1, COLOR_ACCENT, false));
            }
        }
        // No dismiss handlers are set, so list dialogs close by back key, by an outside touch or
        // by the caller.
        return show(context, root, 0, -1, Gravity.BOTTOM);
    }

    private static RecyclerView recycler(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        // Every recycler made here gets rl_list, and each dialog builds at most one of them, so
        // the id lookup is unambiguous.
        recyclerView.setId(R.id.rl_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return recyclerView;
    }

    private static LinearLayout column(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp padding and an 8 dp-corner white drawable. show() makes the window background
        // transparent so that these corners show.
        int padding = dp(context, 16);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);
        return root;
    }

    private static TextView text(Context context, int id, CharSequence value, int sizeSp, int color, boolean bold) {
        TextView view = new TextView(context);
        // View.NO_ID leaves the view without an id, so it cannot be looked up.
        if (id != View.NO_ID) {
            view.setId(id);
        }
        // Null text is shown as empty.
        view.setText(value == null ? "" : value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int padding = dp(context, 8);
        view.setPadding(padding, padding, padding, padding);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }

    private static TextView menuItem(Context context, int id, String value) {
        TextView item = text(context, id, value, 15, COLOR_TEXT, false);
        // A 48 dp minimum height gives each menu entry a touch-sized row.
        item.setMinHeight(dp(context, 48));
        return item;
    }

    private static LinearLayout menuRow(Context context, int id, String value) {
        LinearLayout row = new LinearLayout(context);
        row.setId(id);
        row.setGravity(Gravity.CENTER);
        row.setMinimumHeight(dp(context, 48));
        row.addView(text(context, View.NO_ID, value, 15, COLOR_TEXT, false));
        return row;
    }

    private static TextView dismissItem(Context context, Dialog dialog, int id, String value) {
        TextView item = menuItem(context, id, value);
        // Grey text marks the row that only closes the dialog.
        item.setTextColor(COLOR_SUB_TEXT);
        dismissOnClick(dialog, item);
        return item;
    }

    /**
     * A View keeps only one click listener. A caller that sets its own on the same view afterwards
     * replaces this one and has to dismiss itself.
     */
    private static void dismissOnClick(final Dialog dialog, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * @param widthDp 0 为默认宽度(270dp), -1 为铺满
     */
    private static Dialog show(Context context, View content, int heightDp, int widthDp, int gravity) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets column()'s rounded corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // widthDp 0 gives 270 dp, 300 gives 300 dp, and any negative value gives MATCH_PARENT.
            params.width = widthDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                    : dp(context, widthDp == 0 ? DEFAULT_WIDTH_DP : widthDp);
            // A zero or negative height wraps the content.
            params.height = heightDp > 0 ? dp(context, heightDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            window.setAttributes(params);
        }
        // Skipped for a finishing Activity, but the unshown Dialog is still returned, so callers
        // always get a non-null dialog. Contexts that are not an Activity are shown directly.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private static int dp(Context context, float value) {
        // Converts through DensityUtils, with its rounding to the nearest pixel.
        return DensityUtils.dp2px(context, value);
    }

}
