/*
 * Contract for building a ConnectionContext for an ordered pair of Members, from and to.
 */
package org.calrorio.signalingserver.factory;

import org.calrorio.signalingserver.cases.connection.ConnectionContext;
import org.calrorio.signalingserver.domain.Member;

public interface ConnectionContextFactory {
    ConnectionContext create(Member from, Member to);
}
