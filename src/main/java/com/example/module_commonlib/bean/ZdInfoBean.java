package com.example.module_commonlib.bean;

/**
 * The room's egg: its price, id and whether throwing is open.
 */
public class ZdInfoBean {
    private int price;
    private int eggId;
    private boolean open;

    public int getPrice() {
        return price;
    }

    public int getEggId() {
        return eggId;
    }

    public boolean isOpen() {
        return open;
    }
}
