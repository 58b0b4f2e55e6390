/*
 * Provides the in-memory conversation and member stores as singletons, so every component sees the
 * same maps of open conversations and connected members.
 */
package org.calrorio.signalingserver.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.calrorio.signalingserver.repository.Conversations;
import org.calrorio.signalingserver.repository.Members;

@Module
public class CalroRioRepositories {

    @Provides
    @Singleton
    static Conversations conversations() {
        return new Conversations();
    }

    @Provides
    @Singleton
    static Members members() {
        return new Members();
    }
}
