/*
 * Sends the given SKillInfoRequest to getSkillInfo and hands the response, unchanged, to
 * onSkillInfoLoaded. AuthSkillTwoActivity uses this presenter to build its form.
 */
package com.example.module_main.cores.mine.auth;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.SKillInfoRequest;
import com.example.module_commonlib.bean.response.SKillInfoResponse;
import com.example.module_main.dimain.MySubscriber;
import com.example.module_commonlib.di.ApiClient;

public class SkillInfoPresenterImpl extends BasePresenter<SkillInfoContract.SkillInfoView> implements SkillInfoContract.SkillInfoPresenter {

    public SkillInfoPresenterImpl(SkillInfoContract.SkillInfoView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadSkillInfo(SKillInfoRequest request) {
        // The MySubscriber receives the view, and only onNext is defined here.
        subscribe2(activityComponent.getSkillInfo(request), new MySubscriber<SKillInfoResponse>(view) {
            @Override
            public void onNext(SKillInfoResponse response) {
                view.onSkillInfoLoaded(response);
            }
        });
    }
}
