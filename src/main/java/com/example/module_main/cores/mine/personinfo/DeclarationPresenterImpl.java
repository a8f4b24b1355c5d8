/*
 * Saves the declaration. updateDeclaration copies its three arguments into an
 * UpdateDeclarationRequest and sends it as updateLoveTalk on ApiClient.apiService via subscribe2.
 * When a reply arrives it calls onDeclarationUpdated.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.UpdateDeclarationRequest;
import com.example.module_main.dimain.MySubscriber;
import com.example.module_commonlib.di.ApiClient;

/**
 * 完善资料声明设置接口
 */
public class DeclarationPresenterImpl extends BasePresenter<DeclarationContract.DeclarationView> implements DeclarationContract.DeclarationPresenter {
    public DeclarationPresenterImpl(DeclarationContract.DeclarationView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void updateDeclaration(String lovedesc ,String talk, long talkTime) {
        // A new request is built on every call, so no values carry over from an earlier call;
        // talkTime is passed through as given.
        UpdateDeclarationRequest updateDeclarationRequest = new UpdateDeclarationRequest();
        updateDeclarationRequest.setLovedesc(lovedesc);
        updateDeclarationRequest.setTalk(talk);
        updateDeclarationRequest.setTalkTime(talkTime);
        subscribe2(activityComponent.updateLoveTalk(updateDeclarationRequest), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                deliver((UpdateDeclarationRequest) t);
            }

            public void deliver(UpdateDeclarationRequest responseBody) {
                // The reply body is not read; its arrival alone triggers the callback.
                view.onDeclarationUpdated();

            }


        });
    }
}
