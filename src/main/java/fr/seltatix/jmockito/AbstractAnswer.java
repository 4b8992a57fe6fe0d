package fr.seltatix.jmockito;

import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

public abstract class AbstractAnswer<T> implements Answer<T> {
    protected static String getMethodName(InvocationOnMock call) {
        return getClassName(call) + "." + call.getMethod().getName() + "()";
    }

    protected static String getClassName(InvocationOnMock call) {
        return substringBefore(call.getMock().getClass().getSimpleName(), '$');
    }

    /**
     * Requires a '$' in str: "Foo$MockitoMock$12" gives "Foo". A name without '$' makes substring
     * throw.
     */
    private static String substringBefore(final String str, final char c) {
        return str.substring(0, str.indexOf(c));
    }
}
