/*
 * Test double for Connection that stores every object the server sends, in order, so tests can
 * query the messages by signal afterwards. It reports open until close flips the flag.
 */
package org.calrorio.signalingserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.calrorio.signalingserver.domain.Connection;
import org.calrorio.signalingserver.domain.Message;

/**
 * A client connection that records what the server sends it.
 */
class RecordingConnection implements Connection {

    private final String id;
    volatile boolean open = true;
    /**
     * Copy-on-write, so a test can stream over the list while server threads append to it.
     */
    final List<Message> sent = new CopyOnWriteArrayList<>();

    RecordingConnection(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void sendObject(Object object) {
        // Only Message objects are expected; anything else fails with ClassCastException.
        sent.add((Message) object);
    }

    @Override
    public void close() {
        open = false;
    }

    List<Message> received(String signal) {
        // Calls equals on the argument, so messages with a null signal are skipped rather than
        // failing.
        return sent.stream().filter(message -> signal.equals(message.getSignal())).collect(Collectors.toList());
    }

    /** The senders of the messages of that signal, in order. */
    List<String> receivedFrom(String signal) {
        return received(signal).stream().map(Message::getFrom).collect(Collectors.toList());
    }
}
