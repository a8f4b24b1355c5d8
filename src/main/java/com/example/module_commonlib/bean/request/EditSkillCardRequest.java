/*
 * Serializable, constructor-only holder for the fields of a skill card edit: applyId, image
 * references, title, description, audio URL and an isEdit flag passed as an int.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

public class EditSkillCardRequest implements Serializable {
    private String applyId;
    private String otherImg;
    private String skillTitle;
    private String skillDes;
    private String audioUrl;
    private String coverImg;
    private int isEdit;


    public EditSkillCardRequest(String applyId, String otherImg, String skillTitle, String skillDes, String audioUrl, String coverImg, int isEdit) {
        this.applyId = applyId;
        this.otherImg = otherImg;
        this.skillTitle = skillTitle;
        this.skillDes = skillDes;
        this.audioUrl = audioUrl;
        this.coverImg = coverImg;
        this.isEdit = isEdit;
    }
}
