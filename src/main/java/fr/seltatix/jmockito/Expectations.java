/*
 * Runs a subclass's set() to record stubbings while each given mock's StrictAnswer has post
 * cleared, then sets post again so that later unstubbed calls are checked strictly.
 */
package fr.seltatix.jmockito;

import org.mockito.internal.util.MockUtil;

public abstract class Expectations {
    public Expectations(Object... mocks) throws Exception {
        if (mocks != null) {
            for (Object mock : mocks) {
                // The cast requires each mock's default answer to be a StrictAnswer; any other
                // default answer fails here with ClassCastException.
                StrictAnswer answer = (StrictAnswer) new MockUtil().getMockHandler(mock).getMockSettings()
                        .getDefaultAnswer();
                answer.post = false;
            }
        }
        set();

        if (mocks != null) {
            for (Object mock : mocks) {
                StrictAnswer answer = (StrictAnswer) new MockUtil().getMockHandler(mock).getMockSettings()
                        .getDefaultAnswer();
                answer.post = true;
            }
        }
    }

    public abstract void set() throws Exception;
}
