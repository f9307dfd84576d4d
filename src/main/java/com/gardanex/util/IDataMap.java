package com.gardanex.util;

import java.util.Map;

/**
 * Interface for a map of data elements keyed by ID.
 */
public interface IDataMap extends Map<String, IDataElement> {
}
