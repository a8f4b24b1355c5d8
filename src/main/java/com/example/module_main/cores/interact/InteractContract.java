/*
 * Declares the contract for a screen that lists skills and modules: the presenter takes request
 * parameter maps and answers through the view, with showSkills, showModuleList and onMakeSuccess
 * matching loadSkills, loadModuleList and makeSkill.
 */
package com.example.module_main.cores.interact;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SkillModuleListResponse;
import com.example.module_commonlib.di.module.base.LoadingView;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;

import java.util.List;
import java.util.Map;

/**
 * 定制功能列表和模板列表
 */
public interface InteractContract {
    interface View2 extends LoadingView{
        void showSkills(List<SkillNewInfoResponse.skillModel> skills);
        void showModuleList(List<SkillModuleListResponse.skillListModel> modules);
        void onMakeSuccess();
    }

    interface Presenter extends MvpPresenter<View2>{
        /**
         * Each map is handed as is to the matching request in SkillListPresenter.
         */
        void loadSkills(Map<String, Object> para);
        void loadModuleList(Map<String, Object> para);
        void makeSkill(Map<String, Object> para);
    }

}
