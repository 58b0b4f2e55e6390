/*
 * A full-mesh conversation that adds nothing to AbstractMeshConversation.
 */
package org.calrorio.signalingserver.domain.conversation;

public class MeshConversation extends AbstractMeshConversation {

    public MeshConversation(String id) {
        super(id);
    }
}
