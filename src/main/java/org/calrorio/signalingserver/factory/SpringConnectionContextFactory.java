/*
 * Builds each ConnectionContext through the Spring application context, handing the two Members
 * over as explicit constructor arguments.
 */
package org.calrorio.signalingserver.factory;

import org.calrorio.signalingserver.cases.connection.ConnectionContext;
import org.calrorio.signalingserver.domain.Member;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class SpringConnectionContextFactory implements ConnectionContextFactory {

    /**
     * Set by field injection after construction, so create works only on a Spring-managed
     * instance.
     */
    @Autowired
    private ApplicationContext context;

    @Override
    public ConnectionContext create(Member from, Member to) {
        return context.getBean(ConnectionContext.class, from, to);
    }
}
