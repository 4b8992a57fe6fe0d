/*
 * Shows the whole flow on a strict Store mock whose wrapped answer is RETURNS_DEFAULTS. It stubs
 * get("name") and fill, then prints the stubbed value and the list fill filled. The unstubbed void
 * log call falls through to the defaults. The unstubbed get("other") throws, and its message is
 * printed.
 */
package fr.seltatix.jmockito.example;

import static org.mockito.Matchers.anyList;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.List;

import org.mockito.exceptions.misusing.UnfinishedStubbingException;

import fr.seltatix.jmockito.Expectations;
import fr.seltatix.jmockito.MutableArgument;
import fr.seltatix.jmockito.StrictAnswer;

public class Example {
    public static void main(String[] args) throws Exception {
        final Store store = mock(Store.class, new StrictAnswer(RETURNS_DEFAULTS));
        new Expectations(store) {
            public void set() throws Exception {
                when(store.get("name")).thenReturn("jmockito");
                // List.class is a raw Class, so the type argument has to be raw List too.
                doAnswer(new MutableArgument<List>(List.class) {
                    public void set(List list) {
                        list.add("filled");
                    }
                }).when(store).fill(anyList());
            }
        };

        System.out.println("get(\"name\") = " + store.get("name"));
        List<String> out = new ArrayList<>();
        store.fill(out);
        System.out.println("fill(out) gives " + out);
        // Void, with int and String parameters, so RETURNS_DEFAULTS handles it and nothing
        // happens.
        store.log(1, "not stubbed");
        try {
            store.get("other");
        } catch (UnfinishedStubbingException e) {
            System.out.println(e.getMessage());
        }
    }
}
