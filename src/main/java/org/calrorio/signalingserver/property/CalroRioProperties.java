package org.calrorio.signalingserver.property;

/**
 * The server's settings. Times are in seconds.
 */
public interface CalroRioProperties {

    int getSchedulerPoolSize();

    int getPingPeriod();

    int getMaxConnectionSetupTime();

    boolean isJoinOnlyToExisting();

    /**
     * "MESH" or "BROADCAST".
     */
    String getDefaultConversationType();
}
