package org.calrorio.signalingserver.domain;

import javax.inject.Inject;

import org.calrorio.signalingserver.repository.MemberRepository;

/**
 * Sends a message through the recipient's connection while the recipient is still registered and
 * its connection is open.
 */
public class DefaultMessageSender implements MessageSender {

    private final MemberRepository members;

    @Inject
    public DefaultMessageSender(MemberRepository members) {
        this.members = members;
    }

    @Override
    public void send(InternalMessage internalMessage) {
        Member to = internalMessage.getTo();
        if (to != null && members.get(to.getId()).isPresent() && to.getConnection().isOpen()) {
            to.getConnection().sendObject(internalMessage.toMessage());
        }
    }
}
