/*
 * Declares one callback, onCountViewAdd, which receives a count as an int.
 */
package com.valrarel.uikit.widgit.addcount;

/**
 * 计数view回调接口
 */
public interface ICountViewActionListener {
    void onCountViewAdd(int countNum);
}
