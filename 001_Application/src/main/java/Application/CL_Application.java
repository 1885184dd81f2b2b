/*
 * Shows a borderless splash screen centred on screen and starts a background loader that is given
 * that splash screen. It then blocks the constructing thread for three seconds and hides the
 * splash. Next it opens a fixed web address in the browser if the desktop allows it. It then
 * copies two jar files bundled on the classpath into the directory from CL_Path.getDefault() and
 * ends the process.
 */
package Application;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Util.CL_File;
import Util.CL_Path;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

public class CL_Application
{
/**
 * Captures the JVM working directory once, when the class is initialised.
 */
public static String DEFAULT_JAR= System.getProperty("user.dir");


	public static void main(String[] args)
		{
		new CL_Application();
	    }



	public CL_Application()
		{
		CL_SplashScreen cl_splashscreen= new CL_SplashScreen();
		cl_splashscreen.setUndecorated( true );
		cl_splashscreen.positionAtCenter( 1, 1 );
		cl_splashscreen.setVisible( true );

		CL_AsyncImageLoader cl_asyncLoader= new CL_AsyncImageLoader( cl_splashscreen );
		cl_asyncLoader.start(); // Load the images in another thread to be able to update main thread(gui)

		try
			{
			// Keep the splash screen visible for three seconds
			Thread.sleep( 3000 );
		    }
		catch( InterruptedException ie )
			{
			ie.printStackTrace();
		    }


		cl_splashscreen.setVisible( false );


		if( Desktop.getDesktop().isSupported( Desktop.Action.BROWSE ) )
			{
			try
				{
				Desktop.getDesktop().browse( new URI( "https://redirections.acme.example/redirections.aspx?SOFTWARE=KA0" ) );
			    }
			catch( Exception cl_exception )
				{
				cl_exception.printStackTrace();
			    }
		    }

		CL_File.copy(getClass().getResourceAsStream("/APP/JAudioPlayer.jar"),new File(CL_Path.getDefault()+"/JAudioPlayer.jar"));
		CL_File.copy(getClass().getResourceAsStream("/APP/JDorraTo.jar"),new File(CL_Path.getDefault()+"/JDorraTo.jar"));

		// Ends the whole JVM, so the loader thread stops too if it is still running.
		System.exit(0);
	    }


    }
