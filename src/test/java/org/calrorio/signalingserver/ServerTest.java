/*
 * Exercises the signaling server end to end through a Dagger component. Each test registers
 * recording connections and feeds messages in through the server's handle method, as if they came
 * from a socket. It then asserts on what each connection recorded and on the events collected by
 * handlers on the manual event dispatcher. The component, event list and server belong to one test
 * instance. The server is built lazily so a test can change the manual properties first, and it is
 * closed after every test. Several tests start threads or sleep, relying on short ping period and
 * setup time settings.
 */
package org.calrorio.signalingserver;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.calrorio.signalingserver.domain.Signals.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.calrorio.signalingserver.api.CalroRioEvent;
import org.calrorio.signalingserver.api.CalroRioEvents;
import org.calrorio.signalingserver.domain.Message;
import org.calrorio.signalingserver.domain.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServerTest {

    /**
     * JUnit Jupiter creates a new test instance per method by default, so each test gets its own
     * component and its repositories and properties do not carry over.
     */
    private final CalroRioComponent component = DaggerCalroRioComponent.create();
    /**
     * Events may be appended from other threads, such as the ping scheduler or the racing join
     * threads, so a copy-on-write list lets the test read it without locking.
     */
    private final List<CalroRioEvent> events = new CopyOnWriteArrayList<>();
    private Server server;

    @BeforeEach
    void listen() {
        // One handler per event type captures the whole ordered event stream. It is attached
        // before the test body builds the server, so the SESSION_OPENED of the first connect is
        // caught.
        for (CalroRioEvents type : CalroRioEvents.values()) {
            component.manualEventDispatcher().addHandler(type, events::add);
        }
    }

    @AfterEach
    void close() {
        // Calling server() here builds a server even for a test that never used one. In the close
        // test this is the second close of the same server.
        server().close();
    }

    /** Built on first use, so that a test can set the properties before. */
    private Server server() {
        if (server == null) {
            server = component.calroRioServer();
        }
        return server;
    }

    private RecordingConnection connect(String id) {
        RecordingConnection connection = new RecordingConnection(id);
        server().register(connection);
        return connection;
    }

    private void send(RecordingConnection from, String signal, String to, String content) {
        // The sender slot is left null and the connection is passed separately, so the server
        // attributes the message to that connection.
        server().handle(new Message(null, to, signal, content), from);
    }

    private List<CalroRioEvents> eventTypes() {
        return events.stream().map(CalroRioEvent::getType).collect(Collectors.toList());
    }

    /**
     * Polls every 100 ms at most 50 times, about five seconds, then fails with the signal name if
     * nothing arrived.
     */
    private static void waitFor(RecordingConnection connection, String signal) throws InterruptedException {
        for (int i = 0; i < 50 && connection.received(signal).isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertFalse(connection.received(signal).isEmpty(), "no " + signal);
    }

    @Test
    void openPingsTheMemberUntilItIsUnregistered() throws InterruptedException {
        // Set before connect because the server, and so its ping schedule, is built on first use.
        component.manualProperties().setPingPeriod(1);
        RecordingConnection a = connect("a");
        assertTrue(component.memberRepository().get("a").isPresent());
        assertEquals(CalroRioEvents.SESSION_OPENED, events.get(0).getType());

        waitFor(a, PING);
        // Pings originate from the server, so they carry no sender.
        assertNull(a.received(PING).get(0).getFrom());
        server().unregister(a, "gone");
        // The count is taken after unregister; if the periodic ping task were still running, the
        // 1.5 second sleep would let it raise the count.
        int pings = a.received(PING).size();
        Thread.sleep(1500);
        assertEquals(pings, a.received(PING).size());
        assertFalse(a.isOpen());
        assertFalse(component.memberRepository().get("a").isPresent());
        // SESSION_CLOSED must be the last event and carry the reason given to unregister.
        CalroRioEvent closed = events.get(events.size() - 1);
        assertEquals(CalroRioEvents.SESSION_CLOSED, closed.getType());
        assertEquals("gone", closed.getContent());
    }

    @Test
    void createJoinsTheCreatorAndRejectsBlankTakenOrUnknownType() {
        RecordingConnection a = connect("a");
        RecordingConnection b = connect("b");
        send(a, CREATE, null, "room");
        assertEquals("room", a.received(JOINED).get(0).getContent());
        assertTrue(component.conversationRepository().get("room").isPresent());
        assertTrue(eventTypes().containsAll(asList(CalroRioEvents.MEMBER_JOINED, CalroRioEvents.CONVERSATION_CREATED)));

        // All four are rejected. b tries a taken id, then a blank id, then an unknown type. a
        // tries a second create while already in a conversation. Each error goes only to its
        // sender.
        send(b, CREATE, null, "room");
        send(b, CREATE, null, " ");
        send(a, CREATE, null, "other");
        // The default type is read per create call, so changing it after the server exists takes
        // effect, and an unrecognised type is an error, not a fallback.
        component.manualProperties().setDefaultConversationType("STAR");
        send(b, CREATE, null, "star");
        assertEquals(asList("Conversation room already exists", "Conversation id must not be blank",
                "Unknown conversation type STAR"),
                b.received(ERROR).stream().map(Message::getContent).collect(Collectors.toList()));
        assertTrue(a.received(ERROR).get(0).getContent().contains("already in conversation room"));
        // Only the first conversation exists: none of the rejected creates left an entry.
        assertEquals(singletonList("room"), asList(component.conversationRepository().getAllIds().toArray()));
    }

    @Test
    void meshJoinTellsEveryMemberAndRequestsAnOfferFromEach() {
        RecordingConnection a = connect("a");
        RecordingConnection b = connect("b");
        RecordingConnection c = connect("c");
        send(a, CREATE, null, "room");
        send(b, JOIN, null, "room");
        send(c, JOIN, null, "room");

        assertEquals("room", c.received(JOINED).get(0).getContent());
        // In a mesh each existing member hears of every newcomer and is asked for an offer. So a
        // gets b then c, b gets only c, and the newest member c is asked for nothing.
        assertEquals(asList("b", "c"), a.receivedFrom(NEW_JOINED));
        assertEquals(asList("b", "c"), a.receivedFrom(OFFER_REQUEST));
        assertEquals(singletonList("c"), b.receivedFrom(NEW_JOINED));
        assertEquals(singletonList("c"), b.receivedFrom(OFFER_REQUEST));
        assertEquals(emptyList(), c.receivedFrom(OFFER_REQUEST));
    }

    @Test
    void membersJoiningAtOnceAllMeetInOneConversation() throws InterruptedException {
        // All eight members are registered first; the latch then releases the join threads
        // together so they race to create the same conversation.
        List<RecordingConnection> connections = IntStream.range(0, 8)
                .mapToObj(i -> connect("m" + i)).collect(Collectors.toList());
        CountDownLatch start = new CountDownLatch(1);
        List<Thread> threads = connections.stream().map(connection -> new Thread(() -> {
            try {
                start.await();
            } catch (InterruptedException e) {
                return;
            }
            send(connection, JOIN, null, "room");
        })).collect(Collectors.toList());
        threads.forEach(Thread::start);
        start.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        // Each joiner is announced to every member already present: 0+1+...+7 = 8 * 7 / 2 = 28
        // NEW_JOINED messages. This holds only if every thread ended in the same conversation.
        assertEquals(8 * 7 / 2, connections.stream().mapToInt(c -> c.received(NEW_JOINED).size()).sum());
        // A single creation shows the racing joins did not build rival conversations.
        assertEquals(1, eventTypes().stream().filter(CalroRioEvents.CONVERSATION_CREATED::equals).count());
    }

    @Test
    void joinCreatesAMissingConversationUnlessJoinOnlyToExisting() {
        RecordingConnection a = connect("a");
        RecordingConnection b = connect("b");
        send(a, JOIN, null, "new");
        assertEquals("new", a.received(JOINED).get(0).getContent());
        assertTrue(component.conversationRepository().get("new").isPresent());

        // With join-only-to-existing set, joining an unknown id is an error and creates nothing; a
        // null id is reported as blank.
        component.manualProperties().setJoinOnlyToExisting(true);
        send(b, JOIN, null, "missing");
        send(b, JOIN, null, null);
        assertEquals(asList("Conversation missing does not exist", "Conversation id must not be blank"),
                b.received(ERROR).stream().map(Message::getContent).collect(Collectors.toList()));
        assertFalse(component.conversationRepository().get("missing").isPresent());
    }

    @Test
    void offerAnswerAndCandidatesReachTheOtherMemberInOrder() {
        RecordingConnection a = connect("a");
        RecordingConnection b = connect("b");
        send(a, CREATE, null, "room");
        send(b, JOIN, null, "room");

        // Five rejected messages, all sent before any offer. a sends an early candidate, an offer
        // with no recipient and an offer to an unknown member, so three errors go to a in that
        // order. b sends an early answer and an offer from the side that was asked to answer, so
        // two errors go to b.
        send(a, CANDIDATE, "b", "early");
        send(b, ANSWER_RESPONSE, "a", "early");
        send(b, OFFER_RESPONSE, "a", "wrong side");
        send(a, OFFER_RESPONSE, null, "nobody");
        send(a, OFFER_RESPONSE, "x", "unknown");
        assertEquals(5, a.received(ERROR).size() + b.received(ERROR).size());
        // The first error names the state the a–b connection is still in.
        assertTrue(a.received(ERROR).get(0).getContent().contains("OFFER_REQUESTED"));
        assertEquals("Unknown member x", a.received(ERROR).get(2).getContent());

        send(a, OFFER_RESPONSE, "b", "offer");
        assertEquals("offer", b.received(ANSWER_REQUEST).get(0).getContent());
        assertEquals("a", b.received(ANSWER_REQUEST).get(0).getFrom());
        // A candidate sent between offer and answer is still delivered, as asserted below.
        send(a, CANDIDATE, "b", "from a");
        send(b, ANSWER_RESPONSE, "a", "answer");
        assertEquals("answer", a.received(FINALIZE).get(0).getContent());
        assertTrue(eventTypes().contains(CalroRioEvents.MEDIA_STREAMING));
        send(b, CANDIDATE, "a", "from b");
        assertEquals("from a", b.received(CANDIDATE).get(0).getContent());
        assertEquals("from b", a.received(CANDIDATE).get(0).getContent());

        // After the answer the connection is FINISHED, so a repeated offer is a's fourth error.
        send(a, OFFER_RESPONSE, "b", "again");
        assertTrue(a.received(ERROR).get(3).getContent().contains("FINISHED"));
    }

    @Test
    void broadcastConnectsTheAudienceToTheBroadcasterAndEndsWithIt() {
        // The creator a is the broadcaster and the audience connects only to it.
        component.manualProperties().setDefaultConversationType("BROADCAST");
        RecordingConnection a = connect("a");
        RecordingConnection b = connect("b");
        RecordingConnection c = connect("c");
        send(a, CREATE, null, "show");
        send(b, JOIN, null, "show");
        send(c, JOIN, null, "show");
        assertEquals(asList("b", "c"), a.receivedFrom(NEW_JOINED));
        assertEquals(asList("b", "c"), a.receivedFrom(OFFER_REQUEST));
        // Audience members are neither told of nor asked to connect to each other.
        assertEquals(emptyList(), b.receivedFrom(NEW_JOINED));
        assertEquals(emptyList(), b.receivedFrom(OFFER_REQUEST));

        // An audience member leaving is reported only to the broadcaster.
        send(c, LEFT, null, null);
        assertEquals(singletonList("c"), a.receivedFrom(LEFT));
        assertEquals(emptyList(), b.receivedFrom(LEFT));

        // When the broadcaster leaves, the audience is told and detached, and the conversation is
        // destroyed exactly once.
        send(a, LEFT, null, null);
        assertEquals(singletonList("a"), b.receivedFrom(LEFT));
        assertFalse(component.memberRepository().get("b").get().getConversation().isPresent());
        assertFalse(component.conversationRepository().get("show").isPresent());
        assertEquals(1, eventTypes().stream().filter(CalroRioEvents.CONVERSATION_DESTROYED::equals).count());
    }

    @Test
    void audienceClosingWhileTheBroadcasterClosesIsUnregisteredToo() throws InterruptedException {
        component.manualProperties().setDefaultConversationType("BROADCAST");
        RecordingConnection a = connect("a");
        Thread[] bCloses = new Thread[1];
        // On receiving a's LEFT, b starts its own unregister on another thread. It then yields up
        // to 500 times until that thread is BLOCKED, so b's close overlaps a's unregister still in
        // progress.
        RecordingConnection b = new RecordingConnection("b") {
            @Override
            public void sendObject(Object object) {
                super.sendObject(object);
                if (LEFT.equals(((Message) object).getSignal())) { // b's socket closes as a's does
                    bCloses[0] = new Thread(() -> server().unregister(this, "closed"));
                    bCloses[0].start();
                    for (int i = 0; i < 500 && bCloses[0].getState() != Thread.State.BLOCKED; i++) {
                        Thread.yield();
                    }
                }
            }
        };
        server().register(b);
        send(a, CREATE, null, "show");
        send(b, JOIN, null, "show");

        server().unregister(a, "closed");
        // Both sessions must end: b is gone from the repository and two SESSION_CLOSED events were
        // posted.
        bCloses[0].join();
        assertFalse(component.memberRepository().get("b").isPresent());
        assertEquals(2, eventTypes().stream().filter(CalroRioEvents.SESSION_CLOSED::equals).count());
    }

    @Test
    void textReachesTheOtherOpenMembersOfTheConversation() {
        RecordingConnection a = connect("a");
        RecordingConnection b = connect("b");
        RecordingConnection c = connect("c");
        RecordingConnection d = connect("d");
        send(a, CREATE, null, "room");
        send(b, JOIN, null, "room");
        send(c, JOIN, null, "room");
        // c's connection now reports closed, so the text relay must skip it.
        c.open = false;

        send(a, TEXT, null, "hi");
        assertEquals("hi", b.received(TEXT).get(0).getContent());
        assertEquals("a", b.received(TEXT).get(0).getFrom());
        // Text is not echoed back to its sender.
        assertEquals(emptyList(), a.received(TEXT));
        assertEquals(emptyList(), c.received(TEXT));
        assertTrue(eventTypes().contains(CalroRioEvents.TEXT));

        // d never joined, so its text is an error.
        send(d, TEXT, null, "hi");
        assertEquals("Member d is not in a conversation", d.received(ERROR).get(0).getContent());
    }

    @Test
    void leavingOrClosingTellsTheOthersAndRemovesTheEmptyConversation() {
        RecordingConnection a = connect("a");
        RecordingConnection b = connect("b");
        send(a, CREATE, null, "room");
        send(b, JOIN, null, "room");

        send(b, LEFT, null, null);
        assertEquals(singletonList("b"), a.receivedFrom(LEFT));
        assertTrue(eventTypes().contains(CalroRioEvents.MEMBER_LEFT));
        // Once b left, the a–b connection is gone, so an offer between them fails.
        send(a, OFFER_RESPONSE, "b", "offer");
        assertEquals("No connection between a and b", a.received(ERROR).get(0).getContent());
        send(b, LEFT, null, null);
        assertEquals("Member b is not in a conversation", b.received(ERROR).get(0).getContent());

        // Closing the last member destroys the empty conversation before SESSION_CLOSED, which
        // must still be the final event.
        server().unregister(a, "closed");
        assertFalse(component.conversationRepository().get("room").isPresent());
        assertTrue(eventTypes().contains(CalroRioEvents.CONVERSATION_DESTROYED));
        assertEquals(CalroRioEvents.SESSION_CLOSED, events.get(events.size() - 1).getType());

        // A second unregister and a message from the closed connection must post no event and
        // deliver nothing.
        int count = events.size();
        server().unregister(a, "again");
        send(a, TEXT, null, "after close");
        assertEquals(count, events.size());
        assertEquals(emptyList(), b.received(TEXT));
    }

    @Test
    void unknownSignalIsAnErrorUntilACustomHandlerIsAdded() {
        RecordingConnection a = connect("a");
        // A signal with no handler goes back to the sender as an error.
        send(a, "custom", null, "1");
        assertEquals("Unknown signal custom", a.received(ERROR).get(0).getContent());

        List<String> handled = new CopyOnWriteArrayList<>();
        component.manualSignalResolver().addCustomHandler("custom",
                message -> handled.add(message.getFrom().getId() + ":" + message.getContent()));
        send(a, "custom", null, "2");
        assertEquals(singletonList("a:2"), handled);
        // With a handler in place, no further error is sent.
        assertEquals(1, a.received(ERROR).size());
    }

    @Test
    void handleErrorPostsUnexpectedSituation() {
        RecordingConnection a = connect("a");
        IllegalStateException error = new IllegalStateException("socket broke");
        // The posted event must carry the very exception instance and the member behind the
        // connection.
        server().handleError(a, error);
        CalroRioEvent event = events.get(events.size() - 1);
        assertEquals(CalroRioEvents.UNEXPECTED_SITUATION, event.getType());
        assertSame(error, event.getException());
        assertEquals("a", event.getMember().getId());
    }

    @Test
    void unfinishedConnectionSetupIsDroppedAfterMaxConnectionSetupTime() throws InterruptedException {
        // The a–b connection completes its offer and answer, while a–c is only requested and never
        // finished.
        component.manualProperties().setMaxConnectionSetupTime(1);
        RecordingConnection a = connect("a");
        RecordingConnection b = connect("b");
        RecordingConnection c = connect("c");
        send(a, CREATE, null, "room");
        send(b, JOIN, null, "room");
        send(a, OFFER_RESPONSE, "b", "offer");
        send(b, ANSWER_RESPONSE, "a", "answer");
        send(c, JOIN, null, "room");

        // Sleeps well past the setup time. The unfinished a–c connection is dropped by then, while
        // the finished a–b one still relays candidates.
        Thread.sleep(2500);
        send(a, OFFER_RESPONSE, "c", "late offer");
        assertEquals("No connection between a and c", a.received(ERROR).get(0).getContent());
        send(a, CANDIDATE, "b", "still connected");
        assertEquals("still connected", b.received(CANDIDATE).get(0).getContent());
    }

    @Test
    void closeClosesEveryConnectionAndStopsTheScheduler() {
        RecordingConnection a = connect("a");
        RecordingConnection b = connect("b");
        send(a, CREATE, null, "room");
        send(b, JOIN, null, "room");

        // close shuts every connection and empties both repositories. Registration afterwards
        // fails because the stopped scheduler rejects new work.
        server().close();
        assertFalse(a.isOpen());
        assertFalse(b.isOpen());
        assertTrue(component.memberRepository().getAllIds().isEmpty());
        assertTrue(component.conversationRepository().getAllIds().isEmpty());
        assertThrows(RejectedExecutionException.class, () -> connect("c"));
    }
}
