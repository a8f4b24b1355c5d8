/*
 * Callback contract for reporting a chosen award, changes to the award list, submission and
 * cancellation of the quick-send flow.
 */
package com.example.module_voicerooms.voicefragment.quickSend;

import com.example.module_commonlib.bean.response.QuickSendResponse;

import java.util.List;

public interface QuickSendCallback {
    void onAwardChosen(QuickSendResponse.VoiQuickAward award);
    void onAwardsChanged(List<QuickSendResponse.VoiQuickAward> awards);
    void onSubmit();
    void onCancel();
}
