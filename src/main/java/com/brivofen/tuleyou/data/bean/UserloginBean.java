package com.brivofen.tuleyou.data.bean;

/** Reply of the sign-in call. */
public class UserloginBean<T> extends UserOrderInfo<T> {
}
