package com.jaldania.game.pay;

/**
 * 兑换码回调接口。
 */
public interface RedeemCallback {
}
