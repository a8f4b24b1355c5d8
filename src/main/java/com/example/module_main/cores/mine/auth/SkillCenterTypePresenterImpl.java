/*
 * Requests skill center types from getBannerSkillTypes and passes the whole response unchanged to
 * onSkillCenterTypesLoaded. The API service is set from ApiClient.apiService in the constructor.
 */
package com.example.module_main.cores.mine.auth;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.SkillCenterTypeResponse;
import com.example.module_main.dimain.MySubscriber;
import com.example.module_commonlib.di.ApiClient;

public class SkillCenterTypePresenterImpl extends BasePresenter<SkillCenterTypeContract.SkillCenterTypeView> implements SkillCenterTypeContract.SkillCenterTypePresenter {

    public SkillCenterTypePresenterImpl(SkillCenterTypeContract.SkillCenterTypeView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadSkillCenterTypes() {
        // The MySubscriber is handed the view along with the request.
        subscribe2(activityComponent.getBannerSkillTypes(), new MySubscriber<SkillCenterTypeResponse>(view) {
            @Override
            public void onNext(SkillCenterTypeResponse response) {
                view.onSkillCenterTypesLoaded(response);
            }
        });
    }
}
