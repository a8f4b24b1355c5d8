/*
 * Declares the message screen's view and presenter pair. The presenter's loadSkills fetches skill
 * records and hands them back through the view's onSkillsLoaded.
 */
package com.example.module_main.cores.fragment.messagefragment;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;
import com.tencent.qcloud.uikit.bean.CurrentSkillRespond;

import java.util.List;

public class MessageContract {
    interface View2 extends LoadingView {
        void onSkillsLoaded(List<CurrentSkillRespond.currSkillModel> currSkillModels);
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadSkills();
    }
}
