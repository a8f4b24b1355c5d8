package com.example.module_commonlib.bean;

/**
 * City, education level and income level picked on the related-info screen.
 */
public class GuanLianInfoUpbean {
    private String city;
    private String xueliLevel;
    private String shouruLevel;

    public GuanLianInfoUpbean(String city, String xueliLevel, String shouruLevel) {
        this.city = city;
        this.xueliLevel = xueliLevel;
        this.shouruLevel = shouruLevel;
    }
}
