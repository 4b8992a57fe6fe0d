/*
 * Wraps another answer and, once post is true, allows an unstubbed call only when the method
 * returns void and every parameter is a final primitive or String. Such calls are logged and
 * delegated, and others throw UnfinishedStubbingException. While post is false, every call is
 * delegated.
 */
package fr.seltatix.jmockito;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.logging.Logger;

import org.mockito.exceptions.misusing.UnfinishedStubbingException;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

public class StrictAnswer extends AbstractAnswer{

    private static Logger s_logger = Logger.getLogger(StrictAnswer.class.getName());

    /**
     * Package-private so that Expectations can switch it; while it is false, calls made during
     * recording reach the wrapped answer.
     */
    boolean post = false;

    private Answer answer;

    public StrictAnswer(Answer answer) {
        this.answer = answer;
    }

    @Override
    public Object answer(final InvocationOnMock call) throws Throwable
    {
        if (this.post) {
            if(call.getMethod().getReturnType().equals(Void.TYPE) && !mayHaveOutputParameters(call.getMethod())) {
                s_logger.info("Ignoring call to method: " + getMethodName(call));
                return answer.answer(call);
            }
            else {
                throw new UnfinishedStubbingException("Stub of class " + getClassName(call) + " does not define a method for the following call:" + System.getProperty("line.separator") + call.toString());
            }
        }
        else {
            return answer.answer(call);
        }
    }

    private static boolean mayHaveOutputParameters(final Method method) {
        for(Class clazz: method.getParameterTypes()) {
            // Example: (int, String) gives false, while (List) or (int[]) gives true, because an
            // array or other object could be written to. A method without parameters gives false.
            if(!(Modifier.isFinal(clazz.getModifiers())
                    && (clazz.isPrimitive() || String.class.equals(clazz)))) {
                return true;
            }
        }
        return false;
    }


}
