// Stand-in for the payment SDK's OrderBean: holds the order being paid.
package com.talvatia.mobile.bean;

public class OrderBean {
    private static final OrderBean instance = new OrderBean();
    private MchantMsgBean order;

    public static OrderBean getInstance() {
        return instance;
    }

    public void init(MchantMsgBean order) {
        this.order = order;
    }
}
