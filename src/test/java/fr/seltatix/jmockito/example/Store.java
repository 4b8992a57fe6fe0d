/*
 * Mocked interface mixing a String getter, list-filling void methods and a primitive-and-String
 * logger.
 */
package fr.seltatix.jmockito.example;

import java.util.List;

public interface Store {
    String get(String key);

    void fill(List<String> out);

    void merge(List<String> first, List<String> second);

    void log(int level, String message);
}
