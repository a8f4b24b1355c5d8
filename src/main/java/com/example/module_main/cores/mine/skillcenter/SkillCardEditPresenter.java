package com.example.module_main.cores.mine.skillcenter;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.EditSkillCardRequest;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import okhttp3.ResponseBody;

/**
 * Sends the edited skill card as an audit record. Any reply body counts as success; a failure is
 * handled by MySubscriber and then reported to the view.
 */
public class SkillCardEditPresenter extends BasePresenter<SkillCardEditContract.SkillCardEditViewContract> implements SkillCardEditContract.SkillCardEditPresenterContract {

    public SkillCardEditPresenter(SkillCardEditContract.SkillCardEditViewContract view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void editSkillCard(EditSkillCardRequest request) {
        subscribe2(activityComponent.saveAuditRecord(request), new MySubscriber<ResponseBody>(view) {
            @Override
            public void onNext(ResponseBody responseBody) {
                view.onEditSucceeded();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onEditFailed();
            }
        });
    }
}
