/*
 * Gson type token that keeps TreeMap<String, Integer> type arguments for deserialization.
 */
package app.base;

import java.util.TreeMap;

public final class TreeMapTypeToken extends com.google.gson.reflect.TypeToken<TreeMap<String, Integer>> {}
