package com.brivofen.tuleyou.data.bean;

/** Reply type of an AppApiService call that no screen here makes. */
public class BindPhoneBean {
}
