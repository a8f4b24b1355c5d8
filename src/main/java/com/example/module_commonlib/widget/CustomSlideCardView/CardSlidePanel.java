package com.example.module_commonlib.widget.CustomSlideCardView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 叠放的滑动卡片: 最上面一张可左右拖动, 拖过宽度的四分之一松手(或调用 vanishOnBtnClick)即飞出,
 * 回调 onCardVanish(序号, 方向 0 左 / 1 右), 下一张翻到最上并回调 onShow(序号)。
 */
public class CardSlidePanel extends FrameLayout {

    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;
    private static final int VISIBLE_CARDS = 3;
    private static final long FLY_DURATION = 250;

    private final List<View> cardViews = new ArrayList<>();
    private CardAdapter adapter;
    private CardSwitchListener cardSwitchListener;
    private int topIndex;
    private boolean animating;
    private float downX;
    private float downY;
    private boolean dragging;

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CardAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        topIndex = 0;
        buildCards();
        refresh();
    }

    public CardAdapter getAdapter() {
        return adapter;
    }

    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    /**
     * 第 depth 层的卡片 view(0 为最上面); 没有时返回 null
     */
    public View getCureView(int depth) {
        if (depth < 0 || depth >= cardViews.size()) {
            return null;
        }
        View view = cardViews.get(depth);
        return view.getVisibility() == VISIBLE ? view : null;
    }

    /**
     * 让最上面一张卡片飞出
     *
     * @param type 0 向左, 1 向右
     */
    public void vanishOnBtnClick(int type) {
        View top = getCureView(0);
        if (top == null || animating) {
            return;
        }
        flyOut(top, type);
    }

    private void buildCards() {
        removeAllViews();
        cardViews.clear();
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < VISIBLE_CARDS; i++) {
            View card = inflater.inflate(adapter.getLayoutId(), this, false);
            cardViews.add(card);
        }
        // 最上面的卡片最后加入, 画在最上层
        for (int i = cardViews.size() - 1; i >= 0; i--) {
            addView(cardViews.get(i));
        }
    }

    /**
     * 按当前序号重新绑定各层卡片
     */
    void refresh() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        for (int depth = 0; depth < cardViews.size(); depth++) {
            View card = cardViews.get(depth);
            int position = topIndex + depth;
            card.animate().cancel();
            card.setTranslationX(0);
            card.setRotation(0);
            if (position < count) {
                card.setVisibility(VISIBLE);
                float scale = 1f - 0.05f * depth;
                card.setScaleX(scale);
                card.setScaleY(scale);
                card.setTranslationY(depth * 12 * density);
                adapter.bindView(card, position);
            } else {
                card.setVisibility(INVISIBLE);
            }
        }
    }

    private void flyOut(final View top, final int type) {
        animating = true;
        float target = (type == VANISH_TYPE_LEFT ? -1 : 1) * getWidth() * 1.5f;
        top.animate().translationX(target).rotation(type == VANISH_TYPE_LEFT ? -20 : 20)
                .setDuration(FLY_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        top.animate().setListener(null);
                        onVanished(type);
                    }
                }).start();
    }

    private void onVanished(int type) {
        int vanished = topIndex;
        topIndex++;
        animating = false;
        // 最上面的卡片 view 移到最底层复用
        View top = cardViews.remove(0);
        cardViews.add(top);
        removeView(top);
        addView(top, 0);
        refresh();
        if (cardSwitchListener != null) {
            cardSwitchListener.onCardVanish(vanished, type);
            if (adapter != null && topIndex < adapter.getCount()) {
                cardSwitchListener.onShow(topIndex);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View top = getCureView(0);
        if (top == null || animating) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = inDraggableArea(top, ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                return dragging && dx > 8 * getResources().getDisplayMetrics().density && dx > dy;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = getCureView(0);
        if (top == null || animating || !dragging) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                top.setRotation(getWidth() == 0 ? 0 : 15 * dx / getWidth());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (Math.abs(dx) > getWidth() / 4f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    flyOut(top, dx < 0 ? VANISH_TYPE_LEFT : VANISH_TYPE_RIGHT);
                } else {
                    top.animate().translationX(0).rotation(0).setDuration(FLY_DURATION).start();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean inDraggableArea(View top, MotionEvent ev) {
        Rect area = adapter == null ? null : adapter.obtainDraggableArea(top);
        if (area == null) {
            return true;
        }
        int x = (int) (ev.getX() - top.getLeft());
        int y = (int) (ev.getY() - top.getTop());
        return area.contains(x, y);
    }

    /**
     * 卡片切换
     */
    public interface CardSwitchListener {
        /** 第 index 张卡片到了最上面 */
        void onShow(int index);

        /** 第 index 张卡片飞出, type 0 向左 / 1 向右 */
        void onCardVanish(int index, int type);
    }
}
