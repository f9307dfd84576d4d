package com.gardanex.hospitals;

/**
 * The hospital information constants interface, implemented by EcgProcedure;
 * it declares no members (no code reads hospital information IDs through it).
 */
public interface IHospitalInfoConstants 
{
}
