package com.gardanex.patients;

/**
 * This class defines patient history constants.  It defines
 * constant string values that are used as IDs for patient
 * history data elements.
 */
public class HistoryConstants 
{
	
	//Prevent instantiation of constant class
	private HistoryConstants() {}
	
	// primary coronary risk factors
	/** ID for Diabetes History Data Element */
	public static final  String HX_DIABETES = "hx.diabetes";
	/** ID for Hypertension History Data Element */
	public static final  String HX_HYPERTENSION = "hx.hypertension";
	
	// cad co risk factors
	/** ID for Arterioscleroic Heart Disease History Data Element */
	public static final  String HX_ARTERIOSCLEROTIC = "hx.heart.disease.arteriosclerotic";
	/** ID for Pacemaker History Data Element */
	public static final  String HX_PACEMAKER = "hx.pacemaker";
	/** ID for Cardiomyopathy History Data Element */
	public static final  String HX_CARDIOMYOPATHY = "hx.cardiomyopathy";
	/** ID for Congenital Heart Disease History Data Element */
	public static final  String HX_CONGENITAL = "hx.heart.disease.congenital";
	/** ID for Pulmonary Disease History Data Element */
	public static final  String HX_PULMONARY = "hx.disease.pulmonary";
	/** ID for Rheumatic Heart Disease History Data Element */
	public static final  String HX_RHEUMATIC = "hx.heart.disease.rheumatic";
	/** ID for Aortic Valvular Disease History Data Element */
	public static final  String HX_AORTIC = "hx.valvular.disease.aortic";
	/** ID for Mitral Valvular Disease History Data Element */
	public static final  String HX_MITRAL = "hx.valvular.disease.mitral";

	// obscure cad co risk factors
	/** ID for Angina History Data Element */
	public static final  String HX_ANGINA = "hx.angina";
	/** ID for Post-operative Bypass History Data Element */
	public static final  String HX_POSTOP_BYPASS = "hx.postop.bypass";
	/** ID for Combined Mitral and Aortic Valve Disease History Data Element */
	public static final  String HX_COMBINED_VALVE = "hx.valvular.disease.combined";
	/** ID for Congenital Cyanotic Heart Disease History Data Element */
	public static final  String HX_CYANOTIC = "hx.heart.disease.congenital.cyanotic";
	/** ID for Congenital Acyanotic Heart Disease History Data Element */
	public static final  String HX_ACYANOTIC = "hx.heart.disease.congenital.acyanotic";
	/** ID for Myocardial Infarction History Data Element */
	public static final  String HX_MI = "hx.myocardial.infarction";
	/** ID for Stroke History Data Element */
	public static final  String HX_STROKE = "hx.stroke";
	/** ID for Prior Surgery History Data Element */
	public static final String HX_SURGERY = "hx.surgery";
	
	// Diagnosis and prescription codes
	/** ID for Diagnosis Codes History Data Element */
	public static final  String HX_DXCODES = "hx.general.dx.codes";
	/** ID for Prescription Codes History Data Element */
	public static final String HX_RXCODES = "hx.general.rx.codes";
	
}
