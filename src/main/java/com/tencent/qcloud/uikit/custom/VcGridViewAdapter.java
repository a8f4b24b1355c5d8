/*
 * Shows one page of up to eight gifts in a grid. The constructor copies that page's slice of the
 * full list, and getView binds icon, name and price, picks the selected background by inputType,
 * and forwards taps with the bean, its position in the page and the page index. Gifts with
 * giftProperty 1 get a remaining-count badge and may start one shared countdown that writes mm:ss
 * into a price label. That countdown restarts itself while timeTotal is above 0, so cancelTimer is
 * the only way to stop it.
 */
package com.tencent.qcloud.uikit.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class VcGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<VcGiftInfoBean.GiftListBean.ListBean> dataList;
    public VcGiftItemClickListener vcGiftItemClickListener;

    /**
     * Reported to the listener on click; only setVcGiftItemClickListener sets it, because the
     * constructors use their currPage argument for slicing without storing it.
     */
    public int currPage;

    /**
     * 1 and 2 choose between two selected backgrounds; for any other value a checked gift keeps
     * whatever background the recycled view had.
     */
    private int inputType;

    /**
     * At most one countdown per adapter: one is started only while this is null, and nothing
     * resets it to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Restart length for the countdown. Only the five-argument constructor sets it; otherwise it
     * stays 0 and the countdown runs once.
     */
    private long timeTotal;


    public VcGridViewAdapter(Context context, List<VcGiftInfoBean.GiftListBean.ListBean> dataList, int currPage, int inputType) {
        this.context = context;
        this.inputType = inputType;
        this.dataList = new ArrayList<>();
        // For currPage 2, items 16 through 23 are copied; the last page may hold fewer, and a page
        // past the end is empty.
        int startPos = 8 * currPage;
        int endPos = startPos + 8;
        for (int i = startPos; i < dataList.size(); i++) {
            if (i < endPos) {
                this.dataList.add(dataList.get(i));
            }
        }
    }

    public VcGridViewAdapter(Context context, List<VcGiftInfoBean.GiftListBean.ListBean> dataList, int currPage, int inputType, long nativeTimer) {
        this.context = context;
        this.inputType = inputType;
        this.timeTotal = nativeTimer;
        this.dataList = new ArrayList<>();
        int startPos = 8 * currPage;
        int endPos = startPos + 8;
        for (int i = startPos; i < dataList.size(); i++) {
            if (i < endPos) {
                this.dataList.add(dataList.get(i));
            }
        }
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;

        View view = convertView;
        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_gift_gridview_itemlay, parent, false);
            mHolder.giftIconIv = view.findViewById(R.id.vc_gift_icon_iv);
            mHolder.giftNameTv = view.findViewById(R.id.vc_gift_name_tv);
            mHolder.gifNumTextView = view.findViewById(R.id.vc_gift_num_tv);
            mHolder.giftItemll = view.findViewById(R.id.vc_gift_item_ll);
            mHolder.giftFreeCountTv = view.findViewById(R.id.gift_free_count_tv);
            mHolder.giftMontView = view.findViewById(R.id.vc_gift_mont_view);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        final VcGiftInfoBean.GiftListBean.ListBean bean = dataList.get(position);
        if (bean != null) {
            GlideEngine.loadImage(mHolder.giftIconIv, bean.getIconUrl(), null);
            mHolder.giftNameTv.setText(bean.getGiftName());
            // A zero price shows the free label; otherwise the value is divided by 100 and printed
            // without a zero fraction, so 1500 gives "15" and 1550 gives "15.5".
            if (bean.getGugudou() == 0) {
                mHolder.gifNumTextView.setText("免费");
            } else {
                mHolder.gifNumTextView.setText(killling(fenToYuan(bean.getGugudou())) + "钻");
            }
            vcGiftDufInfo(mHolder, bean);
        }

        if (bean.isChecked()) {
            if (inputType == 1) {
                mHolder.giftItemll.setBackgroundResource(R.drawable.vc_gift_item_bg);
            } else if (inputType == 2) {
                mHolder.giftItemll.setBackgroundResource(R.drawable.vc_chat_gift_item_bg);
            }
            mHolder.giftMontView.setVisibility(View.GONE);
        } else {
            mHolder.giftItemll.setBackgroundColor(context.getResources().getColor(R.color.colorTransparent));
        }
        // This runs after the checked branch, so its visibility wins: a property-1 gift with no
        // balance shows the overlay even when checked.
        if (bean.getGiftProperty() == 1 && bean.getBalanceCount() <= 0) {
            mHolder.giftMontView.setVisibility(View.VISIBLE);
        } else {
            mHolder.giftMontView.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so a recycled row reports the bean and position
        // it now shows; the field is read at click time, so a listener set later still applies.
        mHolder.giftItemll.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vcGiftItemClickListener != null) {
                    vcGiftItemClickListener.onGiftItemClick(bean, position, currPage);
                }
            }
        }));
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void vcGiftDufInfo(ViewHolder mHolder, VcGiftInfoBean.GiftListBean.ListBean gfBean) {
        // The badge is hidden at 0 or below and capped at "999+" above 999.
        if (gfBean.getGiftProperty() == 1) {
            int balance = gfBean.getBalanceCount();
            mHolder.giftFreeCountTv.setVisibility(balance > 0 ? View.VISIBLE : View.GONE);
            mHolder.giftFreeCountTv.setText(balance > 999 ? "999+" : String.valueOf(balance));
            if (countDownTimer == null) {
                long nativeTimer = gfBean.getNativeTimer();
                if (nativeTimer > 0) {
                    heartbeatTimer(nativeTimer, mHolder, gfBean);
                }
            }
        } else {
            mHolder.giftFreeCountTv.setVisibility(View.GONE);
        }
    }

    private static Double fenToYuan(double yuan) {
        if (yuan > 0) {
            return formatPointValue((yuan / 100), 2);
        } else {
            return 0.0;
        }
    }

    /**
     * Rounds by formatting and then reparsing; Locale.US forces a '.' separator so parseDouble
     * accepts the text. With pointNum 2 the pattern is "0.00", so 3.456 becomes 3.46.
     */
    private static double formatPointValue(double d, int pointNum) {
        String pointStr = "0.";
        for (int i = 0; i < pointNum; i++) {
            pointStr = pointStr + "0";
        }
        java.text.DecimalFormat df = new java.text.DecimalFormat(pointStr, java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
        return Double.parseDouble(df.format(d));
    }

    private static String killling(double d) {
        int id = (int) d;
        if (d == id) {
            return String.valueOf(id);
        }
        return String.valueOf(d);
    }

    private class ViewHolder {
        private TextView giftNameTv;
        private TextView gifNumTextView;
        private ImageView giftIconIv;
        private LinearLayout giftItemll;

        private TextView giftFreeCountTv;
        private View giftMontView;
    }

    //点击某个礼物后，将这个礼物的位置返回，根据这个位置就能知道选中的是哪个礼物
    public void setVcGiftItemClickListener(VcGiftItemClickListener vcGiftItemClickListener, int currPage) {
        // The adapter does not check this page index against the slice its constructor took.
        this.vcGiftItemClickListener = vcGiftItemClickListener;
        this.currPage = currPage;
    }

    public interface VcGiftItemClickListener {
        void onGiftItemClick(VcGiftInfoBean.GiftListBean.ListBean bean, int position, int currPage);
    }

    /**
     * The countdown writes into the holder it was started with. On finish it restarts from
     * timeTotal; a timeTotal of 0 ends it.
     */
    private void heartbeatTimer(long nativeTimer, ViewHolder mHolder, VcGiftInfoBean.GiftListBean.ListBean gfBean) {
        //倒计时
        countDownTimer = new CountDownTimer(nativeTimer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick replaces the price text, so the price stays hidden until the row is
                // bound again.
                mHolder.gifNumTextView.setText(timeParse(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
                if (timeTotal > 0) {
                    // The restart stores a new timer in countDownTimer, so cancelTimer stops the
                    // latest one.
                    heartbeatTimer(timeTotal, mHolder, gfBean);
                }
            }
        }.start();
    }

    public String timeParse(long duration) {
        String time = "";
        // Rounds to whole seconds, then zero-pads: 65400 ms gives 65 s and "01:05". Minutes are
        // not capped, so 3,600,000 ms prints "60:00".
        long totalSeconds = Math.round(duration / 1000d);
        long minute = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (seconds < 10) {
            time += "0";
        }
        time += seconds;
        return time;
    }


    public void cancelTimer() {
        // The field stays assigned after cancelling, so vcGiftDufInfo never starts another
        // countdown on this adapter.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
