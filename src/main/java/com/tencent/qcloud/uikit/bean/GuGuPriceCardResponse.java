/*
 * A selectable recharge option as a serializable bean. The id names the item to buy, and the two
 * amounts are whole numbers in hundredths. checked is view state flipped as the user picks a card.
 */
package com.tencent.qcloud.uikit.bean;

import java.io.Serializable;

/**
 * A recharge card (rechargeItemId): gugudou beans for price (both in hundredths); checked marks the selected card.
 */
public class GuGuPriceCardResponse implements Serializable {

    /**
     * A fixed id lets a serialized card read back while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String rechargeItemId;
    /**
     * In hundredths, so 600 stands for 6 beans.
     */
    private long gugudou;
    /**
     * Also in hundredths, so 100 stands for 1.00 of the price unit.
     */
    private long price;
    private boolean checked;

    public String getRechargeItemId() {
        return rechargeItemId;
    }

    public void setRechargeItemId(String rechargeItemId) {
        this.rechargeItemId = rechargeItemId;
    }

    public long getGugudou() {
        return gugudou;
    }

    public void setGugudou(long gugudou) {
        this.gugudou = gugudou;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
