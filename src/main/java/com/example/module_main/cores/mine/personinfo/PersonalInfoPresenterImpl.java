/*
 * Loads data for the profile edit screen from ApiClient.apiService. getPersonalInfo with the
 * caller's request feeds showPersonalInfo, and querySkillList with the caller's map feeds
 * showSkills. Each request goes through subscribe2 with a MySubscriber built with the view, and
 * neither method calls the other.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.PersonnalInfoRequest;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_main.dimain.MySubscriber;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;

import java.util.List;
import java.util.Map;
import com.example.module_commonlib.di.ApiClient;

/**
 * 编辑 个人信息
 */
public class PersonalInfoPresenterImpl extends BasePresenter<PersonalInfoContract.PersonalInfoView> implements PersonalInfoContract.PersonalInfoPresenter {
    public PersonalInfoPresenterImpl(PersonalInfoContract.PersonalInfoView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadPersonalInfo(PersonnalInfoRequest personnalInfoRequest) {
        // onError is not overridden, so a failed info load gets only MySubscriber's handling,
        // unlike the skill load below.
        subscribe2(activityComponent.getPersonalInfo(personnalInfoRequest), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                deliver((PersonnalInfoResponse) t);
            }

            public void deliver(PersonnalInfoResponse t1) {
                view.showPersonalInfo(t1);
            }
        });
    }


    @Override
    public void loadSkillList(Map<String, Object> map) {
        subscribe2(activityComponent.querySkillList(map), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                // The reply is cast to a raw List and handed on unchecked, so items are only typed
                // as skillModel when the view reads them.
                deliver((List)t);
            }

            public void deliver(List<SkillNewInfoResponse.skillModel>  skillNewInfoResponse) {
                view.showSkills( skillNewInfoResponse);
            }
            // On failure the error message is toasted and the view gets null, so showSkills is
            // always called.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast(e.getMessage());
                view.showSkills(null);
            }
        });
    }
}
