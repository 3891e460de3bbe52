package com.brivofen.tuleyou.function.pup;

import com.brivofen.tuleyou.data.bean.ProductListBean;

/** FamilyPayPopup asks for the orders of a card. */
public interface FamilyPayCallBack {
    void call(ProductListBean productListBean);
}
