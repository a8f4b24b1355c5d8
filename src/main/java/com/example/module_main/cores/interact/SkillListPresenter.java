/*
 * Runs the skill-list screen's three requests, each through subscribe2 with a MySubscriber bound
 * to the view. On success the emitted object is cast to the expected type and handed to the
 * matching view callback: skills to showSkills, modules to showModuleList, and any make result to
 * onMakeSuccess. On failure each request runs the default error handling and then a fixed "server
 * error" toast, whatever the cause.
 */
package com.example.module_main.cores.interact;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.SkillModuleListResponse;
import com.example.module_main.dimain.MySubscriber;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;

import java.util.List;
import java.util.Map;

/**
 * 获取定制的功能列表和模板列表
 */
public class SkillListPresenter extends BasePresenter<InteractContract.View2> implements InteractContract.Presenter {

    public SkillListPresenter(InteractContract.View2 view) {
        super(view);
        // Uses the shared ApiClient.apiService for all three requests.
        this.activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadSkills(Map<String, Object> para) {
        subscribe2(activityComponent.querySkillList(para), new MySubscriber(view){
            @Override
            public void onNext(Object object) {
                // Unchecked cast: element types are not verified here, so a wrong element type
                // surfaces only when an element is read.
                List<SkillNewInfoResponse.skillModel> skills = (List<SkillNewInfoResponse.skillModel>)object;
                onSkillsLoaded(skills);
            }

            public void onSkillsLoaded(List<SkillNewInfoResponse.skillModel> skills) {
                ((InteractContract.View2)SkillListPresenter.this.view).showSkills(skills);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast("server error");
            }
        });
    }

    @Override
    public void loadModuleList(Map<String, Object> para) {
        subscribe2(activityComponent.getOneSysPlay(para), new MySubscriber(view){
            @Override
            public void onNext(Object object) {
                // Same unchecked cast as in loadSkills.
                List<SkillModuleListResponse.skillListModel> modules = (List<SkillModuleListResponse.skillListModel>)object;
                onModuleListLoaded(modules);
            }

            public void onModuleListLoaded(List<SkillModuleListResponse.skillListModel> modules) {
                ((InteractContract.View2)SkillListPresenter.this.view).showModuleList(modules);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast("server error");
            }
        });
    }

    @Override
    public void makeSkill(Map<String, Object> para) {

        subscribe2(activityComponent.operateSkill(para), new MySubscriber(view){
            @Override
            public void onNext(Object object) {
                // The returned string is cast but not inspected; any successful emission counts as
                // success.
                onMakeResult((String)object);
            }

            public void onMakeResult(String result) {
                ((InteractContract.View2)SkillListPresenter.this.view).onMakeSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Default handling first, then the generic toast, so the exception text is not
                // shown to the user.
                super.onError(e);
                ToastUtils.showShortToast("server error");
            }
        });

    }


}
