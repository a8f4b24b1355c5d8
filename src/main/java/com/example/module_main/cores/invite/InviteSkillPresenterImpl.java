/*
 * Connects the invite screen to the network service: both methods pass the call's observable and a
 * MySubscriber tied to the view to subscribe2, and success hands the response object to the
 * matching view method. Loading info adds nothing to the base error handling; confirming runs the
 * base handling first, then checks the error type of a NetErrorException to choose between opening
 * the wallet and showing the server message. Errors of any other class get only the base handling.
 */
package com.example.module_main.cores.invite;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.InviteSkillConfirmRequest;
import com.example.module_commonlib.bean.request.InviteSkillInfoRequest;
import com.example.module_commonlib.bean.response.InviteSkillConfirmResponse;
import com.example.module_commonlib.bean.response.InviteSkillInfoResponse;
import com.example.module_commonlib.di.didata.NetErrorException;
import com.example.module_main.dimain.MySubscriber;

public class InviteSkillPresenterImpl extends BasePresenter<InviteSkillContract.InviteSkillView> implements InviteSkillContract.InviteSkillPresenter {
  public InviteSkillPresenterImpl(InviteSkillContract.InviteSkillView iBaseView) {
    super(iBaseView);
    // The API service is assigned in the constructor, so both request methods can use
    // activityComponent as soon as the presenter exists.
    activityComponent = ApiClient.apiService;
  }

  @Override
  public void loadSkillInfo(InviteSkillInfoRequest request) {
    subscribe2(activityComponent.getInviteSkillInfo(request), new MySubscriber<InviteSkillInfoResponse>(view) {
      @Override
      public void onNext(InviteSkillInfoResponse bean) {
        // The response goes to showSkillInfo unchanged, which itself ignores a null response.
        deliverSkillInfo(bean);
      }

      public void deliverSkillInfo(InviteSkillInfoResponse response) {
        view.showSkillInfo(response);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }
    });
  }

  @Override
  public void confirmInvite(InviteSkillConfirmRequest request) {
    subscribe2(activityComponent.placeInviteSkillOrder(request), new MySubscriber<InviteSkillConfirmResponse>(view) {
      @Override
      public void onNext(InviteSkillConfirmResponse bean) {
        deliverConfirm(bean);
      }

      public void deliverConfirm(InviteSkillConfirmResponse response) {
        view.showConfirmResult(response);
      }

      // The base onError runs first for every failure; the branches below only add a
      // screen-specific reaction.
      @Override public void onError(Throwable throwable) {
        super.onError(throwable);
        if (throwable instanceof NetErrorException) {
          NetErrorException netErrorException = (NetErrorException) throwable;
          int err = netErrorException.getErrorType();
          // Error type 208 sends the user to the wallet page instead of a toast; every other
          // NetErrorException shows its message through showError.
          if (err == 208) {
            view.openWallet();
          } else {
            view.showError(netErrorException.getMessage());
          }
        }
      }
    });
  }
}
