/*
 * Tests MutableArgument used as a Mockito answer on a mocked Store. A stubbed void method must
 * have each argument of the given class passed to set, so the caller's own list gets filled. A
 * stubbed method with no such argument must throw a message naming the method and the missing
 * class. The constructor must reject null and primitive classes.
 */
package fr.seltatix.jmockito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.mockito.Matchers.anyInt;
import static org.mockito.Matchers.anyList;
import static org.mockito.Matchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import fr.seltatix.jmockito.example.Store;

public class MutableArgumentTest {
    private final Store store = mock(Store.class);

    /**
     * The body casts to List<String> whatever T is, so this only works for list classes; the null
     * and int tests rely on the constructor throwing before set can ever run.
     */
    private static <T> MutableArgument<T> adding(Class<T> clazz) throws Exception {
        return new MutableArgument<T>(clazz) {
            public void set(T list) {
                ((List<String>) list).add("set");
            }
        };
    }

    @Test
    public void stubbedVoidMethodFillsTheCallersList() throws Exception {
        doAnswer(adding(List.class)).when(store).fill(anyList());
        List<String> out = new ArrayList<>();
        store.fill(out);
        assertEquals("[set]", out.toString());
    }

    @Test
    public void everyMatchingArgumentIsSetAndNoMatchFails() throws Exception {
        doAnswer(adding(List.class)).when(store).merge(anyList(), anyList());
        doAnswer(adding(List.class)).when(store).log(anyInt(), anyString());
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        store.merge(first, second);
        // One "set" in each list shows the answer fills every List argument, not just the first.
        assertEquals("[set][set]", first.toString() + second);
        try {
            // log(int, String) has no List parameter, so the answer cannot find its argument and
            // must throw.
            store.log(1, "message");
            fail();
        } catch (Exception e) {
            assertEquals("Method Store.log() is missing expected argument: List", e.getMessage());
        }
    }

    @Test
    public void constructorRefusesNullAndPrimitiveClasses() throws Exception {
        try {
            // Null is expected to fail with NullPointerException, unlike the primitive case, which
            // has its own message.
            adding(null);
            fail();
        } catch (NullPointerException e) {
        }
        try {
            adding(int.class);
            fail();
        } catch (Exception e) {
            assertEquals("Mutable argument can not be a primitive type", e.getMessage());
        }
    }
}
