/*
 * Sends the make screen's two requests through subscribe2 with a MySubscriber bound to the view,
 * and hands successful results back to the view. Load results are cast to SkillMakeInfoResponse
 * and shown; submit results are read as a String and reported only as success.
 */
package com.example.module_main.cores.interact;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.SkillMakeInfoResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

/**
 * 提交互动
 */
public class MakePresenter extends BasePresenter<MakeContract.View2> implements MakeContract.Presenter {

    public  MakePresenter(MakeContract.View2 view){
        super(view);
        // All requests go through the shared ApiClient.apiService.
        this.activityComponent = ApiClient.apiService;
    }


    @Override
    public void loadMakeInfo(Map<String, Object> para) {

        // Errors here get only MySubscriber's default handling, with no extra toast.
        subscribe2(activityComponent.getSysPlayInfo(para), new MySubscriber(view) {
            @Override
            public void onNext(Object object) {
                SkillMakeInfoResponse response = (SkillMakeInfoResponse) object;
                onMakeInfo(response);
            }

            public void onMakeInfo(SkillMakeInfoResponse response){
                ((MakeContract.View2)MakePresenter.this.view).showMakeInfo(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @Override
    public void submitSkill(Map<String, Object> para,boolean isTrial) {

        // For example isTrial true sends the map to updateSkill, false sends it to createSkill;
        // both share one subscriber.
        subscribe2(isTrial ? activityComponent.updateSkill(para) : activityComponent.createSkill(para), new MySubscriber(view) {
            @Override
            public void onNext(Object object) {
                // The string's content is not used; any successful emission calls onSubmitSuccess.
                String response = (String) object;
                onSubmitResult(response);
            }

            public void onSubmitResult(String result){
                ((MakeContract.View2)MakePresenter.this.view).onSubmitSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows the exception message as a toast after the default handling.
                ToastUtils.showShortToast(e.getMessage());
            }

        });

    }
}
