/*
 * Pairs a list of labels with a list of banners. Both getters return the stored lists, which may
 * be null.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class InviteTabInfo implements Serializable {
    private List<LabelsItem> labels;
    private List<BannersItem> banners;

    public List<LabelsItem> getLabels() {
        return labels;
    }

    public List<BannersItem> getBanners() {
        return banners;
    }
}
