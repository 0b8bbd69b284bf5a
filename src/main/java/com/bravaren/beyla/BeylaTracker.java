package com.bravaren.beyla;

public final class BeylaTracker {

    /**
     * Whether tracking uploads are allowed to go through storage granted by the storage
     * permission; off until enabled.
     */
    private static volatile boolean sUploadByStoragePem;

    private BeylaTracker() {
    }

    public static void enableUploadByStoragePem(boolean enable) {
        sUploadByStoragePem = enable;
    }
}
