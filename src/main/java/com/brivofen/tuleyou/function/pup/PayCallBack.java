package com.brivofen.tuleyou.function.pup;

/** PayPopup asks for an order of num cards costing money. */
public interface PayCallBack {
    void call(int num, double money);
}
