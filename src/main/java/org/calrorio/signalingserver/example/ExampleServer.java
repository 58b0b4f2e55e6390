/*
 * Bridges WebSocket callbacks to the Server. Each socket gets a SocketConnection attached on open,
 * and incoming text is parsed by Gson into a Message and handed on with that connection. Close and
 * error callbacks unregister the connection or report the error. Replies go back as JSON through
 * the same Gson.
 */
package org.calrorio.signalingserver.example;

import java.net.InetSocketAddress;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import org.calrorio.signalingserver.CalroRioComponent;
import org.calrorio.signalingserver.DaggerCalroRioComponent;
import org.calrorio.signalingserver.domain.Connection;
import org.calrorio.signalingserver.domain.Message;
import org.calrorio.signalingserver.domain.Server;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * An example host: serves the signaling server over WebSocket on localhost, with every message
 * as JSON text. Arguments: the port (default 8090), then optionally MESH or BROADCAST.
 */
public class ExampleServer extends WebSocketServer {

    private static final Gson GSON = new Gson();

    private final Server server;

    public ExampleServer(int port, Server server) {
        super(new InetSocketAddress("localhost", port));
        this.server = server;
    }

    public static void main(String[] args) {
        // For example, the arguments "9000 BROADCAST" give port 9000 with broadcast conversations.
        // A port that is not a number throws NumberFormatException.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        CalroRioComponent component = DaggerCalroRioComponent.create();
        if (args.length > 1) {
            // The value is not checked here; ManualConversationFactory rejects anything else only
            // when it creates a conversation.
            component.manualProperties().setDefaultConversationType(args[1]);
        }
        new ExampleServer(port, component.calroRioServer()).start();
    }

    @Override
    public void onStart() {
        System.out.println("Signaling server listening on ws://localhost:" + getPort());
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        SocketConnection connection = new SocketConnection(socket);
        // Attached before registering, so every later callback on this socket finds the same
        // connection and id.
        socket.setAttachment(connection);
        server.register(connection);
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        Message message;
        try {
            // Gson returns null for empty input, so a blank frame yields null and is ignored
            // below. Malformed JSON is reported to the client's connection instead.
            message = GSON.fromJson(text, Message.class);
        } catch (JsonParseException e) {
            server.handleError(socket.<Connection>getAttachment(), e);
            return;
        }
        if (message != null) {
            server.handle(message, socket.getAttachment());
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        server.unregister(socket.getAttachment(), reason);
    }

    @Override
    public void onError(WebSocket socket, Exception error) {
        if (socket == null) { // the server itself failed, for instance to bind the port
            error.printStackTrace();
            server.close();
        } else {
            server.handleError(socket.getAttachment(), error);
        }
    }

    /**
     * A client socket as the server sees it.
     */
    private static class SocketConnection implements Connection {

        /**
         * A random UUID per socket gives each connection its own id.
         */
        private final String id = UUID.randomUUID().toString();
        private final WebSocket socket;

        SocketConnection(WebSocket socket) {
            this.socket = socket;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public boolean isOpen() {
            return socket.isOpen();
        }

        @Override
        public void sendObject(Object object) {
            // Serialises with the shared Gson, so every object reaches the client as one JSON text
            // frame.
            socket.send(GSON.toJson(object));
        }

        @Override
        public void close() {
            socket.close();
        }
    }
}
