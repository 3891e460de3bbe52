package com.brivofen.tuleyou.data.bean;

/** The server's reply envelope: a status (200 for success), a message and the payload. */
public class UserOrderInfo<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
