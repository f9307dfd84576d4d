package com.gardanex.ecg.analysis;

/**
 * <p><b>Description:</b><br />
 * Represents a named IAlgorithmService requirement for the currently executing object.
 * This object may contain refiements that are object or object event related.
 * </p>
 */
public interface IServiceRequirement {

	public String getName();

	public void setName(String name) throws IllegalArgumentException;
}
