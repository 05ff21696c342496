/*
 * Declares what the game asks of its payment platform: purchases that report back through a
 * PayCallback, phone calls, yes/no feature flags, host lifecycle events, input dialogs, price
 * listeners, code redemption and the about text.
 */
package com.jaldania.game.pay;

/**
 * 支付平台统一接口。
 */
public interface PayPlatform {
    void initApp();

    // --- 支付 ---
    void pay(int id, String cost, PayCallback callback);
    void call(String phoneNum);

    boolean hasMoreGames();
    boolean noLimitSell();
    boolean showBuyAtAutoSignDialog();

    // --- UI ---
    void viewMoreGames();
    void exit();

    // --- 生命周期 ---
    void onResume();
    void onPause();
    void onStart();
    void onDestroy();

    String[] getLogo();
    boolean hasKefu();
    boolean isCMCCVer();
    boolean isMMVer();
    boolean useDiffControl();
    boolean isOpenUI();
    void showRate();
    void showInputDialog(String message, String hint, InputDialogListener listener);
    void addPriceListener(PriceListener listener);
    boolean dynamicPrice();
    boolean hasMusicSwitch();
    boolean isMusicEnabled();
    /**
     * GuideTalkDialog checks for the value 1 and then makes its text reveal three times as fast.
     */
    int getLang();

    // --- 激活码 ---
    void redeemCode(String code, RedeemCallback callback);

    // --- 关于 ---
    String getAboutStr();

    String getPrice(int payId);
}
