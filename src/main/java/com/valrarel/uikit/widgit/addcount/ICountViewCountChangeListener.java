package com.valrarel.uikit.widgit.addcount;

/**
 * 计数view回调接口
 */
public interface ICountViewCountChangeListener {
    /* 当前数量 */
    void countChangeListener(int countNum);
}
