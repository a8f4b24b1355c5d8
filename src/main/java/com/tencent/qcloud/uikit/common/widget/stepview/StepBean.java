package com.tencent.qcloud.uikit.common.widget.stepview;

/**
 * One step of a HorizontalStepView: its label and its state (-1 not reached, 0 needs attention,
 * 1 completed, 2 completed and shown without a label).
 */
public class StepBean {

    public static final int STEP_UNDO = -1;
    public static final int STEP_CURRENT = 0;
    public static final int STEP_COMPLETED = 1;

    private String name;
    private int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
