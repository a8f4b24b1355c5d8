/*
 * Placeholder for a screen or list with no content: a FrameLayout that fills itself with one of
 * four inflated layouts. The constructor used decides the layout. The plain and XML constructors
 * inflate the default icon-and-tip layout, while the others inflate a text-only layout, the
 * default layout with a given icon, or a layout with a title and an action button. Only the views
 * found in the chosen layout are assigned, so each setter works only after a constructor whose
 * layout holds the matching view.
 */
package com.example.module_commonlib.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.manager.IOpenGiftManage;
import com.tendcloud.dot.DotOnclickListener;

public class EmptyView extends FrameLayout{
    private TextView tips;
    private TextView tv_button;
    private LinearLayout ll_empty_view;
    private ImageView icon;
    /**
     * Last text passed to setTips, stored even when tips is null.
     */
    private String tipStr;
    private TextView textview;

    public EmptyView(@NonNull Context context) {
        super(context);
        init();
    }

    public EmptyView(@NonNull Context context, int icon){
        super(context);

        // This path does not look up the tips view, so setTips only stores the text here.
        initIcon(icon);

    }

    public EmptyView(@NonNull Context context, IOpenGiftManage openGiftManage, String title, String buttonStr, boolean isButtonShow){
        super(context);

        initLayWithBt(openGiftManage,title,buttonStr,isButtonShow);

    }

    public EmptyView(@NonNull Context context, String text){
        super(context);

        initText(text);

    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        // Inflated without a root, so the layout's own root parameters are dropped; addView below
        // gives it MATCH_PARENT in both directions.
        View view = inflate(getContext(), R.layout.empty_view_lay,null);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        icon = view.findViewById(R.id.empty_view_icon);
        tips = view.findViewById(R.id.empty_view_tips);

        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initText(String text){
        View view = inflate(getContext(), R.layout.common_empety_view_with_text,null);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        tips = view.findViewById(R.id.empty_view_tips);
        tips.setText(text);
        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initIcon(int icon){
        View view = inflate(getContext(), R.layout.empty_view_lay,null);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        this.icon = view.findViewById(R.id.empty_view_icon);
        // The drawable is loaded through the application context, not this view's context.
        this.icon.setImageDrawable(ContextCompat.getDrawable(GApplication.getAppContext(),icon));

        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initLayWithBt(IOpenGiftManage openGiftManage,String title,String buttonStr,boolean isButtonShow){
        // This path sets neither icon nor tips, so setIcon and setIconTop need one of the
        // icon-layout constructors instead.
        View view = inflate(getContext(), R.layout.voice_room_rank_common_empety_view,null);

        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        tv_button = view.findViewById(R.id.tv_button);
        textview = view.findViewById(R.id.textview);

        textview.setText(title);
        tv_button.setText(buttonStr);
        if (isButtonShow){
            tv_button.setVisibility(GONE);
        }else {
            tv_button.setVisibility(VISIBLE);
        }

        // The listener is wrapped by a helper before being set; a tap calls openGift on the
        // manager passed to the constructor.
        tv_button.setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openGiftManage.openGift();
            }
        }));

        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    }

    public void setIcon(int resource){
        // icon is assigned only by init and initIcon, so this needs one of the constructors that
        // call them.
        icon.setImageResource(resource);
    }

    public void setTips(String msg){
        this.tipStr = msg;
        if(tips != null){
            tips.setText(tipStr);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colors the inner container instead of this frame; every init path assigns ll_empty_view,
        // so any of the constructors supports this.
        ll_empty_view.setBackgroundColor(color);
    }

    public void setIconTop(int topMargin){
        // Moves the icon down by topMargin, with the other three margins passed as 0.
        CommonUtils.setViewMargins(icon,0,topMargin,0,0);
    }
}
