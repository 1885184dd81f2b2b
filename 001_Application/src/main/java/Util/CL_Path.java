package Util;

import Application.CL_Application;

public class CL_Path
{


	// The folder the jars are extracted into: the working folder the installer was started in.
	public static String getDefault()
		{
		return CL_Application.DEFAULT_JAR;
	    }


    }
