/*
 * Minimal client connection contract: id, open check, object sending and closing.
 */
package org.calrorio.signalingserver.domain;

import java.io.IOException;

public interface Connection {

    String getId();

    boolean isOpen();

    void sendObject(Object object);

    void close() throws IOException;
}
