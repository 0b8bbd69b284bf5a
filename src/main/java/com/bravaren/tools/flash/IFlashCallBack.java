package com.bravaren.tools.flash;

/**
 * Listener run once when the flash becomes hidden.
 */
public interface IFlashCallBack {

    /**
     *  Flash 隐藏回调
     */
    void notifyFlashChange();
}
