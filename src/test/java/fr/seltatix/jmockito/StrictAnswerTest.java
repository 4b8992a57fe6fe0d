/*
 * Tests StrictAnswer as the default answer of a mocked Store. Before an Expectations block, calls
 * go to the wrapped answer. After it, stubbed calls return their stubbed values and other calls
 * throw UnfinishedStubbingException. The exception is void calls whose parameters are only
 * primitives or Strings, which still go to the wrapped answer. The handedOn list records the
 * method name each time that answer runs.
 */
package fr.seltatix.jmockito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.mockito.exceptions.misusing.UnfinishedStubbingException;
import org.mockito.invocation.InvocationOnMock;

import fr.seltatix.jmockito.example.Store;

public class StrictAnswerTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private final List<String> handedOn = new ArrayList<>();
    private final Store store = mock(Store.class, new StrictAnswer(call -> {
        handedOn.add(call.getMethod().getName());
        return null;
    }));

    @Test
    public void stubbedCallsAnswerAndOtherCallsThrowAfterExpectations() throws Exception {
        // Stubbing happens inside set; once the constructor returns, the mock is strict.
        new Expectations(store) {
            public void set() {
                when(store.get("key")).thenReturn("value");
            }
        };
        assertEquals("value", store.get("key"));
        try {
            store.get("other");
            fail();
        } catch (UnfinishedStubbingException e) {
            // The message must start with the simple interface name and quote the unstubbed call
            // with its argument.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Stub of class Store does not define"));
            assertTrue(e.getMessage(), e.getMessage().contains("store.get(\"other\")"));
        }
    }

    @Test
    public void voidCallsWithOnlyPrimitiveOrStringParametersAreHandedOn() throws Exception {
        new Expectations(store) {
            public void set() {
            }
        };
        // Unstubbed, but void with int and String parameters, so it is handed on rather than
        // rejected.
        store.log(1, "message");
        assertEquals("[log]", handedOn.toString());
        try {
            store.fill(new ArrayList<String>());
            fail();
        } catch (UnfinishedStubbingException e) {
            // The refused fill call must not reach the wrapped answer, so the list still holds
            // only log.
            assertEquals("[log]", handedOn.toString());
        }
    }

    @Test
    public void callsBeforeExpectationsAreHandedOn() {
        // With no Expectations, the wrapped answer returns null and records the call.
        assertNull(store.get("key"));
        assertEquals("[get]", handedOn.toString());
    }

    @Test
    public void mockClassNameWithoutDollarIsLogged() throws Throwable {
        StrictAnswer strict = new StrictAnswer(call -> "handed on");
        // Setting post directly puts the answer into its strict state without Expectations. A
        // plain Object as the mock has a class name with no dollar sign. The void, parameterless
        // run call must still be handed on.
        strict.post = true;
        InvocationOnMock call = mock(InvocationOnMock.class);
        when(call.getMock()).thenReturn(new Object());
        when(call.getMethod()).thenReturn(Runnable.class.getMethod("run"));
        assertEquals("handed on", strict.answer(call));
    }
}
