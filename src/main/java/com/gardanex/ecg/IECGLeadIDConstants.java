package com.gardanex.ecg;

//=============================================================================
//File:     IECGLeadIDConstants.java
//Package:  com.gardanex.ecg
//
/**
 *
 *  Interface twin of ECGLeadIDConstants, implemented by EcgProcedure; it
 *  declares no members (no code reads the lead IDs through it).
 *
 */
//=============================================================================

public interface IECGLeadIDConstants {
}
