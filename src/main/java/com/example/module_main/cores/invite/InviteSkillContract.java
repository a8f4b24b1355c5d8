/*
 * Defines the contract between the skill-invitation screen and its presenter: the presenter takes
 * an info request and a confirm request, and the view gets back skill details, a confirm result, a
 * wallet redirect or an error message.
 */
package com.example.module_main.cores.invite;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.InviteSkillConfirmRequest;
import com.example.module_commonlib.bean.request.InviteSkillInfoRequest;
import com.example.module_commonlib.bean.response.InviteSkillConfirmResponse;
import com.example.module_commonlib.bean.response.InviteSkillInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface InviteSkillContract {
  interface InviteSkillView extends LoadingView {
    void showSkillInfo(InviteSkillInfoResponse response);
    void showConfirmResult(InviteSkillConfirmResponse response);
    void openWallet();
    void showError(String msg);
  }

  interface InviteSkillPresenter extends MvpPresenter<InviteSkillView> {
    void loadSkillInfo(InviteSkillInfoRequest request);
    /**
     * The outcome reaches the attached view through showConfirmResult, openWallet or showError, as
     * InviteSkillPresenterImpl routes it.
     */
    void confirmInvite(InviteSkillConfirmRequest request);
  }
}
