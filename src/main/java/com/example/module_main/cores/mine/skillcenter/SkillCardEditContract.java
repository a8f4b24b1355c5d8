/*
 * Contract between the skill card edit screen and its presenter: the view hands over the whole
 * edited card in one call and hears back through a success or a failure callback.
 */
package com.example.module_main.cores.mine.skillcenter;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.EditSkillCardRequest;
import com.example.module_commonlib.di.module.base.LoadingView;

/**
 * 编辑技能卡: saving an edited skill card.
 */
public interface SkillCardEditContract {

    interface SkillCardEditViewContract extends LoadingView {
        void onEditSucceeded();

        void onEditFailed();
    }

    interface SkillCardEditPresenterContract extends MvpPresenter<SkillCardEditViewContract> {
        void editSkillCard(EditSkillCardRequest request);
    }
}
