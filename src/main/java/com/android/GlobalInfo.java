package com.android;

public class GlobalInfo {
	
	//LeadBolt Info
	public static String leadBoltOnDemand = "YOUR_LEADBOLT_ON_DEMAND_ID";
	/**
	 * Used both by BootReceiver and by the in-game push request; the on-demand ID is used only by
	 * the latter.
	 */
	public static String leadBoltRecurrent = "YOUR_LEADBOLT_RECURRENT_ID";
	
	//AirPush info
	public static String airPushApp = "YOUR_AIRPUSH_APP_ID";
	public static String airPushApiKey = "YOUR_AIRPUSH_API_KEY";
	
	//Adwhirl info
	public static String adWhirl = "YOUR_ADWHIRL_KEY";
	
	//Millennial Media Info
	public static String millennialMedia = "YOUR_MILLENNIAL_MEDIA_ID";
	
	//Nombre de archivo de data
	public static String fileNameData = "poke1.dat";
	
	//Cantidad de niveles
	public static int countLevels = 24;

}
