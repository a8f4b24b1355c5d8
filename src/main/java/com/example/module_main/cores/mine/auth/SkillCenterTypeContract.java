/*
 * Declares a view that gets the skill center type response or an error callback, and a presenter
 * with one load call that takes no arguments.
 */
package com.example.module_main.cores.mine.auth;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SkillCenterTypeResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface SkillCenterTypeContract {
    interface SkillCenterTypeView extends LoadingView {
        void onSkillCenterTypesLoaded(SkillCenterTypeResponse response);

        void onSkillCenterTypesError();

    }

    interface SkillCenterTypePresenter extends MvpPresenter<SkillCenterTypeView> {
        void loadSkillCenterTypes();
    }
}
