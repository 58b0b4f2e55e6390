package org.calrorio.signalingserver.factory;

import java.util.concurrent.ScheduledFuture;

import org.calrorio.signalingserver.domain.Connection;
import org.calrorio.signalingserver.domain.Member;

/**
 * Creates a Member for a connection together with its scheduled ping task.
 */
public interface MemberFactory {
    Member create(Connection connection, ScheduledFuture<?> ping);
}
