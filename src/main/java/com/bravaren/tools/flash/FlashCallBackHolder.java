package com.bravaren.tools.flash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlashCallBackHolder {

    private List<IFlashCallBack> mFlashCallBackList;
    /**
     * Starts as hidden, so a callback added before clear() runs at once instead of waiting.
     */
    private volatile boolean mIsFlashHide = true;

    private static final class SingletonHolder {
        private static final FlashCallBackHolder INSTANCE = new FlashCallBackHolder();
    }

    private FlashCallBackHolder() {
        mFlashCallBackList = new CopyOnWriteArrayList<>();
    }


    public final static FlashCallBackHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * While the flash is shown, the callback is queued for notifyCallBack(). Otherwise it runs
     * immediately on the caller's thread.
     */
    public synchronized void addCallBack(IFlashCallBack callBack) {
        if(!mIsFlashHide) {
            mFlashCallBackList.add(callBack);
        } else {
            callBack.notifyFlashChange();
        }
    }

    public boolean getFlashStates(){
        return mIsFlashHide;
    }
    /**
     * The flag is set before iterating, so a callback added during the loop runs at once rather
     * than being queued and then cleared.
     */
    public synchronized void notifyCallBack() {
        mIsFlashHide = true;
        if(mFlashCallBackList.size() == 0){
            return;
        }
        for(IFlashCallBack callBack : mFlashCallBackList) {
            callBack.notifyFlashChange();
        }
        mFlashCallBackList.clear();
    }


    /**
     * Drops pending callbacks without running them.
     */
    public void clear() {
        mFlashCallBackList.clear();
        mIsFlashHide = false;
    }
}
