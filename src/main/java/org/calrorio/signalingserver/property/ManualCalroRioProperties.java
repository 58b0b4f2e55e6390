/*
 * Holds the server settings as plain fields with defaults and lets the setters change them.
 * Nothing is validated, so a value takes effect, or fails, only where it is later read.
 */
package org.calrorio.signalingserver.property;

/**
 * Settings held in memory and changed through its setters.
 */
public class ManualCalroRioProperties implements CalroRioProperties {

    /**
     * Defaults: a scheduler of 10 threads, a ping every 3 seconds, 30 seconds of connection setup
     * time, join-only-to-existing off, and mesh conversations.
     */
    private int schedulerPoolSize = 10;
    private int pingPeriod = 3;
    private int maxConnectionSetupTime = 30;
    private boolean joinOnlyToExisting = false;
    private String defaultConversationType = "MESH";

    @Override
    public int getSchedulerPoolSize() {
        return schedulerPoolSize;
    }

    public void setSchedulerPoolSize(int schedulerPoolSize) {
        // Read once when the scheduler is built, so a change after that has no effect on it.
        this.schedulerPoolSize = schedulerPoolSize;
    }

    @Override
    public int getPingPeriod() {
        return pingPeriod;
    }

    public void setPingPeriod(int pingPeriod) {
        this.pingPeriod = pingPeriod;
    }

    @Override
    public int getMaxConnectionSetupTime() {
        return maxConnectionSetupTime;
    }

    public void setMaxConnectionSetupTime(int maxConnectionSetupTime) {
        this.maxConnectionSetupTime = maxConnectionSetupTime;
    }

    @Override
    public boolean isJoinOnlyToExisting() {
        return joinOnlyToExisting;
    }

    public void setJoinOnlyToExisting(boolean joinOnlyToExisting) {
        this.joinOnlyToExisting = joinOnlyToExisting;
    }

    @Override
    public String getDefaultConversationType() {
        return defaultConversationType;
    }

    public void setDefaultConversationType(String defaultConversationType) {
        this.defaultConversationType = defaultConversationType;
    }
}
