/*
 * Builds readable labels for a mocked call, such as "Foo.bar()", from the mock's runtime class
 * name up to its first '$' and the name of the invoked method.
 */
package fr.seltatix.jmockito;

import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

public abstract class AbstractAnswer<T> implements Answer<T> {
    protected static String getMethodName(InvocationOnMock call) {
        // The parentheses are literal, so argument types and values never appear in the label.
        return getClassName(call) + "." + call.getMethod().getName() + "()";
    }

    protected static String getClassName(InvocationOnMock call) {
        return substringBefore(call.getMock().getClass().getSimpleName(), '$');
    }

    /**
     * "Foo$MockitoMock$12" gives "Foo"; a name without '$' is kept whole.
     */
    private static String substringBefore(final String str, final char c) {
        final int index = str.indexOf(c);
        return index < 0 ? str : str.substring(0, index);
    }
}
