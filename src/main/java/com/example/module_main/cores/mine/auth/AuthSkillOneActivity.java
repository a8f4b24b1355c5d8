/*
 * Shows the skill-certification start screen. On creation it reads its launch extras and asks the
 * presenter for the skill-center data. When the data arrives it loads the background image and
 * fills a vertical list with an AuthSkillOneAdapter built from the response's game list. Two
 * factory methods start it with different extras, and the back view only finishes the activity.
 */
package com.example.module_main.cores.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SkillCenterTypeResponse;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.AuthSkillOneAdapter;

public class AuthSkillOneActivity extends BaseMvpActivity implements SkillCenterTypeContract.SkillCenterTypeView {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.img_bg)
    ImageView imgBg;
    private AuthSkillOneAdapter adapter;
    private String authSf;
    private String isRealName;
    private String authType;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.module_main.R.layout.activity_auth_skill_one);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The two factories set different extras, so initData reads whichever extras were not set as
     * null. For example, createAuthSfIntent leaves isRealName null, and that null is passed to the
     * adapter.
     */
    public static Intent createIntent(Context context, String isRealName, String authType) {
        return new Intent(context, AuthSkillOneActivity.class).putExtra("isRealName", isRealName).putExtra("authType", authType);
    }

    public static Intent createAuthSfIntent(Context context, String status){
        return new Intent(context,AuthSkillOneActivity.class).putExtra("isAuthSf", status);
    }

    private void initData() {
        tvTitle.setText("技能认证");
        CommonUtils.setVerticalLinearLayout(activity, rvList);
        authSf = getIntent().getStringExtra("isAuthSf");
        isRealName = getIntent().getStringExtra("isRealName");
        authType = getIntent().getStringExtra("authType");
        ((SkillCenterTypePresenterImpl) presenter).loadSkillCenterTypes();
    }

    /**
     * Factory used by createPresenter. initData casts its result to SkillCenterTypePresenterImpl.
     */
    protected SkillCenterTypePresenterImpl newPresenter() {
        return new SkillCenterTypePresenterImpl(this);
    }


    @OnClick(R2.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSkillCenterTypesLoaded(SkillCenterTypeResponse data) {
        // Glide loads data.getImage() into imgBg asynchronously.
        Glide.with(activity).load(data.getImage()).into(imgBg);
        // A new adapter is built on every load and replaces any previous one on the list.
        adapter = new AuthSkillOneAdapter(activity, data.getGameJson(),isRealName, "1");
        rvList.setAdapter(adapter);
    }

    @Override
    public void onSkillCenterTypesError() {

    }
}
