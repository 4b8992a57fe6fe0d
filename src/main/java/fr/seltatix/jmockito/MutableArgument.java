/*
 * Answers a call by passing every argument of the configured type to the subclass's set(T) so it
 * can modify that argument in place, and returns null.
 */
package fr.seltatix.jmockito;

import java.util.ArrayList;
import java.util.List;

import org.mockito.invocation.InvocationOnMock;

public abstract class MutableArgument<T> extends AbstractAnswer<T>{
    private Class<T> clazz;

    public MutableArgument(Class<T> clazz) throws Exception {
        if (clazz == null) {
            throw new NullPointerException("Mutable argument can not be null");
        }
        // isInstance always returns false for a primitive class, so such a type could never match
        // a boxed argument.
        if (clazz.isPrimitive()) {
            throw new Exception("Mutable argument can not be a primitive type");
        }

        this.clazz = clazz;
    }


    @Override
    public T answer(InvocationOnMock call) throws Throwable {
        List<T> mutated = new ArrayList<>();
        for (Object argument : call.getArguments()) {
            // Matching uses the runtime type, so subclasses match and several matching arguments
            // each get set().
            if (argument!=null && clazz.isInstance(argument)) {
                mutated.add((T)argument);
            }
        }
        if (mutated.isEmpty()) {
            throw new Exception("Method " + getMethodName(call) + " is missing expected argument: " + clazz.getSimpleName());
        }
        for (T m : mutated) {
            set(m);
        }
        return null;
    }

    public abstract void set(T t);
}
