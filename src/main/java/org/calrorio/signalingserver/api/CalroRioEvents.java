package org.calrorio.signalingserver.api;

/**
 * The kinds of event the server tells the embedding program of.
 */
public enum CalroRioEvents {
    SESSION_OPENED,
    SESSION_CLOSED,
    UNEXPECTED_SITUATION,
    CONVERSATION_CREATED,
    CONVERSATION_DESTROYED,
    MEMBER_JOINED,
    MEMBER_LEFT,
    MEDIA_STREAMING,
    TEXT
}
