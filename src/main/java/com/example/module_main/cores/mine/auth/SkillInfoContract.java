/*
 * Declares a view that gets the skill info response or an error callback, and a presenter whose
 * load call takes a SKillInfoRequest.
 */
package com.example.module_main.cores.mine.auth;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.SKillInfoRequest;
import com.example.module_commonlib.bean.response.SKillInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface SkillInfoContract {
    interface SkillInfoView extends LoadingView {
        void onSkillInfoLoaded(SKillInfoResponse response);

        void onSkillInfoError();

    }

    interface SkillInfoPresenter extends MvpPresenter<SkillInfoView> {
        void loadSkillInfo(SKillInfoRequest request);
    }
}
