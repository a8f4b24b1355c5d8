/*
 * Pairs a gameId with a list of competitive model entries, using the nested model type of
 * RefreshSkillPriceIndexResponse as its list element.
 */
package com.example.module_commonlib.bean.request;

import com.example.module_commonlib.bean.response.RefreshSkillPriceIndexResponse;

import java.util.List;

public class RefreshSkillPriceRequest {
   
    private String gameId;
    private List<RefreshSkillPriceIndexResponse.GameListBean.CompetitiveModelsBean> competitiveModels;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public List<RefreshSkillPriceIndexResponse.GameListBean.CompetitiveModelsBean> getCompetitiveModels() {
        return competitiveModels;
    }

    public void setCompetitiveModels(List<RefreshSkillPriceIndexResponse.GameListBean.CompetitiveModelsBean> competitiveModels) {
        this.competitiveModels = competitiveModels;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list, or to the one
     * returned by getCompetitiveModels, show up in this request.
     */
    public RefreshSkillPriceRequest(String gameId, List<RefreshSkillPriceIndexResponse.GameListBean.CompetitiveModelsBean> competitiveModels) {
        this.gameId = gameId;
        this.competitiveModels = competitiveModels;
    }
}
