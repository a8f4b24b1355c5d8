/*
 * Shows one page of up to eight gifts in a grid and binds each cell according to the adapter's
 * type. The constructors copy that page's slice of the full list. getView then fills the shared
 * cell fields and hands off to one of bindByProperty, bindPrivileges, bindExpiry or bindPrice.
 * Cell clicks are forwarded to a listener together with the page position set through
 * setClickListener. A single CountDownTimer field is shared by the whole adapter, so at most one
 * running countdown exists at a time, and cancelCountDown stops it.
 */
package com.example.module_commonlib.commonadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.VoiGiftStore;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tendcloud.dot.DotOnclickListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GiftGridAdapter extends BaseAdapter {
    private Context context;

    /**
     * Holds only this page's slice, never the full list, so indexes here run from 0 to 7.
     */
    private List<VcGiftInfoBean.GiftListBean.ListBean> gifts;
    private int type;
    private int userLevel;
    public OnGiftClickListener listener;
    public int position;
    int itemIndex;

    /**
     * Period used to restart the countdown after it finishes. It stays 0 when the first
     * constructor is used, so the countdown then runs once only.
     */
    private long countDownMillis;
    /**
     * One timer for the whole adapter, not one per cell. Binding starts a timer only while this
     * field is null.
     */
    private CountDownTimer countDownTimer;

    public GiftGridAdapter(Context context, List<VcGiftInfoBean.GiftListBean.ListBean> gifts, int page, int type, int userLevel) {
        this.context = context;
        this.type = type;
        this.userLevel = userLevel;
        this.gifts = new ArrayList<>();
        // Page n covers indexes n*8 to n*8+7. For example, page 2 of a 20-gift list copies indexes
        // 16 to 19, giving 4 cells. A page past the end leaves the slice empty.
        int startIndex = page * 8;
        int endIndex = startIndex + 8;
        for (int i = startIndex; i < gifts.size() && i < endIndex; i++) {
            this.gifts.add(gifts.get(i));
        }
    }

    /**
     * Same paging as the other constructor, but it sets the repeat period instead of the user
     * level, which stays 0.
     */
    public GiftGridAdapter(Context context, List<VcGiftInfoBean.GiftListBean.ListBean> gifts, int page, int type, long countDownMillis) {
        this.context = context;
        this.type = type;
        this.countDownMillis = countDownMillis;
        this.gifts = new ArrayList<>();
        int startIndex = page * 8;
        int endIndex = startIndex + 8;
        for (int i = startIndex; i < gifts.size() && i < endIndex; i++) {
            this.gifts.add(gifts.get(i));
        }
    }


    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GiftViewHolder holder;
        // A recycled cell reuses the views cached in its tag, so each bind step must reset every
        // view it controls. Otherwise state from the gift that last used the cell stays visible.
        if (convertView == null) {
            holder = new GiftViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_gift_gridview_item, parent, false);
            holder.iconView = (ImageView) convertView.findViewById(R.id.vc_gift_icon_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.vc_gift_name_tv);
            holder.numView = (TextView) convertView.findViewById(R.id.vc_gift_num_tv);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.vc_gift_item_ll);
            holder.freeCountView = convertView.findViewById(R.id.gift_free_count_tv);
            holder.monthView = convertView.findViewById(R.id.vc_gift_mont_view);
            holder.privilegesLayout = (LinearLayout) convertView.findViewById(R.id.gift_privileges_ll);
            holder.lockView = (ImageView) convertView.findViewById(R.id.gift_privileges_lock_iv);
            holder.levelView = (TextView) convertView.findViewById(R.id.gift_privileges_levle_tv);
            holder.expView = (TextView) convertView.findViewById(R.id.gift_privileges_exp_tv);
            holder.getGiftView = (ImageView) convertView.findViewById(R.id.gift_getgift_iv);
            holder.weekStarView = (ImageView) convertView.findViewById(R.id.gift_weekStar_iv);
            holder.newTagView = convertView.findViewById(R.id.voi_gift_new_tag_view);
            holder.loveLayout = convertView.findViewById(R.id.gift_lovevalue_ll);
            holder. loveValueView = convertView.findViewById(R.id.gift_lovevalue_tv);
            holder. taoxinView = convertView.findViewById(R.id.ivtaoxin);
            convertView.setTag(holder);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }
        // A null gift skips all binding but still gets a transparent background and click
        // handlers.
        VcGiftInfoBean.GiftListBean.ListBean gift = gifts.get(position);
        if (gift != null) {
            GlideEngine.loadImage(holder.iconView, gift.getIconUrl(), null);
            holder.nameView.setText(gift.getGiftName());
            holder.weekStarView.setVisibility(gift.getSubscript() == 1 ? View.VISIBLE : View.GONE);
            GlideEngine.loadImage(holder.weekStarView, gift.getSubscriptUrl(), null);

            // Integer division truncates toward zero. A value of 250 shows 2, 99 hides the badge,
            // and -150 shows -1 with the blue background, text colour and icon.
            long lovevalue = gift.getCalculatedValue() / 100;
            if (lovevalue == 0){
                holder.loveLayout.setVisibility(View.GONE);
            }else {
                holder.loveLayout.setVisibility(View.VISIBLE);
                holder.loveValueView.setText(String.valueOf(lovevalue));
                holder.loveLayout.setBackgroundResource(lovevalue > 0 ? R.drawable.vc_gift_ml_bg : R.drawable.vc_gift_ml_bluebg);
                holder. loveValueView.setTextColor(Color.parseColor(lovevalue > 0 ? "#FC6567" : "#65B4FC"));
                holder.taoxinView.setImageDrawable(lovevalue > 0 ? context.getDrawable(R.mipmap.ic_gift_lovevalue_tag) : context.getDrawable(R.mipmap.ic_gift_lovevalue_tag1));
            }

            // The new tag is visible unless the gift id is already saved in VoiGiftStore. Type 2
            // leaves this view untouched.
            if(type != 2){
                boolean isListed = VoiGiftStore.isGiftIdSaved(gift.getGiftId());
                holder.newTagView.setVisibility(isListed ? View.GONE : View.VISIBLE);
            }


            // Type picks the binding: 1 by gift property, 2 price plus level privileges, 3 expiry,
            // 4 plain price. Any other type binds only the common fields above.
            if (type == 1) {
                bindByProperty(holder, gift);
            } else if (type == 2) {
                holder.numView.setTextColor(context.getResources().getColor(R.color.tim_color_white60));
                // A price of 0 shows "免费". Otherwise the price is shown in hundredths with the "钻"
                // suffix, e.g. 1250 becomes "12.5钻".
                holder.numView.setText(gift.getGugudou() == 0 ? "免费" : formatNumber(toCoinValue(gift.getGugudou()).doubleValue()) + "钻");
                bindPrivileges(holder, gift);
            } else if (type == 3) {
                bindExpiry(holder, gift);
            }  else if (type == 4) {
                bindPrice(holder, gift);
            }
        }
        // A checked cell gets the highlight background and its monthView is hidden, overriding
        // what the bind step set. An unchecked cell leaves monthView as the bind step left it.
        if (gift != null && gift.isChecked()) {
            holder.itemLayout.setBackgroundResource(R.drawable.vc_gift_item_bg);
            holder.monthView.setVisibility(View.GONE);
        } else {
            holder.itemLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // The lambda captures this cell's gift and index. The listener receives the index within
        // the page plus the adapter's position field.
        holder.itemLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            if (listener != null) {
                listener.onGiftClick(gift, position, this.position);
            }
        }));
        // The claim icon posts the "getActGift" event only for gifts whose property is 4. Taps on
        // other gifts do nothing.
        holder.getGiftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            if (gift != null && gift.getGiftProperty() == 4) {
                EventBus.getDefault().post(new PubEventBusBean("getActGift"));
            }
        }));
        return convertView;
    }

    /**
     * View references for one cell, cached in the cell's tag so findViewById runs only when a cell
     * is first inflated.
     */
    private class GiftViewHolder {
        private ImageView iconView;
        private ImageView lockView;
        private TextView nameView;
        private TextView numView;
        private View monthView;
        private View newTagView;
        private LinearLayout itemLayout;
        private LinearLayout privilegesLayout;
        private TextView levelView;
        private TextView expView;
        private ImageView getGiftView;
        private ImageView weekStarView;
        private TextView freeCountView;


        private LinearLayout loveLayout;
        private TextView loveValueView;
        private ImageView taoxinView;
    }

    //特权礼物
    @SuppressLint("SetTextI18n")
    private void bindPrivileges(GiftViewHolder holder, VcGiftInfoBean.GiftListBean.ListBean gift) {
        // Lock and monthView appear when the user's level is below the gift's required level. For
        // example, a requirement of 5 with user level 3 shows both. The level label appears only
        // for a requirement above 0.
        holder.privilegesLayout.setVisibility(View.VISIBLE);
        int levels = gift.getLevleLock();//等级
        String exp = gift.getExpAdditionDesc();//经验加成
        holder.lockView.setVisibility(userLevel >= levels ? View.GONE : View.VISIBLE);
        holder.monthView.setVisibility(userLevel >= levels ? View.GONE : View.VISIBLE);
        holder.levelView.setVisibility(levels > 0 ? View.VISIBLE : View.GONE);
        holder.expView.setVisibility(TextUtils.isEmpty(exp) ? View.GONE : View.VISIBLE);
        holder.levelView.setText("LV." + levels);
        holder.expView.setText(TextUtils.isEmpty(exp) ? "" : exp);

    }

    /**
     * Shows the price in hundredths with no free label, so a price of 0 reads "0钻".
     */
    private void bindPrice(GiftViewHolder holder,
                                       VcGiftInfoBean.GiftListBean.ListBean gift) {
        holder.numView.setTextColor(context.getResources().getColor(R.color.tim_color_white60));
        holder.numView.setText(formatNumber(toCoinValue(gift.getGugudou()).doubleValue()) + "钻");
    }

    //有效期
    private void bindExpiry(GiftViewHolder holder,
                                       VcGiftInfoBean.GiftListBean.ListBean gift) {

        // Counts above 999 display as "999+", e.g. 1500 shows "999+". A count of 0 or less hides
        // the badge.
        int freeCount = gift.getBalanceCount();
        holder.freeCountView.setVisibility(freeCount > 0 ? View.VISIBLE : View.GONE);
        holder.freeCountView.setText(freeCount > 999 ? "999+" : String.valueOf(freeCount));

        // The clock icon and the expiry text appear together. Both stay empty or hidden when the
        // gift has no effective day.
        String effectiveDay = gift.getEffectiveDay();
        holder.numView.setText(TextUtils.isEmpty(effectiveDay) ? "" : effectiveDay);
        holder.numView.setTextColor(context.getResources().getColor(R.color.color_50E2C2));
        holder.lockView.setImageResource(R.mipmap.voi_gift_clock);
        holder.lockView.setVisibility(TextUtils.isEmpty(effectiveDay) ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    private void bindByProperty(GiftViewHolder holder,
                                VcGiftInfoBean.GiftListBean.ListBean gift) {
        int property = gift.getGiftProperty();
        // Property 1 uses the shared timer while quota remains. Property 4 shows a static
        // countdown text that does not tick. Any other property is bound as a paid gift.
        if (property == 1) {
            //免费礼物
            int freeCount = gift.getBalanceCount();
            holder.freeCountView.setVisibility(freeCount > 0 ? View.VISIBLE : View.GONE);
            holder.freeCountView.setText(freeCount > 999 ? "999+" : String.valueOf(freeCount));

            // A timer starts only if none exists and the gift's timer value is positive. Other
            // free gifts bound meanwhile get no ticking text.
            if (hasRemainingQuota(gift)) {
                if (countDownTimer == null) {
                    long time = gift.getNativeTimer();
                    if (time > 0) {
                        startCountDown(time, holder, gift);
                    }
                }
            } else {
                // With the quota used up, the shared timer is cancelled and cleared so a later
                // bind can start a fresh one.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                holder.numView.setText("领取已达上限");
            }

            // monthView is shown when the gift has no free count left.
            if (gift.getBalanceCount() <= 0) {
                holder.monthView.setVisibility(View.VISIBLE);
            } else {
                holder.monthView.setVisibility(View.GONE);
            }

            holder.numView.setTextColor(context.getResources().getColor(R.color.color_50E2C2));

        } else if (gift.getGiftProperty() == 4) {
            int freeCount = gift.getBalanceCount();
            holder.freeCountView.setVisibility(freeCount > 0 ? View.VISIBLE : View.GONE);
            holder.freeCountView.setText(freeCount > 999 ? "999+" : String.valueOf(freeCount));

            // A null receive type is treated as 2.
            int receiveType = gift.getReceiveType() == null ? 2 : gift.getReceiveType();
            if (receiveType == 2) {
                holder.getGiftView.setVisibility(View.GONE);

                // While quota remains, the remaining time is formatted once at bind time and is
                // not refreshed until the cell is bound again.
                if (hasRemainingQuota(gift)) {
                    long time = gift.getNativeTimer();
                    holder.numView.setText(formatCountdown(time));
                } else {
                    holder.numView.setText("免费");
                }
            } else if (receiveType == 1) {
                // A claimable gift shows the claim icon with "00:00". Otherwise the icon appears
                // only when the timer value is 0 or below.
                if (gift.isCanReceive()) {
                    holder.getGiftView.setVisibility(View.VISIBLE);
                    holder.numView.setText("00:00");
                } else {
                    long time = gift.getNativeTimer();
                    holder.getGiftView.setVisibility(time > 0 ? View.GONE : View.VISIBLE);
                    holder.numView.setText(formatCountdown(time));
                }
            }

            holder.numView.setTextColor(context.getResources().getColor(R.color.color_50E2C2));
        } else {
            // Paid gift: the price or the free label, and no free-count badge.
            holder.numView.setTextColor(context.getResources().getColor(R.color.tim_color_white60));
            holder.numView.setText(gift.getGugudou() == 0 ? "免费" : formatNumber(toCoinValue(gift.getGugudou()).doubleValue()) + "钻");
            holder.freeCountView.setVisibility(View.GONE);
        }
    }

    /**
     * A total of 0, or a null total, means no cap. For example, total 0 returns true, total 3 with
     * 2 received returns true, and total 3 with 3 received returns false.
     */
    private boolean hasRemainingQuota(VcGiftInfoBean.GiftListBean.ListBean info) {
        Integer sumCnt = info.getSumCnt() == null ? 0 : info.getSumCnt();
        Integer have = info.getHaveToReceiveCnt() == null ? 0 : info.getHaveToReceiveCnt();
        return sumCnt == 0 || have < sumCnt;
    }

    private static Double toCoinValue(double v) {
        // Divides by 100 and rounds to two places with DecimalFormat's default half-even mode,
        // e.g. 1234 becomes 12.34. Zero or negative input returns 0.
        return v > 0d ? Double.valueOf(formatDecimal(v / 100d, 2)) : 0d;
    }

    private static String formatDecimal(double n, int d) {
        // Builds a pattern with d fixed decimals, e.g. d = 2 gives "0.00".
        StringBuilder p = new StringBuilder("0.");
        for (int i = 0; i < d; i++) p.append("0");
        // Fixed symbols so the result can always be parsed back as a double
        DecimalFormat df = new DecimalFormat(p.toString(), DecimalFormatSymbols.getInstance(Locale.ROOT));
        return df.format(n);
    }

    private static String formatNumber(double v) {
        // A whole number drops its ".0", so 12.0 shows "12" while 12.34 stays "12.34".
        int iv = (int) v;
        return v == iv ? String.valueOf(iv) : String.valueOf(v);
    }

    /**
     * Sets the gift click listener and the position passed back with each click.
     */
    public void setClickListener(OnGiftClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * Receives the gift (possibly null), its index within the page, and the position given to
     * setClickListener.
     */
    public interface OnGiftClickListener {
        void onGiftClick(VcGiftInfoBean.GiftListBean.ListBean gift, int index, int position);
    }


    /**
     * Ticks once a second into the holder's count text. When it finishes, the timer replaces
     * itself with a new one of countDownMillis, so the countdown repeats; a period of 0 ends it.
     */
    private void startCountDown(long millis, GiftViewHolder holder, VcGiftInfoBean.GiftListBean.ListBean gift) {
        // The timer writes into the holder it was started with, even if that cell is later rebound
        // to another gift.
        countDownTimer =  new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                holder.numView.setText(formatCountdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // countDownTimer still refers to this finished timer here. If the period is 0, the
                // field stays non-null, so later binds do not start a new timer.
                countDownTimer.cancel();
                if (countDownMillis > 0) {
                    startCountDown(countDownMillis, holder, gift);
                }
            }
        }.start();
    }


    public String formatCountdown(long time) {
        // Rounds to the nearest second, then splits into minutes and seconds. For example, 65400
        // ms becomes 65 s and "01:05". Minutes are padded to two digits but not capped, so 6000 s
        // gives "100:00".
        long totalSeconds = Math.round(time / 1000d);
        long m = totalSeconds / 60;
        long s = totalSeconds % 60;

        StringBuilder countdownTimeStr = new StringBuilder();
        if (m < 10) {
            countdownTimeStr.append("").append("0");
        }
        countdownTimeStr.append(m).append(":");

        if (s < 10) {
            countdownTimeStr.append("0");
        }
        countdownTimeStr.append(s);

        return countdownTimeStr.toString();
    }

    /**
     * Stops the timer but keeps the field set. A later bind therefore starts no new countdown
     * until the quota-exhausted branch clears it.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
