package com.bravaren.base.core.beylaid;

import com.utils.base.utils.BeylaIdCreator;

public final class BeylaIdHelper {

    /**
     * Whether the id may be kept in shared storage as well; on until disabled. The id itself is
     * made and persisted by BeylaIdCreator.
     */
    private static volatile boolean sStorageEnabled = true;

    private BeylaIdHelper() {
    }

    public static String getBeylaId() {
        return BeylaIdCreator.INSTANCE.getBeylaId();
    }

    public static void enableStorage(boolean enable) {
        sStorageEnabled = enable;
    }
}
