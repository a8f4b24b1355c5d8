/*
 * Pairs a ConfigBean with an int telling what kind of change it carries. Both are set together by
 * the one constructor and can later be replaced through setters.
 */
package com.example.module_commonlib.eventbusbean;

import com.example.module_commonlib.bean.ConfigBean;

/**
 * Neither value is checked, so configBean may be null.
 */
public class ConfigEvent {
    private ConfigBean configBean;
    /**
     * 修改类型
     */
    private int configType;

    public ConfigEvent(ConfigBean configBean, int configType) {
        this.configBean = configBean;
        this.configType = configType;
    }

    public ConfigBean getConfigBean() {
        return configBean;
    }

    public void setConfigBean(ConfigBean configBean) {
        this.configBean = configBean;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }
}
