/*
 * Shows a full-width popup holding a three-column grid of entries, and dims the activity while the
 * popup is open. The constructor inflates and configures the window, and `setDatas` then builds
 * the adapter around the stored `currPosition`. `setCurrPosition` relies on that adapter, so it
 * needs a prior `setDatas` call with a non-empty icon list. `showBottom` and `showTop` dim the
 * background to 0.2, and the dismiss listener restores it to 1. A tapped cell reports its position
 * and icon entry to `popupItemOnClickListener`, then closes the popup.
 */
package com.example.module_commonlib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.commonadapter.PopupGameWindowAdapter;

import java.lang.reflect.Field;
import java.util.List;

public class GameSelectPopupWindow extends PopupWindow {

    private View contentView;
    private Activity activity;
    private int width;
    private int height;
    private PopupGameWindowAdapter adapter;
    private int currPosition;
    private RecyclerView popupRecycler;
    private RecyclerView.OnItemTouchListener itemTouchListener;


    /**
     * `currPosition` is stored before the window is built because `setDatas` later passes it to
     * the adapter as the initial selected index.
     */
    public GameSelectPopupWindow(Activity activity, int currPosition) {
        super(activity);
        this.currPosition = currPosition;
        this.activity = activity;
        initPopupWindow();
    }

    public int getCurrPosition() {
        return currPosition;
    }

    /**
     * Updates both the field and the adapter's highlight, and `notifyDataSetChanged` rebinds every
     * cell so the old selection is cleared.
     */
    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
        adapter.setSelectedIndex(currPosition);
        adapter.notifyDataSetChanged();
    }

    //初始化弹出窗内容
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, and the window's own width and height set below
        // decide its size.
        contentView = inflater.inflate(R.layout.dialog_game_select_lay, null);
        this.setContentView(contentView);
        popupRecycler = contentView.findViewById(R.id.share_plat_recycler);
        popupRecycler.setLayoutManager(new GridLayoutManager(getContentView().getContext(), 3));
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setTouchable(true);
        // Focusable plus outside-touchable lets a tap outside the content close the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.PopupDownAnimation);
        // A background drawable is set because older Android versions only dismiss on outside
        // touches when the window has one.
        this.setBackgroundDrawable(new BitmapDrawable());
        int[] spec = new int[2];
        contentView.getLocationOnScreen(spec);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.2 dim applied by `showBottom` and `showTop`, whether the popup
                // closed from an item tap or an outside touch.
                DensityUtils.setBackgroundAlpha(activity, 1f);
            }
        });

        // Turning clipping off lets the window extend past the screen bounds.
        setClippingEnabled(false);
        // 通过反射允许弹窗布局延伸到整个屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // If the hidden field is missing or inaccessible, the stack trace is printed and the
            // popup keeps its default placement.
            try {
                Field layoutInScreenFiled = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                layoutInScreenFiled.setAccessible(true);
                layoutInScreenFiled.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

    }

    public void setDatas(final List<String> iconDatas, List<String> datas) {
        // When `ListUtils` reports no icons, the method returns early, so any earlier adapter and
        // touch listener stay in place.
        if (ListUtils.isEmpty(iconDatas)) return;
        adapter = new PopupGameWindowAdapter(activity, iconDatas, datas, currPosition);
        popupRecycler.scrollToPosition(currPosition);//滚动到当前选中项
        popupRecycler.setAdapter(adapter);
        // Each call replaces the previous touch listener, so only one click handler is active.
        if (itemTouchListener != null) {
            popupRecycler.removeOnItemTouchListener(itemTouchListener);
        }
        itemTouchListener = new OnRecyclerItemClickListener(popupRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (popupItemOnClickListener != null) {
                    // The layout position indexes `iconDatas`, so a tap on the third cell of the
                    // first row reports position 2 and `iconDatas.get(2)`.
                    popupItemOnClickListener.onPopuItemClick(vh.getLayoutPosition(), iconDatas.get(vh.getLayoutPosition()));
                }
                // Dismissing after the callback also fires the dismiss listener that restores the
                // background alpha.
                dismissPopu();
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {

            }
        };
        popupRecycler.addOnItemTouchListener(itemTouchListener);
    }


    private void dismissPopu() {
        this.dismiss();
    }

    /**
     * When no listener is set, a tap skips the callback but still dismisses the popup.
     */
    public PopupItemOnClickListener popupItemOnClickListener;

    public interface PopupItemOnClickListener {
        void onPopuItemClick(int position, String platName);
    }

    public void setItemOnClickListener(PopupItemOnClickListener listener) {
        this.popupItemOnClickListener = listener;
    }

    /**
     * Measures the content with no size limits and stores the natural size in `width` and
     * `height`.
     */
    private void mandatoryDraw() {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        width = contentView.getMeasuredWidth();
        height = contentView.getMeasuredHeight();
    }

    public void showBottom(View view) {
        DensityUtils.setBackgroundAlpha(view.getContext(), .2f);
        // Anchors the popup to the bottom of the window containing `view`, with zero offsets.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void showTop(View view) {
        DensityUtils.setBackgroundAlpha(view.getContext(), .2f);
        showAtLocation(view, Gravity.TOP, 0, 0);
    }
}
