package com.example.module_main.cores.mine.skillcenter;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.UpDownSkillCardRequest;
import com.example.module_commonlib.bean.response.SkillCenterResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

/**
 * Loads the skill center and switches skill cards on and off. Failures follow MySubscriber's
 * handling.
 */
public class SkillCenterPresenter extends BasePresenter<SkillCenterContract.SkillCenterViewContract> implements SkillCenterContract.SkillCenterPresenterContract {

    public SkillCenterPresenter(SkillCenterContract.SkillCenterViewContract view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadSkillCenter() {
        subscribe2(activityComponent.getAuditSkills(), new MySubscriber<SkillCenterResponse>(view) {
            @Override
            public void onNext(SkillCenterResponse response) {
                view.showSkillCenter(response);
            }
        });
    }

    /**
     * The reply text is not read; any reply counts as the switch having been made.
     */
    @Override
    public void upDownSkillCard(UpDownSkillCardRequest request) {
        subscribe2(activityComponent.changeCommodityStatus(request), new MySubscriber<String>(view) {
            @Override
            public void onNext(String s) {
                view.onUpDownSucceeded();
            }
        });
    }
}
