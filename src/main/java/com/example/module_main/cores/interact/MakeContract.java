/*
 * Declares the view/presenter pair for making a skill: the presenter loads make info and submits a
 * skill, answering through showMakeInfo and onSubmitSuccess.
 */
package com.example.module_main.cores.interact;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SkillMakeInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

/**
 * 制作互动
 */
public interface MakeContract {

    interface View2 extends LoadingView {

        void showMakeInfo(SkillMakeInfoResponse data);

        void onSubmitSuccess();

    }

    interface Presenter extends MvpPresenter<View2> {

        void loadMakeInfo(Map<String, Object> para);

        /**
         * isTrial chooses the update request when true and the create request when false.
         */
        void submitSkill(Map<String, Object> para,boolean isTrial);

    }
}
