/*
 * Shows a list of strings in a popup placed relative to an anchor view, dims the background, and
 * reports taps on rows to a caller-supplied listener. The constructor inflates the layout and sets
 * up the RecyclerView and window flags. setDatas then builds the adapter and click handling, and
 * one of the show methods places the window. mandatoryDraw caches the content's measured width and
 * height, which the show methods use to compute offsets. Every show method dims the background to
 * 0.7, and the dismiss listener restores it to 1.
 */
package com.example.module_commonlib.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.commonadapter.PopupWindowAdapter;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;

import java.util.List;

public class CustomPopupWindow extends PopupWindow {
    private Activity activity;
    private View contentView;
    public PopupItemOnClickListener popupItemOnClickListener;
    private int width, height;
    /**
     * Index of the selected row; setDatas passes it to the adapter and uses it as the initial
     * scroll position.
     */
    private int currPosition;
    private RecyclerView popupRecycler;
    private PopupWindowAdapter adapter;
    /**
     * Kept so a later setDatas call can remove the listener it added before.
     */
    private RecyclerView.OnItemTouchListener itemTouchListener;

    public int getCurrPosition() {
        return currPosition;
    }

    /**
     * Needs setDatas to have run with a non-empty list first, because adapter is only created
     * there. The full refresh redraws both the old and the new selected rows.
     */
    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
        adapter.setSelectedIndex(currPosition);
        adapter.notifyDataSetChanged();
    }

    //popwindow显示
    public CustomPopupWindow(Activity activity, int currPosition) {
        super(activity);
        this.currPosition = currPosition;
        this.activity = activity;
        initPopupWindow();
    }

    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the PopupWindow hosts it, not a view hierarchy; the
        // window size is set explicitly below.
        contentView = inflater.inflate(R.layout.dialog_share_platform_lay, null);
        setContentView(contentView);
        popupRecycler = contentView.findViewById(R.id.share_plat_recycler);
        popupRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getContentView().getContext()));
        //设置宽高 WRAP_CONTENT 包裹内容 MATCH_PARENT 充满父View COntentView是获取popWindow显示的视图
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置触摸
        setTouchable(true);
        setFocusable(true);
        // 设置点击外部消失
        this.setOutsideTouchable(true);
        // 设置弹出和关闭的动画
        this.setAnimationStyle(R.style.PopupAnimation);
        // 当点击PopWin的其他地方和返回键时消失
        this.setBackgroundDrawable(new BitmapDrawable());
        //获取contentView在屏幕上的位置
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);

        //popwindow消失后恢复背景透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 dimming the show methods apply, whatever caused the dismissal.
                DensityUtils.setBackgroundAlpha(activity, 1f);
            }
        });
        // Measured here so the show methods have a size even if setDatas is never called.
        mandatoryDraw();
    }

    public void setDatas(List<String> dataList) {
        // A null or empty list leaves the previous adapter, height and listener untouched.
        if (ListUtils.isEmpty(dataList)) return;
        // With seven or more items the height is fixed to the dp_350 dimension, so the list
        // scrolls inside the popup; six or fewer keep WRAP_CONTENT. A later call with fewer items
        // does not reset the height.
        if (dataList.size() > 6) setHeight(activity.getResources().getDimensionPixelOffset(R.dimen.dp_350));
        adapter = new PopupWindowAdapter(activity, dataList, currPosition);
        popupRecycler.scrollToPosition(currPosition);
        popupRecycler.setAdapter(adapter);
        // Without this removal, every call would add another listener, and a single tap would fire
        // the callback once per call.
        if (itemTouchListener != null) popupRecycler.removeOnItemTouchListener(itemTouchListener);
        itemTouchListener = new OnRecyclerItemClickListener(popupRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes both the callback argument and dataList, the list
                // captured from this call.
                if (popupItemOnClickListener != null)
                    popupItemOnClickListener.onPopuItemClick(vh.getLayoutPosition(), dataList.get(vh.getLayoutPosition()));
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {

            }
        };
        popupRecycler.addOnItemTouchListener(itemTouchListener);
        // Re-measures because the new rows change the content size the show methods rely on.
        mandatoryDraw();
    }

    //dismis
    private void dismissPopu() {
        dismiss();
    }

    //itemclicklistener
    public void setItemOnClickListener(PopupItemOnClickListener listen) {
        this.popupItemOnClickListener = listen;
    }

    public interface PopupItemOnClickListener {
        void onPopuItemClick(int position, String data);
    }

    //强制绘制调用measure()方法，通知系统
    private void mandatoryDraw() {
        // Passing 0 for both specs means UNSPECIFIED, so width and height are the content's
        // natural size. This runs during construction and again after setDatas, and the show
        // methods use these values for their offsets.
        contentView.measure(0, 0);
        width = contentView.getMeasuredWidth();
        height = contentView.getMeasuredHeight();
    }

    /**
     * 向右下方弹出窗口
     * parent为弹出窗口的参照视图
     */
    public void showAtDropDownRight(View parent) {
        DensityUtils.setBackgroundAlpha(activity, 0.7f);
        // A gone anchor has no usable screen position, so the popup falls back to offset 0,0.
        if (parent.getVisibility() == View.GONE)
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        else {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // Right edges align: an anchor at x=100 that is 300 wide, with a popup 200 wide, gives
            // x=100+300-200=200, and the top sits just below the anchor.
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + parent.getWidth() - width, location[1] + parent.getHeight());
        }
    }

    /**
     * 向左下方弹出窗口
     * parent为弹出窗口的参照视图
     */
    public void showAtDropDownLeft(View parent) {
        DensityUtils.setBackgroundAlpha(activity, 0.7f);
        if (parent.getVisibility() == View.GONE)
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        else {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // Left edges align, and the top sits just under the anchor's bottom.
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + parent.getHeight());
        }
    }

    /*
     *  向下方展开
     *  parent为弹出窗口的参照视图
     *  逻辑：窗口X=本视图起始位置/2 + 本视图宽度/2 - 窗口宽度/6
     *  逻辑：窗口Y=本视图垂直位置 + 本视图高度
     */
    public void showAtDropDownCenter(View parent) {
        DensityUtils.setBackgroundAlpha(activity, 0.7f);
        if (parent.getVisibility() == View.GONE)
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        else {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // With the anchor at x=100 and 300 wide, and a popup 240 wide, this gives 100/2 +
            // 300/2 - 240/6 = 50 + 150 - 40 = 160. Integer division truncates each term.
            int xPos = location[0] / 2 + parent.getWidth() / 2 - this.width / 6;// 偏移量
            showAtLocation(parent, Gravity.NO_GRAVITY, xPos, location[1] + parent.getHeight());
        }
    }

    /**
     * 向左上方弹出窗口
     * parent为弹出窗口的参照视图
     */
    public void showAtDropTopLeft(View parent) {
        DensityUtils.setBackgroundAlpha(activity, 0.7f);
        if (parent.getVisibility() == View.GONE)
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        else {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);

            int popHeight = height;
            int parentHeight = parent.getHeight();

            // The popup's top sits one popup height above the parent's top, so a parent at y=500
            // with a popup 200 high gives y=300.
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] - popHeight);
        }
    }


    public void showBottom(View parent) {
        DensityUtils.setBackgroundAlpha(parent.getContext(), 0.7f);//设置外界灰色
        // Gravity.BOTTOM with zero offsets pins the popup to the bottom edge without using the
        // cached size. The dimming uses the anchor's context rather than the stored activity.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
