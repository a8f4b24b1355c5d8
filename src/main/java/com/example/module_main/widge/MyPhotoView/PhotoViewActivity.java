/*
 * Full-screen image pager. creatIntent packs a URL list and a start index into an Intent. onCreate
 * binds the views, and initView reads both values back, feeds the list to MyImageAdapter and jumps
 * to the index without animation. A "current/total" counter is kept in sync on every page change.
 */
package com.example.module_main.widge.MyPhotoView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnPageChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.tv_mycount)
    TextView mTvImageCount;
    @BindView(R.id.view_pager_photo)
    PhotoViewPager mViewPager;

    /**  当前图片获取地址 */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Created in initView from the received list, so it exists only after onCreate.
     */
    private MyImageAdapter adapter;

    /**  记录当前索引 */
    private int currentPosition;

    /**
     * 组件跳转数据组装
     * @param activity
     * @param imagUrls
     * @param index
     * @return
     */
    public static Intent creatIntent(Activity activity,List<String> imagUrls,int index) {
        // The list is cast to Serializable, so callers must pass a serializable List such as
        // ArrayList. Both keys must match the ones read in initView.
        return new Intent(activity, PhotoViewActivity.class)
                .putExtra("imgUrls", (Serializable) imagUrls)// 当前图片地址
                .putExtra("currentPosition", index);// 要获取的图片索引
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myphoto_view);

        // 注入
        ButterKnife.bind(this);

        // initView must run after binding, since it uses mViewPager and mTvImageCount.
        initView();

    }

    private void initView() {

        //接收intent传值
        imgUrls = (List<String>) getIntent().getSerializableExtra("imgUrls");
        // Falls back to the first image when the index extra is absent.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);

        //为viewpager添加适配器
        adapter = new MyImageAdapter(imgUrls,this);
        // The adapter is set before setCurrentItem so the requested index refers to existing
        // pages.
        mViewPager.setAdapter(adapter);
        //设置初始化要获取的图片位置信息
        mViewPager.setCurrentItem(currentPosition,false);
        //初始化时图片位置信息TextView
        mTvImageCount.setText((currentPosition+1)+"/"+imgUrls.size());

        //viewpager监听,监听当前图片位置,设置显示图片位置TextView
        mViewPager.addOnPageChangeListener(DotOnPageChangeListener.getDotOnPageChangeListener(mViewPager,new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                // Positions are zero-based, so selecting index 2 of 5 images shows "3/5".
                mTvImageCount.setText((currentPosition+1)+"/"+imgUrls.size());
            }
        }));
    }
}
