/*
 * Non-instantiable holder of the four statement state strings; DxStatement takes these values from
 * IDxStatementConstants instead.
 */
package com.gardanex.ecg.diagnosis;

public class DxStatementConstants
{
	public static final String DX_STATE_ORIGINAL = "ORIGINAL";
	public static final String DX_STATE_ADDED = "ADDED";
	public static final String DX_STATE_EDITED = "EDITED";
	public static final String DX_STATE_DELETED = "DELETED";
	
	private DxStatementConstants()
	{
	}
}
