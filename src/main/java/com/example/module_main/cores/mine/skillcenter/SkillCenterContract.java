package com.example.module_main.cores.mine.skillcenter;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.UpDownSkillCardRequest;
import com.example.module_commonlib.bean.response.CompanionInfoResponse;
import com.example.module_commonlib.bean.response.SkillCenterResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;

/**
 * 技能中心: the skill center screen and its presenter.
 */
public interface SkillCenterContract {

    interface SkillCenterViewContract extends LoadingView {
        void showCompanions(List<CompanionInfoResponse.DataBean> companions);

        /**
         * The user's audited skills and the games that can still be applied for.
         */
        void showSkillCenter(SkillCenterResponse response);

        /**
         * A skill card was switched on or off as asked.
         */
        void onUpDownSucceeded();

        void showCompanionsError();
    }

    interface SkillCenterPresenterContract extends MvpPresenter<SkillCenterViewContract> {
        void loadSkillCenter();

        void upDownSkillCard(UpDownSkillCardRequest request);
    }
}
