package com.brivofen.tuleyou.data.bean;

/** Reply of the calls that carry only a status and a message. */
public class AppConfigInfo extends UserOrderInfo<Object> {
}
