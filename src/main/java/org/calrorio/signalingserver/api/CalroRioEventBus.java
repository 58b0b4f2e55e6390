package org.calrorio.signalingserver.api;

import com.google.common.eventbus.EventBus;

/**
 * The bus on which the server posts its CalroRioEvents.
 */
public class CalroRioEventBus extends EventBus {
}
