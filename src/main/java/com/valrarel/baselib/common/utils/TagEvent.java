package com.valrarel.baselib.common.utils;

/**
 * EventBus message: an int tag, an optional text and an optional second number.
 */
public class TagEvent {

    private int data;
    private String content;
    private int data2;

    public TagEvent(int data) {
        this.data = data;
    }

    public TagEvent(int data, String content) {
        this.data = data;
        this.content = content;
    }

    public TagEvent(int data, String content, int data2) {
        this.data = data;
        this.content = content;
        this.data2 = data2;
    }

    public int getData() {
        return data;
    }

    public String getContent() {
        return content;
    }

    public int getData2() {
        return data2;
    }
}
