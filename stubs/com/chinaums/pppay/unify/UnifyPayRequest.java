/*
 * Stand-in for Chinaums unified pay's UnifyPayRequest (com.chinaums.pppay.unify), which no
 * registry here serves.
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    /** The payment channel, as the server names it. */
    public String payChannel;
    /** The payment data the server returned for the order. */
    public String payData;
}
