/*
 * Contract for the profile edit screen. The presenter loads the personal info from a
 * PersonnalInfoRequest and the skill list from an options map, and the view receives each through
 * its own callback.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.PersonnalInfoRequest;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;

import java.util.List;
import java.util.Map;

/**
 * 编辑 个人信息
 */
public interface PersonalInfoContract {


    /**
     * showSkills receives null when the skill request fails.
     */
    interface PersonalInfoView extends LoadingView {
        void showPersonalInfo(PersonnalInfoResponse personnalInfoResponse);

        /**
         * The presenter passes the list on as received from the skill request, without filtering
         * it.
         */
        void showSkills(List<SkillNewInfoResponse.skillModel> skillNewInfoResponses);
    }

    interface PersonalInfoPresenter extends MvpPresenter<PersonalInfoView> {
        void loadPersonalInfo(PersonnalInfoRequest personnalInfoRequest);
        void loadSkillList(Map<String,Object> map);
    }
}
