/*
 * Fetches skill records for the message screen. loadSkills subscribes a MySubscriber to
 * queryPlaceOrderList and passes the emitted list, or null on error, to the view's onSkillsLoaded.
 * The API service comes from ApiClient.apiService when the presenter is built.
 */
package com.example.module_main.cores.fragment.messagefragment;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_main.dimain.MySubscriber;
import com.tencent.qcloud.uikit.bean.CurrentSkillRespond;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.View2> implements MessageContract.Presenter {


    public MessagePresenter(MessageContract.View2 view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadSkills() {
        // Each call builds a new subscriber, so overlapping calls each deliver their own result to
        // the view.
        MySubscriber mySubscriber = new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // This is an unchecked cast. It relies on queryPlaceOrderList emitting a list of
                // currSkillModel.
                onSkillsLoaded((List<CurrentSkillRespond.currSkillModel>) o);
            }

            public void onSkillsLoaded(List<CurrentSkillRespond.currSkillModel> currSkillModels) {
                view.onSkillsLoaded(currSkillModels);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Passing null on failure makes the fragment clear its map instead of keeping
                // entries from an earlier load.
                view.onSkillsLoaded(null);
            }
        };
        subscribe2(activityComponent.queryPlaceOrderList(), mySubscriber);
    }
}
