package com.example.module_commonlib.widget.ComboGift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.module_commonlib.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 礼物连送展示区: 最多同时显示两行, 每行一个"送礼人+礼物+数量"。
 * 同一礼物同一送礼人再送时(GiftAdapter.checkUnique)更新原行并重新计时, 否则占一新行;
 * 行满时排队。一行到时(默认 3 秒, 可用 updateRefreshTime 改)即以退场动画移除,
 * 并回调 onComboEnd / onKickEnd, 再显示排队中的下一个。
 */
public class RewardLayout extends LinearLayout {

    private static final int MAX_ROWS = 2;
    private static final long DEFAULT_STAY = 3000;
    private static final long CHECK_INTERVAL = 200;

    private final List<Row> rows = new ArrayList<>();
    private final LinkedList<GiftIdentify> waiting = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GiftAdapter giftAdapter;
    private boolean running = true;

    private final Runnable checker = new Runnable() {
        @Override
        public void run() {
            removeExpiredRows();
            if (running && !rows.isEmpty()) {
                handler.postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapter(GiftAdapter giftAdapter) {
        this.giftAdapter = giftAdapter;
    }

    /**
     * 显示一次送礼
     */
    public void put(final GiftIdentify gift) {
        if (gift == null || giftAdapter == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    put(gift);
                }
            });
            return;
        }
        Row row = findRow(gift);
        if (row != null) {
            giftAdapter.onUpdate(row.view, row.gift, gift);
            row.expireAt = SystemClock.uptimeMillis() + row.stay;
            return;
        }
        if (rows.size() >= MAX_ROWS) {
            waiting.add(gift);
            return;
        }
        showRow(gift);
    }

    /**
     * 该礼物所在行从现在起再停留 stayMillis 毫秒
     */
    public void updateRefreshTime(GiftIdentify gift, long stayMillis) {
        Row row = findRow(gift);
        if (row != null) {
            row.stay = stayMillis;
            row.expireAt = SystemClock.uptimeMillis() + stayMillis;
        }
    }

    public void onResume() {
        running = true;
        handler.removeCallbacks(checker);
        if (!rows.isEmpty()) {
            handler.postDelayed(checker, CHECK_INTERVAL);
        }
    }

    public void onPause() {
        running = false;
        handler.removeCallbacks(checker);
    }

    public void onDestroy() {
        running = false;
        handler.removeCallbacksAndMessages(null);
        waiting.clear();
        rows.clear();
        removeAllViews();
    }

    private Row findRow(GiftIdentify gift) {
        if (giftAdapter == null || gift == null) {
            return null;
        }
        for (Row row : rows) {
            if (!row.leaving && giftAdapter.checkUnique(row.gift, gift)) {
                return row;
            }
        }
        return null;
    }

    private void showRow(GiftIdentify gift) {
        GiftIdentify bean = giftAdapter.generateBean(gift);
        if (bean == null) {
            return;
        }
        View view = giftAdapter.onInit(createRowView(), bean);
        Row row = new Row(bean, view);
        row.expireAt = SystemClock.uptimeMillis() + row.stay;
        rows.add(row);
        addView(view);
        giftAdapter.addAnim(view);
        if (running) {
            handler.removeCallbacks(checker);
            handler.postDelayed(checker, CHECK_INTERVAL);
        }
    }

    private void removeExpiredRows() {
        long now = SystemClock.uptimeMillis();
        Iterator<Row> iterator = rows.iterator();
        List<Row> expired = new ArrayList<>();
        while (iterator.hasNext()) {
            Row row = iterator.next();
            if (!row.leaving && now >= row.expireAt) {
                expired.add(row);
            }
        }
        for (Row row : expired) {
            leave(row);
        }
    }

    private void leave(final Row row) {
        row.leaving = true;
        AnimationSet out = giftAdapter.outAnim();
        if (out == null) {
            finishRow(row);
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finishRow(row);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        row.view.startAnimation(out);
        // 动画未被绘制(如不在屏幕上)时也按时移除
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRow(row);
            }
        }, Math.max(out.getDuration(), 0) + 100);
    }

    private void finishRow(Row row) {
        if (!rows.remove(row)) {
            return;
        }
        row.view.clearAnimation();
        removeView(row.view);
        giftAdapter.onComboEnd(row.gift);
        giftAdapter.onKickEnd(row.gift);
        while (rows.size() < MAX_ROWS && !waiting.isEmpty()) {
            put(waiting.poll());
        }
    }

    /**
     * 一行: 送礼人(send_user_tv), 礼物名(accept_user_tv), 礼物图(ivgift), 数量(tv_gift_amount)
     */
    private View createRowView() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (6 * density);
        row.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#66000000"));
        background.setCornerRadius(20 * density);
        row.setBackground(background);

        LinearLayout names = new LinearLayout(context);
        names.setOrientation(VERTICAL);
        names.addView(label(context, R.id.send_user_tv, 13, Color.WHITE));
        names.addView(label(context, R.id.accept_user_tv, 11, Color.parseColor("#FFDB00")));
        row.addView(names);

        ImageView gift = new ImageView(context);
        gift.setId(R.id.ivgift);
        row.addView(gift, new LayoutParams((int) (36 * density), (int) (36 * density)));

        TextView amount = label(context, R.id.tv_gift_amount, 20, Color.parseColor("#FFDB00"));
        row.addView(amount);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        row.setLayoutParams(params);
        return row;
    }

    private static TextView label(Context context, int id, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setSingleLine(true);
        return view;
    }


    private static final class Row {
        final GiftIdentify gift;
        final View view;
        long stay = DEFAULT_STAY;
        long expireAt;
        boolean leaving;

        Row(GiftIdentify gift, View view) {
            this.gift = gift;
            this.view = view;
        }
    }

    /**
     * 连送展示的内容与动画由调用方提供
     */
    public interface GiftAdapter {
        /** 两次送礼是否合成一行 */
        boolean checkUnique(GiftIdentify gift1, GiftIdentify gift2);

        /** 为新的一行生成(复制)一份记录 */
        GiftIdentify generateBean(GiftIdentify gift);

        /** 一行被移除 */
        void onKickEnd(GiftIdentify gift);

        /** 新的一行: 填好 view 并返回 */
        View onInit(View view, GiftIdentify gift);

        /** 同一行再送: 更新 view 并返回 */
        View onUpdate(View view, GiftIdentify rowGift, GiftIdentify newGift);

        /** 一行的连送结束 */
        void onComboEnd(GiftIdentify gift);

        /** 新行的入场动画 */
        void addAnim(View view);

        /** 退场动画 */
        AnimationSet outAnim();
    }
}
